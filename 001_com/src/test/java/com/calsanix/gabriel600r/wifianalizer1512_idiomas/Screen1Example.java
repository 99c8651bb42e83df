/*
 * Runs Screen1's close path end to end: it shows the fourth dialog, clicks its first button and
 * prints whether the screen is finishing.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app's Screen1, shows its last dialog and clicks "Close Analizer". */
@RunWith(RobolectricTestRunner.class)
public class Screen1Example {
  @Test
  public void run() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    System.out.println("Screen1 of " + screen.getPackageName() + " started with "
        + (screen.CoolDialog1 != null && screen.CoolDialog4 != null ? "its four dialogs" : "no dialogs"));

    screen.CoolDialog4.dialogShow(null, 1, "icon.png", "WiFi Analizer", "Close the app?", "Close Analizer", "Cancel", false);
    // Lets the queued show run so that the dialog exists before it is fetched.
    shadowOf(Looper.getMainLooper()).idle();
    // mButton1 is the private field in which NiftyDialogBuilder keeps its first button.
    Button close = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "mButton1");
    close.performClick();
    System.out.println("clicked \"" + close.getText() + "\": app closing " + screen.isFinishing());
  }
}
