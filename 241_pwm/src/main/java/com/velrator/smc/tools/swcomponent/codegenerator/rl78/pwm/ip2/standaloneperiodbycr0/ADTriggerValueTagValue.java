/*
 * Renders the AD trigger value for code generation. It adapts the tag's peer allocatable to an
 * option source, reads the input item of the adconversion option and formats its value as
 * uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Create AD Trigger Value<br>
 */
public class ADTriggerValueTagValue extends AbstractTagValueCalculator {
  /**
   * Returns the AD trigger value as a 4-digit hexadecimal string.
   */
  public String getValue() {
    // get adapter.
    IAllocatableOptionSource allocatable = this
        .getTag().getPeers().getAllocatalbe().getAdapter(
            IAllocatableOptionSource.class);

    IItem item = allocatable.getOption("adconversion")
        .getItem("input");

    // %04X pads to at least four digits, so 255 becomes 00FF.
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
  }
}
