/*
 * Pairs SlaveTwoChanCompositeSource as the UI with the IP2SLAVE_2CHAN setting id; unlike
 * AbstractSlave it does not override getHookedPeripherals, so that behavior stays with
 * EditorGeneratedAllcatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveTwoChanCompositeSource;

/**
 * Slave allocatable for the two channel setting.
 */
public abstract class AbstractSlaveTwoChan extends EditorGeneratedAllcatable {

  protected AbstractCompositeSource initializeComposite() {
    return new SlaveTwoChanCompositeSource(this);
  }

  protected String getSettingId() {
    return IP2Constants.IP2SLAVE_2CHAN;
  }

}
