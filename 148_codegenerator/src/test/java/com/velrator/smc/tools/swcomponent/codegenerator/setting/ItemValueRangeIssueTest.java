package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;

import org.junit.jupiter.api.Test;

/**
 * A typed option value is checked by its item's value calculator: out of range or malformed input
 * raises an error issue and keeps the register at its default, valid input sets the register.
 */
class ItemValueRangeIssueTest {

	@Test
	void outOfRangeInputRaisesErrorAndValidInputSetsRegister() {
		Option option = new Option();
		option.setId("compareMatch");
		DynamicItem item = new DynamicItem();
		item.setId("compareMatchValue");
		item.setDefaultInput("100");
		item.setDefaultValue(100);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(new ByteValueCalculator());
		option.addValue(item);
		option.setSelection("compareMatchValue");
		item.attachTo(null);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);

		item.setInput("0x1F");
		assertTrue(checker.getIssue() instanceof RangeInformation);
		assertEquals(SeverityType.Information, checker.getIssue().getType());
		assertEquals(31, item.getValue());

		item.setInput("256");
		IIssue issue = checker.getIssue();
		assertTrue(issue instanceof OutRangeIssue);
		assertEquals(SeverityType.Error, issue.getType());
		assertEquals(100, item.getValue());

		item.setInput("-1");
		assertTrue(checker.getIssue() instanceof IntegerFormatIssue);
		assertEquals(100, item.getValue());
	}

	/** An 8-bit register value, as component calculators define them. */
	private static class ByteValueCalculator extends AbstractItemValueCalculator {
		@Override
		protected void calculateInput() {
			calculateIntInput(getItem().getInput(), 255, 0);
		}

		@Override
		protected void calculateRegisterValue() {
			setRegisterValue((long) getInput());
		}

		@Override
		protected void calculateActualInput() {
			setActualInput(getItem().getInput());
		}
	}
}
