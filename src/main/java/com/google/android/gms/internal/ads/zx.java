package com.google.android.gms.internal.ads;

import alsario.TokenCallback;

import android.content.Context;

import app.account.CredentialBase;
import app.calendar.CalendarInfo;
import app.calendar.CalendarListListener;
import app.calendar.RemoteCalendarProvider;

import java.util.ArrayList;
import java.util.HashMap;

import net.jallanor.multiplecalendar.view.ScheduleView;

import prefs.PreferenceUtil;
import settings.ShortcutKey;
import settings.ShortcutKeySetting;

/**
 * Shared holder whose job depends on kind a.
 * Kind 10: the shortcut-key store; b is the SharedPreferences, c maps each ShortcutKey to its
 * ShortcutKeySetting, and d is the instance the list menus share.
 */
public class zx implements TokenCallback, CalendarListListener {
    public static zx d;
    public int a;
    public Object b;
    public Object c;

    public zx(Context context, int kind) {
        this.a = kind;
        switch (kind) {
            case 10: {
                this.b = PreferenceUtil.getPreferences(context);
                HashMap settings = new HashMap();
                for (ShortcutKey key : ShortcutKey.values()) {
                    settings.put(key, new ShortcutKeySetting(this, key.index));
                }
                this.c = settings;
                break;
            }
        }
    }

    public zx(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    public zx(String name, Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /**
     * Kind 9: the transport backend factory named by the manifest's TransportBackendDiscovery
     * metadata (BackendRegistry); the app declares none.
     */
    public com.google.android.datatransport.cct.CctBackendFactory z(String name) {
        return null;
    }

    /** Kind 6: the token is refreshed, so fetch the calendars of provider b for listener c. */
    @Override
    public void onTokenReceived(CredentialBase credential) {
        RemoteCalendarProvider.fetchCalendarsDirectly((RemoteCalendarProvider) b, (CalendarListListener) c);
    }

    @Override
    public void onCancelled() {
        ((CalendarListListener) c).onLoadFailed();
    }

    /** Kind 11: the calendars of Microsoft account c go into the schedule view b. */
    @Override
    public void onCalendarsLoaded(ArrayList<CalendarInfo> calendars) {
        ((ScheduleView) b).calendarList.addCalendars((RemoteCalendarProvider) c, calendars);
    }

    @Override
    public void onLoadFailed() {
    }
}
