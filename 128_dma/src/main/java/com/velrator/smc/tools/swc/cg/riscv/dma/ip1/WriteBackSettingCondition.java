/*
 * Turns its parameter into a selection condition and attaches that as a child of this setting
 * condition.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToParentCondition;

public class WriteBackSettingCondition extends AbstractAttachToParentCondition {

  @Override
  protected void parseParameter(String parameter) {
    addChild(parseSelectionCondition(parameter));
  }

}
