/*
 * Launch step that prepares first-run data and then routes to MainActivity. onCreate defaults the
 * route preference to "N" when empty and starts AdIdLoader, which reads the advertising ID off the
 * main thread and, in onPostExecute, hands it to TnkSession. On first launch it stores "N" as the
 * virgin flag, a Base64 zero point total and the Base64 UTC install day, then opens MainActivity;
 * later launches open it directly while the trial check passes, or show the trial dialog first
 * when it fails.
 */
package kr.co.dratezo.mutedmodeADs2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.tnkfactory.ad.TnkSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.Util.MuteUtils;
import kr.co.dratezo.mutedmodeADs2.Util.Prefs;

public class SplashActivity extends Activity
{
	//-------------------------------------- MEMBERZZZ --------------------------------------
	
	//-------------------------------------- FUNCTIONZZZ --------------------------------------
	//-------------------------------------- USER DEFINED CALLBACKZZZ ----------------------------
	public void showTrialDialog()
	{
	    // Shown only when the trial check fails on a later launch. Both buttons open MainActivity
	    // and finish this screen; OK also opens the store page, and setCancelable(false) leaves
	    // the buttons as the only way out.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
	    builder.setTitle(getString(R.string.dialog_trial_title));
	    builder.setMessage(getString(R.string.dialog_trial_desc));
	    
		builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener()
	    {
	        public void onClick(DialogInterface dialog, int which) 
	        {
				Intent i	= null;
				i = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(i);
	  			
	  			// Started after MainActivity so the store page opens on top;
	  			// FLAG_ACTIVITY_NO_HISTORY keeps it out of the back stack once the user leaves it.
	  			Intent intentGoMarket  = new Intent(Intent.ACTION_VIEW); 
				intentGoMarket.setData(Uri.parse("market://details?id=kr.co.dratezo.mutedmode"));
				intentGoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intentGoMarket);
				
				finish();
	        }
	    });
		
		builder.setNegativeButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener()
		{
	        public void onClick(DialogInterface dialog, int which) 
	        {
				Intent i	= null;
				i = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(i);
	  			
	  			finish();
	        }
	    });	
		
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Only an empty route preference is replaced; any stored value is kept.
		if (Prefs.getInstance().getRouteOn().equals(""))
		{
			Prefs.getInstance().setRouteOn("N");
		}
		
		
		//------------------------ ADID check in an async task ------------------------
		new AdIdLoader().execute();
	}
	
	private class AdIdLoader extends AsyncTask<Void, Void, String>
	{
		@Override
		protected String doInBackground(Void... voids)
		{
			// Stays null if any of the four caught exceptions is thrown, and null is then passed
			// on to onPostExecute.
			String adId = null;
			
			try
			{
				// Runs in doInBackground because the advertising-ID lookup blocks and must not be
				// made on the main thread.
				adId = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
				Logger.logError("adid : " + adId);
			}
			catch (IllegalStateException e1)
			{
				e1.printStackTrace();
				Logger.logError("IllegalStateException");
			}
			catch (GooglePlayServicesRepairableException e1)
			{
				e1.printStackTrace();
				Logger.logError("GooglePlayServicesRepairableException");
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
				Logger.logError("IOException");
			}
			catch (GooglePlayServicesNotAvailableException e1)
			{
				e1.printStackTrace();
				Logger.logError("GooglePlayServicesNotAvailableException");
			}
			
			return adId;
		}
		
		@Override
		protected void onPostExecute(String adId)
		{
			Logger.logError("onPostExecute\t/\tadId = " + adId);
			// The ID is set as the user name before any routing, even when it is null.
			TnkSession.setUserName(SplashActivity.this, adId);
			
			//------------------------ check if virgin ------------------------
			Intent i	= null;
			if (Prefs.getInstance().getVirgin() == "")		//-- virgin --
			{
				Logger.logError("Virgin!!!");
				
				//------------------------ if virgin, mark as not virgin anymore ------------------------
				Prefs.getInstance().setVirgin("N");
				
				//------------------------ if virgin, set 0 points ------------------------
				String zeroPoint = MuteUtils.encodeBase64("0");
				// The first-launch branch skips the trial check; the point total starts as the
				// Base64 form of "0", so later reads find an encoded number.
				Prefs.getInstance().setSumPoint(zeroPoint);
				
				//------------------------ set install time ------------------------
				SimpleDateFormat formatTime = new SimpleDateFormat("yyyyMMdd");
				// The install day is an eight-digit yyyyMMdd string in UTC, so it does not shift
				// with the device's time zone.
				formatTime.setTimeZone(TimeZone.getTimeZone("UTC"));
				String time = formatTime.format(new Date());
				Logger.logError("time = " + time);
				
				//---------------------- store encoded version --------------------
				String encryptTime = MuteUtils.encodeBase64(time);
				Prefs.getInstance().setInstallTime(encryptTime);
				
				
				i = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(i);
				
				finish();
			}
			else	//-- not virgin --
			{
				Logger.logError("NOT Virgin!!!");
				
				//---------------------- check trial period ----------------------
				if (!MuteUtils.checkTrialPeriod(SplashActivity.this))
				{
					Logger.logError("we need to purchase!!!");
					showTrialDialog();
					// Returns without finishing; the dialog's buttons open MainActivity and finish
					// this screen.
					return;
				}
				else
				{
					Logger.logError("still free");
					i = new Intent(SplashActivity.this, MainActivity.class);
					startActivity(i);
					
					finish();
				}
			}
		}
	}
}
