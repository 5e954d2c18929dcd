// Stand-in for Unity's engine class, which the game that loads this plug-in provides. It holds only
// the member that the plug-in uses; the host sets it to the activity that runs the game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
