/*
 * Places a BCLK socket and a cycle count option in one source and attaches BusPeriodCalculator to
 * an extra item of that option. The displayed period is then read as the selection changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A bus cycle setting shows the time of the selected number of cycles in ns at BCLK, with at most
 * six decimals.
 */
class BusCyclePeriodTest {

	@Test
	void selectedCyclesAreShownInNanoseconds() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		InputSocket bclk = new InputSocket();
		bclk.setKey("BCLK");
		options.addInputSocket(bclk);
		// At 60 MHz one BCLK cycle lasts 16.666... ns.
		bclk.setValue(60000000d);
		Option cycles = new Option();
		cycles.setId("CSRecCyc");
		for (int n = 1; n <= 3; n++) {
			StaticItem item = new StaticItem();
			item.setId(n + "Cycle");
			// Each item's default value is its cycle count.
			item.setDefaultValue(n);
			cycles.addValue(item);
		}
		StaticItem shown = new StaticItem();
		shown.setId("CSRecPeriod");
		// The period item sits in the same option as the cycle items but is never selected.
		cycles.addValue(shown);
		cycles.setSelection("3Cycle");
		options.addOption(cycles);
		shown.setIssueChecker(new DynamicItemIssueChecker());
		BusPeriodCalculator calculator = new BusPeriodCalculator();
		shown.setValueCalculator(calculator);
		shown.attachTo(null);

		// 3 cycles at 60 MHz take 50 ns, shown without decimals; 2 cycles take 33.333... ns, cut
		// to six decimals.
		assertEquals("50", calculator.getActualInput());
		cycles.setSelection("2Cycle");
		assertEquals("33.333333", calculator.getActualInput());
	}
}
