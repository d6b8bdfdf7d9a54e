// Stand-in: the host platform's control.
package kd.bos.form.control;

import java.util.*;

import kd.bos.form.plugin.AbstractFormPlugin;

public class Control {
    private final String key;
    private final List<AbstractFormPlugin> clickListeners = new ArrayList<>();

    public Control(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void addClickListener(AbstractFormPlugin listener) {
        clickListeners.add(listener);
    }

    public void click() {
        for (AbstractFormPlugin listener : clickListeners) {
            listener.click(new EventObject(this));
        }
    }
}
