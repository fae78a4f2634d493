package com.sollevik.dxfamousd.weidgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * An arc whose sweep grows with the booking count, nearing a full circle in the thousands. It
 * takes the size that its container gives it.
 */
public class HomeArcView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float sweep;

	public HomeArcView(Context context, int number) {
		super(context);
		sweep = 360f * number / (number + 1000f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
		paint.setColor(0xFF2E8B57);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		oval.set(left, top, left + size, top + size);
		canvas.drawArc(oval, -90, sweep, false, paint);
	}
}
