/*
 * Encodes the device's pin count and ROM size as tag codes. initialize reads both values from the
 * project platform once, and calculateTag maps each one through a fixed table into PIN_NUM and
 * ROM_SIZE without reading the platform again.
 */
package com.velrator.smc.tools.clocks.rh850u2b.tagcalculator;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Map;

public class MCUTagCalculator extends AbstractTagCalculator {
	private int pinCount;
	private int romSize;
	private IPlatform platform;

	public MCUTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}

	@Override
	protected void initialize() {
		this.platform = ClockPlugin.getPlatform(optionService.getProject());
		this.pinCount = this.platform.getPinCount();
		this.romSize = this.platform.getRomSize();
	}

	@Override
	public void calculateTag() {
		// Only 292, 373 and 468 are mapped, to 0x0U, 0x1U and 0x2U; any other count puts no
		// PIN_NUM entry.
		switch (pinCount) {
			case 292:
				tags.put("PIN_NUM", "0x0U");
				break;
			case 373:
				tags.put("PIN_NUM", "0x1U");
				break;
			case 468:
				tags.put("PIN_NUM", "0x2U");
				break;
			default:
				break;
		}

		// The case labels are 6, 10, 20 and 24 times 1024, so a romSize of 20480 yields "0x2U";
		// any unmatched size puts no ROM_SIZE entry.
		switch (romSize) {
			case 6 * 1024:
				tags.put("ROM_SIZE", "0x0U");
				break;
			case 10 * 1024:
				tags.put("ROM_SIZE", "0x1U");
				break;
			case 20 * 1024:
				tags.put("ROM_SIZE", "0x2U");
				break;
			case 24 * 1024:
				tags.put("ROM_SIZE", "0x3U");
				break;
			default:
				break;
		}
	}

}
