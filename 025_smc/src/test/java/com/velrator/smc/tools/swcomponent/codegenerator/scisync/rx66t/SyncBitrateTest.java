/*
 * Tests the RX66T clock synchronous bitrate calculator. A 60 MHz counting-clock socket and a
 * bitrate item with a default of 1000000 are wired into a source. The test types a reachable rate
 * and checks the chosen register pair and the actual-rate text. It then types a rate that is too
 * high and checks the issue and the fallback text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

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
 * A clock synchronous SCI bitrate picks the BRR and CKS pair whose rate is nearest to the request
 * at the SCI counting clock, and shows that rate and its error; a rate above PCLK / 4 is an error.
 */
class SyncBitrateTest {

	@Test
	void bitrateGivesNearestBrrAndCks() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		InputSocket pclk = new InputSocket();
		pclk.setKey("CountingClockB");
		options.addInputSocket(pclk);
		// The counting clock is 60 MHz, so the upper limit PCLK / 4 is 15000000.
		pclk.setValue(60000000d);
		Option option = new Option();
		option.setId("Bitrate");
		DynamicItem bitrate = new DynamicItem();
		bitrate.setId("Bitrate");
		bitrate.setDefaultInput("1000000");
		// The default input and default value are both 1000000; that default is what the
		// actual-input text shows after a rejected input.
		bitrate.setDefaultValue(1000000);
		bitrate.setIssueChecker(new DynamicItemIssueChecker());
		BitrateValueCalculator calculator = new BitrateValueCalculator();
		bitrate.setValueCalculator(calculator);
		option.addValue(bitrate);
		option.setSelection("Bitrate");
		options.addOption(option);
		bitrate.attachTo(null);

		// With CKS 0, BRR 20 gives 60000000 / (4 x 21) = 714285.714, which is 2.041% above 700000.
		// BRR 19 gives 750000 and BRR 21 gives 681818, and both are further from the request.
		bitrate.setInput("700000");
		assertEquals(20, calculator.getBRRValue());
		assertEquals(0, calculator.getCKSValue());
		assertEquals("714285.714;2.041", calculator.getActualInput());

		// 20000000 is above the 15000000 limit, so an out-of-range issue is raised and the text
		// falls back to the default rate with zero error.
		bitrate.setInput("20000000");
		assertTrue(bitrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("1000000;0", calculator.getActualInput());
	}
}
