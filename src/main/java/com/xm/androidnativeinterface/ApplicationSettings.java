package com.xm.androidnativeinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class ApplicationSettings {

    public static void JumpSettings(Activity activity){
        // Opens the system settings page of the app that the activity belongs to.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
