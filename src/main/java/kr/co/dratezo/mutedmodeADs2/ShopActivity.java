package kr.co.dratezo.mutedmodeADs2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;

/**
 * Shows the point total, opens a store page, and opens the TnkSession ad list. Points are read
 * again on every resume.
 */
public class ShopActivity extends Activity
{
	//-------------------------------------- MEMBERZZZ --------------------------------------
	private TextView 			pointsText;
	private TextView			descriptionText;
	private LinearLayout 		marketLayout;
	private LinearLayout 		goldShopLayout;
	// The thank-you dialog once shown, so that this screen shows it only once.
	private AlertDialog			thankYouDialog;
	// Uses the main thread's looper, so both delayed runnables run on the UI thread and may touch
	// views. onDestroy drops the ones still waiting.
	private final Handler		handler = new Handler();
	
	//-------------------------------------- FUNCTIONZZZ --------------------------------------
	//---------------------------------------------------------------------------------
	private void showDialogIfEnoughPoints()
	{
		//------------------------ if already >= 10 points, show thank you dialog ------------------------
		int currPoints = MuteUtils.getPoint(this);
		// The threshold is inclusive, so exactly 10 points shows the dialog. refreshPoints runs on
		// resume and again after the delayed fetch, but this screen shows the dialog only once.
		if (currPoints >= 10 && thankYouDialog == null)
		{
			showThankYouDialog();
		}
	}
	//---------------------------------------------------------------------------------
	private void updatePointsText()
	{
		//------------------------ update points text ------------------------
		int currPoints = MuteUtils.getPoint(this);
		String showMessage = getString(R.string.str_points_youhavenow) + " : " + currPoints + getString(R.string.str_points);
		pointsText.setText(showMessage);
	}
	//---------------------------------------------------------------------------------
	private void refreshPoints()
	{
		// The text is updated before the threshold check so the new total is already on screen
		// behind the dialog.
		updatePointsText();
		showDialogIfEnoughPoints();
	}
	//---------------------------------------------------------------------------------
	public void showThankYouDialog()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
	    builder.setTitle(getString(R.string.dialog_thankyou_free_title));
	    builder.setMessage(getString(R.string.dialog_thankyou_free_desc));
	    builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int which) 
	        {
	        }
	    });
	    // The dialog cannot be cancelled, so the OK button is the only way to close it. That
	    // button does nothing beyond closing the dialog.
	    builder.setCancelable(false);
	    builder.create();
	    thankYouDialog = builder.show();
	}
	//-------------------------------------- USER DEFINED CALLBACKZZZ ----------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
        
        //------------------------ getting objects ------------------------
        pointsText 			= 	findViewById(R.id.txtPointsYouHave);
        descriptionText		= 	findViewById(R.id.txtDescriptionHowToShop);
        marketLayout 		= 	findViewById(R.id.layout_GoToMarket);
        goldShopLayout 		= 	findViewById(R.id.layout_GoldShop);
        
        //------------------------ setting objects ------------------------
        descriptionText.setText(getString(R.string.txt_description_howtoshop, "3", "10"));
        
        //------------------------ setting listeners ------------------------
        marketLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Logger.logError("-------------------- layout_GoToMarket --------------------");
				Intent intentGoMarket  = new Intent(Intent.ACTION_VIEW); 
				intentGoMarket.setData(Uri.parse("market://details?id=kr.co.dratezo.mutedmode"));
				// With FLAG_ACTIVITY_NO_HISTORY, the store page is not kept in the back stack once
				// the user leaves it.
				intentGoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intentGoMarket);
			}
		});	
        goldShopLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Logger.logError("-------------------- layout_GoldShop --------------------");
				TnkStyle.clear();	// style을 기본으로 클리어함
				TnkSession.showAdList(ShopActivity.this);
			}
		});	
	}
	//---------------------------------------------------------------------------------
	@Override
	protected void onResume() 
	{
		super.onResume();

		//------------------------ refresh points at first. ------------------------
		refreshPoints();

		// Points are fetched 3000 ms after resume and read again at 4000 ms. The second read shows
		// the fetched total only if the fetch finishes within that 1000 ms gap. Otherwise the old
		// total stays until the next resume.
		Runnable fetchPoints = new Runnable()
		{
			@Override
			public void run()
			{
				Logger.logError("3초 딜레이");
				// Both posts still fire after the user leaves the screen, unless it is destroyed.
				// This check skips the work only when the activity is finishing, not when it is
				// merely paused.
				if (!isFinishing())
				{
					MuteUtils.fetchPointAsync(ShopActivity.this);
				}
			}
		};
		
		Runnable refreshPointsAgain = new Runnable()
		{
			@Override
			public void run()
			{
				Logger.logError("4초 딜레이");
				if (!isFinishing())
				{
					refreshPoints();
				}
			}
		};
		
		handler.postDelayed(fetchPoints, 3000);
		handler.postDelayed(refreshPointsAgain, 4000);
	}
	//---------------------------------------------------------------------------------
	@Override
	protected void onDestroy() 
	{
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
