// Stand-in: the host platform's row click event.
package kd.bos.form.control.events;

public class RowClickEvent {
    private final int row;

    public RowClickEvent(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }
}
