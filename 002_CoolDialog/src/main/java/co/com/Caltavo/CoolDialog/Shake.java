/*
 * Adds one x-translation animator to the effect's set, swinging through offsets of 25, 15 and 6
 * before settling back at 0.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Shake extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Shakes side to side, less each time.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { 0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F }) });
	  }
}
