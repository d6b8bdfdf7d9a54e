// Stand-in: the host platform's import event.
package kd.bos.entity.datamodel.events;

import java.util.*;

import kd.bos.mvc.bill.BillModel;

public class ImportDataEventArgs extends EventObject {
    private final List<String> cancelMessages = new ArrayList<>();
    private boolean cancel;

    public ImportDataEventArgs(BillModel source) {
        super(source);
    }

    public void addCancelMessage(int index, int col, String message) {
        cancelMessages.add(message);
    }

    public List<String> getCancelMessage() {
        return cancelMessages;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
