/*
 * Sets a group's title to the setting group's name once, in the constructor. No listener is
 * installed, so disconnect only drops the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import org.eclipse.swt.widgets.Group;

public class GroupBindingSettingGrpName {
    protected Group group;
    protected ISettingGroup settingGroup;

    public GroupBindingSettingGrpName(Group group, ISettingGroup settingGrp) {
        this.group = group;
        this.settingGroup = settingGrp;

        refreshText();
    }

    protected void refreshText() {
        String settingGrpName = settingGroup.getName();
        // A null name leaves the current title unchanged.
        if (settingGrpName != null)
            group.setText(settingGrpName);
    }

    public void disconnect() {
        group = null;
        settingGroup = null;
    }

}
