package co.com.Caltavo.CoolDialog;

import java.util.function.Supplier;

/**
 * The dialog effects that CoolDialog offers, each making its own BaseEffects.
 */
public enum Effectstype {
	Fadein(FadeIn::new),
	Slideleft(SlideLeft::new),
	Slidetop(SlideTop::new),
	SlideBottom(SlideBottom::new),
	Slideright(SlideRight::new),
	Fall(Fall::new),
	Newspager(NewsPaper::new),
	Fliph(FlipH::new),
	Flipv(FlipV::new),
	RotateBottom(RotateBottom::new),
	RotateLeft(RotateLeft::new),
	Slit(Slit::new),
	Shake(Shake::new),
	Sidefill(SideFill::new),
	BounceIn(BounceIn::new),
	BounceInDown(BounceInDown::new),
	BounceInLeft(BounceInLeft::new),
	BounceInRight(BounceInRight::new),
	BounceInUp(BounceInUp::new),
	RollIn(RollIn::new),
	RubberBand(RubberBand::new),
	Wobble(Wobble::new);

	private final Supplier<BaseEffects> effect;

	Effectstype(Supplier<BaseEffects> effect) {
		this.effect = effect;
	}

	/** A new effect of this type, ready to start. */
	public BaseEffects getAnimator() {
		return effect.get();
	}
}
