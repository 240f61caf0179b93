/*
 * Feeds CalculateTmPrdReg.calulateReg a 128 MHz CountClockA socket, a clock-source choice, a unit
 * choice and a period option holding one dynamic item. It checks the register value as the input
 * text, wave mode and unit change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The GPT period register holds the period in GPT clock counts (PCLKA over the clock divider):
 * counts minus one in saw-wave modes, half the counts in triangle-wave modes; a period that does
 * not fit 1 to 0xFFFF gives 0xFFFF.
 */
class TimerPeriodTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void periodGivesCountsAtTheGptClock() {
		InputSocket pclka = new InputSocket();
		pclka.setKey("CountClockA");
		options.addInputSocket(pclka);
		pclka.setValue(128000000d);
		// PclkA4 divides 128 MHz by four, giving a 32 MHz GPT clock.
		Option clockSource = choice("ClkSrc", "PclkA4", "PclkA", "PclkA4");
		Option unit = choice("GptUnit", "us", "Count", "ms", "us", "ns");
		Option period = new Option();
		period.setId("TmrPrd");
		DynamicItem value = new DynamicItem();
		value.setId("TmrPrdValue");
		period.addValue(value);
		period.setSelection("TmrPrdValue");

		value.setInput("100");
		// 100 us at 32 MHz is 3200 counts: saw mode gives 3199, and triangle mode gives 3200 / 2 =
		// 1600.
		assertEquals(3199, CalculateTmPrdReg.calulateReg("SawPwmMode", pclka, clockSource, period, unit));
		assertEquals(1600, CalculateTmPrdReg.calulateReg("TriPwmMode1", pclka, clockSource, period, unit));
		value.setInput("3000");
		// 3000 us is 96000 counts, which is above 0xFFFF, so the result is 65535.
		assertEquals(65535, CalculateTmPrdReg.calulateReg("SawPwmMode", pclka, clockSource, period, unit));

		unit.setSelection("Count");
		value.setInput("0x3E8");
		// In Count unit the input is read as counts, and hex is accepted: 0x3E8 is 1000, which
		// gives 999.
		assertEquals(999, CalculateTmPrdReg.calulateReg("SawOneShotMode", pclka, clockSource, period, unit));
		value.setInput("1k");
		// The input 1k is expected to give 65535, the same as an out-of-range period.
		assertEquals(65535, CalculateTmPrdReg.calulateReg("SawOneShotMode", pclka, clockSource, period, unit));
	}

	private Option choice(String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		option.setSelection(selection);
		options.addOption(option);
		return option;
	}
}
