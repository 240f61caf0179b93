/*
 * Holds the enable binding between a composite and a setting group, so that callers keep one
 * object and detach it with disconnect.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import org.eclipse.swt.widgets.Composite;

public class CompositeBindingSettingGrp {
    private ControlBindingSettingGrpEnable enableBinding;

    public CompositeBindingSettingGrp(Composite composite, ISettingGroup sttingGrp) {
        enableBinding = new ControlBindingSettingGrpEnable(composite, sttingGrp);
    }

    public void disconnect() {
        enableBinding.disconnect();
    }
}
