/*
 * Static helpers for view animations: an endless spin, focus scaling with an optional width
 * change, slides, and tilts around the top-left corner. Some helpers return an animator that the
 * caller must start, while others start the animation themselves.
 */
package com.dalsaria.douyin.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.douyin.control.view.FitImageView;
import com.dalsaria.gonzalez.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

	/**
	 * The returned animator is not started. It turns once every 10 s, at constant speed, and
	 * repeats forever.
	 */
	public static ObjectAnimator rotateForever(View view){
		ObjectAnimator rotate=ObjectAnimator.ofFloat(view, "rotation", 0f,360f);
		rotate.setDuration(10000);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(Animation.INFINITE);
		return rotate;
	}

	public static void scaleFocus(View view, boolean hasFocus){
		// Gaining focus scales from 1 to 1.1, and losing it scales from 1.1 to 1. Each run starts
		// from these fixed values, not from the current scale, so a fast focus toggle jumps to the
		// start value.
		PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("scaleX",hasFocus?1f:1.1f,hasFocus?1.1f:1f);
		PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("scaleY",hasFocus?1f:1.1f,!hasFocus?1f:1.1f);
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, pvhx,pvhy);
		anim.setDuration(200).start();
	}

	public static void scaleFocusWithWidth(View view, boolean hasFocus, final FitRelativeLayout layout){
		PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("scaleX",hasFocus?1f:1.04f,hasFocus?1.04f:1f);
		PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("scaleY",hasFocus?1f:1.04f,!hasFocus?1f:1.04f);
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, pvhx,pvhy);
		anim.setDuration(200).start();
		AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        if (hasFocus){
			// ObjectAnimator drives "gonWidth" through the layout's setGonWidth(int) setter,
			// widening it from 855 to 975 on focus and narrowing it back on loss, over the same
			// 200 ms as the scale.
			ObjectAnimator width = ObjectAnimator.ofInt(layout,  "gonWidth",855,975);
			animators.add(width);
        }else{
			ObjectAnimator width = ObjectAnimator.ofInt(layout,  "gonWidth",975,855);
			animators.add(width);
		}
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
	}
	
	/**
	 * This is a view Animation, not a property animator. It spins around the view's center every 6
	 * s, and fillAfter keeps its last frame when it stops.
	 */
	public static Animation createSpinAnimation() {
        Animation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(6000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setFillAfter(true);

        return rotateAnim;
    }
	public static ObjectAnimator rotateIn(FitImageView imageView){
		ObjectAnimator rotate=ObjectAnimator.ofFloat(imageView, "rotation", 0,33);
		// A pivot of (0, 0) makes the 33 degree tilt turn around the top-left corner. The pivot is
		// set immediately, before the caller starts the animator.
		imageView.setPivotX(0);
		imageView.setPivotY(0);
		rotate.setDuration(600);
		rotate.setInterpolator(new LinearInterpolator());
		return rotate;
	}
	
	public static ObjectAnimator rotateOut(FitImageView imageView){
		ObjectAnimator rotate=ObjectAnimator.ofFloat(imageView, "rotation", 33,0);
		imageView.setPivotX(0);
		imageView.setPivotY(0);
		rotate.setDuration(600);
		rotate.setInterpolator(new LinearInterpolator());
		return rotate;
	}

	public static void zoomIn(View view){
		// Only x is scaled, from 1 to ScreenAdapter's scaleX(675), around the view's center. The
		// 600 ms pass then repeats 10000 times.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, ScreenAdapter.getInstance().scaleX(675), 1, 1,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setRepeatCount(10000);
		scaleAnimation.setDuration(600);
		view.startAnimation(scaleAnimation);
	}
	
	public static void slideRight(View view){
		// With a single value the animator runs from the current translationX to that value, so
		// repeated calls do not add up.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", ScreenAdapter.getInstance().scaleX(960));
		AnimatorSet set = new AnimatorSet();
		set.play(translationX);
		set.setDuration(300);
		set.start();
	}
	public static void slideLeft(View view){
		ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -ScreenAdapter.getInstance().scaleX(960));
		AnimatorSet set = new AnimatorSet();
		set.play(translationX);
		set.setDuration(300);
		set.start();
	}
	
	
}
