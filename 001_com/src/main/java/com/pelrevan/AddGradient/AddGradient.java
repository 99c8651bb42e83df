/*
 * Builds a two-color GradientDrawable from block arguments and installs it as a component view's
 * background or as a slider's thumb. Each public block fills a two-entry color array through
 * getColorInt, maps the orientation text through GradOrientation, and chooses an oval or a rounded
 * rectangle. Sizes arrive in dp and are turned into pixels by dipToPixels using the form context's
 * display metrics. Every call builds a new drawable, so a later call replaces the earlier result
 * instead of adding to it.
 */
package com.pelrevan.AddGradient;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsSeekBar;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Slider;

import gnu.math.IntNum;

@DesignerComponent(
  version        = AddGradient.VERSION,
  description    = "AddGradient Extension developed by Alex Example <br><br>Check Out my favorite<br>App Inventor distribution<br>CalsaNix <a href='http://CalsaNix.com' target='_blank'>http://CalsaNix.com</a>",
  iconName = "aiwebres/icon.png",
  category = ComponentCategory.EXTENSION,
  nonVisible = true)
 @SimpleObject(external = true)
public class AddGradient extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "AddGradient";
    public static final int VERSION = 3;
    private View view;
    private ComponentContainer container;
    private Context context;
    private Activity activity;


    /**
     * The context is cast to Activity, so construction requires the form's context to be an
     * Activity.
     */
    public AddGradient(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context= container.$context();
        activity = (Activity) context;
    }


  @SimpleFunction(description = "AddGradient")
  public void AddGradient(AndroidViewComponent component, final Object startColor, final Object endColor, final String gradientOrientation, final int cornerRadius, final boolean isOval) {
    // Index 0 is the color at the start of the orientation and index 1 the color at its end. The
    // drawable blends between them.
    int[] colorArr = new int[2];
    // get the view
    View v = component.getView();
    GradientDrawable grad = new GradientDrawable();
    colorArr[0] = getColorInt(startColor);
    colorArr[1] = getColorInt(endColor);
    grad.setColors(colorArr);

    // Any text that matches no known orientation falls back to LEFT_RIGHT.
    grad.setOrientation(GradOrientation(gradientOrientation));
    if (isOval) {
      grad.setShape(GradientDrawable.OVAL);
    } else {
      grad.setShape(GradientDrawable.RECTANGLE);
      // Only rectangles get the radius; for an oval the cornerRadius argument is ignored. For
      // example, 8 dp at density 2.0 becomes a 16 px radius.
      grad.setCornerRadius(dipToPixels(context, cornerRadius));
    }
    // This replaces whatever background the view had, including its default one.
    v.setBackgroundDrawable(grad);
  }

    @SimpleFunction(description = "AddGradientWithBorder")
  public void AddGradientWithBorder(AndroidViewComponent component, final Object startColor, final Object endColor, final String gradientOrientation, final int cornerRadius, final boolean isOval, final int borderWidth, final Object borderColor) {
    int[] colorArr = new int[2];
    // get the view
    View v = component.getView();
    GradientDrawable grad = new GradientDrawable();
    colorArr[0] = getColorInt(startColor);
    colorArr[1] = getColorInt(endColor);
    grad.setColors(colorArr);

    grad.setOrientation(GradOrientation(gradientOrientation));
    // Stroke width must be whole pixels, so the converted value is rounded. For example, 1 dp at
    // density 1.5 gives 1.5, which rounds to 2 px.
    grad.setStroke(Math.round(dipToPixels(context, borderWidth)), getColorInt(borderColor));
    if (isOval) {
      grad.setShape(GradientDrawable.OVAL);
    } else {
      grad.setShape(GradientDrawable.RECTANGLE);
      grad.setCornerRadius(dipToPixels(context, cornerRadius));
    }
    v.setBackgroundDrawable(grad);
  }

    @SimpleFunction(description = "AddGradientSliderThumb")
  public void AddGradientSliderThumb(Slider slider, int thumbWidth, int thumbHeight, final Object startColor, final Object endColor, final String gradientOrientation, final int cornerRadius, final boolean isOval, final int borderWidth, final Object borderColor) {
    int[] colorArr = new int[2];
    // get the view
    AbsSeekBar slide = (AbsSeekBar) slider.getView();
    GradientDrawable grad = new GradientDrawable();
    // setSize gives the drawable an intrinsic width and height, which the seek bar uses to size
    // the thumb.
    grad.setSize(Math.round(dipToPixels(context, thumbWidth)), Math.round(dipToPixels(context, thumbHeight)));
    colorArr[0] = getColorInt(startColor);
    colorArr[1] = getColorInt(endColor);
    grad.setColors(colorArr);

    grad.setOrientation(GradOrientation(gradientOrientation));
    grad.setStroke(Math.round(dipToPixels(context, borderWidth)), getColorInt(borderColor));
    if (isOval) {
      grad.setShape(GradientDrawable.OVAL);
    } else {
      grad.setShape(GradientDrawable.RECTANGLE);
      grad.setCornerRadius(dipToPixels(context, cornerRadius));
    }
    slide.setThumb(grad);
  }

  @SuppressWarnings("SuspiciousNameCombination")
public static float dipToPixels(Context context, float dipValue){
  DisplayMetrics metrics = context.getResources().getDisplayMetrics();
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
}


    // Accepts either a color string such as "#RRGGBB" or an integer color value
    public static int getColorInt(Object colorType)
    {
        int colorIntValue;

        if (colorType instanceof String)
        {
            colorIntValue = Color.parseColor( (String) colorType);
        }
        else
        {
            IntNum colorNum = (IntNum) colorType;
            colorIntValue = colorNum.intValue();
        }
        return colorIntValue;
    }
    /**
     * The match is exact and case-sensitive, so "left_right" falls to the default. A null argument
     * throws when the switch runs.
     */
    public static GradientDrawable.Orientation GradOrientation(String orientation) {
    GradientDrawable.Orientation gradorientationtypes;
    switch (orientation) {
      case "BL_TR":  gradorientationtypes = GradientDrawable.Orientation.BL_TR;
        break;
      case "BOTTOM_TOP":  gradorientationtypes = GradientDrawable.Orientation.BOTTOM_TOP;
        break;
      case "BR_TL":  gradorientationtypes = GradientDrawable.Orientation.BR_TL;
        break;
      case "LEFT_RIGHT":  gradorientationtypes = GradientDrawable.Orientation.LEFT_RIGHT;
        break;
      case "RIGHT_LEFT":  gradorientationtypes = GradientDrawable.Orientation.RIGHT_LEFT;
        break;
      case "TL_BR": gradorientationtypes = GradientDrawable.Orientation.TL_BR;
        break;
      case "TOP_BOTTOM":   gradorientationtypes = GradientDrawable.Orientation.TOP_BOTTOM;
        break;
      case "TR_BL":   gradorientationtypes = GradientDrawable.Orientation.TR_BL;
        break;
      default: gradorientationtypes = GradientDrawable.Orientation.LEFT_RIGHT;

    }
    return gradorientationtypes;
  }

}
