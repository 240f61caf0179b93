/*
 * Converts the project platform's pin count and display name into PIN_NUM and ROM_SIZE code tags.
 * initialize reads both values from the platform once, and calculateTag maps them to the codes.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Map;

public class MCUTagCalculator extends AbstractTagCalculator {
	
	private String chipName;
	private int pinCount;

	public MCUTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}

	@Override
	protected void initialize() {
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		chipName = platform.getDisplay();
		pinCount = platform.getPinCount();
	}

	@Override
	public void calculateTag() {
		// Only the five listed pin counts produce a PIN_NUM tag, and any other count leaves the
		// tag unset.
		switch (pinCount) {
		case 292:
			tags.put("PIN_NUM", "0x0U");
			break;
		case 156:
			tags.put("PIN_NUM", "0x1U");
			break;
		case 176:
			tags.put("PIN_NUM", "0x2U");
			break;
		case 144:
			tags.put("PIN_NUM", "0x3U");
			break;
		case 100:
			tags.put("PIN_NUM", "0x4U");
			break;
		default:
			break;
		}

		// The substrings are tested in this order and the first match wins. A name that contains
		// none of them gets no ROM_SIZE tag.
		if (chipName.contains("702600")) {
			tags.put("ROM_SIZE", "0x0U");
		} else if (chipName.contains("702602")) {
			tags.put("ROM_SIZE", "0x1U");
		} else if (chipName.contains("702606")) {
			tags.put("ROM_SIZE", "0x2U");
		} else if (chipName.contains("702608")) {
			tags.put("ROM_SIZE", "0x3U");
		} else if (chipName.contains("702613")) {
			tags.put("ROM_SIZE", "0x4U");
		} else if (chipName.contains("702614")) {
			tags.put("ROM_SIZE", "0x5U");
		} else if (chipName.contains("702615")) {
			tags.put("ROM_SIZE", "0x6U");
		}
	}
}
