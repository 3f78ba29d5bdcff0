/*
 * Base preference row: a vertical LinearLayout that inflates a title-and-summary layout, adds it
 * as its child and fills both texts from XML attributes. The constructor calls the overridable
 * initView, so a subclass's version runs in its place before that subclass's own field
 * initializers, and setTitle and setSummary act on whichever TextViews that initView assigned.
 */
package net.jallanor.util.view;

import prefs.PreferenceUtil;

import attrs.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.jallanor.multiplecalendar.R;

public class PreferenceItemView extends LinearLayout{
	public TextView titleView;
	public TextView summaryView;

	public void initView(AttributeSet attrs) {
		PreferenceUtil.getPreferences(getContext());

		setOrientation(LinearLayout.VERTICAL);
		// The whole row is made clickable and focusable here; the up/down subclass's initView does
		// not do this.
		this.setClickable(true);
		this.setFocusable(true);

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.preference_item, null);
		titleView = (TextView) view.findViewById(R.id.preference_item_title);
		summaryView = (TextView) view.findViewById(R.id.preference_item_summary);

		this.addView(view);

		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					Styleables.preferenceItemView, 0, 0);

			setTitle(ta.getString(2));
			setSummary(ta.getString(1));
			ta.getString(0);

			ta.recycle();
		}

	}
	public void setTitle(String title){
		titleView.setText(title);
		
	}
	public void setTitleColor(int color){
		titleView.setTextColor(color);
		
	}
	public void setSummary(String summary){
		summaryView.setText(summary);
		
	}
	public void setSummaryColor(int color){
		summaryView.setTextColor(color);
		
	}
	public PreferenceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(attrs);
	}

}
