package kr.co.dratezo.mutedmodeADs2.model;

/**
 * A row of MainActivity's auto-mute list: a stored package and the label shown for it.
 */
public class AppEntry {

    private String appName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
