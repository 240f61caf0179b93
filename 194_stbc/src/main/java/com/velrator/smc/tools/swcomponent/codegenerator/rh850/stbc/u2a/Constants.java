package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a;

public final class Constants {
  /**
   * Binding id that RH850U2ASTBC.getBindingId returns for this generator.
   */
  public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a";

  private Constants() {
    //this is a constants class
  }
}
