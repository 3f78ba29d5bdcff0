/*
 * Builds a calendar event from one JSON event object sent by a remote calendar service. It reads
 * the subject, body content, location display name, start and end times, all-day flag, id and
 * iCalUId. Each field is read in its own try block, so a missing or malformed field falls back to
 * a default (null, empty string, 0 or false) and the rest of the event is still built. Start and
 * end times are parsed in the time zone named next to each value and stored as epoch milliseconds.
 */
package app.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteCalendarEvent extends CalendarEvent {

    /**
     * Null when the JSON has no "id" string.
     */
    public final String eventId;
    public final String iCalUid;
    public final String subject;

    public RemoteCalendarEvent(RemoteCalendarProvider provider, RemoteCalendarInfo info, JSONObject event) {
        super(provider, info);

        String subject;
        try {
            subject = event.getString("subject");
        } catch (JSONException ignored) {
            subject = null;
        }
        this.subject = subject;
        // The title copies the subject, so both are null when "subject" is missing.
        this.title = subject;

        try {
            description = event.getJSONObject("body").getString("content");
        } catch (JSONException e) {
            description = "";
        }

        try {
            location = event.getJSONObject("location").getString("displayName");
        } catch (JSONException e) {
            location = "";
        }

        // Stays 0, the epoch, if "start", its dateTime or its timeZone is missing, or if the text
        // does not match the pattern; for example, text with no ".SSS" fraction fails to parse.
        long startTime = 0;
        try {
            JSONObject startTimeObject = event.getJSONObject("start");
            String startTimeString = startTimeObject.getString("dateTime");
            String startTimeZoneName = startTimeObject.getString("timeZone");

            Calendar startTimeCalendar = Calendar.getInstance();
            startTimeCalendar.setTimeZone(TimeZone.getTimeZone(startTimeZoneName));
            // The date-time text is local to the event's own time zone.
            SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            // An unrecognised zone name makes TimeZone.getTimeZone return GMT. For example,
            // 10:00:00.000 local time in a zone two hours ahead of UTC becomes the instant 08:00
            // UTC.
            startTimeFormat.setTimeZone(TimeZone.getTimeZone(startTimeZoneName));
            // The parsed Date is already an absolute instant, so the milliseconds read back from
            // the calendar equal the parser's value.
            startTimeCalendar.setTimeInMillis(
                    startTimeFormat.parse(startTimeString).getTime()
            );
            startTime = startTimeCalendar.getTimeInMillis();
        } catch (JSONException | ParseException ignored) {
        }
        setStartTime(startTime);

        // Follows the same rules as the start time; a missing or unparsable end leaves 0.
        long endTime = 0;
        try {
            JSONObject endTimeObject = event.getJSONObject("end");
            String endTimeString = endTimeObject.getString("dateTime");
            String endTimeZoneName = endTimeObject.getString("timeZone");

            Calendar endTimeCalendar = Calendar.getInstance();
            endTimeCalendar.setTimeZone(TimeZone.getTimeZone(endTimeZoneName));
            // The date-time text is local to the event's own time zone.
            SimpleDateFormat endTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            endTimeFormat.setTimeZone(TimeZone.getTimeZone(endTimeZoneName));
            endTimeCalendar.setTimeInMillis(
                    endTimeFormat.parse(endTimeString).getTime()
            );
            endTime = endTimeCalendar.getTimeInMillis();
        } catch (JSONException | ParseException ignored) {
        }
        setEndTime(endTime);

        boolean allDay = false;
        try {
            // Stays false when "isAllDay" is absent or not a boolean; the failure is only printed.
            allDay = event.getBoolean("isAllDay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.allDay = allDay;

        String eventId = null;
        try {
            eventId = event.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.eventId = eventId;

        String iCalUid = null;
        try {
            // The key is read exactly as "iCalUId", because JSON lookups are case-sensitive; when
            // it is absent the field is null.
            iCalUid = event.getString("iCalUId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.iCalUid = iCalUid;

    }
}
