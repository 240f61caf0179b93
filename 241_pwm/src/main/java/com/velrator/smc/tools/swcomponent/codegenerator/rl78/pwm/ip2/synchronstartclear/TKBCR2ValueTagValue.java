/*
 * Formats the pwmDelay item's value as four-digit uppercase hex for the TKBCR2 initial value; a
 * value of 255 becomes 00FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will convert user input of output skipping delay to the tag value(TKBCR2 initial value).
 * 
 */
public class TKBCR2ValueTagValue extends AbstractTagValueCalculator
{

  @Override
  public String getValue()
  {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IItem skippingDelayItem = allocatable.getOption("pwmDelay").getItem("input");
    // %04X pads with zeros but does not truncate, so values above FFFF print more digits.
    return String.format(Locale.ENGLISH, "%04X", skippingDelayItem.getValue());
  }
}
