/*
 * A schedule view on ScheduleBase that shows a MonthList under a LayoutForwarder root and fills it
 * from the calendars of every stored account. The constructor fixes the column count, touch slop
 * and dp offsets and creates the MonthCache. initRootView then builds the paints, turns the dp
 * offsets into pixels with the display metrics, adds the month list, decodes twelve icon bitmaps
 * and calls loadItems. loadItems starts one calendar fetch per account and leaves the results to
 * the callbacks it passes.
 */
package net.jallanor.multiplecalendar.view;

import app.work.AdSettingsHelper;

import app.account.AccountStore;
import app.account.AccountEntry;
import app.account.CredentialBase;

import app.calendar.AndroidCalendarProvider;
import app.calendar.RemoteCalendarProvider;

import alsario.TokenInfo;

import auth.AccountResult;

import callbacks.HandlerHolder;

import app.calendar2.FlingScrollHandler;
import app.calendar2.MonthCache;
import app.calendar2.ItemClickListener;
import app.calendar2.MonthList;
import app.calendar2.SchedulePaints;
import app.calendar2.LayoutForwarder;
import app.calendar2.ScheduleBase;

import widget.ViewNode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.Vh;
import com.google.android.gms.internal.ads.zx;

import java.util.ArrayList;

import net.jallanor.multiplecalendar.R;

public class ScheduleView extends ScheduleBase {
	public MonthList monthList;
	
	public final MonthCache monthCache;
	
	public AdSettingsHelper layoutMetrics;
	public SchedulePaints paints;
	
	public final int gridColumns;
	public final int touchSlop;
	public int startOffset;
	public int endOffset;
	public final int startOffsetDp;
	public final int endOffsetDp;
	
	public FlingScrollHandler scrollHandler;
	
	/**
	 * Filled by initRootView in the order of its resource id list, so an icon's index is its
	 * position in that list.
	 */
	public final Bitmap[] icons = new Bitmap[12];
	
	public final Vh calendarList = new Vh(this);
	
	public ItemClickListener clickItemListener = null;
	
	@Override
	public final void initRootView() {
		final ViewNode touchNode = new LayoutForwarder(this);
		touchNode.owner = this;
		this.rootUiView = touchNode;
		this.setOnTouchListener(this);
		this.handler = new Handler();
		
		final Context context = getContext();
		
		this.paints = new SchedulePaints(context);
		
		this.layoutMetrics = new AdSettingsHelper();
		{
			final Resources resources = context.getResources();
			
			this.layoutMetrics.displayMetrics = resources.getDisplayMetrics();
		}
		
		// Must stay after displayMetrics is assigned above. startOffsetDp and endOffsetDp come from the
		// constructor.
		this.startOffset = this.layoutMetrics.toPixels(this.startOffsetDp);
		this.endOffset = this.layoutMetrics.toPixels(this.endOffsetDp);
		
		(this.monthList = new MonthList(this)).owner = this;
		this.getRootUiView().addChild(this.monthList);
		
		// load the icon bitmaps
		{
			final int ids[] = new int[] {
					R.drawable.agefself,
					R.drawable.amatch,
					R.drawable.apeel,
					R.drawable.circled,
					R.drawable.group,
					R.drawable.hawaiian,
					R.drawable.holiday,
					R.drawable.pacific,
					R.drawable.pents,
					R.drawable.amatch_l,
					R.drawable.apeel_l,
					R.drawable.circled_l
			};
			
			final Resources resources = this.getResources();
			
			// The loop runs over the id list but writes into the fixed 12-slot icons array, so a
			// thirteenth id would throw ArrayIndexOutOfBoundsException.
			for (int i = 0; i < ids.length; i++) {
				icons[i] = BitmapFactory.decodeResource(resources, ids[i]);
			}
		}
		
		this.loadItems();
	}
	
	@Override
	public final void relayout(final int left, int top, int right, int bottom) {
		this.monthList.setBounds(left, top, right, bottom);
	}
	
	public final void loadItems() {
		// With no stored accounts the loop does not run and nothing is fetched.
		final ArrayList<AccountEntry> accounts = new AccountStore(this.getContext(), 0).loadAccounts();
		
		for (int i = 0; i < accounts.size(); i++) {
			final AccountEntry entry = accounts.get(i);
			
			final String id = entry.accountId;
			final CredentialBase credential = entry.credential;
			 
			// AccountResult credentials read the device's calendars through
			// AndroidCalendarProvider, with a HandlerHolder carrying this view and the account id.
			// Any other credential is cast to TokenInfo for RemoteCalendarProvider, and that cast
			// throws ClassCastException for a type that is neither.
			if (credential instanceof AccountResult) {
				new AndroidCalendarProvider(this.getContext()).fetchCalendars(new HandlerHolder(this, id));
			} else {
				final RemoteCalendarProvider api = new RemoteCalendarProvider(this.getContext(), (TokenInfo) credential);
				
				// The callback also receives the provider instance itself.
				api.fetchCalendars(new zx(11, this, api));
			}
		}
	}
	
	public void setOnClickItemListener(final ItemClickListener listener) {
		this.clickItemListener = listener;
	}
	
	/**
	 * startOffsetDp and endOffsetDp are final, set here and read later by initRootView.
	 */
	public ScheduleView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		
		this.gridColumns = 1;
		this.touchSlop = 1;
		
		this.monthCache = new MonthCache(this);
		
		// Both offsets are 2 dp; initRootView turns them into the pixel fields startOffset and
		// endOffset.
		this.startOffsetDp = 2;
		this.endOffsetDp = 2;
	}
}
