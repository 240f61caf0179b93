/*
 * Gives the device configured in an Eclipse project's settings.
 */
package com.velrator.smc.tools.board.model;

import org.eclipse.core.resources.IProject;

public interface IProjectSetting {

    public String getProjectSettingDevice(IProject project);

}
