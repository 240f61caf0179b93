/*
 * Base for the AD allocatable editors; it binds them to the setting ID, which is the same string
 * as IP1Constants.AD_IP1SETTING.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractAD extends EditorGeneratedAllcatable {
  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad.ip1";
  }
}
