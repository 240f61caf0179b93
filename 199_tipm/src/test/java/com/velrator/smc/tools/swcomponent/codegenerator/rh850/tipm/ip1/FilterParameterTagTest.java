/*
 * Traces a user's input through to a generated tag value. A dynamic item holding the rising filter
 * input is registered on a test channel's option source. A TagBinding wrapping
 * FilterRisingParameterTag is evaluated against the channel. Finally the item's issue checker is
 * queried for an input outside the range. The test calls setUp itself, and JUnit Jupiter builds a
 * new instance per test method, so the channel, options and item start fresh each run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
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
 * The rising edge filter parameter of a GTM TIM channel, at most 24 bits, becomes eight hex
 * digits in the generated code.
 */
class FilterParameterTagTest {

	/**
	 * A minimal concrete channel whose hasSetting returns false; its options are added by hand
	 * through dynamic.
	 */
	private final AbstractTipm channel = new AbstractTipm() {
		@Override
		protected boolean hasSetting() {
			return false;
		}

		protected String getBindingId() {
			return null;
		}
	};
	/**
	 * Cast to the concrete AllocatableOptionSource so options can be added directly; the cast
	 * throws ClassCastException if the adapter has another type.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	/**
	 * Set by setUp and used by the test both to change the input and to reach the issue checker.
	 */
	private DynamicItem rising;

	@Test
	void filterParameterBecomesEightHexDigits() {
		setUp();
		rising.setInput("1000");
		// 1000 decimal is 3E8 hex; padded with leading zeros to eight digits it becomes 000003E8.
		assertEquals("000003E8", tag(new FilterRisingParameterTag()));
		// 16777216 is 2^24, one more than 16777215, the largest value that fits in 24 bits.
		rising.setInput("16777216");
		// For this input the check is made on the item's issue, not on the tag value.
		assertTrue(rising.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		// One option, risingFilterPara, with a single dynamic item named input, whose default and
		// starting input are both 0 and whose value comes from FLT_CounterValueCalculator.
		rising = dynamic("risingFilterPara", "input", "0", new FLT_CounterValueCalculator());
	}

	/**
	 * Evaluates one calculator as a tag of the test channel. The binding gets a fixed id and a
	 * TrueCondition and is added to a new AllocatableTagSource built on the channel. Its value is
	 * read only after initialize has run.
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
	 * Builds an enabled option holding one dynamic item and registers it with the channel's option
	 * source. The input serves as both default and current input. The issue checker and calculator
	 * are set before the item is added, selected and attached.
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
