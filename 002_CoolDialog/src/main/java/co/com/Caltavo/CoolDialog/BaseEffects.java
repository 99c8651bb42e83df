package co.com.Caltavo.CoolDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A dialog effect: the animators that setupAnimation puts in the set, started on a view.
 */
public abstract class BaseEffects {
	  /** How long an animator runs when nobody sets its duration, as ValueAnimator gives it. */
	  private static final long UNTIMED = 300L;

	  protected long mDuration = 700L;
	  private final AnimatorSet mAnimatorSet = new AnimatorSet();

	  protected abstract void setupAnimation(View view);

	  /**
	   * Plays the effect on view. Parts that the effect timed itself keep their times, such as
	   * Fall's longer fade; every other part runs for mDuration.
	   */
	  public void start(View view)
	  {
	    setupAnimation(view);
	    for (Animator part : mAnimatorSet.getChildAnimations()) {
	      if (part.getDuration() == UNTIMED) {
	        part.setDuration(mDuration);
	      }
	    }
	    mAnimatorSet.start();
	  }

	  public AnimatorSet getAnimatorSet()
	  {
	    return mAnimatorSet;
	  }

	  public BaseEffects setDuration(long duration)
	  {
	    mDuration = duration;
	    return this;
	  }
}
