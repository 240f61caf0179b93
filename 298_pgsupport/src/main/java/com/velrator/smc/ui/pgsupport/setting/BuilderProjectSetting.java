/*
 * Returns the device name for a project by delegating to DeviceNameUtils, always passing the two
 * flags as true and false.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.tools.board.model.IProjectSetting;

import org.eclipse.core.resources.IProject;

public class BuilderProjectSetting implements IProjectSetting {

    public String getProjectSettingDevice(IProject project) {
        return DeviceNameUtils.getProjectDevice(project, true, false);
    }
}
