package app.media;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talribex.videoeditor.App;

public abstract class PackageInfoApi33 {

    /** This app's own package info, through the API 33 flags overload. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(App.instance.getPackageName(), flags);
    }
}
