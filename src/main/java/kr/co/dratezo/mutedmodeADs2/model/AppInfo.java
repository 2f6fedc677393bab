package kr.co.dratezo.mutedmodeADs2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An installed app offered by the picker: its label and package name. MainActivity hands a list of
 * these to AppChooseActivity inside an intent.
 */
public class AppInfo implements Parcelable, Serializable {

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString(), in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    private final String appName;
    private final String packageName;

    public AppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
    }
}
