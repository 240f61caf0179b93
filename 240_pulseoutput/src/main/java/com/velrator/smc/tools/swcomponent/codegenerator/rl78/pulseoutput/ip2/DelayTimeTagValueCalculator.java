/*
 * Formats the value of the DelayTime dynamic item, found in the allocatable's option source, as at
 * least four uppercase hex digits with no prefix, e.g. 9998 becomes "270E".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DelayTimeTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IOption optIntervalValue = source.getOption(IP2Constants.OPTION_INTERALVALUE);

    IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_INTERALVALUE);

    // The item value must be integral for %X; a floating-point value would make String.format
    // throw.
    return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
  }

}
