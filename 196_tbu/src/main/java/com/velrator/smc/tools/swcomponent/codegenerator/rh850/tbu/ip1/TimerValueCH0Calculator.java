/*
 * Computes channel 0's time base value. The item's input is range-checked through
 * calculateLongInput, and the register value is that input unchanged. The resolution option is
 * also registered as a recalculation trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TimerValueCH0Calculator extends AbstractItemValueCalculator {
  
	/** The opbbr. */
	private IOption opbbr;

  
  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #registerCalculateTriggers()
   */
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IAllocatableOptionSource source = this.getItem().getOption().getPeers();
    // The resolution option comes from the item's peers. Its value is never read here; it serves
    // only as a trigger.
    opbbr = source.getOption(IP1Constants.OPBRR);
    registerCalculateTrigger(opbbr);

  }


  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #calculateInput()
   */
  @Override
   protected void calculateInput() {

    IItem item = getItem();
    // 16777215 is 2^24 − 1. Note that max is passed before min.
    long max = 16777215;
    int min=  0;

    calculateLongInput(item.getInput(), max, min);

  }

  protected void calculateActualInput(){
	  
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
   * #calculateRegisterValue()
   */
  @Override
  protected void calculateRegisterValue() {
    // There is no scaling: an input of 1000 gives a register value of 1000.
    long reg = (long) getInput();
    this.setRegisterValue(reg);
  }

}
