/*
 * Wraps a CheckButtonSelectionBindingToCPUInfo so a device page can tie a check box to one CPU
 * entry with one call. A null button creates no binding, and disconnect then does nothing.
 */
package com.velrator.smc.tools.system.page;

import com.velrator.smc.service.project.ISMCProject;

import java.util.Map;

import org.eclipse.swt.widgets.Button;

public class CPUDataBindingCheckBox {
    private CheckButtonSelectionBindingToCPUInfo selectionBinding;

    /**
     * Constructor.
     */
    public CPUDataBindingCheckBox(Button checkBox, Map<String, Boolean> data, String cpuInfo, ISMCProject project) {
        if (checkBox != null) {
            this.selectionBinding = new CheckButtonSelectionBindingToCPUInfo(checkBox, cpuInfo, data, project);
        }
    }

    public void disconnect() {
        if (this.selectionBinding != null) {
            this.selectionBinding.disconnect();
        }
    }
}
