package com.xm.androidnativeinterface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part, and no more: Robolectric is the device and its activity the game's. Permissions
 * come from the system property "permissions" and those whose rationale the device would show, since
 * the user turned them down once, from "declined" (both comma separated).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        for (String permission : list("declined")) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }

        InterfaceManager manager = InterfaceManager.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("fragment under tag \"Interface\": "
                + (activity.getFragmentManager().findFragmentByTag("Interface") == manager));
        for (String permission : list("permissions")) {
            System.out.println(permission + " no longer asked: " + manager.PermissionIfNoAsk(permission));
        }
        manager.JumpApplicationSettings();
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("started: " + started.getAction() + " " + started.getDataString());
    }

    private static String[] list(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? new String[0] : value.split(",");
    }
}
