/*
 * Robolectric tests of Introduction, each on a fresh visible screen from IntroductionExample, with
 * its button wrapped as an AndroidViewComponent. A test shows an overlay, waits with shownOverlay,
 * and reads the TapTarget back from the TapTargetView by reflection to check its bounds, styled
 * text and style fields. It then taps with tap and compares the recorded events. Covered: a tap on
 * the target raises IntroducerOnTargetClick with the id, and a tap away raises
 * IntroducerOnTargetCancel only when cancelable. DismissIntroducer raises nothing, and style
 * settings and the extra icon last for one show only.
 */
package com.nordenix.featurediscovery;

import static com.nordenix.featurediscovery.IntroductionExample.findOverlay;
import static com.nordenix.featurediscovery.IntroductionExample.shownOverlay;
import static com.nordenix.featurediscovery.IntroductionExample.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.appinventor.components.runtime.AndroidViewComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
  private IntroductionExample.Screen screen;
  private Introduction introduction;
  private AndroidViewComponent button;

  @Before
  public void setUp() {
    screen = Robolectric.buildActivity(IntroductionExample.Screen.class).setup().visible().get();
    introduction = new Introduction(screen);
    button = new AndroidViewComponent() {
      @Override
      public View getView() {
        // Returns the screen's button so Introducer can highlight it.
        return screen.button;
      }
    };
  }

  /**
   * The TapTarget the overlay was built from, held in its private target field.
   */
  private static TapTarget target(TapTargetView overlay) {
    return ReflectionHelpers.getField(overlay, "target");
  }

  @Test
  public void introducerHighlightsTheViewAndReportsATapOnIt() {
    introduction.Introducer(button, "<b>Scan</b>", "Tap <i>here</i>", false, 7);
    TapTargetView overlay = shownOverlay(screen);
    int[] place = new int[2];
    screen.button.getLocationOnScreen(place);
    // Expected bounds are the button's screen position plus its fixed 300 by 150 px, e.g. at 0, 60
    // they run from 0, 60 to 300, 210.
    assertEquals(new Rect(place[0], place[1], place[0] + 300, place[1] + 150), target(overlay).bounds());
    Spanned title = (Spanned) ReflectionHelpers.getField(target(overlay), "title");
    assertEquals("Scan", title.toString());
    // The b tags leave the text but become a bold StyleSpan over all four characters.
    assertEquals(Typeface.BOLD, title.getSpans(0, 4, StyleSpan.class)[0].getStyle());
    // The i tags are likewise dropped from the description's plain text.
    assertEquals("Tap here", ReflectionHelpers.getField(target(overlay), "description").toString());

    // A tap at the button's centre hits the target: the overlay closes and the click event carries
    // id 7.
    tap(overlay, place[0] + 150, place[1] + 75);
    assertNull(findOverlay(screen));
    assertEquals(Collections.singletonList("IntroducerOnTargetClick[7]"), screen.events);
  }

  @Test
  public void aTapAwayCancelsOnlyWhenCancelable() {
    introduction.Introducer(button, "Scan", "", false, 7);
    // y 1000 lies below the button; with cancelable false the overlay stays and nothing is raised.
    tap(shownOverlay(screen), 20, 1000);
    assertNotNull(findOverlay(screen));
    assertTrue(screen.events.isEmpty());

    introduction.Introducer(button, "Scan", "", true, 8);
    // shownOverlay returns the newest overlay, id 8, so the cancel names 8 while the first overlay
    // is still up.
    tap(shownOverlay(screen), 20, 1000);
    assertEquals(Collections.singletonList("IntroducerOnTargetCancel[8]"), screen.events);
  }

  @Test
  public void introducerAnyWhereHighlightsTheRectangleWithATransparentTarget() {
    introduction.IntroducerAnyWhere(200, 300, "Anywhere", "Corner", false, 9);
    TapTargetView overlay = shownOverlay(screen);
    // The rectangle runs from 0, 0 to the given width and height.
    assertEquals(new Rect(0, 0, 200, 300), target(overlay).bounds());
    assertTrue(ReflectionHelpers.<Boolean>getField(target(overlay), "transparentTarget"));
    tap(overlay, 100, 150);
    assertEquals(Collections.singletonList("IntroducerOnTargetClick[9]"), screen.events);
  }

  @Test
  public void dismissIntroducerDismissesTheLatestOverlayWithoutAnEvent() {
    // With no overlay shown, DismissIntroducer returns without throwing.
    introduction.DismissIntroducer();
    introduction.Introducer(button, "One", "", true, 1);
    shownOverlay(screen);
    introduction.DismissIntroducer();
    // After dismissal no TapTargetView is left in the decor view.
    assertNull(shownOverlay(screen));
    assertTrue(screen.events.isEmpty());
  }

  @Test
  public void styleAppliesToTheNextShowOnly() {
    // Every style setter is called before a single show.
    introduction.IntroducerOuterCircleColor(Color.RED);
    introduction.IntroducerOuterCircleAlpha(0.5f);
    introduction.IntroducerTargetCircleColor(Color.GREEN);
    introduction.IntroducerTitleTextSize(30);
    introduction.IntroducerTitleTextColor(Color.YELLOW);
    introduction.IntroducerDescriptionTextSize(12);
    introduction.IntroducerDescriptionTextColor(Color.CYAN);
    introduction.IntroducerDimColor(Color.GRAY);
    introduction.IntroducerDrawShadow(false);
    introduction.IntroducerTargetRadius(40);
    introduction.IntroducerExtraIcon("icon.png");
    introduction.Introducer(button, "Styled", "", true, 1);
    TapTarget styled = target(shownOverlay(screen));
    // The shown target carries each value that was set.
    assertEquals(Arrays.asList(Color.RED, 0.5f, Color.GREEN, 30, Color.YELLOW, 12, Color.CYAN, Color.GRAY, false, 40),
        style(styled));
    // icon.png is 32 px wide, so the icon came from it.
    assertEquals(32, ReflectionHelpers.<Drawable>getField(styled, "icon").getIntrinsicWidth());

    // After that show every getter is back at its default: blue, 0.96, white, 20, white, 16,
    // black, 0, true and 60.
    assertEquals(Arrays.asList(Color.BLUE, 0.96f, Color.WHITE, 20, Color.WHITE, 16, Color.BLACK, 0, true, 60),
        Arrays.asList(introduction.IntroducerOuterCircleColor(), introduction.IntroducerOuterCircleAlpha(),
            introduction.IntroducerTargetCircleColor(), introduction.IntroducerTitleTextSize(),
            introduction.IntroducerTitleTextColor(), introduction.IntroducerDescriptionTextSize(),
            introduction.IntroducerDescriptionTextColor(), introduction.IntroducerDimColor(),
            introduction.IntroducerDrawShadow(), introduction.IntroducerTargetRadius()));
    assertNull(introduction.IntroducerExtraIcon());
    // A second show uses only the defaults and has no icon.
    introduction.IntroducerAnyWhere(100, 100, "Plain", "", true, 2);
    TapTarget plain = target(shownOverlay(screen));
    assertEquals(Arrays.asList(Color.BLUE, 0.96f, Color.WHITE, 20, Color.WHITE, 16, Color.BLACK, 0, true, 60),
        style(plain));
    assertNull(ReflectionHelpers.getField(plain, "icon"));
  }

  /**
   * Collects the ten style fields from the target in the order the expected lists use.
   */
  private static List<Object> style(TapTarget target) {
    List<Object> style = new ArrayList<>();
    for (String field : new String[] {"outerCircleColor", "outerCircleAlpha", "targetCircleColor", "titleTextSize",
        "titleTextColor", "descriptionTextSize", "descriptionTextColor", "dimColor", "drawShadow", "targetRadius"}) {
      style.add(ReflectionHelpers.getField(target, field));
    }
    return style;
  }

  @Test
  public void anExtraIconThatCantBeLoadedLeavesTheIconOutAndStillResets() {
    // An icon that fails to load is left out, and the setting is still cleared after the show.
    introduction.IntroducerExtraIcon("missing.png");
    introduction.IntroducerAnyWhere(100, 100, "No icon", "", true, 1);
    assertNull(ReflectionHelpers.getField(target(shownOverlay(screen)), "icon"));
    assertNull(introduction.IntroducerExtraIcon());
  }
}
