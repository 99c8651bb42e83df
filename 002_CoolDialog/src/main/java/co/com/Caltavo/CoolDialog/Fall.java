/*
 * Shrinks the view from double to normal size over mDuration while fading it in over one and a
 * half times as long, e.g. 700 gives a 1050 fade.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Fall extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "scaleX", new float[] { 2.0F, 1.5F, 1.0F }).setDuration(this.mDuration), ObjectAnimator.ofFloat(view, "scaleY", new float[] { 2.0F, 1.5F, 1.0F }).setDuration(this.mDuration), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }).setDuration(3L * this.mDuration / 2L) });
	  }
	}
