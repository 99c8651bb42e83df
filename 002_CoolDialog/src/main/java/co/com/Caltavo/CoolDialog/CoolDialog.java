/*
 * App Inventor non-visible extension that shows an animated dialog. The property setters store
 * colours, sizes, font and picture paths, duration and dim amount in fields, and each CoolDialog
 * block call checks the key with Validate before passing those fields to a new NiftyDialogBuilder
 * in dialogShow. Button taps raise ButtonClick with the button text and 1 or 2. Closing the dialog
 * hides any borrowed custom view and raises OnDismiss, which clears isVisible. Settings changed
 * after a dialog is shown apply only to later dialogs.
 */
package co.com.Caltavo.CoolDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * The storage permissions back the reads from the external asset folder in getDrawable and
 * getTypeface; INTERNET matches the connection opened in getBitmapFromURL.
 */
@DesignerComponent(version = CoolDialog.VERSION, description = "", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://icons.example/dialog.jpg")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.READ_EXTERNAL_STORAGE")
public class CoolDialog extends AndroidNonvisibleComponent implements Component {
	public static final int VERSION = 1;
	
	private ViewGroup tempView;
	/**
	 * The dismiss listener reads this to hide the keyboard and collapse the view, so it must be
	 * set before a dialog is shown with WithView on.
	 */
	private AndroidViewComponent viewComponent;
	private Activity activity;
	private ComponentContainer container;
	private Context context;

	/**
	 * True in the companion, where Validate passes without checking the key.
	 */
	private boolean isRepl = false;
	
	private static final String LOG_TAG = "CoolDialog";
	
	private Effectstype effect;
	/**
	 * Replaced on every show, so Dismiss reaches only the latest dialog.
	 */
	private NiftyDialogBuilder dialogBuilder;
	/**
	 * Reused scratch value, reset at the start of each getDrawable call.
	 */
	private Bitmap bitmap = null;
	private Typeface font;
	private View dialogView;
	private boolean withView = false;
	private int sizeTextTitle = 14 ,sizeTextMessage = 14,sizeTextButton = 14,duration = 700;
	/**
	 * An empty font path skips the font call. A picture path is loaded only when it ends in .jpg
	 * or .png, in any letter case.
	 */
	private String pictureButton1 = "",pictureButton2 = "",fontTextMessage = "",fontTextTitle = "",fontTextButton = "",textBut1,textBut2;
	/**
	 * Applied as the window dim amount only when it lies between 0 and 1 inclusive.
	 */
	private float  transparence = 0;
	private String colorTextButton = "#000000", titleColor = "#FFFFFF",messageColor = "#FFFFFFFF",
			dividerColor = "#11000000", dialogColor = "#FFE74C3C", buttonColor = "#22000000"; 
	/**
	 * Set true when a dialog is shown and cleared by OnDismiss.
	 */
	private boolean isVisible = false;
	/**
	 * Checked by Validate on every block call outside the companion; a_Key replaces it.
	 */
	private String license = "Demo_Key";

	/**
	 * The context is cast to Activity, so a context that is not an Activity throws
	 * ClassCastException here.
	 */
	public CoolDialog(ComponentContainer container) {
	    super(container.$form());
	    this.container = container;
	    this.context = container.$context();
	    this.activity = (Activity) context;	

	    if(form instanceof ReplForm){
			isRepl = true;
		}
		
		Log.d("DialogExtension",LOG_TAG);
	}
	
	/**
	 * Shows a dialog with the current settings. annimation picks the effect, logo is the icon's
	 * asset name, and cancel sets whether a touch outside closes the dialog. Does nothing when
	 * Validate fails.
	 */
	@SimpleFunction(description = "CoolDialog")
	public void CoolDialog(AndroidViewComponent inputView,int annimation,String logo,String title,String message,String textButton1,String textButton2,boolean cancel){
		
		if(Validate() == false){
			return;
		}
		

		// A view can have only one parent, so it is detached before it goes into the dialog. It
		// gets full width and content height there.
		if (withView) {
			viewComponent = inputView;
			viewComponent.getView().setVisibility(View.VISIBLE);
			tempView = (ViewGroup) viewComponent.getView().getParent();
			tempView.removeView(viewComponent.getView());
			viewComponent.getView().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialogShow(viewComponent.getView(), annimation, logo, title, message, textButton1, textButton2, cancel);	
		}else{
			// With WithView off, inputView is ignored.
			dialogShow(null, annimation, logo, title, message, textButton1, textButton2, cancel);
		}

		
	  }
	
	/**
	 * A null v is ignored.
	 */
	public void HideKeyboard(View v) {
	    if(v != null) {
	      ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	    }
	  }
	
	@SimpleEvent
	public void ButtonClick(String name,int position){
		// position is 1 or 2, set by the button listeners in dialogShow.
		EventDispatcher.dispatchEvent(this, "ButtonClick", name,position);
	}
	
	@SimpleEvent
	public void OnDismiss(){
		isVisible = false;
		EventDispatcher.dispatchEvent(this, "OnDismiss");
	}
	
	@SimpleFunction(description = "CoolDialog")
	public void Dismiss(){
		if(Validate() == false){
			return;
		}
		
		if (dialogBuilder != null) {
			dialogBuilder.dismiss();
		}
	}
	
	/**
	 * Returns false whenever Validate fails, even if a dialog is open.
	 */
	@SimpleFunction(description = "CoolDialog")
	public boolean DialogVisible(){
		if(Validate() == false){
			return false;
		}
		
		return isVisible;
	}
	
	/**
	 * The button texts are kept in fields that the click listeners read when a button is tapped,
	 * so the listeners report the texts of the most recent call.
	 */
	public void dialogShow(View v,int annim,String icon,String textTitle,String textMessage,String textB1,String textB2,boolean cancel){
		dialogBuilder = new NiftyDialogBuilder(context);
		textBut1 = textB1;
		textBut2 = textB2;
		
		
		// Each number from 1 to 21 maps to its own effect, e.g. 14 gives BounceIn and 19 gives
		// RollIn. Any other value, such as 0, 22 or a negative number, falls to Shake.
		if(annim == 1){
			effect = Effectstype.Fadein;				
		}else if(annim == 2){
			effect = Effectstype.Slideright;
		}else if(annim == 3 ){
			effect =  Effectstype.Slideleft;
		}else if(annim == 4){
			 effect = Effectstype.Slidetop;
		}else if(annim == 5){
			 effect = Effectstype.SlideBottom;
		}else if(annim == 6){
			 effect =  Effectstype.Newspager;
		}else if(annim == 7){
			 effect = Effectstype.Fall;
		}else if(annim == 8){
			 effect = Effectstype.Sidefill;
		}else if(annim == 9){
			 effect = Effectstype.Fliph;
		}else if(annim == 10){
			 effect = Effectstype.Flipv;
		}else if(annim == 11){
			 effect = Effectstype.RotateBottom;
		}else if(annim == 12){
			 effect = Effectstype.RotateLeft;
		}else if(annim == 13){
			 effect = Effectstype.Slit;
		}else if(annim == 14){
			 effect = Effectstype.BounceIn;
		}else if(annim == 15){
			 effect = Effectstype.BounceInDown;
		}else if(annim == 16){
			 effect = Effectstype.BounceInLeft;
		}else if(annim == 17){
			 effect = Effectstype.BounceInRight;
		}else if(annim == 18){
			 effect = Effectstype.BounceInUp;
		}else if(annim == 19){
			 effect = Effectstype.RollIn;
		}else if(annim == 20){
			 effect = Effectstype.RubberBand;
		}else if(annim == 21){
			 effect = Effectstype.Wobble;
		}else{
			effect = Effectstype.Shake;
		}
		
		// getDrawable(icon) returns null when the logo can't be loaded.
		dialogBuilder.withTitle(textTitle)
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
					   ButtonClick(textBut1, 1);
						}	  
					})       
	           .setButton2Click(new View.OnClickListener() {  
					@Override  
					public void onClick(View v) {  
						ButtonClick(textBut2, 2);
					}  
				}); 
		     
		// Margins stay on unless both strings equal "". A null title or message counts as
		// non-empty, because "".equals(null) is false.
		if("".equals(textMessage) && "".equals(textTitle)){
			 dialogBuilder.withMFrameLayoutCustomViewMargins(false);
		 }else{
			 dialogBuilder.withMFrameLayoutCustomViewMargins(true);
		 }
		
		if(!"".equals(fontTextMessage)){
			dialogBuilder.withFontTextMessage(getTypeface(fontTextMessage));
		}	
		
		if(!"".equals(fontTextTitle)){
			dialogBuilder.withFontTextTitle(getTypeface(fontTextTitle));
		}	
		
		if(!"".equals(fontTextButton)){
			dialogBuilder.withFontTextButton(getTypeface(fontTextButton));
		}	
		
		// v is non-null only when withView was already true in CoolDialog, and the two checks run
		// in the same call.
		if (withView) {
			dialogBuilder.setCustomView(v, context);             
		}
		
		 // "ok.Png" is loaded as a picture. "ok.gif", or an empty path, uses the buttonColor
		 // string instead.
		 if(pictureButton1.toUpperCase().endsWith(".JPG") || pictureButton1.toUpperCase().endsWith(".PNG")){
			 dialogBuilder.withButton1Drawable(getDrawable(pictureButton1));
		 }else{
			 dialogBuilder.withButton1Drawable(buttonColor);
		 }

		 if(pictureButton2.toUpperCase().endsWith(".JPG") || pictureButton2.toUpperCase().endsWith(".PNG")){
			 dialogBuilder.withButton2Drawable(getDrawable(pictureButton2));
		 }else{
			 dialogBuilder.withButton2Drawable(buttonColor);
		 }

		 dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {  
			 @Override  
			 public void onDismiss(DialogInterface dialog) {  

				 // withView is read at close time, and viewComponent was set by CoolDialog
				 // whenever a dialog was shown with it on.
				 if(withView){
						HideKeyboard(viewComponent.getView());
						viewComponent.getView().setVisibility(View.GONE);
					}
					
					OnDismiss();
			 }  
		 });	
		
		// 0.5 dims the screen behind the dialog by half. -1 or 1.5 skips the call and leaves the
		// window's own dim amount.
		if(transparence >= 0 && transparence <= 1){
			dialogBuilder.getWindow().setDimAmount(transparence);	
		}
		
		dialogBuilder.show();
		// Set only after show returns; OnDismiss clears it.
		isVisible = true;
	}
	
	/**
	 * The colour setters store the string as given, with no check here. Their designer defaults
	 * repeat the field initialisers.
	 */
	@DesignerProperty(editorType = "string",defaultValue = "#FFFFFF")
	@SimpleProperty(description = "set color tite")
	public void ColorTextTitle(String color) {
		titleColor = color;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "#FFFFFFFF")
	@SimpleProperty(description = "set color message")
	public void ColorTextMessage(String color) {
		messageColor = color;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "#FFE74C3C")
	@SimpleProperty(description = "set color dialogue background")
	public void ColorBackgroundDialog(String color) {
		dialogColor = color;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "#11000000")
	@SimpleProperty(description = "set color devider")
	public void ColorDevider(String color) {
		dividerColor = color;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "#000000")
	@SimpleProperty(description = "set color text button")
	public void ColorTextButton(String color) {
		colorTextButton = color;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "#22000000")
	@SimpleProperty(description = "set color Bg button")
	public void ColorBgButton(String color) {
		buttonColor = color;
	}
	
	/**
	 * Used by dialogShow only when the path ends in .jpg or .png.
	 */
	@DesignerProperty(editorType = "string",defaultValue = "")
	@SimpleProperty(description = "set picture button 1")
	public void PictureButton1(String path) {
		pictureButton1 = path;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "")
	@SimpleProperty(description = "set picture button2")
	public void PictureButton2(String path) {
		pictureButton2 = path;
	}
	
	/**
	 * Resolved by getTypeface when the next dialog is shown.
	 */
	@DesignerProperty(editorType = "string",defaultValue = "")
	@SimpleProperty(description = "set font Text Message")
	public void FontTextMessage(String fontPath) {
		fontTextMessage = fontPath;
	}
	
	@DesignerProperty(editorType = "string",defaultValue = "")
	@SimpleProperty(description = "set font Text Title")
	public void FontTextTitle(String fontPath) {
		fontTextTitle = fontPath;
	}

	@DesignerProperty(editorType = "string",defaultValue = "")
	@SimpleProperty(description = "set font Text Button")
	public void FontTextButton(String fontPath) {
		fontTextButton = fontPath;
	}
	
	@DesignerProperty(editorType = "boolean", defaultValue = "False")
	@SimpleProperty(userVisible = true, description = "With view or not")
	public void WithView(boolean view) {
		withView = view;
	}
	
	
	@DesignerProperty(editorType = "non_negative_integer",defaultValue = "14")
	@SimpleProperty(description = "Set size Text Title")
	public void SizeTextTitle(int size) {
		sizeTextTitle = size;
	}
	
	@DesignerProperty(editorType = "non_negative_integer",defaultValue = "14")
	@SimpleProperty(description = "Set size Text Message")
	public void SizeTextMessage(int size) {
		sizeTextMessage = size;
	}
	
	@DesignerProperty(editorType = "non_negative_integer",defaultValue = "14")
	@SimpleProperty(description = "Set size Text Button")
	public void SizeTextButton(int size) {
		sizeTextButton = size;
	}
	
	@DesignerProperty(editorType = "non_negative_integer",defaultValue = "700")
	@SimpleProperty(description = "Set duration of annimation")
	public void Duration(int dur) {
		duration = dur;
	}
	
	/**
	 * The designer allows any non-negative float, but dialogShow applies only values up to 1.
	 */
	@DesignerProperty(editorType = "non_negative_float",defaultValue = "0.0")
	@SimpleProperty(description = "Set Dialog transparence")
	public void DialogTransparence(float trans) {
		transparence = trans;
	}
	
	/**
	 * Returns null on any IOException, including a malformed URL, and also when decodeStream
	 * cannot decode the data. The stream is closed by try-with-resources before finally
	 * disconnects.
	 */
	public Bitmap getBitmapFromURL(String src) {
		try {
	            URL url = new URL(src);
	            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	            try {
	                connection.setDoInput(true);
	                connection.connect();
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
	
	 
	/**
	 * A missing asset raises IOException, which gives null.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String filePath) {
		
		final AssetManager assetManager = context.getAssets();
			Bitmap bitmap = null;
	    try (InputStream istr = assetManager.open(filePath)) {
	        bitmap = BitmapFactory.decodeStream(istr);
	    } catch (IOException e) {
	    	return null;
	    }

	    return bitmap;
	}
	
	public Drawable getDrawable(String iconPath) {
		
		// Reset so that an image left by an earlier call is never returned.
		bitmap = null;
		final File file = new File("/mnt/sdcard/AppInventor/assets/" + iconPath);
		
		// Prefer the companion's asset folder on external storage, else the packaged assets
		if (file.exists()) {
			bitmap = BitmapFactory.decodeFile("/mnt/sdcard/AppInventor/assets/" + iconPath);
		}
		else{
			bitmap = getBitmapFromAsset(context, iconPath);
		}
		// A logo or picture that can't be loaded is left out of the dialog.
		if (bitmap == null) {
			return null;
		}

		// Scaling to the bitmap's own width and height keeps its size, e.g. 64x64 stays 64x64,
		// with filtering off.
		Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
		return new BitmapDrawable(context.getResources(), bitmapResized);
	}
	
	/**
	 * Uses the same lookup order as getDrawable and also caches the result in font.
	 */
	public Typeface getTypeface(String fontPath){
		
		final File file = new File("/mnt/sdcard/AppInventor/assets/" + fontPath);
		
		if (file.exists()) {
			font = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/" + fontPath);
		}
		else{
			font = Typeface.createFromAsset(context.getAssets(), fontPath);
		}
		
		return font;
		
	}
	
	@SimpleProperty
	@DesignerProperty(defaultValue = "Demo_Key", editorType = "String")
	public void a_Key(String val) {
		license = val;
	}
	
	/**
	 * Returns the app's package name, or "" if the lookup throws.
	 */
	public String UserName(){
		String result = "";
	    try {
			result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
	    } catch (Exception e) {
	    }
	    
	    return result;
	}
	
	public boolean Validate(){
		try{
			if(isRepl){
				return true;
			}
			
			// The decrypted license must be contained in the app's package name
			String user = Tachfir.Decrypt(license,"DECRYPTION_KEY_PLACEHOLDER");
			if("".equals(user)){
				return false;
			}
			
			String Buyer = UserName().toUpperCase();
			user = user.toUpperCase();
			// The check ignores case and passes on containment. A decrypted "shop" passes for
			// package com.example.myshop, because "COM.EXAMPLE.MYSHOP" contains "SHOP".
			return Buyer.contains(user);
		}catch(Exception e){
			// Any exception thrown during the check counts as an invalid key.
			return false;
		}
	}

	/**
	 * Multiplies by the system display density and truncates, e.g. 10.7 dp at density 1.5 gives
	 * 16.
	 */
	public int dp2px(float dpValue) {
	      final float scale = Resources.getSystem().getDisplayMetrics().density;
	      return (int) (dpValue * scale);
	}
	
	/**
	 * Uses the system density and truncates, e.g. 25 at density 2.0 gives 50.0.
	 */
	public float sp2px(float spValue) {
	    final float scale = Resources.getSystem().getDisplayMetrics().density;
	    return (int) (spValue * scale);
	}

	/**
	 * Both gradient stops are the same colour, so the fill is solid. Color.parseColor throws
	 * IllegalArgumentException for an unparseable colour string.
	 */
	public GradientDrawable getGardient(float topLeft,float topRight,float BottomRight,float BottomLeft,String color){
		GradientDrawable Gardient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(color),Color.parseColor(color)});
			  	 
		// Radii are x,y pairs in clockwise order starting at top-left, with each corner using one
		// value for both axes.
		Gardient.setCornerRadii(new float[]{topLeft,topLeft,topRight, topRight, BottomRight, BottomRight,BottomLeft, BottomLeft});        
	       
		return Gardient;
	}

}
