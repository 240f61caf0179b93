/*
 * Emits the SSCG1 frequency tags only when the SSCG1OSCFrequency option exists and is enabled. The
 * input of the currently selected item is scaled by 1000 and written together with a fixed KHz
 * unit tag, with a U or UL suffix.
 */
package com.velrator.smc.tools.clocks.rh850u2b.tagcalculator;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Locale;
import java.util.Map;

public class SSCG1ClockTagCalculator extends AbstractTagCalculator {
	private OptionItem optSSCG1OSCFrequency;

	public SSCG1ClockTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}

	@Override
	protected void initialize() {
		this.optSSCG1OSCFrequency = optionService.getOptionItem("SSCG1OSCFrequency");
	}

	@Override
	public void calculateTag() {
		if (optSSCG1OSCFrequency != null && optSSCG1OSCFrequency.getEnable()) {
			DynamicItem itmSSCG1OSCFrequency = (DynamicItem) optSSCG1OSCFrequency
					.getItem(optSSCG1OSCFrequency.getSelection());
			// Multiplying by 1000000 and then dividing by 1000 in long arithmetic nets a factor of
			// 1000, so an input of 80 gives 80000.
			long value = ClockUtility.convertToLong(itmSSCG1OSCFrequency.getInputVaule(), 0) * 1000000 / 1000;
			tags.put("CLK_SSCG1_UNIT", "KHz");
			// Values above 0xFFFF (65535) get "UL": 80000 becomes "80000UL", while an input of 40
			// gives "40000U".
			tags.put("CLK_SSCG1_FRE",
					String.format(Locale.ENGLISH, "%d", value) + (value > 0xFFFF ? "UL" : "U"));
		}
		return;
	}

}
