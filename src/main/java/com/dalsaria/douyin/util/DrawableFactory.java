/*
 * Static helpers that build drawables in code: filled and outlined rounded rectangles, pressed and
 * normal state lists, filled circles, stroked paths, and tinted versions of existing drawables. No
 * instance can be made.
 */
package com.dalsaria.douyin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

public final class DrawableFactory {

	private DrawableFactory() {
	}

	/**
	 * The same radius is used for all four corners.
	 */
	public static ShapeDrawable solidRoundRect(int bgcolor, int radius) {
		return roundRectDrawable(bgcolor, radius, radius, radius, radius);
	}

	public static ShapeDrawable roundRectDrawable(int color, float tl, float tr,
			float br, float bl) {
		// RoundRectShape takes eight values, an x and a y radius per corner, clockwise from
		// top-left. Giving each corner equal x and y makes circular corners. For example,
		// solidRoundRect(c, 8) passes eight 8s.
		float[] outerR = new float[] { tl, tl, tr, tr, br, br, bl, bl };
		// With null inset and inner radii the shape has no hole, so it is filled across its whole
		// area.
		RoundRectShape rrs = new RoundRectShape(outerR, null, null);
		ShapeDrawable sd = new ShapeDrawable(rrs);
		sd.getPaint().setColor(color);
		sd.getPaint().setStyle(Paint.Style.FILL);
		return sd;
	}

	public static ShapeDrawable strokeRoundRect(int strokeClr, float borderwidth,
			int corner) {
		return strokeRoundRectCorners(strokeClr, borderwidth, corner, corner, corner,
				corner);
	}

	public static ShapeDrawable strokeRoundRectCorners(int strokeClr, float borderwidth, int tl, int tr,
			int br, int bl) {
		float[] outerR = new float[] { tl, tl, tr, tr, br, br, bl, bl };
		RoundRectShape rrs = new RoundRectShape(outerR, null, null);
		ShapeDrawable sd = new ShapeDrawable(rrs);
		sd.getPaint().setColor(strokeClr);
		sd.getPaint().setStyle(Paint.Style.STROKE);
		// The outline version turns on anti-aliasing, while the filled version leaves the paint's
		// default.
		sd.getPaint().setAntiAlias(true);
		sd.getPaint().setStrokeWidth(borderwidth);
		return sd;
	}

	public static StateListDrawable stateDrawable(Drawable normal,
			Drawable press) {
		StateListDrawable stateAdapter = new StateListDrawable();
		// StateListDrawable picks the first entry that matches, so the pressed and enabled entry
		// must come before the empty set. The empty set matches every state and serves as the
		// fallback. Reversing the order would keep the pressed look from ever showing.
		stateAdapter.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, press);
		stateAdapter.addState(new int[] {}, normal);
		return stateAdapter;
	}

	public static StateListDrawable stateRoundRect(int normalColor,
			int pressColor, int corner) {
		return stateDrawable(solidRoundRect(normalColor, corner),
				solidRoundRect(pressColor, corner));
	}

	public static ShapeDrawable circleDrawable(int color) {
		OvalShape ovalShape = new OvalShape();
		ShapeDrawable drawable = new ShapeDrawable(ovalShape);
		Paint paint = drawable.getPaint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		return drawable;
	}

	public static ShapeDrawable pathDrawable(Path path,int color, int width, int height){
		// PathShape scales the path from a width by height space into the drawable's bounds.
		PathShape pathShape = new PathShape(path, width, height);
		ShapeDrawable drawable = new ShapeDrawable(pathShape);
		Paint paint = drawable.getPaint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(SizeUtil.scale(4));
		return drawable;
	}
	
	public static Drawable tintDrawable(Context context, Drawable d, int color, PorterDuff.Mode mode)
    {
        // mutate gives this drawable its own state, so the color filter does not spread to other
        // drawables loaded from the same resource.
        d = d.mutate();
        d.setColorFilter(color, mode);
        // Below Lollipop the tinted drawable is drawn into a bitmap of its size, which is returned
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
        	// The drawable needs a positive intrinsic width and height, because createBitmap
        	// throws IllegalArgumentException for sizes of zero or less. ARGB_4444 stores 4 bits
        	// per channel, so colors lose precision.
        	Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
        	d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        	d.draw(new Canvas(bitmap));
        	return new BitmapDrawable(context.getResources(), bitmap);
        }
        return d;
    }
}
