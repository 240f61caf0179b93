package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will convert the user input of Period (or Delay0 when there is no period) to the tag value(TKBCR0 initial value).
 * 
 */
public class TKBCR0ValueTagValue extends AbstractTagValueCalculator
{

  @Override
  public String getValue()
  {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IOption optionPeriod = allocatable.getOption("pwmPeriod");
    // With no "pwmPeriod" option, "pwmDelay0" supplies the value. If both are missing, the next
    // line throws NullPointerException.
    if (optionPeriod == null)
    {
      optionPeriod = allocatable.getOption("pwmDelay0");
    }
    IItem ItemPeriod = optionPeriod.getItem("input");
    // Printed as at least four uppercase hex digits.
    return String.format(Locale.ENGLISH, "%04X", ItemPeriod.getValue());
  }
}
