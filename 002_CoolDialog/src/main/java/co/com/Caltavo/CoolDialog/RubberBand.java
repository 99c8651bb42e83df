package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class RubberBand extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Stretches wide and narrow like a rubber band, each axis against the other, then rests.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "scaleX", new float[] { 1.0F, 1.25F, 0.75F, 1.15F, 1.0F }), ObjectAnimator.ofFloat(view, "scaleY", new float[] { 1.0F, 0.75F, 1.25F, 0.85F, 1.0F }) });
	  }
}
