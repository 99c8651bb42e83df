/*
 * Builds the dialog's whole view tree in its constructor and lets callers restyle it through
 * chained setters that change the views at once. Only the effect type and duration wait until the
 * dialog shows; then the show listener makes a new effect and plays it on the content. The buttons
 * stay hidden until a setter gives them text. Colour setters take strings that Color.parseColor
 * reads, and every size passes through dp, which scales by the screen density kept at
 * construction.
 */
package co.com.Caltavo.CoolDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog that CoolDialog shows, its views made in code: an icon and title with a divider under
 * them, the message, an area for a custom view, and two buttons. Each setter returns the builder;
 * the effect plays on the dialog's content when it shows.
 */
public class NiftyDialogBuilder extends Dialog {

	private final float density;
	private final LinearLayout mContent;
	private final ImageView mIcon;
	private final TextView mTitle;
	private final View mDivider;
	private final TextView mMessage;
	private final FrameLayout mFrameLayoutCustomView;
	private final Button mButton1;
	private final Button mButton2;
	private Effectstype type = Effectstype.Fadein;
	/**
	 * Given in milliseconds; onShow plays its absolute value.
	 */
	private int mDuration = 700;

	public NiftyDialogBuilder(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		// This 12 dp padding is shared by the title's left edge, the header, the message and the
		// button row.
		int padding = dp(12);

		mIcon = new ImageView(context);
		mTitle = new TextView(context);
		mTitle.setGravity(Gravity.CENTER_VERTICAL);
		mTitle.setPadding(padding, 0, 0, 0);
		LinearLayout top = new LinearLayout(context);
		top.setGravity(Gravity.CENTER_VERTICAL);
		top.setPadding(padding, padding, padding, padding);
		top.addView(mIcon, dp(32), dp(32));
		// A width of 0 with weight 1 lets the title take whatever space the 32 dp icon leaves.
		top.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		mDivider = new View(context);
		mMessage = new TextView(context);
		mMessage.setPadding(padding, padding, padding, padding);
		mFrameLayoutCustomView = new FrameLayout(context);

		mButton1 = new Button(context);
		mButton2 = new Button(context);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setPadding(padding, 0, padding, padding);
		// Both buttons start GONE. With weight 1 each, two visible buttons split the row and a
		// single one fills it.
		for (Button button : new Button[] { mButton1, mButton2 }) {
			button.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(dp(4), 0, dp(4), 0);
			buttons.addView(button, params);
		}

		mContent = new LinearLayout(context);
		mContent.setOrientation(LinearLayout.VERTICAL);
		mContent.addView(top);
		// Keeps the divider at 1 px or more: at density 0.4, dp(1) is (int)(0.4 + 0.5) = 0, and
		// max lifts it to 1.
		mContent.addView(mDivider, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1)));
		mContent.addView(mMessage);
		// These must be LinearLayout.LayoutParams, because withMFrameLayoutCustomViewMargins casts
		// to that type.
		mContent.addView(mFrameLayoutCustomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mContent.addView(buttons);

		// Must come before setContentView, since Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(mContent, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
		// A transparent window lets the rounded background from withDialogColor show its corners.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Making a new effect on each show keeps animators from piling into one set. abs
				// turns a duration of -500 into 500 ms, since an animator refuses a negative one.
				type.getAnimator().setDuration(Math.abs(mDuration)).start(mContent);
			}
		});
	}

	private int dp(float value) {
		// Rounds half up for positive values: 9 dp at density 1.5 is 13.5 + 0.5, which the cast
		// turns into 14.
		return (int) (value * density + 0.5f);
	}

	public NiftyDialogBuilder withTitle(CharSequence title) {
		mTitle.setText(title);
		return this;
	}

	public NiftyDialogBuilder withTitleColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException on a string it cannot read, here and in
		// every colour setter.
		mTitle.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withDividerColor(String colorString) {
		mDivider.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withMessage(CharSequence msg) {
		mMessage.setText(msg);
		return this;
	}

	public NiftyDialogBuilder withMessageColor(String colorString) {
		mMessage.setTextColor(Color.parseColor(colorString));
		return this;
	}

	/** The dialog's background: the colour, with rounded corners. */
	public NiftyDialogBuilder withDialogColor(String colorString) {
		// Makes a new drawable on each call, replacing the content's whole background, with 4 dp
		// corners.
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(colorString));
		background.setCornerRadius(dp(4));
		mContent.setBackground(background);
		return this;
	}

	public NiftyDialogBuilder withIcon(Drawable drawable) {
		mIcon.setImageDrawable(drawable);
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public NiftyDialogBuilder withDuration(int duration) {
		mDuration = duration;
		return this;
	}

	public NiftyDialogBuilder withEffect(Effectstype type) {
		this.type = type;
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		// Giving a button text is what makes it visible.
		mButton1.setVisibility(View.VISIBLE);
		mButton1.setText(text);
		return this;
	}

	public NiftyDialogBuilder withButton2Text(CharSequence text) {
		mButton2.setVisibility(View.VISIBLE);
		mButton2.setText(text);
		return this;
	}

	public NiftyDialogBuilder withSizeTextTitle(int size) {
		// The size is in sp, as TextView.setTextSize takes it when given one number.
		mTitle.setTextSize(size);
		return this;
	}

	public NiftyDialogBuilder withSizeTextMessage(int size) {
		mMessage.setTextSize(size);
		return this;
	}

	public NiftyDialogBuilder withSizeTextButton(int size) {
		// Sets one size for both buttons, whether they are visible or not.
		mButton1.setTextSize(size);
		mButton2.setTextSize(size);
		return this;
	}

	public NiftyDialogBuilder withColorTextButton(String colorString) {
		mButton1.setTextColor(Color.parseColor(colorString));
		mButton2.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withFontTextTitle(Typeface typeface) {
		mTitle.setTypeface(typeface);
		return this;
	}

	public NiftyDialogBuilder withFontTextMessage(Typeface typeface) {
		mMessage.setTypeface(typeface);
		return this;
	}

	public NiftyDialogBuilder withFontTextButton(Typeface typeface) {
		mButton1.setTypeface(typeface);
		mButton2.setTypeface(typeface);
		return this;
	}

	public NiftyDialogBuilder withButton1Drawable(Drawable drawable) {
		mButton1.setBackground(drawable);
		return this;
	}

	/** The button's background in a colour given as a string such as "#22000000". */
	public NiftyDialogBuilder withButton1Drawable(String colorString) {
		return withButton1Drawable(new ColorDrawable(Color.parseColor(colorString)));
	}

	public NiftyDialogBuilder withButton2Drawable(Drawable drawable) {
		mButton2.setBackground(drawable);
		return this;
	}

	public NiftyDialogBuilder withButton2Drawable(String colorString) {
		return withButton2Drawable(new ColorDrawable(Color.parseColor(colorString)));
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
		// Only the listener runs on a click; nothing here dismisses the dialog.
		mButton1.setOnClickListener(click);
		return this;
	}

	public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
		mButton2.setOnClickListener(click);
		return this;
	}

	/** Whether the custom view's area keeps its margins. */
	public NiftyDialogBuilder withMFrameLayoutCustomViewMargins(boolean margins) {
		// Sets 12 dp on every side, or none.
		int margin = margins ? dp(12) : 0;
		((LinearLayout.LayoutParams) mFrameLayoutCustomView.getLayoutParams()).setMargins(margin, margin, margin, margin);
		// Margins changed in place need a new layout pass before they show.
		mFrameLayoutCustomView.requestLayout();
		return this;
	}

	/** Shows view in the custom view's area, in place of any view there. */
	public NiftyDialogBuilder setCustomView(View view, Context context) {
		// Clears the area first, so that afterwards it holds exactly this one view.
		mFrameLayoutCustomView.removeAllViews();
		mFrameLayoutCustomView.addView(view);
		return this;
	}
}
