/*
 * Renders the duty 0 value for code generation. It adapts the tag's peer allocatable to an option
 * source, reads the input item of the pwmDuty0 option and formats its value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Create Duty 0 Value<br>
 */
public class Duty0ValueTagValue extends AbstractTagValueCalculator {
  /**
   * Returns the duty 0 value as a 4-digit hexadecimal string.
   */
  public String getValue() {
 // get adapter.
    IAllocatableOptionSource allocatable = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);


	IItem context = allocatable.getOption("pwmDuty0").getItem("input");

    // Zero-padded to at least four digits, e.g. 4 gives 0004.
    return String.format(Locale.ENGLISH,"%04X",Long.valueOf(context.getValue()));
  }
}
