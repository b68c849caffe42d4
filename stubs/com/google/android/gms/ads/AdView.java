// Stand-in for the ad SDK's banner view: loadAd(request) shows a plain solid box of banner size
// (320 x 50 dp). No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private boolean loaded;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		setBackgroundColor(Color.LTGRAY);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(loaded ? resolveSize(Math.round(320 * density), widthMeasureSpec) : 0,
				loaded ? resolveSize(Math.round(50 * density), heightMeasureSpec) : 0);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
