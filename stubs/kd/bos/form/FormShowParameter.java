// Stand-in: the host platform's form parameters.
package kd.bos.form;

import java.util.*;

public class FormShowParameter {
    private final String formId;
    private final Map<String, Object> customParams = new HashMap<>();

    public FormShowParameter(String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }
}
