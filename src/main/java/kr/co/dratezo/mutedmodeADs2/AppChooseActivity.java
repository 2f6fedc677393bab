/*
 * Lists the apps passed in the calling intent's "mAppList" extra and returns the tapped one to the
 * caller. onCreate stores the package manager in a static field, then binds an AppListAdapter over
 * the list. Each getView fills a recycled row with the app name and starts an IconLoadTask, which
 * loads the icon in the background and sets it only if the row still shows that position. A tap
 * returns the name and package with RESULT_OK and finishes.
 */
package kr.co.dratezo.mutedmodeADs2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.dratezo.mutedmodeADs2.Util.Logger;
import kr.co.dratezo.mutedmodeADs2.model.AppInfo;

public class AppChooseActivity extends Activity {

    public ArrayList<AppInfo> appList;
    /**
     * Static so the static IconLoadTask can reach it. It is set in onCreate, which must run before
     * any task executes.
     */
    private static PackageManager packageManager;
    private ListView listView;
    public ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appchoose);
        // 세로(portrait) 화면으로 고정
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The caller must supply this extra. The adapter keeps this same list, and getCount reads
        // its size.
        appList = getIntent().getParcelableArrayListExtra("mAppList");
        packageManager = getPackageManager();
        listView = findViewById(R.id.listMain);
        adapter = new AppListAdapter(AppChooseActivity.this, R.layout.item_applink, appList);
        listView.setAdapter(adapter);
    }

    class AppListAdapter extends BaseAdapter {
        ArrayList<AppInfo> apps;
        LayoutInflater inflater;
        int layoutResId;

        public AppListAdapter(Context context, int layoutResId, ArrayList<AppInfo> apps) {
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.apps = apps;
            this.layoutResId = layoutResId;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return  null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A row is inflated only when no recycled view is offered. Its child views are cached
            // in a ViewHolder kept as the tag, so later reuse skips findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResId, parent, false);
                holder = new ViewHolder();

                holder.title = convertView.findViewById(R.id.txtAppName);
                holder.icon = convertView.findViewById(R.id.imgIcon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Records which position this holder now shows, and IconLoadTask compares it on
            // completion. If a holder bound to row 3 is reused for row 12, row 3's icon is
            // dropped.
            holder.position = position;
            // Clears the previous app's icon so a recycled row stays blank until its own icon
            // arrives.
            holder.icon.setImageDrawable(null);
            new IconLoadTask(AppChooseActivity.this, position, holder, apps.get(position).getPackageName()).execute();

            // 텍스트 스크롤링 적용
            holder.title.setText(apps.get(position).getAppName());
            holder.title.setSingleLine(true);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Marquee scrolling only runs while the view is selected.
            holder.title.setSelected(true);
            // 텍스트 스크롤링 적용

            // Item 클릭시
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(this.getClass().getSimpleName(), "convertView   /   pos = " + position);

                    String targetAppName = apps.get(position).getAppName();
                    String targetAppPackageName = apps.get(position).getPackageName();
                    Logger.logError("targetAppName = " + targetAppName);
                    Logger.logError("targetAppPackageName = " + targetAppPackageName);
                    try {
                        // The icon is only looked up and logged. If the package is gone, the
                        // exception is printed and the result is still returned.
                        Drawable applicationIcon = packageManager.getApplicationIcon(targetAppPackageName);
                        Log.e(this.getClass().getSimpleName(), "applicationIcon = " + applicationIcon.toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("targetAppName", targetAppName);
                    intent.putExtra("targetAppPackageName", targetAppPackageName);
                    // The caller receives the name and package under the keys targetAppName and
                    // targetAppPackageName.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView icon;
            TextView title;
            int position;
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; it reads the outer static
     * packageManager instead.
     */
    private static class IconLoadTask extends AsyncTask<Void, Void, Drawable> {

        private AppListAdapter.ViewHolder holder;
        private int position;
        private Context context;
        private String packageName;
        private Animation fadeIn;

        public IconLoadTask(Context context, int position, AppListAdapter.ViewHolder holder, String packageName) {
            this.position = position;
            this.holder = holder;

            this.context = context;
            this.packageName = packageName;

            // The fade-in animation is loaded in the constructor, on the thread that creates the
            // task.
            fadeIn = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            Drawable applicationIcon;
            try {
                applicationIcon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationIcon = context.getResources().getDrawable(R.mipmap.ic_launcher); // 아이콘을 찾지 못할시 기본 아이콘으로 세팅
            }
            return applicationIcon;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);
            // Only show the icon if the row has not been recycled for another position
            if (holder.position == position) {
                holder.icon.setAnimation(fadeIn);
                holder.icon.setImageDrawable(drawable);
            }
        }
    }
}
