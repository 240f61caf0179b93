package com.velrator.smc.tools.board.extension;

import com.velrator.smc.service.project.ISMCProject;

/**
 * Implemented to open a wizard for changing the given project's device.
 */
public interface IChangeDeviceWizard {
	
	/**
	 * open the wizard page
	 * @param smcProject
	 */
	void open(ISMCProject smcProject);

}
