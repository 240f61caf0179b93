/*
 * Computes a time base value whose register value is simply the range-checked input, with no
 * triggers beyond those of the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TimerValueCalculator extends AbstractItemValueCalculator {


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
    // Same bounds as TimerValueCH0Calculator: inputs from 0 to 16777215, which is 2^24 − 1.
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
    // getInput is cast to long, so an input of 500, for example, yields a register value of 500.
    long reg = (long) getInput();
    this.setRegisterValue(reg);
  }

}
