// Stand-in for the emulator's activity, which plays the game file that its intent's data names.
package org.ppsspp.ppsspp;

import android.app.Activity;

public class PpssppActivity extends Activity {
}
