package unnamed;

/**
 * Marks a widget whose data task is running (see FrameWorkWidget.trackTask).
 */
public class WidgetData {
}
