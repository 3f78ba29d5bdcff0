/*
 * Numeric preference row whose up and down buttons step an int between minValue and maxValue,
 * saving it under an optional SharedPreferences key and showing it as the summary. Its initView
 * replaces the parent's, inflating an up/down layout and loading title, key, default and bounds
 * from XML attributes, with a stored value winning when a key is set. Button click, touch and
 * long-click listeners receive this view and a direction, and stepValue or setValue then save,
 * display and report the value to the OnChangeValueListener.
 */
package net.jallanor.util.view;

import app.repeat.RepeatRunnable;

import prefs.PreferenceUtil;

import attrs.Styleables;

import app.ui.glinput.StepClickListener;
import app.ui.glinput.RepeatTouchListener;
import app.ui.glinput.RepeatLongClickListener;
import app.ui.glinput.OnChangeValueListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.jallanor.multiplecalendar.R;

public class PreferenceItemUpDownView extends PreferenceItemView {
	public String key;

	public int value;

	public int minValue;

	public int maxValue;
	
	public final int limit=100;

	public ImageView upButton;

	public ImageView downButton;

	public SharedPreferences prefs;

	public OnChangeValueListener listener;
	/**
	 * Field initializers run after the superclass constructor has already called initView, so
	 * handler and pendingUpdate are not yet set during initView; fields that initView assigns have
	 * no initializer and so keep their values.
	 */
	public final Handler	   handler	  = new Handler(Looper.getMainLooper());
	public final RepeatRunnable pendingUpdate =	new RepeatRunnable(this);


	@Override
	public final void initView(AttributeSet attrs) {
		prefs = PreferenceUtil.getPreferences(getContext());

		setOrientation(LinearLayout.VERTICAL);

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.preference_item_up_down, null);
		titleView = (TextView) view.findViewById(R.id.up_down_title);
		summaryView = (TextView) view.findViewById(R.id.up_down_summary);
		upButton = (ImageView) view.findViewById(R.id.up_down_up);
		setupStepButton(upButton,0);
		
		
		downButton = (ImageView) view.findViewById(R.id.up_down_down);
		setupStepButton(downButton,1);
		 
		
		this.addView(view);

		Drawable d;

		d = this.getBackground();
		if (d != null) {
			// Each button gets its own drawable from the background's constant state, so pressed
			// and focus states are not shared.
			d = d.getConstantState().newDrawable();
			upButton.setBackground(d);
		}
		d = this.getBackground();
		if (d != null) {
			d = d.getConstantState().newDrawable();
			downButton.setBackground(d);
		}

		// Without attributes, key stays null and value and both bounds stay 0, so every step is
		// rejected and the value stays 0.
		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					Styleables.preferenceItemUpDownView, 0, 0);

			setTitle(ta.getString(5));

			key = ta.getString(1);
			this.value = ta.getInteger(0, 0);
			if (key != null)
				this.value = prefs.getInt(key, this.value);

			// The loaded value is not clamped to these bounds; only steps and setValue apply them.
			this.maxValue = ta.getInteger(2, 0);
			this.minValue = ta.getInteger(3, 0);

			this.setSummary(value + "");

			ta.recycle();
		}
	}

	public void setOnChangeValueListener(OnChangeValueListener listener) {
		this.listener = listener;
	}

	// which: 0 for the up button, 1 for the down button
	private void setupStepButton(final ImageView btn, final int which) {
		btn.setOnClickListener(new StepClickListener(this, which));
		btn.setOnTouchListener(new RepeatTouchListener(this, which));
		btn.setOnLongClickListener(new RepeatLongClickListener(this, which));
		btn.setFocusable(true);
	}

	public static void stepValue(final PreferenceItemUpDownView host, final int delta) {
		int value = host.value;
		value += delta;
		// An out-of-range step keeps the old value but still saves, shows and reports it: with
		// range 0..10 and value 10, a +1 step reports 10 again.
		if (host.minValue <= value && value <= host.maxValue)
			host.value = value;

		if (host.key != null) {
			SharedPreferences.Editor editor = host.prefs.edit();
			editor.putInt(host.key, host.value);
			editor.commit();
		}
		host.setSummary("" + host.value);
		if (host.listener != null)
			host.listener.onChangeValue(host.value);
	}

	/**
	 * 设置数值
	 * 
	 * @param v
	 *            数值
	 */
	public void setValue(int v) {
		// Unlike stepValue, out-of-range input is clamped: with range 1..5, setValue(9) stores 5
		// and setValue(-2) stores 1.
		if (this.minValue <= v && v <= this.maxValue)
			this.value = v;
		else if (v < this.minValue)
			this.value = this.minValue;
		else
			this.value = this.maxValue;

		if (key != null) {
			SharedPreferences.Editor ed = prefs.edit();
			ed.putInt(key, this.value);
			ed.commit();
		}
		setSummary("" + this.value);

		if (listener != null)
			listener.onChangeValue(value);

	}

	public PreferenceItemUpDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
