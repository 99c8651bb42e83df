/*
 * Styles a text component's own Paint by switching it between fill and outline drawing and then
 * installing a shader. The shader is either a linear gradient across the text's measured width or
 * height, or a repeating bitmap loaded from the app's assets. Each block casts the view to
 * TextView, sets the paint style, measures the view and then sets the shader. The shader stays on
 * the paint until another call replaces it. The texture path is shared state: the TextureImage
 * setter writes it and TextureText reads it.
 */
package io.miredex.pelrevan.FontArt;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.MediaUtil;

import gnu.math.IntNum;

import java.io.IOException;
import java.io.InputStream;

@DesignerComponent(
  version        = 1,
  description    = "Extension made with Miredex IDE",
  category       = ComponentCategory.EXTENSION,
  iconName       = "https://ide.miredex.io/assets/logo.png",
  nonVisible     = true)
 @SimpleObject(external = true)
public final class FontArt extends AndroidNonvisibleComponent   {

    private static final String LOG_TAG = "FontArt";



    private Context context;
    private ComponentContainer container;

     /**
      * The path starts empty, and the setter stores null as empty too.
      */
     private String TextureImagePath = "";



    public FontArt(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();


    }


    @SimpleFunction(description = "GradientTextHorizontal")
    public void GradientTextHorizontal(final AndroidViewComponent component, final Object startColor, final Object endColor, final float outlineWidth, final boolean outlineOnly) {

        // The cast requires the component's view to be a TextView.
        TextView tv = (TextView) component.getView();

        tv.invalidate();
        if(outlineOnly) {
            tv.getPaint().setStyle(Paint.Style.STROKE);
            // The width is applied in raw pixels, with no dp conversion. In fill mode it is not
            // touched, so an earlier outline width stays on the paint.
            tv.getPaint().setStrokeWidth(outlineWidth);
        }else {
            tv.getPaint().setStyle(Paint.Style.FILL);
        }
        // A measure spec of 0 is UNSPECIFIED, so the measured size is the text's natural size and
        // not its laid-out size.
        tv.measure(0, 0);

        // The gradient runs from x 0 to the measured width. CLAMP keeps the end color past it, so
        // with a width of 200 anything beyond x 200 is plain endColor.
        Shader shader = new LinearGradient(
        0, 0,
        tv.getMeasuredWidth(), 0,
        getColorInt(startColor), getColorInt(endColor),
        Shader.TileMode.CLAMP
        );

        tv.getPaint().setShader(shader);


    }

    @SimpleFunction(description = "GradientTextVertical")
    public void GradientTextVertical(final AndroidViewComponent component, final Object startColor, final Object endColor, final float outlineWidth, final boolean outlineOnly) {

        TextView tv = (TextView) component.getView();

        tv.invalidate();
        if(outlineOnly) {
            tv.getPaint().setStyle(Paint.Style.STROKE);
            tv.getPaint().setStrokeWidth(outlineWidth);
        }else {
            tv.getPaint().setStyle(Paint.Style.FILL);
        }
        tv.measure(0, 0);

        // The same scheme runs along the y axis, from 0 to the measured height.
        Shader shader = new LinearGradient(
        0, 0,
        0, tv.getMeasuredHeight(),
        getColorInt(startColor), getColorInt(endColor),
        Shader.TileMode.CLAMP
        );

        tv.getPaint().setShader(shader);


    }

    @SimpleFunction(description = "TextureText")
    public void TextureText(final AndroidViewComponent component, final float outlineWidth, final boolean outlineOnly) {

        TextView tv = (TextView) component.getView();

        tv.invalidate();
        if(outlineOnly) {
            tv.getPaint().setStyle(Paint.Style.STROKE);
            tv.getPaint().setStrokeWidth(outlineWidth);
        }else {
            tv.getPaint().setStyle(Paint.Style.FILL);
        }
        tv.measure(0, 0);
          // The path is read through the TextureImage getter and opened directly from the asset
          // manager.
          Bitmap bmp =   getBitmapFromAsset(context, TextureImage());
          // Without a texture that loads, the error is logged and the text keeps its shader.
          if (bmp == null) {
              Log.e("Image", "Unable to load " + TextureImagePath);
              return;
          }


        // REPEAT tiles the bitmap on both axes, starting from the view's origin.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        tv.getPaint().setShader(shader);


    }

    /**
     * Returns null when the asset cannot be opened or the stream does not decode.
     * Try-with-resources closes the stream in both cases.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName)
  {
    AssetManager assetManager = context.getAssets();

    Bitmap bitmap = null;
    try (InputStream istr = assetManager.open(strName))
    {
      bitmap = BitmapFactory.decodeStream(istr);
    } catch (IOException e)
    {
        // returns null if the asset cannot be opened
    }

    return bitmap;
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


	 @SimpleProperty(category = PropertyCategory.APPEARANCE)
	  public String TextureImage()
	    {
                return TextureImagePath;
    }

    /**
     * Specifies the asset path of the image used as the text texture.
     */
    @DesignerProperty(defaultValue = "",
                      editorType = "asset")
    @SimpleProperty
    public void TextureImage(String image)
    {
        // Null is stored as empty so the getter and the log message never see null.
        if (image == null)
        {
            image = "";
        }

        this.TextureImagePath =  image;

        // Try loading the image so a failure gets logged
        try
        {
            // The loaded drawable is thrown away, and the path is kept even when loading fails.
            // This load only surfaces the error in the log; TextureText loads the image again.
            MediaUtil.getBitmapDrawable(this.container.$form(), this.TextureImagePath);
        }
        catch (IOException ioe)
        {
            Log.e("Image", "Unable to load " + TextureImagePath);
        }
    }



}
