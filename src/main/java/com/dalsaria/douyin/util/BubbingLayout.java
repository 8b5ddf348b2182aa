/*
 * Animates three small note images that grow, fade in, turn and travel from a point near the
 * bottom-right toward the top-left, along a curve given by two control points. start launches the
 * three loops 1000 ms apart. When a bubble's cycle ends, its view is removed and a fresh one is
 * started again after 500 ms, for as long as the layout is attached to a window. stop only hides
 * the bubbles while their loops keep running. A later start lets the next cycles show again.
 * running decides visibility at the start of each cycle, and started ensures the loops are
 * launched only once.
 */
package com.dalsaria.douyin.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.TVvideo.douyin.R;
import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.gonzalez.ScreenAdapter;

import java.util.Random;

public class BubbingLayout extends FitRelativeLayout {

	/**
	 * Each field is null from the moment its finished bubble is removed until the matching
	 * startBubble call creates a replacement.
	 */
	ImageView bubble1;
	ImageView bubble2;
	ImageView bubble3;
	
	private int layoutWidth;
	private int layoutHeight;
	
	private RelativeLayout.LayoutParams bubbleLayoutParams;
	private Drawable[] bubbleDrawables;
	private int bubbleHeight;
	private int bubbleWidth;
	
	private Interpolator[] interpolators;
	private Interpolator linearInterpolator = new LinearInterpolator();
	private Interpolator accelerateInterpolator = new AccelerateInterpolator();
	private Interpolator decelerateInterpolator = new DecelerateInterpolator();
	private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
	
	private Random random = new Random();
	
	// Removes a finished bubble and starts it again after a short delay, while the layout is
	// attached to a window
	private class AnimationEndListener extends AnimatorListenerAdapter{

		private View target;
		
		public AnimationEndListener(View target) {
			super();
			this.target = target;
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			if(!isAttachedToWindow()){
				return;
			}
			// Matching against the current fields and then nulling them makes startBubbleN build a
			// new ImageView with its starting rotation, rather than reuse a view left at its end
			// state.
			if(target == bubble1){
				
				removeView(bubble1);
				bubble1 = null;
				
				startBubble1(500);
			}else if(target == bubble2){
				
				removeView(bubble2);
				bubble2 = null;
				
				startBubble2(500);
			}else if(target == bubble3){
				
				removeView(bubble3);
				bubble3 = null;
				
				startBubble3(500);
			}
			
		}
		
		@Override
		public void onAnimationStart(Animator animation) {
			super.onAnimationStart(animation);
			// Visibility is decided again at every cycle start, so a bubble hidden by stop stays
			// hidden in later cycles until start sets running again.
			target.setVisibility(running?View.VISIBLE:View.INVISIBLE);
		}
		
	}
	
	private class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener{

		private View target;
		
		public BubbleUpdateListener(View target) {
			super();
			this.target = target;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// The evaluated point is applied as absolute x and y, which overrides the bottom-right
			// placement from the layout params.
			PointF p = (PointF) animation.getAnimatedValue();
			target.setX(p.x);
			target.setY(p.y);
		}
		
	}
	
	/**
	 * started means the three loops have been launched. running means bubbles should be visible.
	 */
	boolean started;
	boolean running;
	
	public BubbingLayout(Context context) {
		super(context);
		
		initViews();
	}
	
	public BubbingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}
	
	public BubbingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initViews();
	}

	private void initViews() {
		bubbleDrawables = new Drawable[3];
		
		bubbleDrawables[0] = getResources().getDrawable(R.drawable.music_1);
		bubbleDrawables[1] = getResources().getDrawable(R.drawable.music_2);
		bubbleDrawables[2] = getResources().getDrawable(R.drawable.music_2);
		
		bubbleHeight = ScreenAdapter.getInstance().scaleY(9);
		bubbleWidth = ScreenAdapter.getInstance().scaleY(12);
		
		bubbleLayoutParams = new RelativeLayout.LayoutParams(bubbleWidth, bubbleHeight);
		// All three bubbles share this one params object.
		bubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		bubbleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		
		interpolators = new Interpolator[4];
		interpolators[0] = linearInterpolator;
		interpolators[1] = accelerateInterpolator;
		interpolators[2] = decelerateInterpolator;
		interpolators[3] = accelerateDecelerateInterpolator;

	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		layoutWidth = getMeasuredWidth();
		layoutHeight = getMeasuredHeight();
	}
	
	public void start() {
		
		// A second start while running does nothing. After stop, start only sets running, because
		// the loops are still cycling.
		if(running){
			return;
		}
		
		running = true;

		if(!started){
			startBubble1(0L);
			startBubble2(1000L);
			startBubble3(2000L);
			
			started = true;
		}
	}
	
	public void stop(){
		running = false;
		
		if(bubble1!= null){
			bubble1.setVisibility(View.INVISIBLE);
		}
		
		if(bubble2!= null){
			bubble2.setVisibility(View.INVISIBLE);
		}
		
		if(bubble3!= null){
			bubble3.setVisibility(View.INVISIBLE);
		}
	}
	
	public boolean isRunning(){
		return running;
	}
	
	public void startBubble1(long delay){

		if(bubble1 == null){
			bubble1 = new ImageView(getContext());
			bubble1.setImageDrawable(bubbleDrawables[0]);
			bubble1.setLayoutParams(bubbleLayoutParams);
			bubble1.setRotation(15f);
			addView(bubble1);
			// The bubble stays invisible until its animation starts and sets visibility from
			// running.
			bubble1.setVisibility(View.INVISIBLE);
		}
		
		Animator bubbleAnimator = createBubbleAnimator(bubble1);
		bubbleAnimator.setStartDelay(delay);
		bubbleAnimator.start();
	}
	
	public void startBubble2(long delay){

		if(bubble2 == null){
			bubble2 = new ImageView(getContext());
			bubble2.setImageDrawable(bubbleDrawables[1]);
			bubble2.setLayoutParams(bubbleLayoutParams);
			bubble2.setRotation(27f);
			addView(bubble2);
			bubble2.setVisibility(View.INVISIBLE);
		}
		
		Animator bubbleAnimator = createBubbleAnimator(bubble2);
		bubbleAnimator.setStartDelay(delay);
		bubbleAnimator.start();
	}
	
	public void startBubble3(long delay){

		if(bubble3 == null){
			bubble3 = new ImageView(getContext());
			bubble3.setImageDrawable(bubbleDrawables[2]);
			bubble3.setLayoutParams(bubbleLayoutParams);
			bubble3.setRotation(-26f);
			addView(bubble3);
			bubble3.setVisibility(View.INVISIBLE);
		}
		
		Animator bubbleAnimator = createBubbleAnimator(bubble3);
		bubbleAnimator.setStartDelay(delay);
		bubbleAnimator.start();
	}
	
	private Animator createBubbleAnimator(View target) {
		
		AnimatorSet scaleAnimator = createScaleAnimator(target);
		ValueAnimator moveAnimator = createMoveAnimator(target);
		
		ObjectAnimator rotateAnimator;
		
		// Each rotation starts at the angle set when the bubble was created (15, 27 or -26
		// degrees), so the first frame does not jump. Its 1000 ms delay plus 1250 ms run ends at
		// 2250 ms, inside the 2500 ms cycle.
		if(target == bubble1){
			rotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 15f,-15f);
		}else if(target == bubble2){
			rotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 27f,-15f);
		}else{
			rotateAnimator = ObjectAnimator.ofFloat(target, "rotation", -26f,21f);
		}
		rotateAnimator.setStartDelay(1000);
		rotateAnimator.setDuration(1250);
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(scaleAnimator,moveAnimator,rotateAnimator);
		// An interpolator set on an AnimatorSet is applied to all its children, so this linear one
		// replaces theirs.
		animatorSet.setInterpolator(interpolators[0]);
		animatorSet.setTarget(target);
		
		return animatorSet;
	}
	
	private AnimatorSet createScaleAnimator(View target) {
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0.6f,1f);
		alphaAnimator.setDuration(1000);
		
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f,3.11f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f,3.08f);
		scaleXAnimator.setDuration(2500);
		scaleYAnimator.setDuration(2500);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.playTogether(alphaAnimator,scaleXAnimator,scaleYAnimator);
		animatorSet.setTarget(target);
		// The end listener is on this set because its longest child runs 2500 ms, the same as the
		// move. So its end marks the end of the whole cycle, and the restart follows the full
		// animation.
		animatorSet.addListener(new AnimationEndListener(target));
		return animatorSet;
	}
	
	private ValueAnimator createMoveAnimator(final View target){
		// The two control points lie at half and a quarter of the start x, and at four fifths and
		// three fifths of the start y. They bend the path between the start point and the end
		// point given below.
		PointF pf1 = new PointF(ScreenAdapter.getInstance().scaleX(103)*2/4, ScreenAdapter.getInstance().scaleY(112)*4/5);
		PointF pf2 = new PointF(ScreenAdapter.getInstance().scaleX(103)*1/4, ScreenAdapter.getInstance().scaleY(112)*3/5);
		
		ValueAnimator moveAnimator = ValueAnimator.ofObject(
				new PointFEvaluator(pf1, pf2), 
				new PointF(ScreenAdapter.getInstance().scaleX(103), ScreenAdapter.getInstance().scaleY(112)), 
				new PointF(ScreenAdapter.getInstance().scaleX(9), ScreenAdapter.getInstance().scaleY(12)));
		
		moveAnimator.addUpdateListener(new BubbleUpdateListener(target));
		moveAnimator.setTarget(target);
		moveAnimator.setDuration(2500);
		
		return moveAnimator;
	}
}
