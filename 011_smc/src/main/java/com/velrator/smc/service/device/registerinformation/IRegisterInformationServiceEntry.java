package com.velrator.smc.service.device.registerinformation;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 * register information service entry definition.
 * <h>include all register information in this entry.</h>
 * 
 */
public interface IRegisterInformationServiceEntry extends ISMCServiceEntry {

  /**
   * get all register
   */
  public Collection<IRegisterInformation> getRegisters();

  /**
   * get specify register by id
   * 
   * @param id
   * @return
   */
  public IRegisterInformation getRegister(String id);

}
