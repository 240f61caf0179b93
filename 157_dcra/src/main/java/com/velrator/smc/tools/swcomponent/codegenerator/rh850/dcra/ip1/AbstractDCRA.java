/*
 * Supplies the two fixed identifier strings that the inherited allocatable logic asks for, shared
 * by subclasses such as S1S4DCRA unless they override them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.AbstractDcraAllcatable;

public abstract class AbstractDCRA extends AbstractDcraAllcatable {

  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra";
  }

  @Override
  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.s1s4";
  }
}
