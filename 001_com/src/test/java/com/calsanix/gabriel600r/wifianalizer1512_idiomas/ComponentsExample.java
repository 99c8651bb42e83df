/*
 * Drives three UI components on a small hand-made screen under Robolectric and prints what each
 * one left on the views. The screen holds a label and a slider, and a wrapper passes the label to
 * the components as an AndroidViewComponent. The gradient calls set the label's background and the
 * slider's thumb, and the text calls set the label's paint. The introducer is shown and then
 * dismissed, with the main looper drained after each step.
 */
package com.calsanix.gabriel600r.wifianalizer1512_idiomas;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Slider;
import com.nordenix.featurediscovery.Introduction;
import com.pelrevan.AddGradient.AddGradient;

import gnu.math.IntNum;
import io.miredex.pelrevan.FontArt.FontArt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the host's part for the app's AddGradient, FontArt and Introduction on a screen of its own. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {
  /**
   * Stands in for a screen, with one label and one slider and no dialogs.
   */
  public static class Screen extends Form {
    TextView label;
    Slider slider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      label = new TextView(this);
      label.setText("WiFi Analizer");
      label.setTextSize(32);
      slider = new Slider(this);
      // The label is sized at 400 by 150 px, since addView with two ints takes raw pixels.
      layout.addView(label, 400, 150);
      layout.addView(slider.getView());
      setContentView(layout);
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
      System.out.println("event " + eventName + Arrays.toString(args));
      // Claims every event as handled after printing it, so nothing else reacts to it.
      return true;
    }
  }

  @Test
  public void run() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
    // Wraps the label so that components taking an AndroidViewComponent reach it through getView.
    AndroidViewComponent label = new AndroidViewComponent() {
      @Override
      public View getView() {
        return screen.label;
      }
    };

    AddGradient addGradient = new AddGradient(screen);
    // The colours may come as a string or a number. Here 8 is the corner radius in dp, false keeps
    // a rectangle, and 2 with black gives the border.
    addGradient.AddGradientWithBorder(label, "#FF5722", IntNum.make(0xFF3F51B5), "TL_BR", 8, false, 2, "#000000");
    GradientDrawable background = (GradientDrawable) screen.label.getBackground();
    System.out.println("AddGradientWithBorder: background colours " + Arrays.toString(background.getColors())
        + ", orientation " + background.getOrientation() + ", corner radius " + background.getCornerRadius() + " px");
    // Makes a 24 by 24 dp oval with no corners and a 1 dp black border; the printed thumb width is
    // in pixels.
    addGradient.AddGradientSliderThumb(screen.slider, 24, 24, "#FFFFFF", "#2196F3", "TOP_BOTTOM", 0, true, 1, "#000000");
    System.out.println("AddGradientSliderThumb: thumb " + screen.slider.getView().getThumb().getIntrinsicWidth() + " px wide");

    FontArt fontArt = new FontArt(screen);
    // A width of 2 with true outlines the text, so the paint strokes with a gradient shader.
    fontArt.GradientTextHorizontal(label, "#FFEB3B", "#F44336", 2, true);
    System.out.println("GradientTextHorizontal: text paint " + screen.label.getPaint().getStyle() + " with "
        + screen.label.getPaint().getShader().getClass().getSimpleName());
    fontArt.TextureImage("texture.png");
    // The image path must be set before TextureText, which puts no shader on the paint while the
    // path is empty.
    fontArt.TextureText(label, 0, false);
    System.out.println("TextureText(" + fontArt.TextureImage() + "): text paint " + screen.label.getPaint().getStyle()
        + " with " + screen.label.getPaint().getShader().getClass().getSimpleName());

    Introduction introduction = new Introduction(screen);
    introduction.Introducer(label, "Analizer", "Your networks, in <b>colour</b>", true, 5);
    // Runs the tasks queued on the main looper so that the introducer has shown before it is
    // dismissed.
    shadowOf(Looper.getMainLooper()).idle();
    introduction.DismissIntroducer();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Introducer shown over the label and dismissed");
  }
}
