/*
 * Stateless marker event with no fields; only its type distinguishes it.
 */
package hu.gallaren.mtv.event;

public class OnSessionExpiredEvent {

    public OnSessionExpiredEvent() {
        // event class
    }
}
