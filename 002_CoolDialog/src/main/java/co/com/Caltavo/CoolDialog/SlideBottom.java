package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideBottom extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Slides up from 300 px below, in from the bottom.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationY", new float[] { 300.0F, 0.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }) });
	  }
}
