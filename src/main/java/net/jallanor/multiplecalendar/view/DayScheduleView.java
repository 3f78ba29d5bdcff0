/*
 * A day schedule view built on ScheduleBase. initRootView puts a LayoutForwarder at the root, a
 * ScheduleRenderer under it and five bitmap buttons under the renderer, then starts a
 * once-a-minute tick that calls a ScheduleViewListener. The tick follows the window: detaching
 * cancels it, and attaching again starts a new one aligned to the next whole minute. relayout
 * gives the whole area to the renderer, and the draw start time is read and written through the
 * renderer's visible start.
 */
package net.jallanor.multiplecalendar.view;

import app.calendar2.FlingScrollHandler;
import app.calendar2.ScheduleViewListener;
import app.calendar2.ScheduleRenderer;
import app.calendar2.LayoutForwarder;
import app.calendar2.ScheduleBase;
import app.calendar2.ScheduleStepListener;
import app.calendar2.ScheduleDateListener;
import app.calendar2.ScheduleButtonListener;

import widget.StateBitmapView;
import widget.ToggleBitmapView;
import widget.ViewNode;

import datetime.CalendarDate;

import timing.TimerHolder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.Calendar;

import net.jallanor.multiplecalendar.R;

public class DayScheduleView extends ScheduleBase {
	public ScheduleRenderer renderer;
	
	public ToggleBitmapView daySprite;
	public StateBitmapView nowSprite;
	public StateBitmapView zoomInSprite;
	public StateBitmapView zoomOutSprite;
	public StateBitmapView dateSprite;
	public StateBitmapView[] sprites;
	
	public int touchSlop = 1;
	public int zoomLevel = 1;
	
	public FlingScrollHandler scrollHandler;
	
	// The once-a-minute tick; it runs only while the view is attached to a window.
	public final TimerHolder ticker = new TimerHolder();
	
	@Override
	public final void initRootView() {
		final ViewNode touchNode = new LayoutForwarder(this);
		touchNode.owner = this;
		this.rootUiView = touchNode;
		this.setOnTouchListener(this);
		this.handler = new Handler();
		
		final Context context = getContext();
		
		(this.renderer = new ScheduleRenderer(this, context)).owner = this;
		this.getRootUiView().addChild(this.renderer);
		
		this.daySprite = new ToggleBitmapView();
		{
			// daySprite starts in state 2. Each button receives one bitmap for state 1 and one for
			// state 2.
			this.daySprite.state = 2;
			
			this.daySprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_day), 1);
			
			this.daySprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_day_l), 2);
			
			daySprite.listener = new ScheduleStepListener(this, 0);
		}
		
		this.renderer.addChild(this.daySprite);
		
		this.dateSprite = new StateBitmapView();
		{
			this.dateSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.schedulelistitem_unchecked_normal), 1);
			
			// Both states use the same drawable, so this button looks the same in either state.
			this.dateSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.schedulelistitem_unchecked_normal), 2);
			
			this.dateSprite.listener = new ScheduleDateListener(this, 0);
		}
		
		this.renderer.addChild(this.dateSprite);
		
		this.nowSprite = new StateBitmapView();
		{
			this.nowSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_un_goonthenextday), 1);
			
			this.nowSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_goonthenextday), 2);
			
			// This is the same listener class the per-minute tick uses below, so pressing this
			// button runs the same kind of handler as the timer.
			this.nowSprite.listener = new ScheduleViewListener(this);
		}
		
		this.renderer.addChild(this.nowSprite);
		
		this.zoomInSprite = new StateBitmapView();
		{
			this.zoomInSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.week_l), 1);
			
			this.zoomInSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.week), 2);
			
			this.zoomInSprite.listener = new ScheduleStepListener(this, 1);
		}
		
		this.renderer.addChild(this.zoomInSprite);
		
		this.zoomOutSprite = new StateBitmapView();
		{
			this.zoomOutSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.status_l), 1);
			
			this.zoomOutSprite.setStateBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.status), 2);
			
			this.zoomOutSprite.listener = new ScheduleDateListener(this, 1);
		}
		
		this.renderer.addChild(this.zoomOutSprite);
		
		// Holds the five buttons in this order: day, date, now, zoom in, zoom out.
		this.sprites = new StateBitmapView[] {
				this.daySprite, 
				this.dateSprite, 
				this.nowSprite, 
				this.zoomInSprite, 
				this.zoomOutSprite
		};
		
		// first tick at the start of the next minute, then once a minute
		final CalendarDate cur = new CalendarDate();
		
		// next is the current time with its seconds set to zero, moved one minute ahead. At
		// 10:41:25 it is 10:42:00, which gives a first delay of about 35 seconds, followed by a
		// 60000 ms period.
		final CalendarDate next = new CalendarDate(
				cur.year, cur.month, cur.day, 
				cur.hour, cur.minute, 0);
		next.calendar.add(Calendar.MINUTE, 1);
		
		next.syncFields();
		
		this.ticker.schedule(
				next.calendar.getTimeInMillis() - cur.calendar.getTimeInMillis(), 
				60000L, true, 
				new ScheduleViewListener(this));
	}
	
	/**
	 * A view attached again after a detach starts its tick anew at the next whole minute.
	 */
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (null == this.ticker.timer) {
			// Counts to the next whole minute of the epoch clock. With currentTimeMillis % 60000
			// at 25300 the delay is 34700 ms; exactly on a minute it is a full 60000 ms, never
			// zero. The null check depends on onDetachedFromWindow clearing timer, so a tick that
			// is already running is not scheduled twice.
			this.ticker.schedule(60000L - System.currentTimeMillis() % 60000L, 60000L, true, new ScheduleViewListener(this));
		}
	}
	
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels and drops the timer, so the next attach sees null and schedules anew.
		this.ticker.timer.cancel();
		this.ticker.timer = null;
	}
	
	public void setOnClickButtonListener(final ScheduleButtonListener listener) {
	}
	
	public DayScheduleView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		
	}
	
	@Override
	public final void relayout(final int left, final int top, final int right, final int bottom) {
		// The renderer takes the full bounds; the buttons are laid out as its children.
		this.renderer.setBounds(left, top, right, bottom);
	}
	
	public long getDrawStartTime() {
		// Returns the epoch milliseconds of the renderer's first visible moment. setDrawStartTime
		// passes a value in the same unit to setVisibleStart.
		return this.renderer.visibleStart.calendar.getTimeInMillis();
	}
	
	public void setDrawStartTime(final long drawStartTime) {
		this.renderer.setVisibleStart(drawStartTime);
	}
}
