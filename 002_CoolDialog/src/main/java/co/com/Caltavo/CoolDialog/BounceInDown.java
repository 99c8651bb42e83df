/*
 * Drops the view from one view-height above its place, past it to 30 px below, back to 10 px
 * above, then to rest, while fading in.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInDown extends BaseEffects {
	  public void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F, 1.0F }), ObjectAnimator.ofFloat(view, "translationY", new float[] { -view.getHeight(), 30.0F, -10.0F, 0.0F }) });
	  }
}
