package app.calendar2;

/** Marks the receiver of ScheduleView's event taps; EventItem casts it to ScheduleFragment. */
public interface ItemClickListener {
}
