/*
 * Validates a register value typed directly as an integer between regMin and regMax, which default
 * to 0 and 65535. The accepted value passes through unchanged as both the register value and the
 * displayed actual value, and only the base class triggers are registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBGCRRangeCalculator extends AbstractItemValueCalculator {

  protected int regMin = 0;
  protected int regMax = 65535;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
  }

  @Override
  protected void calculateInput() {

    IItem item = getItem();
    calculateLongInput(item.getInput(), (long) regMax, (long) regMin);
  }

  @Override
  protected void calculateRegisterValue() {
    double doubleInput = getInput();
    int registerValue;
    registerValue = (int) doubleInput;
    setRegisterValue(registerValue);
  }

  @Override
  protected void calculateActualInput() {
    double actualInput = getInput();
    setActualInput(Integer.toString((int) actualInput));
  }
}
