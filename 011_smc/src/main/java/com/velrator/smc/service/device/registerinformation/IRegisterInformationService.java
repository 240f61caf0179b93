package com.velrator.smc.service.device.registerinformation;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

/**
 * register information service definition.
 * 
 */
public interface IRegisterInformationService extends ISMCService {

  /**
   * get register information service entry from project
   * 
   * @param project
   * @return
   */
  public IRegisterInformationServiceEntry getServiceEntry(ISMCProject project);

}
