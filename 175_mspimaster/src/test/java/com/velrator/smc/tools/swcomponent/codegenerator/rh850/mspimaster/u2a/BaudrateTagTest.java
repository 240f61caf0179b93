/*
 * Checks the MSPI master settings of an RH850U2A channel that is built without a setting. Two
 * tests feed an 80 MHz clock and a baudrate through setUp, then read the prescaler and divider
 * tags or the range issue. The third builds buffer options and checks a start address against a
 * narrowed RAM window. Every option a test needs is made by hand on the shared option source by
 * the option and dynamic helpers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIStartAddressCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MspiBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The transfer rate of an MSPI master unit is split into a prescaler (a power of four) and a
 * divider with the smallest deviation; the tags carry the prescaler macro and the divider.
 */
class BaudrateTagTest {

	/**
	 * The override makes hasSetting return false, so no option exists until a test adds it.
	 */
	private final RH850U2AMspi channel = new RH850U2AMspi() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * Cast to the concrete source because addOption and addInputSocket are called on it; all
	 * helpers add to this one instance.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	/**
	 * Set only by setUp, so it stays null in the buffer test.
	 */
	private DynamicItem baudrate;

	@Test
	void rateBecomesPrescalerAndDivider() {
		// Called by hand rather than before each test, so the buffer test runs with no clock
		// socket and no baudrate option.
		setUp();
		// 80000 / 4 / 10 / 2 = 1000 exactly.
		assertEquals("_MSPI_CLOCK_FREQUENCY_DIVISION_4", tag(new BaudratePrcsTagValueCalculator()));
		assertEquals("000A", tag(new BaudrateCdivTagValueCalculator()));
		// The slowest rate is 80000 / 64 / 31 / 2.
		baudrate.setInput("20");
		assertTrue(baudrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	@Test
	void rateAboveUnitMaximumIsRefused() {
		setUp();
		// 80000 / 2 = 40000 exceeds the 20000 kbps limit of units 0-5.
		baudrate.setInput("30000");
		assertTrue(baudrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	@Test
	void alignedBufferFitsRamInBothMode() {
		// Each option holds one item, which the helper also selects.
		option("channelmode", "buffermode");
		option("Mode", "both");
		option("stagesize", "size8");
		dynamic("length", "frame", "8", null);
		dynamic("framecount", "frame", "16", null);
		// 16 bytes a side, no padding: 0x1000 + 96 + 32 - 1 = 0x107F, the last RAM byte.
		DynamicItem start = dynamic("startaddress", "address", "96", new MSPIStartAddressCalculator() {
			{
				// The instance initializer narrows the calculator's RAM bounds so the layout ends
				// exactly on 0x107F: 0x1000 + 127 = 0x107F.
				RAMEndAddreOffsetInit = 0x1000;
				RAMEndAddreOffset = 0x107F;
			}
		});
		// An accepted address reports a RangeInformation rather than an OutRangeIssue.
		assertTrue(start.getAdapter(IItemIssueChecker.class).getIssue() instanceof RangeInformation);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		channel.setChannel(ChannelLevel.Level0, "0");
		InputSocket clock = new InputSocket();
		clock.setKey("MSPIclock");
		options.addInputSocket(clock);
		clock.setSelection("mspiClock");
		// The clock page supplies the 80 MHz MSPI clock as the selected, effective input.
		AbstractInput input = new AbstractInput() {
			public String getName() {
				return "MSPI clock";
			}

			public String getDescription() {
				return getName();
			}

			public boolean getEffective() {
				return true;
			}

			@SuppressWarnings("unchecked")
			public <T> T getValue() {
				// 80000000 Hz, the 80000 kHz used in the worked rates; the unchecked cast lets any
				// caller type receive it.
				return (T) Double.valueOf(80000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		input.setId("mspiClock");
		clock.addInput(input);
		// Made last, once the clock input that its range depends on is in place.
		baudrate = dynamic("baudrate", "baudrate", "1000", new MspiBaudrateValueCalculator());
	}

	private String tag(ITagValueCalculator calculator) {
		// The always-true condition keeps the binding active, and each call registers it on a
		// fresh tag source for the channel before reading its value.
		TagBinding tag = new TagBinding();
		tag.setId("tag");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		new AllocatableTagSource(channel).addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}

	/**
	 * Needs at least one item id, since items[0] is selected; the option is added to the source
	 * before the selection is made.
	 */
	private Option option(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		option.setEnabled(true);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}

	/**
	 * Both the default and the current input take the given text; calculator may be null, as for
	 * length and framecount, and the item is attached only after its option is selected.
	 */
	private DynamicItem dynamic(String optionId, String itemId, String input, IItemValueCalculator calculator) {
		Option option = new Option();
		option.setId(optionId);
		option.setEnabled(true);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(calculator);
		option.addValue(item);
		options.addOption(option);
		option.setSelection(itemId);
		item.setInput(input);
		item.attachTo(null);
		return item;
	}
}
