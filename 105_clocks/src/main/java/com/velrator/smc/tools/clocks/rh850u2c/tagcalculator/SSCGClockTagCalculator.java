/*
 * Emits the SSCG oscillator frequency as a kHz tag with an unsigned U or UL suffix, but only when
 * the SSCGOSCFrequency option exists and is enabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Locale;
import java.util.Map;

public class SSCGClockTagCalculator extends AbstractTagCalculator {
  private OptionItem optSSCGOSCFrequency;
	public SSCGClockTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}
	
	@Override
	protected void initialize() {
		optSSCGOSCFrequency = optionService.getOptionItem("SSCGOSCFrequency");
	}
	
	@Override
	public void calculateTag() {
    // If the option is missing or disabled, neither CLK_SSCG_UNIT nor CLK_SSCG_FRE is written.
    if(optSSCGOSCFrequency != null && optSSCGOSCFrequency.getEnable()) {
      DynamicItem itmSSCGOSCFrequency = (DynamicItem) optSSCGOSCFrequency.getItem(optSSCGOSCFrequency.getSelection());
      long value = ClockUtility.convertToLong(itmSSCGOSCFrequency.getInputVaule(), 0);
      // The net effect is a multiplication by 1000, so an input of 80 becomes 80000.
      value = value * 1000 * 1000 / 1000;    //to kHz
      tags.put("CLK_SSCG_UNIT", "KHz");
      // Values above 65535 get the UL suffix and all others get U. For example, 80000 gives
      // "80000UL" and 40000 gives "40000U".
      tags.put("CLK_SSCG_FRE", String.format(Locale.ENGLISH, "%d", value) + (value > 65535? "UL":"U"));
    }
	}
}
