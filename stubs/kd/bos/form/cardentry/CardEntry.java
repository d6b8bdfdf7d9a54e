// Stand-in: the host platform's card entry.
package kd.bos.form.cardentry;

import java.util.*;

import kd.bos.form.control.Control;
import kd.bos.form.control.events.*;

public class CardEntry extends Control {
    private final List<RowClickEventListener> rowClickListeners = new ArrayList<>();
    private final Map<String, Boolean> childVisible = new HashMap<>();

    public CardEntry(String key) {
        super(key);
    }

    public void addRowClickListener(RowClickEventListener listener) {
        rowClickListeners.add(listener);
    }

    public void rowClick(int row) {
        for (RowClickEventListener listener : rowClickListeners) {
            listener.entryRowClick(new RowClickEvent(row));
        }
    }

    public void setChildVisible(boolean visible, int row, String... keys) {
        for (String key : keys) {
            childVisible.put(row + "." + key, visible);
        }
    }

    public boolean isChildVisible(int row, String key) {
        return childVisible.getOrDefault(row + "." + key, true);
    }
}
