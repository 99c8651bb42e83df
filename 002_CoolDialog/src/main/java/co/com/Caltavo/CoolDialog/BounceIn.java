/*
 * Entrance effect that plays three animators together: the view fades in over the first third
 * while scaling 0.3, 1.05, 0.9, 1, so it overshoots and settles at full size.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceIn extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F, 1.0F }), ObjectAnimator.ofFloat(view, "scaleX", new float[] { 0.3F, 1.05F, 0.9F, 1.0F }), ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.3F, 1.05F, 0.9F, 1.0F }) });
	  }
}
