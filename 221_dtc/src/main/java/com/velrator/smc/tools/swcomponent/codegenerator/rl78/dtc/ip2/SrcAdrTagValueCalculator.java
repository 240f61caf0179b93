/*
 * Returns the tag allocatable's "sourceAddress" item value formatted as at least four uppercase
 * hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate source address of Tag.
 * 
 * 
 */
public class SrcAdrTagValueCalculator extends AbstractTagValueCalculator {

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator #getValue()
   */
  @Override
  public String getValue() {
      // get selection from option
      IAllocatableOptionSource source=getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      // Looks up the option on the tag's own allocatable, not on its parent.
      IOption optSrcAdrValue=source.getOption("sourceAddress");
      // The item is cast to IDynamicItem because only that type exposes the value read below.
      IDynamicItem itemSrcAdrValue=(IDynamicItem)optSrcAdrValue.getItem("sourceAddress");

// Zero-pads to four digits; for example, 0xF0A gives "0F0A", and values above 0xFFFF are printed
// with more digits rather than truncated.
return String.format(Locale.ENGLISH, "%04X",  itemSrcAdrValue.getValue());
}

}
