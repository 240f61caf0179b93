/*
 * Formats the clk4cnt setting for a tag by fetching the clk4cnt dynamic item from the option of
 * the same id on the tag's allocatable, as eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Clk4CNTTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IOption optIntervalValue = source.getOption("clk4cnt");
    IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("clk4cnt");
    // Example: 1 becomes "00000001". The cast to IDynamicItem throws if the item has another type.
    return String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
  }

}
