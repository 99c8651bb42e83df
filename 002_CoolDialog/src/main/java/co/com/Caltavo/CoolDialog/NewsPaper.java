/*
 * Spins the view three full turns back to 0 degrees while growing it from 0.1 to full scale over
 * mDuration. The fade lasts 3/2 of that, with integer division, so 701 gives 1051.
 */
package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class NewsPaper extends BaseEffects {
	  protected void setupAnimation(View view)
	  {
	    getAnimatorSet().playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "rotation", new float[] { 1080.0F, 720.0F, 360.0F, 0.0F }).setDuration(this.mDuration), ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0F, 1.0F }).setDuration(3L * this.mDuration / 2L), ObjectAnimator.ofFloat(view, "scaleX", new float[] { 0.1F, 0.5F, 1.0F }).setDuration(this.mDuration), ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.1F, 0.5F, 1.0F }).setDuration(this.mDuration) });
	  }
}
