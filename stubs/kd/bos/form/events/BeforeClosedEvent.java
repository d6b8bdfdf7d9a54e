// Stand-in: the host platform's close event.
package kd.bos.form.events;

public class BeforeClosedEvent {
}
