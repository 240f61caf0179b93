/*
 * Tests the RTC tag calculators on a U2ARTC whose hasSetting is overridden to false, with the
 * date, time and hour-format options added by hand. Each tag() call adds a TagBinding named after
 * the calculator class to one shared tag source and reads its value. A calculator therefore sees
 * the options as they stand at the time of that call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a.U2ARTC;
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
 * The initial date ("year/month/day") and time ("hour:minute:second") set for the RTC become the
 * two-digit counter values of the generated code; in 12-hour mode the hour is recoded.
 */
class InitialDateTimeTagTest {

	private final U2ARTC rtc = new U2ARTC() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * The helpers add the test's options to this source.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) rtc.getAdapter(IAllocatableOptionSource.class);
	private final AllocatableTagSource tags = new AllocatableTagSource(rtc);

	@Test
	void dateAndTimeBecomeTwoDigitCounterValues() {
		dynamic("ClockInitDate", "Date", "2021/3/7");
		dynamic("ClockInitTime", "Time", "13:5:9");
		Option format = option("Hourformat", "24hour", "12hour");

		// Only the last two digits of the year are kept, so 2021 gives "21". Month and day are
		// zero-padded to two digits.
		assertEquals("21", tag(new RTCYearTagCalculator()));
		assertEquals("03", tag(new RTCMonthTagCalculator()));
		assertEquals("07", tag(new RTCDayTagCalculator()));
		// 7 March 2021 is a Sunday, counted from Monday as 1.
		assertEquals("07", tag(new RTCWeekTagCalculator()));
		// Time "13:5:9" gives minute "05" and second "09", padded like the date.
		assertEquals("05", tag(new RTCMinuteTagCalculator()));
		assertEquals("09", tag(new RTCSecondTagCalculator()));
		assertEquals("13", tag(new RTCHourTagCalculator()));

		// 12-hour mode: afternoon hours gain 8, midnight is 12 and noon 32.
		format.setSelection("12hour");
		// 13 o'clock in 12-hour mode is 13 + 8 = 21.
		assertEquals("21", tag(new RTCHourTagCalculator()));
		((DynamicItem) options.getOption("ClockInitTime").getItem("Time")).setInput("0:5:9");
		assertEquals("12", tag(new RTCHourTagCalculator()));
		((DynamicItem) options.getOption("ClockInitTime").getItem("Time")).setInput("12:5:9");
		assertEquals("32", tag(new RTCHourTagCalculator()));
	}

	/**
	 * Each binding is added to the shared tags source and initialized before its value is read.
	 */
	private String tag(AbstractTagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId(calculator.getClass().getSimpleName());
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		tags.addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}

	/**
	 * Selects the first item, so Hourformat starts as 24hour. At least one item id is required.
	 */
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

	/**
	 * Registers a one-item option with the item selected and its input set. No calculator or issue
	 * checker is attached.
	 */
	private void dynamic(String optionId, String itemId, String input) {
		Option option = new Option();
		option.setId(optionId);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		option.addValue(item);
		options.addOption(option);
		option.setSelection(itemId);
		item.setInput(input);
	}
}
