package com.velrator.smc.service.device.registerinformation;

/**
 * register information definition.
 * 
 * <h>contain id and name</h>
 */
public interface IRegisterInformation {

  /**
   * get register id.
   */
  public String getId();

  /**
   * get register display.
   */
  public String getName();

}
