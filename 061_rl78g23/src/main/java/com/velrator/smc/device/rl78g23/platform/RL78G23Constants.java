package com.velrator.smc.device.rl78g23.platform;

/*
 * <p>
 * Holds all constants related to rl78g23 device files
 * </p>
 *
 */
public class RL78G23Constants {

  // CONSTANTS Properties
  public static final String PROPERTY_PIN_COUNT = "PinCount";
  /**
   * These strings are the map keys every package properties class writes, so renaming one changes
   * every stored key.
   */
  public static final String PROPERTY_TOOLCHAIN = "Toolchain";
  public static final String PROPERTY_PACKAGE_NAME = "PackageName";
  public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
  public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
  
  /**
   * Private, so this holder of constants cannot be instantiated.
   */
  private RL78G23Constants() {
    // Constructor not allowed
  }

}
