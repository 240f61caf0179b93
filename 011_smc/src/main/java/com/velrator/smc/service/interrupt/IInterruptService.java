package com.velrator.smc.service.interrupt;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

/**
 * interrupt service definition
 */
public interface IInterruptService extends ISMCService {
  /** get interrupt service entry from project */
  public IInterruptServiceEntry getServiceEntry(ISMCProject project);
}
