/*
 * A preference row that shows an image under its title and summary. initView inflates
 * view_show_widget_image and binds its title, summary and image views. When an AttributeSet is
 * given, it also fills them from the PREFERENCE_ITEM styled attributes. setImage and getImageView
 * work on the image view bound there.
 */
package net.jallanor.util.view;

import prefs.PreferenceUtil;

import styleable.PreferenceStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.jallanor.multiplecalendar.R;

public class PreferenceItemImageView extends PreferenceItemView {
	public ImageView imageView;

	public PreferenceItemImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	@Override
	public final void initView(AttributeSet attributeSet) {
		PreferenceUtil.prepare(this.getContext());
		
		this.setClickable(true);
		this.setFocusable(true);
		this.setOrientation(VERTICAL);
		
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View view = inflater.inflate(R.layout.view_show_widget_image, null);
		this.titleView = (TextView) view.findViewById(R.id.ttv_title);
		this.summaryView = (TextView) view.findViewById(R.id.ttv_summary);
		this.imageView = (ImageView) view.findViewById(R.id.resource_iv_picture);
		this.addView(view);

		if (null != attributeSet) {
			TypedArray typedArray = this.getContext().obtainStyledAttributes(
					attributeSet, PreferenceStyleable.PREFERENCE_ITEM, 0, 0);
			
			// The title comes from attribute index 3, the summary from index 2 and the image
			// resource from index 0.
			this.setTitle(typedArray.getString(3));
			this.setSummary(typedArray.getString(2));
			
			typedArray.getString(0);
			
			final int image = typedArray.getResourceId(0, 0);
			// A resource id of 0 means the attribute is absent, so the image from the layout is
			// kept.
			if (0 != image) {
				imageView.setImageResource(image);
			}
			
			// Releases the TypedArray once every value has been read; it must not be used after
			// this.
			typedArray.recycle();
		}
	}
	
	public ImageView getImageView() {
		return this.imageView;
	}
	
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	public void setImage(int resId) {
		// imageView is assigned only in initView, so calling this before initView throws
		// NullPointerException.
		imageView.setImageResource(resId);
	}
}
