package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Slit extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Opens from a thin vertical slit, turning to face front as it grows.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "rotationY", new float[] { 90.0F, 60.0F, 0.0F }), ObjectAnimator.ofFloat(view, "scaleX", new float[] { 0.0F, 0.6F, 1.0F }), ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.6F, 0.8F, 1.0F }), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 0.5F, 1.0F }) });
	  }
}
