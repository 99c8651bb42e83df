package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FlipV extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Flips in about its horizontal axis, turning vertically from edge-on to flat.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "rotationX", new float[] { -90.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
