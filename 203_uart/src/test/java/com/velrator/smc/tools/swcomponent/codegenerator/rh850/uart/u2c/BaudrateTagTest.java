/*
 * Checks how a U2C UART baud rate is turned into the LPRS prescaler and NSPB sampling macros.
 * build() wires an 80 MHz input into the PCLK socket, adds the Mode and RDNSetting options, and
 * adds a dynamic baud rate item computed by U2CBaudrateCalculator. Each test sets the baud rate
 * input and reads both macros through fresh tag bindings on the same UART. The second test also
 * shows that the RDNSetting selection decides whether the result is allowed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The baud rate of an RH850U2C UART channel is split into prescaler (LPRS) and sampling count
 * (NSPB) settings, which become macro names in the generated code.
 */
class BaudrateTagTest {

	/**
	 * hasSetting returns false; build() adds every socket and option the calculators read.
	 */
	private final U2CUART uart = new U2CUART() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	private final AllocatableOptionSource options = (AllocatableOptionSource) uart.getAdapter(IAllocatableOptionSource.class);
	/**
	 * Kept so each test can set the baud rate input after build().
	 */
	private DynamicItem baudrate;
	/**
	 * Kept so a test can switch the noise filter setting; "item_enable" is selected first.
	 */
	private Option rdn;

	@Test
	void baudrateBecomesPrescalerAndSamplingMacros() {
		// build() must run before any input is set or tag read.
		build();
		// 80 MHz / 1 MHz = 80 = 2^3 * 1 * 10.
		baudrate.setInput("1000000");
		// The prescaler factor 2^3 = 8 from the worked split above.
		assertEquals("_UART_PRESCALER_CLOCK_SELECT_8", tag(new LPRSTagValueCalculator()));
		// The remaining factor 10 is the sampling count.
		assertEquals("_UART_10_SAMPLING", tag(new NSPBTagValueCalculator()));
	}

	/**
	 * 80 MHz / 20 MHz = 4 = 2^0 * 4, so the prescaler is 1 and four samples are needed.
	 */
	@Test
	void quarterOfTheClockNeedsFourSamplesWhichOnlyTheDisabledNoiseFilterAllows() {
		build();
		baudrate.setInput("20000000");
		// With "item_enable" still selected, four samples are reported as out of range.
		assertTrue(baudrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);

		// No new input is set; the change of selection alone makes the split valid.
		rdn.setSelection("item_disable");
		assertEquals("_UART_PRESCALER_CLOCK_SELECT_1", tag(new LPRSTagValueCalculator()));
		assertEquals("_UART_4_SAMPLING", tag(new NSPBTagValueCalculator()));
	}

	/**
	 * Order matters: the channel is set first, then the PCLK socket with its selection and input,
	 * then the options, and the baud rate item last, which is attached after its input is set.
	 */
	private void build() {
		uart.setChannel(ChannelLevel.Level0, "0");
		InputSocket pclk = new InputSocket();
		pclk.setKey("PCLK");
		options.addInputSocket(pclk);
		// The selection is set before an input with this id exists; the clock added at 319 carries
		// the matching id.
		pclk.setSelection("rlin3output");
		// The clock page supplies the 80 MHz RLIN3 clock as the selected, effective input.
		AbstractInput clock = new AbstractInput() {
			public String getName() {
				return "RLIN3 clock";
			}

			public String getDescription() {
				return getName();
			}

			public boolean getEffective() {
				return true;
			}

			@SuppressWarnings("unchecked")
			public <T> T getValue() {
				// The clock value is 80000000 as a Double, the 80 MHz used by the worked splits in
				// the tests.
				return (T) Double.valueOf(80000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		// Must equal the selection set at 294 so that this input is the selected one.
		clock.setId("rlin3output");
		pclk.addInput(clock);
		// "Transmission/Reception" is the only Mode item, so it is always selected.
		option("Mode", "Transmission/Reception");
		rdn = option("RDNSetting", "item_enable", "item_disable");
		// The baud rate option has one dynamic item, "BaudrateValue", with a default input of
		// 9600.
		Option baud = new Option();
		baud.setId("CBBaudrate");
		baudrate = new DynamicItem();
		baudrate.setId("BaudrateValue");
		baudrate.setDefaultInput("9600");
		baudrate.setIssueChecker(new DynamicItemIssueChecker());
		baudrate.setValueCalculator(new U2CBaudrateCalculator());
		baud.addValue(baudrate);
		options.addOption(baud);
		baud.setSelection("BaudrateValue");
		baudrate.setInput("9600");
		baudrate.attachTo(null);
	}

	/**
	 * The binding id is the calculator's simple class name, so LPRS and NSPB tags get distinct
	 * ids; each call adds a new binding over the same UART.
	 */
	private String tag(AbstractTagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId(calculator.getClass().getSimpleName());
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		new AllocatableTagSource(uart).addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}

	private Option option(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}
}
