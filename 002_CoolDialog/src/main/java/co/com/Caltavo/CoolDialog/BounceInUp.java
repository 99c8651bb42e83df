/*
 * Raises the view from one measured height below its place, 30 px above it, back to 10 px below,
 * then to rest, while fading in.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInUp extends BaseEffects {
	  public void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationY", new float[] { view.getMeasuredHeight(), -30.0F, 10.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F, 1.0F }) });
	  }
}
