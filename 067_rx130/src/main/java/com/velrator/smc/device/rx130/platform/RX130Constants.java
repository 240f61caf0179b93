/*
 * Names the string keys that the RX130 property maps store their values under, so a lookup such as
 * get(PROPERTY_PIN_COUNT) matches the literals the property constructors put.
 */
package com.velrator.smc.device.rx130.platform;

public class RX130Constants {

  public static final String PROPERTY_PIN_COUNT     	= "PinCount"; 
  public static final String PROPERTY_TOOLCHAIN      	= "Toolchain"; 
  public static final String PROPERTY_PACKAGE_NAME     	= "PackageName";
  public static final String PROPERTY_PACKAGE_PATH     	= "PackagePath";
  public static final String PROPERTY_PACKAGE_TYPE     	= "PackageType";  
  public static final String PROPERTY_MCU_CORE_TYPE    	= "MCUCoreType";
     
  private RX130Constants() {
    // Private constructor to prevent instantiation
  }
}
