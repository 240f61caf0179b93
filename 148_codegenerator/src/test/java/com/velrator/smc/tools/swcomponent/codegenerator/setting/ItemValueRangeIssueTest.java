/*
 * Tests an item's value calculator through its issue checker. One test feeds an 8-bit calculator a
 * hex value, an out-of-range value and a negative value, then checks the issue type and the item
 * value after each input. The other test drives an interval calculator through a stub clock input,
 * whose effective flag and notification re-run the check. The order of the steps matters: options
 * and calculators are set before attachTo, and the checker is fetched after it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSourceNameListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;

import java.math.RoundingMode;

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
		// ByteValueCalculator, defined below, bounds the input at 255.
		item.setValueCalculator(new ByteValueCalculator());
		option.addValue(item);
		option.setSelection("compareMatchValue");
		// Only after attaching does the test take the issue checker, through getAdapter.
		item.attachTo(null);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);

		// The input "0x1F" is read as hexadecimal: 0x1F is 31, which lies within 0..255. The
		// result is only an Information-level RangeInformation, and the value becomes 31.
		item.setInput("0x1F");
		assertTrue(checker.getIssue() instanceof RangeInformation);
		assertEquals(SeverityType.Information, checker.getIssue().getType());
		assertEquals(31, item.getValue());

		// The value 256 is one past the bound of 255, so the input raises an Error. The value
		// falls back to the default 100, not to the previous 31.
		item.setInput("256");
		IIssue issue = checker.getIssue();
		assertTrue(issue instanceof OutRangeIssue);
		assertEquals(SeverityType.Error, issue.getType());
		assertEquals(100, item.getValue());

		// A leading minus sign is reported as a format issue, not as out of range, and the value
		// again stays at the default 100.
		item.setInput("-1");
		assertTrue(checker.getIssue() instanceof IntegerFormatIssue);
		assertEquals(100, item.getValue());
	}

	@Test
	void disabledClockInputAndNegativeBoundRaiseErrors() {
		InputSocket socket = new InputSocket();
		ClockInput clock = new ClockInput();
		clock.setId("PCLK");
		socket.addInput(clock);
		socket.setSelection("PCLK");
		DynamicItem item = new DynamicItem();
		item.setId("interval");
		item.setDefaultInput("10");
		item.setIssueChecker(new DynamicItemIssueChecker());
		IntervalCalculator calculator = new IntervalCalculator(socket);
		item.setValueCalculator(calculator);
		new Option().addValue(item);
		item.attachTo(null);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		// The input 10 lies within 0..100 and the clock is effective, so only range information is
		// reported.
		assertTrue(checker.getIssue() instanceof RangeInformation);

		// A clock that turns off after the item was attached is reported.
		clock.setEffective(false);
		assertTrue(checker.getIssue() instanceof InputDisabledIssue);

		// A maximum computed below zero, as from a dead time longer than the period, reports the
		// input out of range.
		calculator.max = -2.5;
		// max is a plain field, not a trigger, so changing it alone does not re-run the
		// calculation. The clock notification that follows does, and it then sees max = -2.5, so
		// the default input of 10 exceeds it.
		clock.setEffective(true);
		assertTrue(checker.getIssue() instanceof OutRangeIssue);
	}

	/** Valid from 0 up to a maximum computed elsewhere; needs an effective clock. */
	private static class IntervalCalculator extends AbstractItemValueCalculator {
		private final IInputSocket clock;
		/**
		 * Left mutable and package-visible so the test can lower the bound between checks.
		 */
		double max = 100;

		IntervalCalculator(IInputSocket clock) {
			this.clock = clock;
		}

		@Override
		protected void registerCalculateTriggers() {
			// The super call keeps the base class triggers. The clock is added so that a change to
			// its effective flag recalculates the input.
			super.registerCalculateTriggers();
			registerCalculateTrigger(clock);
		}

		@Override
		protected void calculateInput() {
			// An issue from the clock takes precedence, and the range check runs only when the
			// clock reports none. checkIssue is evaluated a second time to obtain the issue that
			// is stored.
			if (checkIssue(clock) != null) {
				setIssue(checkIssue(clock));
			} else {
				// The bound is read from max at each calculation, which lets the second test
				// change it.
				calculateDoubleInput(getItem().getInput(), max, RoundingMode.DOWN, 0, RoundingMode.UP, 1);
			}
		}

		/**
		 * These overrides are left empty; the test asserts only on issues.
		 */
		@Override
		protected void calculateRegisterValue() {
		}

		@Override
		protected void calculateActualInput() {
		}
	}

	private static class ClockInput extends AbstractInput implements IInputSource {
		/**
		 * The clock starts effective, so the item attaches without a clock issue.
		 */
		private boolean effective = true;

		void setEffective(boolean effective) {
			this.effective = effective;
			// This notification is what makes the item's calculator, which registered the socket
			// as a trigger, re-check its input.
			notifyEffectiveChanged();
		}

		@Override
		public boolean getEffective() {
			return effective;
		}

		@Override
		public String getName() {
			return "PCLK";
		}

		@Override
		public String getDescription() {
			return "PCLK";
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getValue() {
			// The fixed value is returned as a Double through the generic getter, so the cast is
			// unchecked.
			return (T) Double.valueOf(32000000);
		}

		@Override
		public IInputSource getSource() {
			return this;
		}

		@Override
		public void addNameListener(IInputSourceNameListener listener) {
		}

		@Override
		public void removeNameListener(IInputSourceNameListener listener) {
		}
	}

	/** An 8-bit register value, as component calculators define them. */
	private static class ByteValueCalculator extends AbstractItemValueCalculator {
		@Override
		protected void calculateInput() {
			// With 255 as the bound, 31 passes and 256 is out of range, as the first test traces.
			calculateIntInput(getItem().getInput(), 255, 0);
		}

		@Override
		protected void calculateRegisterValue() {
			// The register value is the accepted input converted to long.
			setRegisterValue((long) getInput());
		}

		@Override
		protected void calculateActualInput() {
			setActualInput(getItem().getInput());
		}
	}
}
