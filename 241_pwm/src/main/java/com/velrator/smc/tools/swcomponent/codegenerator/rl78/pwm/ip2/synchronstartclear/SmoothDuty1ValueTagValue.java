/*
 * Adds the smooth Duty1 count and the pwmDelay count, and formats the sum as four-digit uppercase
 * hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will add the user input of up-down output value(Duty) and output skipping delay.
 * 
 */
public class SmoothDuty1ValueTagValue extends AbstractTagValueCalculator
{

  @Override
  public String getValue()
  {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IItem slaveValue = allocatable.getOption("TKBO1smoothduty").getItem("input");
    // There is no null check here, unlike the Duty0 variant, so the pwmDelay option must exist.
    IItem skippingDelay = allocatable.getOption("pwmDelay").getItem("input");
    // A smooth count of 499 plus a delay of 1 gives 500, printed as 01F4.
    return String.format(Locale.ENGLISH, "%04X", slaveValue.getValue() + skippingDelay.getValue());
  }
}
