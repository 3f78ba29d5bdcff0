package widget;

/** The view that hosts a ViewNode tree (ViewNode.owner); ScheduleBase implements it. */
public interface WidgetHost {
}
