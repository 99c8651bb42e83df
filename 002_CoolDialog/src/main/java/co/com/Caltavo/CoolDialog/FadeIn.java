/*
 * The simplest dialog effect: a single alpha animator, left untimed here, so BaseEffects.start
 * runs it for the effect's duration.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeIn extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Fades in from transparent.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
