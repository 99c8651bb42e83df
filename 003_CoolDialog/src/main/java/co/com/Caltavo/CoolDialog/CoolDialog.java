/*
 * Provides an App Inventor non-visible extension that shows an animated dialog through
 * NiftyDialogBuilder, optionally moving an arranged screen component inside it. Designer
 * properties only store colors, fonts, text sizes, button pictures, animation duration and dim
 * amount in fields, and dialogShow reads them all when it builds a fresh builder. The CoolDialog,
 * Dismiss and DialogVisible blocks first pass through Validate. That check accepts the REPL form
 * outright and otherwise compares the Tachfir.Decrypt result for the key against the package name.
 * Button taps come back as the ButtonClick event, and dismissal comes back as OnDismiss, which
 * clears the isVisible flag that DialogVisible reports.
 */
package co.com.Caltavo.CoolDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

// NON-VISIBLE COMPONENT
@DesignerComponent
(
		version = CoolDialog.VERSION,
		description = "",
		category = ComponentCategory.EXTENSION,
		nonVisible = true,
		iconName = "https://icons.example/cooldialog.jpg"
)

// PERMISSIONS
@SimpleObject(external = true)
@UsesPermissions(
		permissionNames = 
		"android.permission.INTERNET," 
		+"android.permission.WRITE_EXTERNAL_STORAGE,"
		+"android.permission.READ_EXTERNAL_STORAGE"
		)

public class  CoolDialog extends AndroidNonvisibleComponent implements Component {
	private static final String LOG_TAG = "CoolDialog";
	// Fed to the DesignerComponent annotation as the extension version.
	public static final int VERSION = 1;
	
	// Variables
	private ComponentContainer container;
	private Context context;
	// Same object as context, cast once in the constructor.
	private Activity activity;
	// Set in the constructor when the form is a ReplForm; Validate then returns true without
	// looking at the key.
	private boolean isRepl = false;
	// Replaced by each dialogShow call, so Dismiss acts on the most recent dialog and does nothing
	// before the first one is shown.
	private NiftyDialogBuilder dialogBuilder;
	// The button listeners read these at click time, so they hold the labels passed to the latest
	// dialogShow call.
	private String textBut2, textBut1;
	private Effectstype effect;
	// Last image decoded by getDrawable, or null after a failed lookup.
	private Bitmap bitmap = null;
	private View dialogView;

	/*  With View Variables*/
	private ViewGroup tempView;
	// The component moved into the dialog; the dismiss listener hides its view again.
	private AndroidViewComponent viewComponent;
	// Read both when the dialog is built and when it is dismissed.
	private boolean withView = false;
	
	// Ajouter la police et les tailles de textes
	private Typeface font;
	// Defaults match the Designer defaults: 14 for each text size and 700 for the animation
	// duration.
	private int sizeTextTitle = 14,
			    sizeTextMessage = 14,
			    sizeTextButton = 14,
			    duration = 700;

	// Ajouter les images de boutons
	private String  pictureButton1 = "", 
			        pictureButton2 = "",
			        fontTextMessage = "", 
			        fontTextTitle = "",
			        fontTextButton = "";

	// Dim amount behind the dialog, applied only when it lies between 0 and 1.
	private float transparence = 0;

	// Ajoter les couleurs de AlertDialog
	private String colorTextButton = "#000000",
	        	   titleColor = "#FFFFFF",
	        	   messageColor = "#FFFFFFFF",
	        	   dividerColor = "#11000000",
	        	   dialogColor = "#FFE74C3C",
	        	   buttonColor = "#22000000";
	
    // True from a successful dialogShow until the dismiss listener runs OnDismiss.
    private boolean isVisible = false;
    
    // Constructor ComponentContainer container
    public CoolDialog(ComponentContainer container) 
	{
		// The superclass takes the form, which also fills the inherited form field checked below.
		super(container.$form());
		this.container = container;
		context = container.$context();
		// The cast requires the container's context to be an Activity; HideKeyboard uses it for
		// the input method service.
		activity = (Activity) context;
		if (form instanceof ReplForm) {
			isRepl = true;
		}
		Log.d("DialogDemo", "CoolDialog");
	}
	
	// CoolDialog Function
	@SimpleFunction(description = "CoolDialog")
	public void CoolDialog(AndroidViewComponent inputView,int annimation,String logo,String title,
			String message,String textButton1,String textButton2,boolean cancel)
	{
		// When Validate fails, nothing is shown and no error is raised.
		if(Validate())
		{
		if(withView)
		{
		viewComponent=inputView;
		// Made visible first because a previous dismissal set this view to GONE.
		viewComponent.getView().setVisibility(View.VISIBLE);
		// A view can have only one parent, and Android throws when adding a view that still has
		// one, so it is detached from its screen arrangement first.
		tempView=(ViewGroup)	viewComponent.getView().getParent();
		tempView.removeView(viewComponent.getView());
		// Replaces the layout params from the old parent: full width and height fitted to content.
		viewComponent.getView().setLayoutParams(
				 new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				);
		// Call function dialogShow
		dialogShow(viewComponent.getView(), annimation,logo,title,message,textButton1,textButton2,cancel);
		}
		else
		{
		// Call function dialogShow
		dialogShow(null, annimation,logo,title,message,textButton1,textButton2,cancel);
		}
		}
		
	}

	// Hides the soft keyboard attached to the view's window; a null view does nothing.
	public void HideKeyboard(View view)
	{
		if(view!=null)
		{
		InputMethodManager inputManager = (InputMethodManager) activity
          .getSystemService(Context.INPUT_METHOD_SERVICE); 
        inputManager.hideSoftInputFromWindow( view.getWindowToken() , 0);
}
}

	// ButtonClick event, Called when press one button
	@SimpleEvent
	public void ButtonClick(String name, int position)
	{
		// Position is 1 or 2, matching the button whose listener fired.
		EventDispatcher.dispatchEvent(this, "ButtonClick",name,
				position);
		}

		// Called when dialog dismiss
		@SimpleEvent
		public void OnDismiss()
		{ isVisible=false ;
			// isVisible is cleared before dispatch, so a handler that calls DialogVisible already
			// sees false.
			EventDispatcher.dispatchEvent(this, "OnDismiss");
		}
	
    // Dismiss dialog
	@SimpleFunction(description = "CoolDialog")
	public void Dismiss()
	{
		// Does nothing when Validate fails or when no dialog has been built yet.
		if(Validate())
		{
		if(dialogBuilder!=null)
		{
		dialogBuilder.dismiss();
		}}
		
	}

	// Check if the dialog is visible or not
	@SimpleFunction(description = "CoolDialog")
	public boolean DialogVisible()
	{
		// Reports false whenever Validate fails, even if a dialog is on screen.
		if(!Validate()) return false ;
		return isVisible ; 
		}
	
	// Function Dialog
	public void dialogShow(View v, int annim, String icon, String textTitle,
			String textMessage, String textB1, String textB2, boolean cancel) {
		// Builds a new builder on each call. Below, annimation codes 1 to 21 each pick a named
		// effect, and any other number, such as 0, -1 or 22, falls through to Shake.
		dialogBuilder = new NiftyDialogBuilder(context);
		textBut1=textB1;
		textBut2=textB2;
		// Add annimtion effects
		if(annim==1) effect=Effectstype.Fadein;
		else if(annim==2) effect=Effectstype.Slideright;
		else if(annim==3) effect=Effectstype.Slideleft;
		else if(annim==4) effect=Effectstype.Slidetop;
		else if(annim==5) effect=Effectstype.SlideBottom;
		else if(annim==6) effect=Effectstype.Newspager;
		else if(annim==7) effect=Effectstype.Fall;
		else if(annim==8) effect=Effectstype.Sidefill;
		else if(annim==9) effect=Effectstype.Fliph;
		else if(annim==10) effect=Effectstype.Flipv;
		else if(annim==11) effect=Effectstype.RotateBottom;
		else if(annim==12) effect=Effectstype.RotateLeft;
		else if(annim==13) effect=Effectstype.Slit;
		else if(annim==14) effect=Effectstype.BounceIn;
		else if(annim==15) effect=Effectstype.BounceInDown;
		else if(annim==16) effect=Effectstype.BounceInLeft;
		else if(annim==17) effect=Effectstype.BounceInRight;
		else if(annim==18) effect=Effectstype.BounceInUp;
		else if(annim==19) effect=Effectstype.RollIn;
		else if(annim==20) effect=Effectstype.RubberBand;
		else if(annim==21) effect=Effectstype.Wobble;
		else effect=Effectstype.Shake;
	
		// DialogBuilder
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
						// Reports the first button's label with position 1.
						ButtonClick(textBut1, 1);
					}
				})
				.setButton2Click(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Reports the second button's label with position 2.
						ButtonClick(textBut2, 2);
					}
				});

		// Margins are turned off only when title and message are both empty strings. A null for
		// either counts as non-empty, because "".equals(null) is false.
		if ("".equals(textMessage) && "".equals(textTitle)) {
			dialogBuilder.withMFrameLayoutCustomViewMargins(false);
		} else {
			dialogBuilder.withMFrameLayoutCustomViewMargins(true);
		}

		// With custom font
		if (!"".equals(fontTextMessage)) {
			// An empty font name keeps the builder's default typeface. Otherwise getTypeface looks
			// in the sdcard assets folder first, then in the packaged assets.
			dialogBuilder.withFontTextMessage(getTypeface(fontTextMessage));
		}
		if (!"".equals(fontTextTitle)) {
			dialogBuilder.withFontTextTitle(getTypeface(fontTextTitle));
		}
		if (!"".equals(fontTextButton)) {
			dialogBuilder.withFontTextButton(getTypeface(fontTextButton));
		}
		// v is null unless CoolDialog took the withView branch and passed the moved component's
		// view.
		if (withView) {dialogBuilder.setCustomView(v, context);
                       }
		
		

		// The extension test ignores case, so "ok.Png" loads a picture, while any other name,
		// including the empty default, falls back to buttonColor. getDrawable can still return
		// null if the file is found in neither place.
		if (pictureButton1.toUpperCase().endsWith(".JPG")|| pictureButton1.toUpperCase().endsWith(".PNG"))
			dialogBuilder.withButton1Drawable(getDrawable(pictureButton1));
		else
			dialogBuilder.withButton1Drawable(buttonColor); 

		// Same rule for the second button.
		if (pictureButton2.toUpperCase().endsWith(".JPG")||pictureButton2.toUpperCase().endsWith(".PNG"))
			dialogBuilder.withButton2Drawable(getDrawable(pictureButton2));
		else
			dialogBuilder.withButton2Drawable(buttonColor);

        // With a view, the keyboard is hidden and the view set to GONE before OnDismiss fires the
        // block event.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			            @Override
			            public void onDismiss(DialogInterface dialog) {
			            	if (withView) {
			            		HideKeyboard(viewComponent.getView());
			        			viewComponent.getView().setVisibility(View.GONE);
			        		}
				        OnDismiss();
			            }
		         });
		

		// For example, 0.5 is applied, while 1.5 or -0.2 are skipped and leave the window's own
		// dim amount.
		if (transparence >= 0 && transparence <= 1)
			dialogBuilder.getWindow().setDimAmount(transparence);

		// Show
		dialogBuilder.show();
		// dialogShow sets isVisible. OnDismiss clears it.
		isVisible=true ;

	}

	//////////////////////############################
	//***************** Properties *****************/ 
	//*********************************************/
	
		// Properties
		@DesignerProperty
		(
				defaultValue = "#FFFFFF",
				editorType = "string"
		)
		@SimpleProperty(description = "set color tite")
		public void ColorTextTitle(String color) {
			// Like every setter below, this only stores the value. A dialog already on screen
			// keeps its look, and the next CoolDialog call reads the new value.
			titleColor = color;
		}

		@DesignerProperty
		(
				defaultValue = "#FFFFFFFF",
				editorType = "string"
		)
		@SimpleProperty(description = "set color message")
		public void ColorTextMessage(String color) {
			messageColor = color;
		}

		@DesignerProperty
		(
				defaultValue = "#FFE74C3C",
				editorType = "string"
		)
		@SimpleProperty(description = "set color dialogue background")
		public void ColorBackgroundDialog(String color) {
			dialogColor = color;
		}

		@DesignerProperty
		(
				defaultValue = "#11000000",
				editorType = "string"
		)
		@SimpleProperty(description = "set color devider")
		public void ColorDevider(String color) {
			dividerColor = color;
		}

		@DesignerProperty
		(
				defaultValue = "#000000",
				editorType = "string"
		)
		@SimpleProperty(description = "set color text button")
		public void ColorTextButton(String color) {
			colorTextButton = color;
		}

		@DesignerProperty
		(
				defaultValue = "#22000000",
				editorType = "string"
		)
		@SimpleProperty(description = "set color Bg button")
		public void ColorBgButton(String color) {
			// Used for a button only when its picture name does not end in .jpg or .png.
			buttonColor = color;
		}
		
		@DesignerProperty
		(
				defaultValue = "",
				editorType = "string"
		)
		@SimpleProperty(description = "set picture button 1")
		public void PictureButton1(String pictureName) {
				// The name is a path under the assets folder and needs a .jpg or .png ending to be
				// loaded.
				pictureButton1 = pictureName;
		}

		@DesignerProperty
		(
				defaultValue = "",
				editorType = "string"
		)
		@SimpleProperty(description = "set picture button2")
		public void PictureButton2(String pictureName) {
				pictureButton2 = pictureName;
		}

		@DesignerProperty
		(
				defaultValue = "",
				editorType = "string"
		)
		@SimpleProperty(description = "set font Text Message")
		public void FontTextMessage(String fontName) {
			// Resolved by getTypeface when the next dialog is built.
			this.fontTextMessage = fontName;
		}

		@DesignerProperty
		(
				defaultValue = "",
				editorType = "string"
		)
		@SimpleProperty(description = "set font Text Title")
		public void FontTextTitle(String fontName) {
			this.fontTextTitle = fontName;
		}

		@DesignerProperty
		(
				defaultValue = "",
				editorType = "string"
		)
		@SimpleProperty(description = "set font Text Button")
		public void FontTextButton(String fontName) {
			this.fontTextButton = fontName;
		}
		
		@DesignerProperty
		(
				defaultValue = "False",
				editorType = "boolean"
		)
		@SimpleProperty(
		            description = "With view or not", 
		            userVisible = true
		            )
		public void WithView(boolean withView)
	     {
			// Takes effect at the next CoolDialog call and is read again when that dialog is
			// dismissed.
			this.withView = withView; 
	     }
		
		@DesignerProperty
		(
				defaultValue = "14",
				editorType = "non_negative_integer"
		)
		@SimpleProperty(description = "Set size Text Title")
		public void SizeTextTitle(int size) {
			this.sizeTextTitle = size;
		}

		@DesignerProperty
		(
				defaultValue = "14",
				editorType = "non_negative_integer"
		)
		@SimpleProperty(description = "Set size Text Message")
		public void SizeTextMessage(int size) {
			this.sizeTextMessage = size;
		}

		@DesignerProperty
		(
				defaultValue = "14",
				editorType = "non_negative_integer"
		)
		@SimpleProperty(description = "Set size Text Button")
		public void SizeTextButton(int size) {
			this.sizeTextButton = size;
		}

		@DesignerProperty
		(
				defaultValue = "700",
				editorType = "non_negative_integer"
		)
		@SimpleProperty(description = "Set duration of annimation")
		public void Duration(int duration) {
			// Passed to withDuration for the chosen effect.
			this.duration = duration;
		}

		@DesignerProperty
		(
				defaultValue = "0.0",
				editorType = "non_negative_float"
		)
		@SimpleProperty(description = "Set Dialog transparence")
		public void DialogTransparence(float transparence) {
			// Values outside 0 to 1 are stored but ignored by dialogShow.
			this.transparence = transparence;
		}

	//############# Used functions
	public Bitmap getBitmapFromURL(String src) {
		// Callers must stay off the main thread, because Android rejects network I/O there with an
		// unchecked exception that this catch does not handle. On an IOException, the result is
		// null.
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			try {
				connection.setDoInput(true);
				connection.connect();
				// The stream closes before the finally block disconnects. decodeStream also yields
				// null when the bytes are not an image.
				try (InputStream input = connection.getInputStream()) {
					return BitmapFactory.decodeStream(input);
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	// A missing asset throws an IOException, which is swallowed and leaves the result null.
	public static Bitmap getBitmapFromAsset(Context context, String filePath) {
		AssetManager assetManager = context.getAssets();
		Bitmap bitmap = null;

		try (InputStream istr = assetManager.open(filePath)) {
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
		}

		return bitmap;
	}

	// A file under /mnt/sdcard/AppInventor/assets takes precedence over the packaged asset of the
	// same name. If neither yields a bitmap, the result is null and the dialog leaves the picture
	// out. The bitmap is also kept in the bitmap field.
	public Drawable getDrawable(String iconPath) {
		// Reset first so a failed lookup leaves the field null rather than holding the previous
		// image.
		bitmap = null;
		Bitmap bitmapResized = null;

		File file = new File("/mnt/sdcard/AppInventor/assets/" + iconPath);
		if (file.exists())
			bitmap = BitmapFactory.decodeFile("/mnt/sdcard/AppInventor/assets/"
					+ iconPath);
		else
			bitmap = getBitmapFromAsset(context, iconPath);
		if (bitmap == null)
			return null;

		// Scales to the bitmap's own width and height, so the size is unchanged.
		bitmapResized = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
				bitmap.getHeight(), false);

		// Passing the resources lets the drawable use the display density.
		return new BitmapDrawable(context.getResources(),
				bitmapResized);
	}

	public Typeface getTypeface(String fontPath) {
		// Same lookup order as getDrawable, with the result also kept in the font field. A font
		// found in neither place is not caught here, and Typeface.createFromAsset throws for a
		// missing asset.
		File fileFont = new File("/mnt/sdcard/AppInventor/assets/" + fontPath);

		if (fileFont.exists())
			font = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/"
					+ fontPath);
		else
			font = Typeface.createFromAsset(context.getAssets(), fontPath);

		return font;
	}

	// check license
	private String license = "Demo_Key";

	// Stores the key string that Validate hands to Tachfir.Decrypt on every call.
	@DesignerProperty
	(
			defaultValue = "Demo_Key",
			editorType = "String"
	)
	@SimpleProperty
	public void a_Key(String val)
	{
		license = val;
	}

	// Returns the app's package name, or an empty string if the lookup throws.
	public String UserName() {
		String result = "";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			result = pInfo.packageName;
		} catch (Exception e) {
		}
		return result;
	}

	// Any exception during the check leaves the result false.
	public boolean Validate() {
		boolean result = false;
		try {
			if (isRepl)
				result = true;
			else {
				String user = Tachfir.Decrypt(license, "<LICENSE_DECRYPTION_KEY>");

				// An empty decrypted value keeps false. Otherwise the match ignores case and
				// passes when the decrypted text appears anywhere in the package name, for example
				// "myapp" within "com.example.myapp".
				if (!"".equals(user)) {
					String Buyer = UserName();
					Buyer = Buyer.toUpperCase();
					user = user.toUpperCase();
					result = Buyer.contains(user);
				}

			}
		} catch (Exception e) {
		}

		return result;
	}
	

	// The result is truncated toward zero: 10 dp at density 1.5 gives 15, and 10.5 dp gives 15.75,
	// truncated to 15.
	public int dp2px(float dipValue) {
		float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dipValue * scale);
	}

	// Multiplies by density and truncates. For example, 30 at density 2.0 gives 60.0, and 25 gives
	// 50.0.
	public float sp2px(float spValue) {
		float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (spValue * scale);
	}
	
	// Both gradient stops use the same color, so the fill is solid. The radii array takes an x and
	// y pair per corner, clockwise from top-left. Color.parseColor throws an
	// IllegalArgumentException for text it cannot parse, such as "red1".
	public GradientDrawable getGardient(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius,  String colorHex) {
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(colorHex), Color.parseColor(colorHex)});
		gd.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
		return gd;
	}
}
// End Class
