/*
 * Checks the gradient component's arithmetic and defaults against a bare view and a slider at
 * hdpi, where sizes given in dp become pixels times 1.5, rounded. Each test reads back the
 * GradientDrawable that the component installed. Where the drawable hides its stroke, the test
 * reads it through Robolectric's shadow.
 */
package com.pelrevan.AddGradient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Slider;

import gnu.math.IntNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At hdpi, where one dp is 1.5 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AddGradientTest {
  private Form form;
  private AddGradient addGradient;
  private View view;
  private AndroidViewComponent component;

  @Before
  public void setUp() {
    // Uses a plain Form, so the component is tested apart from the app's screen.
    form = Robolectric.buildActivity(Form.class).setup().get();
    addGradient = new AddGradient(form);
    view = new View(form);
    component = new AndroidViewComponent() {
      @Override
      public View getView() {
        return view;
      }
    };
  }

  private GradientDrawable background() {
    return (GradientDrawable) view.getBackground();
  }

  @Test
  public void addGradientTakesColourStringsOrNumbersAndRoundsCornersInDp() {
    // The number 0xFF0000FF and the string #FF0000 both end up as ARGB ints. Corners of 8 dp
    // become 8 × 1.5 = 12 px.
    addGradient.AddGradient(component, "#FF0000", IntNum.make(0xFF0000FF), "BL_TR", 8, false);
    assertArrayEquals(new int[] {0xFFFF0000, 0xFF0000FF}, background().getColors());
    assertEquals(GradientDrawable.Orientation.BL_TR, background().getOrientation());
    assertEquals(GradientDrawable.RECTANGLE, background().getShape());
    assertEquals(12f, background().getCornerRadius(), 0f);
  }

  @Test
  public void anOvalHasNoCornersAndAnUnknownOrientationRunsLeftToRight() {
    // true asks for an oval, which drops the corner radius to 0, and the unknown "diagonal" falls
    // back to LEFT_RIGHT.
    addGradient.AddGradient(component, "#FF0000", "#0000FF", "diagonal", 8, true);
    assertEquals(GradientDrawable.OVAL, background().getShape());
    assertEquals(0f, background().getCornerRadius(), 0f);
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background().getOrientation());
  }

  @Test
  public void theBorderIsItsWidthInDpRoundedToPixels() {
    // A 1 dp border is 1.5 px, stored as the whole number 2; corners of 4 dp become 6 px.
    addGradient.AddGradientWithBorder(component, "#FF0000", "#0000FF", "TOP_BOTTOM", 4, false, 1, "#00FF00");
    assertEquals(2, shadowOf(background()).getStrokeWidth());
    assertEquals(0xFF00FF00, shadowOf(background()).getStrokeColor());
    assertEquals(6f, background().getCornerRadius(), 0f);
    assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background().getOrientation());
  }

  @Test
  public void theSliderThumbBecomesTheGradientAtItsSizeInDp() {
    Slider slider = new Slider(form);
    // A size of 20 by 9 dp gives 30 by 13.5 px, and the height rounds to 14.
    addGradient.AddGradientSliderThumb(slider, 20, 9, "#FFFFFF", "#000000", "TR_BL", 0, true, 1, "#FF0000");
    GradientDrawable thumb = (GradientDrawable) slider.getView().getThumb();
    assertEquals(30, thumb.getIntrinsicWidth());
    assertEquals(14, thumb.getIntrinsicHeight());
    assertEquals(GradientDrawable.Orientation.TR_BL, thumb.getOrientation());
    assertEquals(0xFFFF0000, shadowOf(thumb).getStrokeColor());
  }
}
