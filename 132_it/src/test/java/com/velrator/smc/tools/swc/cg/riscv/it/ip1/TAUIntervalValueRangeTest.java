/*
 * Tests TAUIntervalValueCalculator against a hand-built option source. The source holds a
 * counting-clock socket fed by a 32 MHz PCLKB stub, a divisor of 1, microsecond units, and a
 * 16-bit and a lower 8-bit interval item, each carrying the calculator and an issue checker.
 * Setting an item's input recomputes its register value, and an input past the register's range
 * leaves an OutRangeIssue.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSourceNameListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A TAU channel's interval at PCLKB 32 MHz: the 16-bit data register holds up to 65536 counts
 * (2048 us), each 8-bit half up to 256 counts (8 us); a longer interval is out of range.
 */
class TAUIntervalValueRangeTest {

	/**
	 * Shared by every helper; the calculators find their clock, unit and divisor options here by
	 * id.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void sixteenBitValueCountsTo0xFFFFAndEachEightBitHalfTo0xFF() {
		InputSocket socket = new InputSocket();
		socket.setKey("CountingClock");
		Pclkb pclkb = new Pclkb();
		pclkb.setId("PCLKB");
		socket.addInput(pclkb);
		socket.setSelection("PCLKB");
		options.addInputSocket(socket);
		// The socket's value is also set directly, matching the stub's 32 MHz.
		socket.setValue(32000000.0);
		// A divisor input of "1" keeps the counting clock at the full 32 MHz.
		option("ClockSource", "FCLK1").getItem("FCLK1").setInput("1");
		option("IntervalUnit16bits", "us");
		option("IntervalUnitL", "us");
		DynamicItem sixteen = interval("IntervalValue16bits", "intervalValueText16bits");
		// The test expects this item to be capped at 0xFF, as for any item id other than the
		// 16-bit one.
		DynamicItem low = interval("IntervalValueL", "intervalValueTextL");

		// 500 us x 32 MHz = 16000 counts, register 15999
		sixteen.setInput("500");
		assertEquals(15999, sixteen.getValue());
		sixteen.setInput("2048");
		// 2048 us gives 65536 counts, the most the 16-bit register holds, so the value is 65535 =
		// 0xFFFF.
		assertEquals(0xFFFF, sixteen.getValue());
		sixteen.setInput("2049");
		// 2049 us would need 65568 counts, past that limit.
		assertTrue(sixteen.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);

		low.setInput("8");
		// 8 us gives 256 counts, register 255 = 0xFF; 9 us needs 288 counts and is out of range.
		assertEquals(0xFF, low.getValue());
		low.setInput("9");
		assertTrue(low.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	private Option option(String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		StaticItem item = new StaticItem();
		item.setId(itemId);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
		return option;
	}

	private DynamicItem interval(String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultInput("1");
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(new TAUIntervalValueCalculator());
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
		// Attached last, once the option is in options, since the calculator reaches its peer
		// options through the item's option.
		item.attachTo(null);
		return item;
	}

	/** The clock tool's PCLKB output at 32 MHz. */
	private static class Pclkb extends AbstractInput implements IInputSource {
		@Override
		public boolean getEffective() {
			return true;
		}

		@Override
		public String getName() {
			return "PCLKB";
		}

		@Override
		public String getDescription() {
			return "PCLKB";
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getValue() {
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
}
