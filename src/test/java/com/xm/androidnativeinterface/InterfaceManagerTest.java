/*
 * Runs InterfaceManager against a Robolectric activity set as UnityPlayer.currentActivity. The
 * tests check three things: that getInstance hands back one shared fragment attached under the tag
 * "Interface", that PermissionIfNoAsk answers from the device's rationale flag, and that
 * JumpApplicationSettings starts the app's details settings page. setUp clears the static instance
 * by reflection and builds a fresh activity before each test, so no test sees a manager left by
 * another.
 */
package com.xm.androidnativeinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InterfaceManagerTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The instance is static and outlives a test in Robolectric's class loader.
        Field instance = InterfaceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any getInstance call, since the tests expect the manager to work with this
        // activity.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void getInstanceAttachesOneInstanceUnderInterfaceTag() {
        InterfaceManager manager = InterfaceManager.getInstance();
        assertSame(manager, InterfaceManager.getInstance());
        // The main looper is idled before the lookup so that the queued transaction attaching the
        // fragment has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(manager, activity.getFragmentManager().findFragmentByTag("Interface"));
    }

    @Test
    public void permissionIfNoAskFollowsTheDevicesRationale() {
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        InterfaceManager manager = InterfaceManager.getInstance();
        // Asked as the game does, before the transaction that attaches the fragment has run.
        assertFalse(manager.PermissionIfNoAsk("android.permission.CAMERA"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.PermissionIfNoAsk("android.permission.CAMERA"));
        // RECORD_AUDIO has no rationale flag set, so it reads as no longer asked and gives true,
        // while the flagged CAMERA gives false.
        assertTrue(manager.PermissionIfNoAsk("android.permission.RECORD_AUDIO"));
    }

    @Test
    public void jumpApplicationSettingsOpensTheAppsDetailsPage() {
        InterfaceManager.getInstance().JumpApplicationSettings();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // Uri.fromParts with scheme "package" and a null fragment gives "package:" plus the name,
        // e.g. package:com.example.app.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
