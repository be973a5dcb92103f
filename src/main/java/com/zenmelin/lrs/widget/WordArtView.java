/*
 * Renders a number from 0 to 99 as one or two digit images, whose drawables are named prefix plus
 * digit, and animates it as a countdown. The constructor inflates the two image views and applies
 * an optional prefix and digit size from XML. playWordArt pulses the view with fade and scale,
 * while showWordArt flickers its alpha. In both, a listener on the alpha animator lowers the shown
 * number on each repeat and toggles this view and a sibling with id maskView; playWordArt also
 * toggles a parent with id kickOwnerView. hideWordArt hides everything and cancels the running
 * set.
 */
package com.zenmelin.lrs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntRange;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 文字效果View
 */
public class WordArtView extends LinearLayoutCompat {

	private ImageView tensImage;
	private ImageView unitsImage;

	/**
	 * With this default prefix, digit 7 resolves the drawable named d_7.
	 */
	private String prefix = "d_";
	private ObjectAnimator alphaAnimator;
	private AnimatorSet animatorSet;

	public WordArtView(Context context) {
		this(context, null);
	}

	public WordArtView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WordArtView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		inflate(context, ResourceHelper.getLayoutId("layout_word_art"), this);

		tensImage = (ImageView) findViewById(ResourceHelper.getViewId("image01"));
		unitsImage = (ImageView) findViewById(ResourceHelper.getViewId("image02"));

		TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleable("WordArtView"));
		if (typedArray.hasValue(ResourceHelper.getStyleableIndex("WordArtView_art_word_prefix"))) {
			prefix = typedArray.getString(ResourceHelper.getStyleableIndex("WordArtView_art_word_prefix"));
		}

		if (typedArray.hasValue(ResourceHelper.getStyleableIndex("WordArtView_art_single_height"))) {
			// -98 marks an absent attribute. Width is read only when the height attribute exists,
			// so a width given alone is ignored.
			int height = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("WordArtView_art_single_height"), -98);
			int width = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("WordArtView_art_single_width"), -98);
			ViewGroup.LayoutParams tensParams   = tensImage.getLayoutParams();
			ViewGroup.LayoutParams unitsParams  = unitsImage.getLayoutParams();
			if (height != -98) {
				tensParams.height = height;
				unitsParams.height = height;
			}

			if (width != -98) {
				tensParams.width = width;
				unitsParams.width = width;
			}

			tensImage.setLayoutParams(tensParams);
			unitsImage.setLayoutParams(unitsParams);
		}

		typedArray.recycle();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setWordArtNum(@IntRange(from = 0L, to = 99L) int num) {
		// Values outside 0..99 are ignored, and the current images stay as they are.
		if (num > 99 || num < 0) return;

		// Example: 7 hides the tens image and shows d_7 in the units image; 42 shows d_4, then
		// d_2.
		if (num < 10) {
			tensImage.setVisibility(GONE);
			unitsImage.setImageResource(ResourceHelper.getDrawableId(prefix + num));

		} else {
			tensImage.setVisibility(VISIBLE);
			//十位
			int tensNum = num / 10;
			tensImage.setImageResource(ResourceHelper.getDrawableId(prefix + tensNum));

			//个位
			int unitNum = num % 10;
			unitsImage.setImageResource(ResourceHelper.getDrawableId(prefix + unitNum));

		}
	}

	public void playWordArt(@IntRange(from = 0L, to = 99L) final int num) {
		// Zero starts no animation and leaves visibility unchanged.
		if (num == 0) return;
		alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
		// A repeat count of num means num+1 passes of 1000ms each; for example, num 3 shows 3,
		// then 2, 1 and 0 on the three repeats.
		alphaAnimator.setRepeatCount(num);
		alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
		alphaAnimator.removeAllListeners();

		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.2f);
		scaleXAnimator.setRepeatCount(num);
		scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);

		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.2f);
		scaleYAnimator.setRepeatCount(num);
		scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);

		// The previous set is cancelled so its countdown stops; its cancel handler hides the views
		// before the new start shows them again.
		if (animatorSet != null) {
			animatorSet.cancel();
		}
		animatorSet = new AnimatorSet();
		animatorSet.removeAllListeners();
		animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
		// A duration set on the set applies to all three children, so they repeat in step.
		animatorSet.setDuration(1000);

		// Shows the starting number before the first frame, because the listener only changes it
		// on repeats.
		setWordArtNum(num);

		// Attached only to the alpha animator, so each pass decrements once rather than once per
		// child.
		alphaAnimator.addListener(new AnimatorListenerAdapter() {

			int remaining = num;

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);

				--remaining;
				setWordArtNum(remaining);

			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);

				// The mask is looked up among the parent's descendants, so it must share this
				// view's parent.
				setVisibility(VISIBLE);
				if (getParent() != null) {
					View maskView = ((View) WordArtView.this.getParent()).findViewById(ResourceHelper.getViewId("maskView"));
					if (maskView != null) {
						maskView.setVisibility(VISIBLE);
					}

					View owner = (View) WordArtView.this.getParent();
					if (owner.getId() == ResourceHelper.getViewId("kickOwnerView")) {
						owner.setVisibility(VISIBLE);
					}
				}
			}

			// There is no end handler here, so after the last pass this view and the mask stay
			// visible showing 0 until hideWordArt or another cancel.
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);

				setVisibility(GONE);
				if (getParent() != null) {
					View maskView = ((View) WordArtView.this.getParent()).findViewById(ResourceHelper.getViewId("maskView"));
					if (maskView != null) {
						maskView.setVisibility(GONE);
					}

					View owner = (View) WordArtView.this.getParent();
					if (owner.getId() == ResourceHelper.getViewId("kickOwnerView")) {
						owner.setVisibility(GONE);
					}
				}
			}
		});

		animatorSet.start();
	}

	public void showWordArt(@IntRange(from = 0L, to = 99L) final int num, boolean isPlayAnim) {
		if (num == 0) return;

		if (isPlayAnim) {
			playWordArt(num);
			return;
		}

		this.setWordArtNum(num);

		// Alpha only moves from 0.9 to 1, a light flicker, with the same num+1 passes and
		// countdown as in playWordArt.
		alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.9f, 1f);
		alphaAnimator.setRepeatCount(num);
		alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
		alphaAnimator.removeAllListeners();

		animatorSet = new AnimatorSet();
		animatorSet.removeAllListeners();
		animatorSet.play(alphaAnimator);
		animatorSet.setDuration(1000);

		alphaAnimator.addListener(new AnimatorListenerAdapter() {

			int remaining = num;

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);

				--remaining;
				setWordArtNum(remaining);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);

				setVisibility(VISIBLE);
				if (getParent() != null) {
					View maskView = ((View) WordArtView.this.getParent()).findViewById(ResourceHelper.getViewId("maskView"));
					if (maskView != null) {
						maskView.setVisibility(VISIBLE);
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);

				setVisibility(GONE);
				if (getParent() != null) {
					View maskView = ((View) WordArtView.this.getParent()).findViewById(ResourceHelper.getViewId("maskView"));
					if (maskView != null) {
						maskView.setVisibility(GONE);
					}
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				// Ending hides this view and the mask; the kickOwnerView parent is not touched
				// anywhere in showWordArt.
				setVisibility(GONE);
				if (getParent() != null) {
					View maskView = ((View) WordArtView.this.getParent()).findViewById(ResourceHelper.getViewId("maskView"));
					if (maskView != null) {
						maskView.setVisibility(GONE);
					}
				}
			}
		});

		animatorSet.start();
	}

	public void hideWordArt() {
		// clearAnimation only clears a view Animation, so the property animators are stopped by
		// the cancel below.
		this.clearAnimation();
		this.setVisibility(GONE);

		if (getParent() != null) {
			View owner = (View) WordArtView.this.getParent();
			if (owner.getId() == ResourceHelper.getViewId("kickOwnerView")) {
				owner.setVisibility(GONE);
			}
		}

		// cancel() fires the cancel handlers, which hide the mask.
		// Listeners are removed only afterwards so those handlers still run.
		if (animatorSet != null && animatorSet.isStarted()) {
			animatorSet.cancel();
		}

		if (animatorSet != null) {
			animatorSet.removeAllListeners();
		}

		if (alphaAnimator != null) {
			// The countdown listener lives on alphaAnimator, not on the set, so it is removed
			// separately.
			alphaAnimator.removeAllListeners();
		}
	}

}
