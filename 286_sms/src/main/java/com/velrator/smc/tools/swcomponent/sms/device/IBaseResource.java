/*
 * Contract for device resources that can tell whether a project supports them.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.service.project.ISMCProject;

public interface IBaseResource {
	/**
	 * 根据SMCProject中MCU的情况，判断是否支持
	 */
	public boolean isSupport(ISMCProject project);
}
