/*
 * Service that hands out the pin service entry belonging to a given project.
 */
package com.velrator.smc.service.pin;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

/**
 * <p>Title: IPinService</p>
 * <p>Description: 管脚服务操作基础接口</p>
 */
public interface IPinService extends ISMCService {
	public IPinServiceEntry getServiceEntry(ISMCProject project);
}
