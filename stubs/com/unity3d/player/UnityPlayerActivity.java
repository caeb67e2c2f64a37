/* Stand-in for the Unity engine's activity, which the game's main activity extends. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
