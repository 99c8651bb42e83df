/*
 * Slides the view in from the right, starting at its measured width plus its laid-out width (600
 * px for a 300 px view), then 30 px left, 10 px right, then rest, fading in.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInRight extends BaseEffects {
	  public void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { view.getMeasuredWidth() + view.getWidth(), -30.0F, 10.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F, 1.0F }) });
	  }
}
