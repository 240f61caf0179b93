/*
 * Tests Address0ValueTag, which turns the first slave address into an eight-hex-digit register
 * string. A U2ARIIC channel with hasSetting overridden to false supplies the option source.
 * setUp() adds the address options, and tag() evaluates a calculator through a fresh TagBinding on
 * that channel. Inputs are decimal: 80 is 0x50, which shifts to 0xA0 in 7-bit format.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a.U2ARIIC;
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
 * The first slave address of an RIIC slave becomes the address register value: a 7-bit address
 * shifted left by one, a 10-bit address as it is.
 */
class SlaveAddressTagTest {

	private final U2ARIIC channel = new U2ARIIC() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * Fields are initialized in declaration order, so channel already exists when its option
	 * source is taken. The helpers add their options to this source.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	private Option format;
	private DynamicItem address;

	@Test
	void addressBecomesRegisterValueByFormat() {
		setUp();
		address.setInput("80");
		assertEquals("000000A0", tag(new Address0ValueTag()));
		format.setSelection("10Bits");
		// In 10-bit format the address is written unshifted, so 80 gives 0x50.
		assertEquals("00000050", tag(new Address0ValueTag()));
		// 200 fits ten bits but not seven; an address out of range gives zero.
		address.setInput("200");
		// 200 is 0xC8, which fits in ten bits.
		assertEquals("000000C8", tag(new Address0ValueTag()));
		format.setSelection("7Bits");
		// Seven bits allow 0 to 127, so 200 now raises an out-of-range issue.
		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("00000000", tag(new Address0ValueTag()));
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		option("SlaveAddress1", "Enable");
		format = option("AddressFormat0", "7Bits", "10Bits");
		// Address0 is declared last. Its item gets Address0ValueCalculator and an issue checker,
		// and the range checks read that checker.
		address = dynamic("Address0", "Address0Value", "0", new Address0ValueCalculator());
	}

	/**
	 * Each call registers a new binding on a new tag source for the channel, with TrueCondition as
	 * its condition. initialize() runs before getValue().
	 */
	private String tag(ITagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId("tag");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		new AllocatableTagSource(channel).addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}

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
	 * Unlike option(), this enables the option, sets the calculator before the input, and attaches
	 * the item last.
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
