/*
 * Produces the code-generation tag value for the second PWM output width by reading the "input"
 * item of PWMOUTPUT2 from the tag's allocatable option source and formatting it as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM2WidthValueTagValue extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    IAllocatableOptionSource source = getTag()
        .getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IItem item = source.getOption(ConstantsResetSynIP1.PWMOUTPUT2).getItem(
        ConstantsResetSynIP1.ITEM_INPUT);
    // For example, 4096 becomes "1000", since the value is padded to at least four upper-case hex
    // digits, and Locale.ENGLISH keeps those digits ASCII.
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue())); //$NON-NLS-1$
  }

}
