/*
 * Builds one DOC initial value option by hand and feeds it hex input, reading both the value and
 * the reported issue. Its dynamic item is checked by DynamicItemIssueChecker and computed by
 * DOCDataInitValueCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.Test;

/**
 * The DOC initial value (DODSR) takes 0 to 65535, typed in decimal or hex; a wider hex value is
 * out of range, so the register gets the default.
 */
class DocInitialValueTest {

	@Test
	void hexInitialValueIsRangeCheckedWhole() {
		Option option = new Option();
		option.setId("IntialValue");
		DynamicItem value = new DynamicItem();
		value.setId("IntialValue");
		value.setDefaultInput("0");
		value.setIssueChecker(new DynamicItemIssueChecker());
		value.setValueCalculator(new DOCDataInitValueCalculator());
		option.addValue(value);
		option.setSelection("IntialValue");
		// The option joins a source before its item is attached; the test keeps no reference to
		// the source.
		new AllocatableOptionSource(null).addOption(option);
		value.attachTo(null);

		value.setInput("0xffff");
		assertEquals(65535, value.getValue());
		// 0x100000001 is 2^32 + 1. Cut to its low 32 bits it would read 1, inside the range, so
		// the issue shows the whole value is checked; the value then falls back to the default
		// input 0.
		value.setInput("0x100000001");
		assertTrue(value.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals(0, value.getValue());
	}
}
