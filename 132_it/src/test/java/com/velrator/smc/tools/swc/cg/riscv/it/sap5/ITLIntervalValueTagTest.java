/*
 * Checks that ITLIntervalValueTagCalculator, bound to the ITLCMP tag of a SAP5ITLIntervaltimer on
 * channel 001, picks its source by the FilterMode selection. It uses the interval value 0x1234 in
 * the count modes and the trigger interval value 0x00AB in capture mode, and gives the result as
 * four hex digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The ITL compare register tag comes from the interval value in the count modes (byte-swapped in
 * 8-bit mode off channels 000 and 012, the high half in 32-bit mode) and from the trigger interval
 * value in capture mode.
 */
class ITLIntervalValueTagTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void registerValueFollowsTheCountMode() {
		// The anonymous subclass hands the timer the test's option source, so the calculator reads
		// the options added below.
		SAP5ITLIntervaltimer timer = new SAP5ITLIntervaltimer() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		// Channel 001 is neither 000 nor 012, so 8-bit mode swaps the bytes.
		timer.setChannel(ChannelLevel.Level0, "001");
		Option mode = new Option();
		mode.setId("FilterMode");
		for (String id : new String[] { "8bitCountMode", "32bitCountMode", "16bitCaptureMode" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			mode.addValue(item);
		}
		options.addOption(mode);
		value("IntervalValue", "intervalValueText", 0x1234);
		value("TriggerIntervalValue", "triggerIntervalValueText", 0x00AB);
		ITLIntervalValueTagCalculator calculator = new ITLIntervalValueTagCalculator();
		TagBinding tag = new TagBinding();
		tag.setId("ITLCMP");
		new AllocatableTagSource(timer).addBinding(tag);
		calculator.attachTo(tag);

		mode.setSelection("8bitCountMode");
		// 0x1234 with its two bytes swapped is 0x3412.
		assertEquals("3412", calculator.getValue());
		mode.setSelection("32bitCountMode");
		// 0x1234 has nothing above its low 16 bits, so the high half is 0000.
		assertEquals("0000", calculator.getValue());
		mode.setSelection("16bitCaptureMode");
		// Capture mode ignores the interval value and shows 0x00AB.
		assertEquals("00AB", calculator.getValue());
	}

	private void value(String optionId, String itemId, long value) {
		Option option = new Option();
		option.setId(optionId);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultValue(value);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
	}
}
