/*
 * Gives Unity callers one headless fragment for checking permission prompts and opening the app's
 * settings page; the activity comes from Unity's static currentActivity field, read once by
 * reflection and cached.
 */
package com.xm.androidnativeinterface;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

public class InterfaceManager extends Fragment {

    private Activity unityActivity;

    private static InterfaceManager instance;
    private String CallBack;
    private String Permission;
    private String[] PermissionArray;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public static InterfaceManager getInstance(){
        if (instance == null){
            instance = new InterfaceManager();
            // commit only schedules the add, so the fragment is not yet attached when getInstance
            // returns.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance,"Interface").commit();
        }
        return instance;
    }

    public boolean PermissionIfNoAsk(String permission){
        // Also true for a permission never requested, not only after "don't ask again".
        return !GetUnityActivity().shouldShowRequestPermissionRationale(permission);
    }
    public void JumpApplicationSettings(){
        ApplicationSettings.JumpSettings(GetUnityActivity());
    }
    private Activity GetUnityActivity(){
        if (unityActivity == null){
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activity = classtype.getDeclaredField("currentActivity");
                // The argument to get is ignored for a static field; on failure null is returned
                // and the next call retries.
                unityActivity = (Activity)activity.get(classtype);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return unityActivity;
    }
}
