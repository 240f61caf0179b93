package com.velrator.smc.service.device.registerinformation.parser;

import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;

/**
 * register parser definition.
 * 
 */
public interface IRegisterInformationParser {

  /**
   * parser resource into entry
   * 
   * @param entry
   * @param resource
   */
  public void parser(IRegisterInformationServiceEntry entry, RegisterResource resource);

  /**
   * release entry
   * 
   * @param entry
   */
  public void release(IRegisterInformationServiceEntry entry);

}
