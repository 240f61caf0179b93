/*
 * Gives RIIC slave allocatables the fixed setting id string returned by getSettingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

public abstract class AbstractRiicSlave extends AbstractRiicAllcatable {

  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave";
  }

}
