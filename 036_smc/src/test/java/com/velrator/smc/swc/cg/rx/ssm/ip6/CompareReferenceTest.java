/*
 * Sets up the options a comparison reference calculator reads, on an RX72M single scan source with
 * no channel information. The options are average count mode, one count, 12-bit resolution and two
 * reference items, Cmp0A and Cmp1A. Only Cmp0A gets RefDataValueCalculator6, and its issue checker
 * is then fed hex input.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A comparison reference value is typed in hex or decimal within the resolution's range; a hex
 * value wider than 32 bits is a format error, not a value cut to its low bits.
 */
class CompareReferenceTest {

	@Test
	void hexReferenceWiderThan32BitsIsAFormatError() {
		// getS12ADChanInfor is overridden to an empty list, so the source supplies no channel
		// records.
		AllocatableOptionSource options = new AllocatableOptionSource(new RX72MSSM() {
			@Override
			public List<ADinformation> getS12ADChanInfor() {
				return new ArrayList<>();
			}
		});
		options.addOption(staticOption("Countmode", "Average"));
		options.addOption(staticOption("Valuecount", "1time"));
		// With 12-bit resolution the largest value is 0xFFF (4095), which the test expects to be
		// accepted as typed.
		options.addOption(staticOption("Resolution", "12bit"));
		DynamicItem cmp0 = dynamicOption(options, "Cmp0A");
		// Cmp1A is registered but gets no calculator.
		dynamicOption(options, "Cmp1A");
		cmp0.setValueCalculator(new RefDataValueCalculator6());
		cmp0.attachTo(null);
		// The checker is fetched once and reports the issue of the latest input.
		IItemIssueChecker checker = cmp0.getAdapter(IItemIssueChecker.class);

		cmp0.setInput("0xFFF");
		assertEquals(0xFFF, cmp0.getValue());
		// 0x100000000 is 2^32. Its low 32 bits are 0, which would pass the range check, so a
		// format issue is expected instead.
		cmp0.setInput("0x100000000");
		assertTrue(checker.getIssue() instanceof IntegerFormatIssue);
	}

	/**
	 * Builds an option holding one static item and selects that item.
	 */
	private static Option staticOption(String id, String selection) {
		Option option = new Option();
		option.setId(id);
		StaticItem item = new StaticItem();
		item.setId(selection);
		option.addValue(item);
		option.setSelection(selection);
		return option;
	}

	/**
	 * Builds a dynamic-item option whose item shares the option id and defaults to input "0", then
	 * registers it.
	 */
	private static DynamicItem dynamicOption(AllocatableOptionSource options, String id) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput("0");
		item.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(item);
		option.setSelection(id);
		options.addOption(option);
		return item;
	}
}
