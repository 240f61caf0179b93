/*
 * Wires the RH850/U2A WDT clock chain in memory and checks it. wire builds a clkwdt_divider option
 * with items for 1 and 32, binds the HS oscillator, the divider and the CLK_WDT output through the
 * same line names, and then refreshes the output from the divider. The tests read the output
 * frequency, call output.checkValue against several ranges, and run the divider's range check,
 * whose result is read back with checkValueError.
 */
package com.velrator.smc.tools.clocks.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkWdtDividerModelService;
import com.velrator.smc.tools.clocks.rh850u2a.oscillator.service.HsClockModelService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The RH850/U2A WDT clock: the HS oscillator feeds the clkwdt divider, and the clkwdt output
 * takes the divided frequency and checks it against its range.
 */
public class ClockOutputServiceTest {

	private HsClockModelService hs;
	private ClkWdtDividerModelService divider;
	private CommonOutputService output;
	private Map<String, AbstractBaseService> controllers;

	/**
	 * dividerSelection picks the default item, and dividerEnabled only sets whether the option
	 * itself is enabled. Both items stay enabled in every case.
	 */
	private void wire(String dividerSelection, boolean dividerEnabled) {
		Options.Option option = new Options.Option();
		option.setId("clkwdt_divider");
		option.setDefaultSelection(dividerSelection);
		option.setEnabled(String.valueOf(dividerEnabled));
		for (String id : new String[] { "clkwdt_divider_1", "clkwdt_divider_32" }) {
			Options.Option.Item item = new Options.Option.Item();
			item.setId(id);
			item.setType("SItem");
			item.setEnabled("true");
			option.getItem().add(item);
		}
		Options options = new Options();
		options.getOption().add(option);
		OptionService optionService = new OptionService(options, null);

		hs = new HsClockModelService();
		divider = new ClkWdtDividerModelService();
		divider.setOptionService(optionService);
		output = new CommonOutputService("clkwdtoutput", "clkwdtoutput", "CLK_WDT");

		controllers = new HashMap<String, AbstractBaseService>();
		// The map is keyed by each service's own id, and that same key is handed to the service
		// when it is bound below.
		controllers.put(hs.getId(), hs);
		controllers.put(divider.getId(), divider);
		controllers.put(output.getId(), output);
		List<String> lines = Arrays.asList("hs_clkwdtdivider", "clkwdtdivider_clkwdtoutput");
		// Every service is bound with the same two line names before the output is refreshed.
		for (Map.Entry<String, AbstractBaseService> entry : controllers.entrySet()) {
			entry.getValue().bindingHightLine(entry.getKey(), lines);
		}
		// The output takes its value from the service registered under the divider's id in
		// controllers.
		output.refreshOutputValue(divider.getId(), controllers);
	}

	@Test
	public void outputIsTheSourceDividedByTheSelectedDivider() {
		wire("clkwdt_divider_32", true);

		// 10000 divided by 32 gives 312.5. That lies inside 0 to 10000, so checkValue, which
		// returns true on an error, returns false.
		assertEquals(10000 / 32.0, output.getOutPutFrequency(), 1e-9);
		assertFalse(output.checkValue(0, 10000L));
		divider.checkEnableDividerValue(0, 10000L);
		assertFalse(divider.checkValueError());
	}

	@Test
	public void frequencyOutsideTheRangeIsAnErrorAndTheBoundsAreInclusive() {
		wire("clkwdt_divider_1", true);

		assertEquals(10000, output.getOutPutFrequency(), 1e-9);
		assertFalse(output.checkValue(0, 10000L));
		// With divider 1 the output is 10000. An upper bound of 9999 or a lower bound of 10001
		// makes checkValue report an error, while 0 to 10000 does not, so both bounds count as
		// inside.
		assertTrue(output.checkValue(0, 9999L));
		assertTrue(output.checkValue(10001L, 20000L));

		// The divider's own check agrees. Against a maximum of 240 the 10000 output is flagged,
		// and the next check with 10000 clears the flag, so the flag follows only the latest
		// check.
		divider.checkEnableDividerValue(0, 240L);
		assertTrue(divider.checkValueError());
		divider.checkEnableDividerValue(0, 10000L);
		assertFalse(divider.checkValueError());
	}

	@Test
	public void disabledDividerReportsNoRangeError() {
		wire("clkwdt_divider_1", false);

		// With the option disabled, no error is reported even though 10000 is above 240.
		divider.checkEnableDividerValue(0, 240L);
		assertFalse(divider.checkValueError());
	}
}
