/*
 * Slides the view in from one view-width to the left, 30 px past its place, back to 10 px short,
 * then to rest, while fading in.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInLeft extends BaseEffects {
	  public void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { -view.getWidth(), 30.0F, -10.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F, 1.0F }) });
	  }
}
