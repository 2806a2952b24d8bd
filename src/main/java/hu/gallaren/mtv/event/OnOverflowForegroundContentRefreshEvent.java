package hu.gallaren.mtv.event;

/**
 * Carries no data; posting it alone is the signal to refresh the overflow foreground content.
 */
public class OnOverflowForegroundContentRefreshEvent {

    public OnOverflowForegroundContentRefreshEvent() {
        // event class for forcing refresh
    }
}
