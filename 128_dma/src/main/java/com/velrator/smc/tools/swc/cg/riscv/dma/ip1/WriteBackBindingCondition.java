/*
 * Turns its parameter into a selection condition and attaches that as a child of this binding
 * condition.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToParentCondition;

public class WriteBackBindingCondition extends AbstractAttachToParentCondition {
  @Override
  protected void parseParameter(String parameter) {
    addChild(parseSelectionCondition(parameter));
  }
}
