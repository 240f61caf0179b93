/*
 * Produces the code-generation tag for the PWM period by reading the pwmPeriod input item from the
 * tag's peers. It prints that value as upper-case hexadecimal padded to at least four digits, so
 * 1000 becomes 03E8.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PeriodValueTagValueCalculator extends AbstractTagValueCalculator {
  public String getValue() {
    IItem textItem;
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    textItem = optionSource.getOption("pwmPeriod").getItem("input");
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(textItem.getValue()));
  }
}
