package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class RotateLeft extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Comes from 300 px to the left while it turns in from edge-on.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { -300.0F, 0.0F }), ObjectAnimator.ofFloat(view, "rotationY", new float[] { 90.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
