package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.commonzp.R;

/**
 * Five-star score display, filled in half-star steps. With a rating listener the stars can be
 * tapped to rate (star n gives rating n). An optional remark TextView beside it shows the score,
 * or "no rating" text when there is none.
 */
public class RatingView extends LinearLayout {
	private static final int STAR_COUNT = 5;
	private static final int COLOR_ON = 0xFFFFA200;
	private static final int COLOR_OFF = 0xFFDDDDDD;

	public interface OnChangeRatingListener {
		void onRatingChanged(double rating, View view);
	}

	private final StarView[] stars = new StarView[STAR_COUNT];
	private double rating;
	private TextView remarkView;
	private OnChangeRatingListener listener;

	public RatingView(Context context) {
		super(context);
		init(context);
	}

	public RatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
				getResources().getDisplayMetrics());
		int space = size / 5;
		for (int i = 0; i < STAR_COUNT; i++) {
			stars[i] = new StarView(context);
			stars[i].setTag(Integer.valueOf(i));
			LayoutParams lp = new LayoutParams(size, size);
			if (i > 0) {
				lp.leftMargin = space;
			}
			addView(stars[i], lp);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A layout taller than the default star size gets stars as high as the view.
		int size = h - getPaddingTop() - getPaddingBottom();
		if (size > 0 && size != stars[0].getLayoutParams().height) {
			final int starSize = size;
			post(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < STAR_COUNT; i++) {
						LayoutParams lp = (LayoutParams) stars[i].getLayoutParams();
						lp.width = starSize;
						lp.height = starSize;
						if (i > 0) {
							lp.leftMargin = starSize / 5;
						}
						stars[i].setLayoutParams(lp);
					}
				}
			});
		}
	}

	/** Shows rating (0..5, halves shown as half stars) and tells the rating listener. */
	public void setRating(double rating) {
		this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
		for (int i = 0; i < STAR_COUNT; i++) {
			double fill = this.rating - i;
			if (fill >= 0.75) {
				stars[i].setFill(1f);
			} else if (fill >= 0.25) {
				stars[i].setFill(0.5f);
			} else {
				stars[i].setFill(0f);
			}
		}
		if (listener != null) {
			listener.onRatingChanged(this.rating, this);
		}
	}

	/** The TextView that showRating and showNoRating write to. */
	public void setRemarkView(TextView remarkView) {
		this.remarkView = remarkView;
	}

	/** Shows the stars and, in the remark view, the score (e.g. "4.5分"). */
	public void showRating() {
		for (int i = 0; i < STAR_COUNT; i++) {
			stars[i].setVisibility(View.VISIBLE);
		}
		if (remarkView != null) {
			remarkView.setText(rating + "分");
			remarkView.setVisibility(View.VISIBLE);
		}
	}

	/** Shows empty stars and the "no rating" text in the remark view. */
	public void showNoRating() {
		for (int i = 0; i < STAR_COUNT; i++) {
			stars[i].setFill(0f);
			stars[i].setVisibility(View.VISIBLE);
		}
		if (remarkView != null) {
			remarkView.setText(R.string.no_rating);
			remarkView.setVisibility(View.VISIBLE);
		}
	}

	/** Makes the stars tappable; each tap or setRating call reports the new rating. */
	public void setOnChangeRatingListener(OnChangeRatingListener listener) {
		this.listener = listener;
		for (int i = 0; i < STAR_COUNT; i++) {
			stars[i].setOnClickListener(listener != null ? new RatingStarClickListener(this) : null);
			stars[i].setClickable(listener != null);
		}
	}

	/** One star, drawn as a path and filled (0, half or whole) from the left. */
	private static final class StarView extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();
		private float fill;

		StarView(Context context) {
			super(context);
		}

		void setFill(float fill) {
			if (this.fill != fill) {
				this.fill = fill;
				invalidate();
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth();
			int h = getHeight();
			if (w == 0 || h == 0) {
				return;
			}
			float cx = w / 2f;
			float cy = h / 2f;
			float outer = Math.min(w, h) / 2f;
			float inner = outer * 0.4f;
			path.reset();
			for (int i = 0; i < 10; i++) {
				double angle = Math.PI / 5 * i - Math.PI / 2;
				float r = i % 2 == 0 ? outer : inner;
				float x = cx + (float) (r * Math.cos(angle));
				float y = cy + (float) (r * Math.sin(angle)) + outer * 0.1f;
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			path.close();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(COLOR_OFF);
			canvas.drawPath(path, paint);
			if (fill > 0) {
				int save = canvas.save();
				canvas.clipRect(0, 0, w * fill, h);
				paint.setColor(COLOR_ON);
				canvas.drawPath(path, paint);
				canvas.restoreToCount(save);
			}
		}
	}
}
