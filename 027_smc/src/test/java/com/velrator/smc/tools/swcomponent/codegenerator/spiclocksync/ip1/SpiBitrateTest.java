/*
 * Checks the SPBR divider, reached rate and error that SpiBRValueCalculator gives a bitrate
 * DynamicItem, with PCLK fed in through an input socket; a valid request and then one past the
 * limit are tried in turn.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.Test;

/**
 * A requested RSPI bitrate gives the nearest SPBR divider and the rate and error it reaches, for
 * the PCLK of the RSPI_PCLK socket; a rate beyond PCLK / 2 is an error and keeps the last SPBR.
 */
class SpiBitrateTest {

	@Test
	void bitrateGivesNearestDividerAndActualRate() {
		// The option source has a null allocatable, so the socket, option and item are all wired
		// up by hand below.
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		InputSocket pclk = new InputSocket();
		pclk.setKey("RSPI_PCLK");
		options.addInputSocket(pclk);
		pclk.setValue(60000000d);
		Option option = new Option();
		option.setId("Bitrate");
		DynamicItem bitrate = new DynamicItem();
		bitrate.setId("Bitrate");
		bitrate.setDefaultInput("1000");
		bitrate.setDefaultValue(1000);
		bitrate.setIssueChecker(new DynamicItemIssueChecker());
		SpiBRValueCalculator calculator = new SpiBRValueCalculator();
		bitrate.setValueCalculator(calculator);
		option.addValue(bitrate);
		option.setSelection("Bitrate");
		options.addOption(option);
		// Called last, once the socket value, the option selection and the calculator are all in
		// place.
		bitrate.attachTo(null);

		bitrate.setInput("7000");
		// A request of 7000 gives SPBR 3 and reaches 7500; the part after ';' is the error, (7500
		// - 7000) / 7000 = 7.143 percent.
		assertEquals(3, calculator.getRegSPBR());
		assertEquals("7500;7.143", calculator.getActualInput());

		bitrate.setInput("40000");
		assertTrue(bitrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		// After the out-of-range input, SPBR reads 29, not the 3 left by the 7000 input.
		assertEquals(29, calculator.getRegSPBR());
	}
}
