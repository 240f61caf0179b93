/*
 * Contract for the general configuration, the configuration of a project's group, and their owning
 * component.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;

public interface IConfigFileManager 
{
	IConfigInfo getGeneralConfigInfo();
	IConfigInfo getConfigInfo(ISMCProject project);
	SMSComponent getComponent();
}
