package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SideFill extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Grows from its left side until it fills its width.
	    view.setPivotX(0.0F);
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "scaleX", new float[] { 0.0F, 1.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
