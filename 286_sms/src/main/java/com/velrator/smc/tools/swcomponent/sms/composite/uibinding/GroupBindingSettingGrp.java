/*
 * Binds a group to a setting group in two ways, its title from the group's name and its enabled
 * state from the group's enable state, and disconnect releases both bindings.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import org.eclipse.swt.widgets.Group;

public class GroupBindingSettingGrp {
    private GroupBindingSettingGrpName textBinding;

    private ControlBindingSettingGrpEnable enableBinding;

    public GroupBindingSettingGrp(Group group, ISettingGroup settingGrp) {
        textBinding = new GroupBindingSettingGrpName(group, settingGrp);
        enableBinding = new ControlBindingSettingGrpEnable(group, settingGrp);
    }

    public void disconnect() {
        textBinding.disconnect();
        enableBinding.disconnect();
    }
}
