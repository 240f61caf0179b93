/*
 * Supplies the AsyOfset1 tag value: reads that option's "input" item through the tag's allocatable
 * peers and prints it as upper-case hexadecimal, zero-padded to at least four digits. For example,
 * 300 becomes "012C", and values above 0xFFFF print more digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AsyOfset1TagValue extends AbstractTagValueCalculator
{
  /**
   * Get tag value.
   * @return String tag value.
   */
  @Override
  public String getValue()
  {
    IAllocatableOptionSource source = 
        getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);    
    IItem item = source.getOption("AsyOfset1").getItem("input");
    
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
  }

}
