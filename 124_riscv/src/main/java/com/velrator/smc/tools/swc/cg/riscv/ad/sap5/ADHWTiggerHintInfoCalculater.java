/*
 * Builds the hardware-trigger hint shown for an item. It replaces "xxx" in the trigger hint
 * message with the name of the selected hwTriggerSource item. That option is registered as a
 * trigger, so the text is rebuilt when the selection changes.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADHWTiggerHintInfoCalculater extends AbstractItemValueCalculator{

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    triggerSource = source.getOption("hwTriggerSource");
    registerCalculateTrigger(triggerSource);
  }

  /**
   * Neither the input nor the register value is derived here; only the actual input text is
   * produced.
   */
  @Override
  protected void calculateInput() {

  }

  @Override
  protected void calculateRegisterValue() {

  }

  @Override
  protected void calculateActualInput() {
    String actualInput = "";
    // Example: with the selected source named "intrtc", every "xxx" in the message becomes
    // "intrtc".
    actualInput = Messages.ADComposite_lblTriggerHintInfo
        .replace("xxx", triggerSource.getSelection().getName());
    setActualInput(actualInput);

  }

  private IOption triggerSource;
}
