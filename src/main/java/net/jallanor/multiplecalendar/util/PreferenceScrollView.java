/*
 * A ScrollView for preference screens that gives a pre-key listener the first look at every key
 * event and registers page-up and page-down handlers. The constructor maps the MOVE_PAGE_UP and
 * MOVE_PAGE_DOWN shortcut keys to PageScroller objects built from the stored key settings, and
 * installs a MenuKeyListener as the pre-key listener. dispatchKeyEvent then consults that listener
 * before normal scrolling. collectItemsBetween walks a view tree for preference items within a
 * vertical range.
 */
package net.jallanor.multiplecalendar.util;

import app.settings.menu.MenuKeyListener;

import settings.PageScroller;
import settings.ShortcutKeySetting;
import settings.ShortcutKey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.gms.internal.ads.zx;

import java.util.ArrayList;
import java.util.HashMap;

import net.jallanor.util.view.PreferenceItemView;

public class PreferenceScrollView extends ScrollView
{
	public static final int DEFAULT_VALUE = 0;
	public final zx keyBindings;
	public final HashMap keyHandlers;

	public PreferenceScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		this.keyHandlers = new HashMap();
		this.keyBindings = new zx(this.getContext(), 10);
		
		this.keyHandlers.clear();
		// Pages at once, so PageScroller reads the new scroll position right after pageScroll.
		this.setSmoothScrollingEnabled(false);
		
		// 1 scrolls up, 0 scrolls down
		this.keyHandlers.put(ShortcutKey.MOVE_PAGE_UP, 
				new PageScroller(this, 
				((ShortcutKeySetting) ((HashMap) this.keyBindings.c).get(ShortcutKey.MOVE_PAGE_UP)).loadKeySetting(), 
				1));
		
		this.keyHandlers.put(ShortcutKey.MOVE_PAGE_DOWN, 
				new PageScroller(
				this, ((ShortcutKeySetting) ((HashMap) this.keyBindings.c).get(ShortcutKey.MOVE_PAGE_DOWN)).loadKeySetting(), 
				0));
		
		this.setOnPreKeyListener(new MenuKeyListener(this, 1));
	}
	
	@Override
	public final boolean dispatchKeyEvent(final KeyEvent event) {
		boolean result = false;
		
		// A listener that returns true consumes the event, so the ScrollView's own key scrolling
		// is skipped. With no listener set, events take the normal path.
		if (null != this.preKeyListener) {
			result = this.preKeyListener.onKey(this, DEFAULT_VALUE, event);
		}
		
		if (! result) {
			result = super.dispatchKeyEvent(event);
		}
		
		return result;
	}
	
	public View.OnKeyListener preKeyListener;
	public void setOnPreKeyListener(final View.OnKeyListener listener) {
		this.preKeyListener = listener;
	}
	
	/**
	 * Recursion stops at each PreferenceItemView, so items nested inside one are not collected,
	 * while other ViewGroups are searched. getTop is relative to the view's own parent, so items
	 * in nested groups are tested in their parent's coordinates. With a range of 0 to 100, tops of
	 * 0 and 100 qualify and 101 does not.
	 */
	public static ArrayList collectItemsBetween(final ViewGroup parent, final float firstY, final float lastY) {
		final ArrayList result = new ArrayList();
		
		final int nCount = parent.getChildCount();
		for (int i = 0; i < nCount; i++) {
			final View view = parent.getChildAt(i);
			
			if (view instanceof PreferenceItemView) {
				final float positionX = view.getLeft();
				final float positionY = view.getTop();
				
				if (! (firstY <= positionY && positionY <= lastY)) {
					continue;
				}
					
				result.add(view);
			} else if (view instanceof ViewGroup) {
				result.addAll(collectItemsBetween((ViewGroup) view, firstY, lastY));
			}
		}
		
		return result;
	}
}
