/*
 * Shows a list of AppEntry rows, each with the app's name, its icon and a close image that passes
 * the row's AppEntry to the OnCloseListener given at construction. Row views are reused through a
 * ViewHolder kept in the view's tag. Icons load off the UI thread in IconLoadTask, which reads
 * them through a PackageManager held in a static field. When a load finishes, the holder's
 * position is checked first, so a reused row never shows an icon loaded for an earlier position.
 */
package kr.co.dratezo.mutedmodeADs2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.model.AppEntry;

class AppListAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<AppEntry> items;
	int layoutRes;
	private OnCloseListener closeListener;
	/**
	 * Static so the static IconLoadTask can reach it; each new adapter replaces it with the
	 * manager of its own context.
	 */
	private static PackageManager packageManager = null;

	class ViewHolder {
		/**
		 * The position most recently bound to this row; IconLoadTask compares it with its own
		 * position when it finishes.
		 */
		int position;
		ImageView icon;
		ImageView closeButton;
		TextView label;
	}

	public AppListAdapter(Context context, int layoutRes,
			ArrayList<AppEntry> apps, OnCloseListener listener) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = apps;
		this.layoutRes = layoutRes;
		this.closeListener = listener;
		packageManager = context.getPackageManager();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(layoutRes, parent, false);
			holder = new ViewHolder();
			holder.icon = convertView.findViewById(R.id.imgAppIcon);
			holder.label = convertView.findViewById(R.id.txtAppName);
			holder.closeButton = convertView.findViewById(R.id.imgClose);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.position = position;
		// Clears the old icon so a reused row does not show the previous app's icon while the new
		// one loads.
		holder.icon.setImageDrawable(null);
		// A new task starts on every bind, so scrolling back and forth over a row can start
		// several loads for it; only one whose position still matches sets the icon.
		new IconLoadTask(context, position, holder, items.get(position).getPackageName())
				.execute();
		holder.label.setText(items.get(position).getAppName());

		// The listener is replaced on every bind, so the position it captures is always the one
		// this row shows now.
		holder.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.logError("imgClose" + "   /   " + "position = " + position);
				closeListener.onItemClose(items.get(position));
			}
		});
		return convertView;
	}

	private static class IconLoadTask extends AsyncTask<Void, Void, Drawable> {
		private Context context;
		private String packageName;
		private ViewHolder holder;
		private int position;
		private Animation fadeAnim;

		public IconLoadTask(Context context, int position, ViewHolder holder,
				String packageName) {
			super();
			this.position = position;
			this.holder = holder;
			this.context = context;
			this.packageName = packageName;
			this.fadeAnim = AnimationUtils
					.loadAnimation(this.context, R.anim.fade_in);
		}

		@Override
		protected Drawable doInBackground(Void... params) {
			Drawable ret = null;
			try {
				ret = packageManager.getApplicationIcon(packageName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				ret = this.context.getResources().getDrawable(R.mipmap.ic_launcher);
			}

			return ret;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			super.onPostExecute(result);
			// the row may have been recycled for another position meanwhile
			if (holder.position == this.position) {
				holder.icon.setAnimation(this.fadeAnim);
				holder.icon.setImageDrawable(result);
			}
		}
	}

}
