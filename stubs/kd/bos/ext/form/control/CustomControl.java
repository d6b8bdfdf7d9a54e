// Stand-in: the host platform's custom control.
package kd.bos.ext.form.control;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.Control;

public class CustomControl extends Control {
    private String data;

    public CustomControl(String key) {
        super(key);
    }

    public void setData(Object data) {
        this.data = SerializationUtils.toJsonString(data);
    }

    public String getData() {
        return data;
    }
}
