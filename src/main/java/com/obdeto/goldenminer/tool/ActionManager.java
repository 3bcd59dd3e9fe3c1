/*
 * Builds AndEngine modifier animations and registers them on the given entity, so each effect runs
 * on the engine's update loop rather than in the calling method. The four effects are a looping
 * pulse, a rise-and-fade that restores the start height, a pop-in/pop-out that switches
 * visibility, and a two-cycle blink that reports to a listener supplied by the caller. Each call
 * builds a new modifier tree, and the class keeps no state between calls. Two of the effects end
 * with clearEntityModifiers, which removes every modifier on the entity, including any registered
 * by other code.
 */
package com.obdeto.goldenminer.tool;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceInOut;
import org.anddev.andengine.util.modifier.ease.EaseElasticInOut;

public class ActionManager {
	/**
	 * set the entity Modifier
	 * @param pSprite
	 */
	public void setScaleAction(final PackerSprite pSprite){
		// Each half lasts 0.5 s, scaling from 1.0 down to 0.8 and then back to 1.0. One pulse
		// therefore takes 1 s and ends at its starting scale, so the loop repeats without a
		// visible jump.
		final SequenceEntityModifier mScaleModifier = new SequenceEntityModifier(
				//先缩小，然后再放大。scale的三个参数是 特效总的持续时间，初始的缩放比例，要达到的缩放比例
				new ScaleModifier(0.5f, 1.0f, 0.8f),
				new ScaleModifier(0.5f, 0.8f, 1.0f));
		// No loop count is passed here, so the pulse repeats until the modifier is removed from
		// the sprite.
		final LoopEntityModifier loopScaleModifier = new LoopEntityModifier(mScaleModifier);
		pSprite.registerEntityModifier(loopScaleModifier);
	}
	/**
	 * set disappear action ,has two Action
	 * @param pSprite
	 */
	public void setFadeOutAction(final IEntity pSprite){
		// The start Y is captured before the move so the finish listener can restore it. For
		// example, at y = 300 the entity rises to 180 over 1.5 s and is then put back at 300.
		final float pY = pSprite.getY();
		
		// The fade lasts the same 1.5 s as the move, so the entity becomes fully transparent just
		// as it reaches the top.
		final FadeOutModifier mOutModifier= new FadeOutModifier(1.5f);
		final MoveYModifier moveModifier = new MoveYModifier(1.5f, pY, pY - 120,
				new IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Only Y is restored here; alpha keeps the faded value it had at the end
						// of the fade.
						pSprite.setPosition(pSprite.getX(), pY);
						// This clears every modifier on the entity, including the parallel
						// modifier that owns this move.
						pSprite.clearEntityModifiers();
					}
				});
		
		final ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mOutModifier, moveModifier);
		pSprite.registerEntityModifier(mParallelEntityModifier);
	}
	
	
	public void setClockAction(final PackerSprite mPackerSprite){
		// The in phase fades and scales from 0 to 1 over 0.5 s with a bounce ease. The out phase
		// mirrors it with an elastic ease, so the whole pop takes 1 s.
		final FadeInModifier mFadeInModifier = new FadeInModifier(0.5f, EaseBounceInOut.getInstance());
		final FadeOutModifier mFadeOutModifier = new FadeOutModifier(0.5f, EaseElasticInOut.getInstance());
		final ScaleModifier mScaleInModifier = new ScaleModifier(0.5f , 0.0f, 1.0f, EaseBounceInOut.getInstance());
		final ScaleModifier mScaleOutModifier = new ScaleModifier(0.5f, 1.0f, 0.0f, EaseElasticInOut.getInstance());
		final ParallelEntityModifier mInModifier = new ParallelEntityModifier(mFadeInModifier, mScaleInModifier);
		final ParallelEntityModifier mOutModifier = new ParallelEntityModifier(mFadeOutModifier, mScaleOutModifier);
		// The entity is made visible when the sequence starts and hidden with its modifiers
		// cleared when it ends, so it shows only for the 1 s pop.
		final SequenceEntityModifier mSequenceModifier = new SequenceEntityModifier(new IEntityModifierListener() {
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				mPackerSprite.clearEntityModifiers();
				mPackerSprite.setVisible(false);
			}
			
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				mPackerSprite.setVisible(true);
			}
		}, mInModifier, mOutModifier);
		mPackerSprite.registerEntityModifier(mSequenceModifier);
	}
	public void flashAction(final PackerSprite sprite  , IEntityModifierListener pEntityModifierListener){
		// One blink takes 0.08 + 0.1 + 0.08 + 0.1 = 0.36 s. Looping it twice gives 0.72 s, and the
		// caller's listener receives the start and finish of the whole loop.
		final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(new FadeInModifier(0.08f), new DelayModifier(0.1f), new FadeOutModifier(0.08f), new DelayModifier(0.1f));
		final LoopEntityModifier pLoopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, 2, pEntityModifierListener);
		sprite.registerEntityModifier(pLoopEntityModifier);
	}
}
