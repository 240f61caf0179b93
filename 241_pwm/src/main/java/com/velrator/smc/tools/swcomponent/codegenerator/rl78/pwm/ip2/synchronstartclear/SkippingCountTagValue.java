package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will convert the selection of the skipping count (countN) to the two-digit hex value of N.
 *
 */
public class SkippingCountTagValue extends AbstractTagValueCalculator
{

  @Override
  public String getValue()
  {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IItem skippingCountSelection = allocatable.getOption("skippingCountSelect").getSelection();
    // Strips "count" from the selection id, so "count3" becomes 3 and prints as "03". An id that
    // leaves anything but an integer throws NumberFormatException.
    return String.format(Locale.ENGLISH, "%02X", Integer.parseInt(skippingCountSelection.getId().replace("count", "")));
  }
}
