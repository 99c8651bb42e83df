package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideRight extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Slides in from 300 px to the left, moving right.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { -300.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
