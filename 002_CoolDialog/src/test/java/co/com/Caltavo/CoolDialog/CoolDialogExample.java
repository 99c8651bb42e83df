/*
 * Runs CoolDialog under Robolectric against a Form subclass that records and prints every event it
 * dispatches. The run first calls the CoolDialog block without a licence and reports whether a
 * dialog appeared. It then sets a background colour and shows a dialog through dialogShow. Title
 * and message are read from the dialog's private views by reflection, and the run ends by clicking
 * the first button and cancelling.
 */
package co.com.Caltavo.CoolDialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Does the host's part for CoolDialog: a screen that shows a dialog, clicks it and dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class CoolDialogExample {
  public static class Screen extends Form {
    final List<String> events = new ArrayList<>();
    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
      // Each event is kept as its name followed by the bracketed argument list, e.g.
      // ButtonClick[Yes, 1], so tests can compare whole lists of events.
      events.add(eventName + Arrays.toString(args));
      System.out.println("event " + events.get(events.size() - 1));
      return true;
    }
  }

  @Test
  public void run() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    CoolDialog coolDialog = new CoolDialog(screen);

    coolDialog.CoolDialog(null, 14, "icon.png", "Wi-Fi", "Connect?", "Yes", "No", true);
    System.out.println("CoolDialog block without a licence: dialog shown " + (ShadowDialog.getLatestDialog() != null));

    coolDialog.ColorBackgroundDialog("#FF2E7D32");
    coolDialog.dialogShow(null, 14, "icon.png", "Wi-Fi", "Connect to this network?", "Yes", "No", true);
    // Runs the tasks queued on the main looper before the dialog is inspected.
    shadowOf(Looper.getMainLooper()).idle();
    NiftyDialogBuilder dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
    System.out.println("dialogShow: showing " + dialog.isShowing() + ", title \"" + text(dialog, "mTitle")
        + "\", message \"" + text(dialog, "mMessage") + "\"");
    ((Button) ReflectionHelpers.getField(dialog, "mButton1")).performClick();
    dialog.cancel();
    // Delivers the dismissal work that cancel queued, so isShowing reads false.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("after cancel: showing " + dialog.isShowing());
  }

  /**
   * Reads a private field of the dialog by name through reflection; the cast fails if that field
   * is not a TextView.
   */
  static CharSequence text(NiftyDialogBuilder dialog, String view) {
    return ((android.widget.TextView) ReflectionHelpers.getField(dialog, view)).getText();
  }
}
