/*
 * Checks how the text component paints a TextView: the end points of its linear gradient, the
 * paint style that the outline flag picks, and the texture shader. Each test starts from a fresh
 * Form and a TextView showing the app's name.
 */
package io.miredex.pelrevan.FontArt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import gnu.math.IntNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FontArtTest {
  private FontArt fontArt;
  private TextView text;
  private AndroidViewComponent component;

  @Before
  public void setUp() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    fontArt = new FontArt(form);
    text = new TextView(form);
    text.setText("WiFi Analizer");
    component = new AndroidViewComponent() {
      @Override
      public View getView() {
        return text;
      }
    };
  }

  /** The gradient's end points, x0, y0, x1, y1. */
  private float[] line() {
    // Fails with a ClassCastException when the paint's shader is not a LinearGradient.
    LinearGradient gradient = (LinearGradient) text.getPaint().getShader();
    return new float[] {ReflectionHelpers.getField(gradient, "mX0"), ReflectionHelpers.getField(gradient, "mY0"),
        ReflectionHelpers.getField(gradient, "mX1"), ReflectionHelpers.getField(gradient, "mY1")};
  }

  @Test
  public void horizontalGradientSpansTheMeasuredWidthAndOutlineOnlyStrokes() {
    fontArt.GradientTextHorizontal(component, "#FF0000", IntNum.make(0xFF0000FF), 3, true);
    // A zero width would let the next check pass no matter how the gradient was laid out.
    assertTrue(text.getMeasuredWidth() > 0);
    // The horizontal gradient runs from (0, 0) to (width, 0). true gives STROKE, and 3 gives a 3
    // px stroke.
    assertArrayEquals(new float[] {0, 0, text.getMeasuredWidth(), 0}, line(), 0f);
    assertEquals(Paint.Style.STROKE, text.getPaint().getStyle());
    assertEquals(3f, text.getPaint().getStrokeWidth(), 0f);
  }

  @Test
  public void verticalGradientSpansTheMeasuredHeightAndFills() {
    fontArt.GradientTextVertical(component, "#FF0000", "#0000FF", 3, false);
    // The vertical gradient runs from (0, 0) to (0, height), and false gives FILL.
    assertArrayEquals(new float[] {0, 0, 0, text.getMeasuredHeight()}, line(), 0f);
    assertEquals(Paint.Style.FILL, text.getPaint().getStyle());
  }

  @Test
  public void textureTextRepeatsTheImageAndANullPathIsKeptEmpty() {
    // A null path reads back as the empty string, and texturing with it sets no shader.
    fontArt.TextureImage(null);
    assertEquals("", fontArt.TextureImage());
    fontArt.TextureText(component, 2, true);
    assertNull(text.getPaint().getShader());
    // Once a path is set, the same call puts a BitmapShader on the paint and keeps the outline
    // style.
    fontArt.TextureImage("texture.png");
    fontArt.TextureText(component, 2, true);
    assertTrue(text.getPaint().getShader() instanceof BitmapShader);
    assertEquals(Paint.Style.STROKE, text.getPaint().getStyle());
  }
}
