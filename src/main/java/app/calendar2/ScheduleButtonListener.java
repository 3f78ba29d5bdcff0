package app.calendar2;

/** Parameter type of DayScheduleView.setOnClickButtonListener, which keeps no listener. */
public interface ScheduleButtonListener {
}
