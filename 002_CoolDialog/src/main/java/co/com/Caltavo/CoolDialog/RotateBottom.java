/*
 * A dialog entrance whose three animators, a slide, a tilt and a fade from alpha 0 to 1, play
 * together. None is timed here, so BaseEffects.start gives each one the effect's duration.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class RotateBottom extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Rises from 300 px below while it turns up from edge-on.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationY", new float[] { 300.0F, 0.0F }), ObjectAnimator.ofFloat(view, "rotationX", new float[] { 90.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
