/*
 * Adds the smooth Duty0 count to the pwmDelay0 count when that option exists and formats the sum
 * as four-digit uppercase hex. Without the option, only the smooth count is formatted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator will add the user input of up-down output value(Duty0) and output skipping delay (if the delay option exists).
 *
 */
public class SmoothDuty0ValueTagValue extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    IAllocatableOptionSource allocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IItem slaveValue = allocatable.getOption("TKBO0smoothduty").getItem("input");
    IOption optDelay = allocatable.getOption("pwmDelay0");
    if (optDelay == null) {
      // %04X zero-pads to at least four digits; a larger value prints more.
      return String.format(Locale.ENGLISH, "%04X", slaveValue.getValue());
    }
    IItem masterSkippingDelay = optDelay.getItem("input");
    // A smooth count of 499 plus a delay of 100 gives 599, printed as 0257.
    return String.format(Locale.ENGLISH, "%04X", slaveValue.getValue() + masterSkippingDelay.getValue());
  }
}
