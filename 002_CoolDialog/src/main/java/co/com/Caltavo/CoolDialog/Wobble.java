package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Wobble extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    // Sways side to side, tilting with each sway, less each time.
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "translationX", new float[] { 0.0F, -25.0F, 20.0F, -15.0F, 10.0F, -5.0F, 0.0F }), ObjectAnimator.ofFloat(view, "rotation", new float[] { 0.0F, -5.0F, 3.0F, -3.0F, 2.0F, -1.0F, 0.0F }) });
	  }
}
