/*
 * Shows an animated, custom-styled dialog in an App Inventor app by assembling a
 * NiftyDialogBuilder from settings held in fields. The property setters only store colors, fonts,
 * text sizes, button pictures, duration and dim amount, and the CoolDialog block reads all of them
 * when dialogShow builds the dialog, so properties must be set before the dialog is opened to take
 * effect. Every public block first passes Validate, which always succeeds in the companion and
 * otherwise checks the stored license against the app's package name. Button taps raise
 * ButtonClick with the button text and a position of 1 or 2, and closing raises OnDismiss and
 * clears the flag that DialogVisible reports. When WithView is on, the view of an app-supplied
 * component is detached from its parent and hosted inside the dialog.
 */
package co.com.Caltavo.CoolDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A non-visible component that shows animated custom dialogs
 * with a title, a message, an icon and two buttons.
 *
 */
@DesignerComponent(
    version = CoolDialog.VERSION,
    description = "",
    iconName = "https://img2.lght.pics/PFV9.jpg",
    category = ComponentCategory.EXTENSION,
    nonVisible = true)

@UsesPermissions(
  permissionNames = "android.permission.INTERNET,"+
		  "android.permission.WRITE_EXTERNAL_STORAGE,"+
		  "android.permission.READ_EXTERNAL_STORAGE")

@SimpleObject(external = true)

public class CoolDialog extends AndroidNonvisibleComponent implements Component {

    private final static String LOG_TAG = "CoolDialog";
  /** component version */
  public static final int VERSION = 001;
	
	/**
	 * The form's context cast to an Activity, needed by HideKeyboard to reach the input method
	 * service.
	 */
	private Activity activity;
	/**
	 * Set when the form is a ReplForm, which makes Validate return true without checking the
	 * license.
	 */
	private boolean isRepl = false;
	private ComponentContainer container;
	private Context context;
	private View dialogView;
    /**
     * The component whose view was last placed in the dialog; the dismiss listener hides this same
     * view again.
     */
    private AndroidViewComponent  viewComponent;
    /**
     * Parent the hosted view was removed from; the view is not put back into it anywhere in this
     * class.
     */
    private ViewGroup tempView;
    /**
     * Overwritten by every getDrawable call, so it only ever holds the most recently loaded image.
     */
    private android.graphics.Bitmap bitmap = null;
    private Typeface font;
    private boolean withView=false;
    private int sizeTextTitle=14, sizeTextMessage=14, sizeTextButton=14;
    /**
     * Chosen again on every dialogShow call from the animation number.
     */
    private Effectstype effect;
    /**
     * Holds only the most recent dialog; each CoolDialog call replaces it, and Dismiss acts on
     * this one only.
     */
    private NiftyDialogBuilder dialogBuilder;
    private int duration = 700;
    /**
     * Only names ending in .jpg or .png, in any letter case, are loaded as button images; any
     * other value, including the empty default, gives the button the buttonColor background
     * instead.
     */
    private String pictureButton1="", pictureButton2="";
    private String fontTextMessage="";
    private String fontTextTitle="";
    private String fontTextButton="";
    /**
     * Used as the window dim amount only when it lies between 0 and 1 inclusive; otherwise the
     * window keeps its default dimming.
     */
    private float transparence = 0;
    private String colorTextButton = "#000000";
    /**
     * Kept in fields so the click listeners can report the button texts; the listeners read them
     * when the click happens, not when the dialog is built.
     */
    private String textBut1, textBut2;
    // colors
    private String titleColor,
    	messageColor,
    	dividerColor,
    	dialogColor,
    	buttonColor;
    // private properties - default
    { isVisible=false; titleColor = "#FFFFFF"; messageColor = "#FFFFFFFF"; dividerColor = "#11000000"; dialogColor = "#FFE74C3C"; buttonColor = "#22000000";}
    /**
     * True from the moment show is called until the dismiss listener fires OnDismiss.
     */
    private boolean isVisible;
    // license
    private String license="Sample_User";
	/**
	 * Creates a new CoolDialog component.
	 *
	 * @param container
	 *            container, component will be placed in
	 */
	public CoolDialog(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		// The cast assumes the container's context is an Activity, which App Inventor forms are.
		activity = (Activity) context;
		if (form instanceof ReplForm) {
			this.isRepl = true;
		}
		Log.d("Example-Maker", "CoolDialog");
	}
	/**
	 * // dialog builder
	 */
	@SimpleFunction(description = "CoolDialog")
	public void CoolDialog(AndroidViewComponent inputView, final int annimation, String logo, String title,
			String message, String textButton1, String textButton2, boolean cancel)
	{
		// When validation fails, no dialog is built and no event is raised.
		if (!Validate())
			return;
		
		if(withView)
		{
			viewComponent = inputView;
			// Made visible again because the dismiss listener sets the view to GONE, so a reused
			// view would otherwise stay hidden on the next opening.
			viewComponent.getView().setVisibility(View.VISIBLE);
			// An Android view can have only one parent, and adding one that still has a parent
			// throws an exception, so it is removed from its layout first.
			tempView = (ViewGroup)viewComponent.getView().getParent();
			tempView.removeView(viewComponent.getView());
			// Full width and content height, so the custom view stretches across the dialog body.
			viewComponent.getView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			dialogShow(viewComponent.getView(), annimation, logo, title, message,  textButton1,  textButton2,  cancel);
		}else
			dialogShow(null, annimation, logo, title, message,  textButton1,  textButton2,  cancel);
	}
	/**
	 * // pour cacher le clavier
	 */
	 public void HideKeyboard(View v)
	 {
	    if(v!=null)
	  {
	        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	        // Flags of 0 mean the keyboard is hidden without any special condition.
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0 );
	  }
	  }
    /**
     * // button click
     */
     @SimpleEvent
     public void ButtonClick(String name, int position) {
       // invoke the application's "ButtonClick" event handler.
       EventDispatcher.dispatchEvent(this, "ButtonClick", name, position);
     }
     /**
      * OnDismiss event handler
      */
      @SimpleEvent
      public void OnDismiss() {
          // Cleared before the event is dispatched, so a handler that calls DialogVisible already
          // sees false.
          isVisible = false;
        // invoke the application's "OnDismiss" event handler.
        EventDispatcher.dispatchEvent(this, "OnDismiss");
      }
     /**
      * Dismiss
      */
     @SimpleFunction(description = "CoolDialog")
     public void Dismiss()
     {
         if (!Validate())
             return;
          // Does nothing when no dialog has been built yet.
          if(dialogBuilder!=null)
           dialogBuilder.dismiss();
     }
     
     /**
 	 * Dialog is visible
 	 */
 	@SimpleFunction(description = "CoolDialog")
 	public boolean DialogVisible() 
 	{
         if (!Validate())
             return false;

 		return isVisible;
 	}
    /**
     * // dialog 
     */
 	 public void dialogShow(View v, int annim, String icon, String textTitle,
 				String textMessage, String textB1, String textB2, boolean cancel)
 	{
         // builder
         dialogBuilder = new NiftyDialogBuilder(context);
         // text button
         textBut1 = textB1;
         // The animation number selects the effect: 1 to 21 map to a named effect, and any other
         // value, such as 0, 22 or a negative number, falls through to Shake; for example, 7 gives
         // Fall and 25 gives Shake.
         textBut2 = textB2;
 	        if(annim == 1)
 	       	 effect = Effectstype.Fadein; 
 	       else if(annim == 2)
 	       	 effect = Effectstype.Slideright; 
 	       else if(annim == 3)
 	       	 effect = Effectstype.Slideleft; 
 	       else if(annim == 4) 
 	       	 effect = Effectstype.Slidetop; 
 	       else if(annim == 5)
 	       	 effect = Effectstype.SlideBottom; 
 	       else if(annim == 6)
 	       	 effect = Effectstype.Newspager; 
 	       else if(annim == 7)
 	       	 effect = Effectstype.Fall;
 	       else if(annim == 8) 
 	       	 effect = Effectstype.Sidefill; 
 	       else if(annim == 9) 
 	       	 effect = Effectstype.Fliph; 
 	       else if(annim == 10) 
 	       	 effect = Effectstype.Flipv; 
 	       else if(annim == 11) 
 	       	 effect = Effectstype.RotateBottom; 
 	       else if(annim == 12) 
 	       	 effect = Effectstype.RotateLeft; 
 	       else if(annim == 13)
 	       	 effect = Effectstype.Slit; 
 	       else if(annim == 14)
 	       	 effect = Effectstype.BounceIn; 
 	       else if(annim == 15)
 	       	 effect = Effectstype.BounceInDown; 
 	       else if(annim == 16)
 	       	 effect = Effectstype.BounceInLeft; 
 	       else if(annim == 17)
 	       	 effect = Effectstype.BounceInRight; 
 	       else if(annim == 18)
 	       	 effect = Effectstype.BounceInUp; 
 	       else if(annim == 19)
 	       	 effect = Effectstype.RollIn; 
 	       else if(annim == 20)
 	       	 effect = Effectstype.RubberBand; 
 	       else if(annim == 21)
 	       	 effect = Effectstype.Wobble; 
 	       else 
 	       	 effect = Effectstype.Shake; 
 		// The icon passed here is null when the image cannot be loaded, so an unreadable logo is
 		// simply left out.
 		dialogBuilder
 		    .withTitle(textTitle)
 		    .withTitleColor(titleColor)
 		    .withDividerColor(dividerColor)
 		    .withMessage(textMessage)
 		    .withMessageColor(messageColor)
 		    .withDialogColor(dialogColor)
 		    .withIcon(getDrawable(icon))
 		    .isCancelableOnTouchOutside(cancel)
 		    .withDuration(duration)
 		    .withEffect(effect)
 		    .withButton1Text(textBut1)
 		    .withButton2Text(textBut2)
 		    .withSizeTextTitle(sizeTextTitle)
             .withSizeTextMessage(sizeTextMessage)
             .withSizeTextButton(sizeTextButton)
             .withColorTextButton(colorTextButton)
 		    .setButton1Click(new View.OnClickListener() {
 		        @Override
 		        public void onClick(View v) {
 		        	// The reported position is fixed at 1 for the first button and 2 for the
 		        	// second, whatever the button text is.
 		        	ButtonClick(textBut1, 1);
 		        }
 		    })
 		    .setButton2Click(new View.OnClickListener() {
 		        @Override
 		        public void onClick(View v) {
 		        	ButtonClick(textBut2, 2);
 		        }
 		    });
        // no custom view margins if message and title are empty
        if("".equals(textMessage) && "".equals(textTitle))
           dialogBuilder.withMFrameLayoutCustomViewMargins(false); else dialogBuilder.withMFrameLayoutCustomViewMargins(true);
            
         // font 
         if(!"".equals(fontTextMessage)) dialogBuilder.withFontTextMessage(getTypeface(fontTextMessage));
         // Each font is applied only when a name was set, so an empty name keeps the builder's
         // default typeface.
         if(!"".equals(fontTextTitle)) dialogBuilder.withFontTextTitle(getTypeface(fontTextTitle));
         if(!"".equals(fontTextButton)) dialogBuilder.withFontTextButton(getTypeface(fontTextButton));
         // set custom view
         if(withView) dialogBuilder.setCustomView(v, context);	   
        // picture Button
        if( (pictureButton1.toUpperCase().endsWith(".JPG")) || (pictureButton1.toUpperCase().endsWith(".PNG")) )
		    dialogBuilder.withButton1Drawable(getDrawable(pictureButton1));
		else
			dialogBuilder.withButton1Drawable(buttonColor);
        // picture 2 button
		if( (pictureButton2.toUpperCase().endsWith(".JPG")) || (pictureButton2.toUpperCase().endsWith(".PNG")) )
        	dialogBuilder.withButton2Drawable(getDrawable(pictureButton2));
		else
			dialogBuilder.withButton2Drawable(buttonColor);
        // dismiss listener
		dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
		       @Override
		       public void onDismiss(DialogInterface dialog) {
		    		// WithView is read again at dismiss time, so changing it while a dialog is
		    		// open changes what happens here.
		    		if(withView)
		    		{	
		    		 // The keyboard is hidden before the view goes GONE, since hiding uses that
		    		 // view's window token.
		    		 HideKeyboard(viewComponent.getView());
		    		 viewComponent.getView().setVisibility(View.GONE);
		    		}
		    		// Raised for every way the dialog closes, whether by the Dismiss block, a back
		    		// press or a touch outside when allowed.
		    		OnDismiss(); 
		       }
                });
		// TRANSPARENCE
		if(transparence >= 0.0 && transparence <= 1.0)
	      dialogBuilder.getWindow().setDimAmount(transparence);	   
		// The dim amount is set on the window before show so the first frame already uses it.
		dialogBuilder.show();
		// is visible
		isVisible = true;
 	}

 	/**
 	 * Color strings are stored unchecked; they are parsed only when the builder applies them
 	 * during dialogShow.
 	 */
 	@DesignerProperty(defaultValue = "#FFFFFF", editorType = "string")
	@SimpleProperty(description = "set color tite")
    public void ColorTextTitle(String titleColor) {
         this.titleColor = titleColor;
    }
 
 	@DesignerProperty(defaultValue = "#FFFFFFFF", editorType = "string")
	@SimpleProperty(description = "set color message")
    public void ColorTextMessage(String messageColor) {
         this.messageColor = messageColor;
    }
   
 	@DesignerProperty(defaultValue = "#FFE74C3C", editorType = "string")
	@SimpleProperty(description = "set color dialogue background")
    public void ColorBackgroundDialog(String dialogColor) {
         this.dialogColor = dialogColor;
    }
 	  
 	@DesignerProperty(defaultValue = "#11000000", editorType = "string")
	@SimpleProperty(description = "set color devider")
    public void ColorDevider(String dividerColor) {
         this.dividerColor = dividerColor;
    }
 	  
 	@DesignerProperty(defaultValue = "#000000", editorType = "string")
	@SimpleProperty(description = "set color text button")
    public void ColorTextButton(String colorTextButton) {
         this.colorTextButton = colorTextButton;
    }
 	  
 	@DesignerProperty(defaultValue = "#22000000", editorType = "string")
	@SimpleProperty(description = "set color Bg button")
    public void ColorBgButton(String buttonColor) {
         this.buttonColor = buttonColor;
    }
 	 
 	/**
 	 * Takes an image name; see pictureButton1 for the file endings that switch the button from a
 	 * color to an image.
 	 */
 	@DesignerProperty(defaultValue = "", editorType = "string")
	@SimpleProperty(description = "set picture button 1")
    public void PictureButton1(String pictureButton1) {
         this.pictureButton1 = pictureButton1;
    }
 	  
 	@DesignerProperty(defaultValue = "", editorType = "string")
	@SimpleProperty(description = "set picture button2")
    public void PictureButton2(String pictureButton2) {
         this.pictureButton2 = pictureButton2;
    }
 	 
 	@DesignerProperty(defaultValue = "", editorType = "string")
	@SimpleProperty(description = "set font Text Message")
    public void FontTextMessage(String fontTextMessage) {
         this.fontTextMessage = fontTextMessage;
    }
   
 	@DesignerProperty(defaultValue = "", editorType = "string")
	@SimpleProperty(description = "set font Text Title")
    public void FontTextTitle(String fontTextTitle) {
         this.fontTextTitle = fontTextTitle;
    }
 	 
 	@DesignerProperty(defaultValue = "", editorType = "string")
	@SimpleProperty(description = "set font Text Button")
    public void FontTextButton(String fontTextButton) {
         this.fontTextButton = fontTextButton;
    }
	  
 	/**
 	 * Decides whether the first argument of the CoolDialog block is used at all; when false,
 	 * inputView is ignored.
 	 */
 	@DesignerProperty(defaultValue = "False", editorType = "boolean")
	@SimpleProperty(description = "With view or not", userVisible = true)
    public void WithView(boolean withView) {
         this.withView = withView;
    }
	  
 	@DesignerProperty(defaultValue = "14", 
            editorType = "non_negative_integer")
		@SimpleProperty(description = "Set size Text Title")
      public void SizeTextTitle(int sizeTextTitle) {
         this.sizeTextTitle= sizeTextTitle;
    }
	  
 	@DesignerProperty(defaultValue = "14", 
            editorType = "non_negative_integer")
		@SimpleProperty(description = "Set size Text Message")
      public void SizeTextMessage(int sizeTextMessage) {
         this.sizeTextMessage= sizeTextMessage;
    }
	  
 	@DesignerProperty(defaultValue = "14", 
            editorType = "non_negative_integer")
		@SimpleProperty(description = "Set size Text Button")
      public void SizeTextButton(int sizeTextButton) {
         this.sizeTextButton= sizeTextButton;
    }
	  
 	/**
 	 * Passed unchanged to the builder's withDuration; its meaning in time units is decided by the
 	 * builder.
 	 */
 	@DesignerProperty(defaultValue = "700", 
            editorType = "non_negative_integer")
		@SimpleProperty(description = "Set duration of annimation")
      public void Duration(int duration) {
         this.duration= duration;
    }
	  
 	/**
 	 * Values above 1 are accepted here but ignored when the dialog opens.
 	 */
 	@DesignerProperty(defaultValue = "0.0", 
            editorType = "non_negative_float")
		@SimpleProperty(description = "Set Dialog transparence")
      public void DialogTransparence(float transparence) {
         this.transparence= transparence;
    }

    /**
     * // convert url to image 
     */
     public android.graphics.Bitmap getBitmapFromURL(String src) {
         // Returns null on any IOException; BitmapFactory can also return null when the downloaded
         // bytes are not a decodable image.
         try {
             URL url = new URL(src);
             HttpURLConnection connection = (HttpURLConnection) url
                     .openConnection();
             try {
                 connection.setDoInput(true);
                 connection.connect();
                 try (InputStream input = connection.getInputStream()) {
                     return BitmapFactory.decodeStream(input);
                 }
             } finally {
                 // The finally block disconnects only after the try-with-resources has already
                 // closed the input stream.
                 connection.disconnect();
             }
         } catch (IOException e) {
             e.printStackTrace();
             return null;
         }
     }
     /**
      * // convert asset to image
      * 
      */
    public static android.graphics.Bitmap getBitmapFromAsset(Context context, String filePath) {
         // Returns null when the asset is missing or cannot be decoded, because the IOException is
         // caught and dropped.
         AssetManager assetManager = context.getAssets();
         android.graphics.Bitmap bitmap = null;
         try (InputStream istr = assetManager.open(filePath)) {
             bitmap = BitmapFactory.decodeStream(istr);
         } catch (IOException e) {
         }

         return bitmap;
     }
     
     public  Drawable getDrawable(String iconPath)
     {
        bitmap = null;
 		// Looks first in the external AppInventor assets folder and then in the packaged assets;
 		// for example, "logo.png" tries the file "/mnt/sdcard/AppInventor/assets/logo.png" first
 		// and the asset "logo.png" only if that file does not exist.
 		File f=new File("/mnt/sdcard/AppInventor/assets/"+iconPath);
        if(f.exists()) 
         bitmap = BitmapFactory.decodeFile("/mnt/sdcard/AppInventor/assets/"+iconPath);
         else
        bitmap = getBitmapFromAsset(context, iconPath);
        // A logo or picture that can't be loaded is left out of the dialog.
        if(bitmap == null)
         return null;
         
 		// Scales to the bitmap's own width and height, so the result keeps the original size.
 		android.graphics.Bitmap bitmapResized = android.graphics.Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false); //Resize
         return new BitmapDrawable(context.getResources(), bitmapResized);
     }
     /**
      * // font
      */
     public Typeface getTypeface(String fontPath)
     {
 		// Uses the same lookup order as getDrawable; a font missing from both places makes
 		// Typeface.createFromAsset throw a RuntimeException, which dialogShow does not catch.
 		File f=new File("/mnt/sdcard/AppInventor/assets/"+fontPath);
        if(f.exists()) 
         font = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/"+fontPath);
         else
         font = Typeface.createFromAsset(context.getAssets() , fontPath);
         
        return font;
     }  
     
     @DesignerProperty(defaultValue = "Sample_User", editorType = "String")
     @SimpleProperty
     public void a_Key(String val) {
     	// Stored only; it is read later by Validate each time a block is called.
     	license = val;
     }
     /*
      * // package name of the app
      */
     public String UserName() {
         String path = "";
         try {
         	// Returns the app's own package name, or an empty string if the lookup throws.
         	path = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
         } catch (Exception e1) {
         }
         return path;
     }
     
     public boolean Validate() {
        // Any exception thrown in the try block leaves the result false.
        boolean val = false;
 
        try {
 	       if(isRepl)
 		      val = true;
 	       else{
 	 			// The stored license is passed through Tachfir.Decrypt, and an empty result fails
 	 			// validation.
 	 			String user = Tachfir.Decrypt(license,"YOUR_DECRYPT_KEY");
 	 			if(!"".equals(user))
 	 			{
 	 				String Buyer = UserName().toUpperCase();
 	 				user = user.toUpperCase();  	
 	 		        // Case-insensitive containment test; for example, a decrypted value "myapp"
 	 		        // against the package "com.example.myapp" becomes "MYAPP" inside
 	 		        // "COM.EXAMPLE.MYAPP", which passes.
 	 		        val = Buyer.contains(user);
 	 			}
 	 			else
 	 				val = false;
 	       }
        }catch(Exception e){};	
       	return val;
     }

     public int dp2px(float dpValue) {
         final float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
         // The product is truncated toward zero; for example, a density of 2.0 and 10.7 dp gives
         // 21.4, returned as 21.
         return (int) (scale * dpValue);
     }

     public float sp2px(float value) {
         final float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
         // Uses the display density rather than the font scale, and the cast truncates before
         // widening back to float; for example, a density of 2.0 and a value of 7.3 gives 14.6,
         // returned as 14.0.
         return (int) (value * scale);
     }
     public GradientDrawable getGardient(float leftTop, float rightTop, float rightBottom, float leftBottom, String color)
     {
   	    // Both gradient stops use the same color, which yields a solid fill; Color.parseColor
   	    // throws IllegalArgumentException for a string it cannot parse.
   	    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
         new int[]{Color.parseColor(color), Color.parseColor(color)});
   	    // setCornerRadii takes an x and y radius for each corner in the order top-left, top-right,
   	    // bottom-right, bottom-left, so each value is repeated to give circular corners.
   	    float[] radius = {leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
   	    gradientDrawable.setCornerRadii(radius);
   	    return gradientDrawable;
     }
     
}
