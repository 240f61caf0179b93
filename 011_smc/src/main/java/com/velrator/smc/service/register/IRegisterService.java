/*
 * Service that hands out the register service entry belonging to a given SMC project.
 */
package com.velrator.smc.service.register;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IRegisterService extends ISMCService {

	/**
	 * 获取服务分录
	 * 
	 * @param project
	 * 
	 * @return
	 */
	IRegisterServiceEntry getServiceEntry(ISMCProject project);
}
