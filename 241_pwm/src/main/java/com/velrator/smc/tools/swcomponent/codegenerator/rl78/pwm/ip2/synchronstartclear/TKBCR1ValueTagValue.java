/*
 * Produces the TKBCR1 initial value as four-digit uppercase hex from the Duty0 count. The
 * pwmDelay0 count is added only when this allocatable has no pwmPeriod option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will add the user input of Duty0 and output delay (only when there is no period option).
 * 
 */
public class TKBCR1ValueTagValue extends AbstractTagValueCalculator
{

  @Override
  public String getValue()
  {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IItem duty0item = allocatable.getOption("pwmDuty0").getItem("input");

    IOption option = allocatable.getOption("pwmPeriod");
    // When there is no period option, the delay counts toward the value; a Duty0 of 500 plus a
    // delay of 16 gives 516, printed as 0204.
    if (option == null)
    {
      IItem delayItem = allocatable.getOption("pwmDelay0").getItem("input");
      return String.format(Locale.ENGLISH, "%04X", duty0item.getValue() + delayItem.getValue());
    }
    return String.format(Locale.ENGLISH, "%04X", duty0item.getValue());
  }

}
