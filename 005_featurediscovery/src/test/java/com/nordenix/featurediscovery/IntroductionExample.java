/*
 * Runs Introduction under Robolectric on a visible Form subclass holding one button, recording and
 * printing every dispatched event. Each step shows an overlay and idles the looper two seconds so
 * the TapTargetView is added and its animation done. The overlay is then found as the last
 * TapTargetView child of the window's decor view and its title and description are printed. The
 * first overlay ends with a tap on the button, the second with a tap far from its rectangle, the
 * third by DismissIntroducer.
 */
package com.nordenix.featurediscovery;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Does the host's part for Introduction: a screen with one button, introduced and tapped. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionExample {
  public static class Screen extends Form {
    final List<String> events = new ArrayList<>();
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = new LinearLayout(this);
      button = new Button(this);
      button.setText("Scan");
      // Fixed 300 by 150 px size, which the tests use to work out the button's bounds and centre.
      layout.addView(button, 300, 150);
      setContentView(layout);
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
      events.add(eventName + Arrays.toString(args));
      System.out.println("event " + events.get(events.size() - 1));
      return true;
    }
  }

  @Test
  public void run() {
    // visible() attaches the window so the button is laid out and has a screen position to
    // highlight.
    Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
    Introduction introduction = new Introduction(screen);
    AndroidViewComponent button = new AndroidViewComponent() {
      @Override
      public View getView() {
        return screen.button;
      }
    };

    introduction.IntroducerOuterCircleColor(Color.rgb(0, 150, 136));
    // Title and description carry HTML tags that become styled text; 1 is the id returned with
    // this target's events.
    introduction.Introducer(button, "<b>Scan</b>", "Tap here to <i>scan</i> the networks", true, 1);
    TapTargetView overlay = shownOverlay(screen);
    System.out.println("Introducer(Scan, id 1) shows " + describe(overlay));
    tap(overlay, 150, 75);

    introduction.IntroducerAnyWhere(200, 300, "Anywhere", "The top left corner", true, 2);
    overlay = shownOverlay(screen);
    System.out.println("IntroducerAnyWhere(200, 300, id 2) shows " + describe(overlay));
    // 10, 1000 lies outside the 200 by 300 rectangle, and cancelable is true, so the tap cancels
    // the overlay.
    tap(overlay, 10, 1000);

    introduction.IntroducerAnyWhere(200, 300, "Again", "Dismissed by a block", false, 3);
    shownOverlay(screen);
    // With cancelable false, the block closes the overlay instead of a tap.
    introduction.DismissIntroducer();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    System.out.println("DismissIntroducer(): overlay shown " + (findOverlay(screen) != null));
  }

  /**
   * Title and description are read from the overlay's own fields by reflection.
   */
  static String describe(TapTargetView overlay) {
    return ReflectionHelpers.getField(overlay, "title") + ": " + ReflectionHelpers.getField(overlay, "description");
  }

  static TapTargetView shownOverlay(Form screen) {
    // Two seconds of looper time let the overlay be attached and its show animation finish before
    // the lookup.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return findOverlay(screen);
  }

  /** The overlay shown last. */
  static TapTargetView findOverlay(Form screen) {
    ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
    // Scans from the last child back, so the most recently added overlay wins when several remain.
    for (int i = decor.getChildCount() - 1; i >= 0; i--) {
      if (decor.getChildAt(i) instanceof TapTargetView) {
        return (TapTargetView) decor.getChildAt(i);
      }
    }
    return null;
  }

  static void tap(View overlay, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // The down event at x, y comes before the click so the overlay knows where the tap fell.
    overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    overlay.performClick();
    // Idles two seconds so the closing animation and any event dispatch finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }
}
