/*
 * Tests the BLDC motor's duty register tags and a period calculator. setDutyRegisterTags reads
 * each phase's channel option and pin options and sets the value and effective flag of four tags
 * created up front. The refresh test changes options and calls setDutyRegisterTags again, because
 * the tags are recomputed only by that call. The period test builds the options the calculator
 * reads and attaches one calculated item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4.MOTORMotorIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * A BLDC motor's duty register tags name the register of the timer channel chosen for each phase
 * whose pins are used; the D-register refresh tag is needed only while that register is not itself a
 * duty register.
 */
class DutyRegisterTagTest {

	@Test
	void phaseOnGptChannelNamesItsRegister() {
		// The IP4 subclass is run through the IP1 method it inherits.
		MOTORMotorIP1 motor = new MOTORMotorIP4();
		AllocatableTagSource tags = tags(motor);
		AllocatableOptionSource options = new AllocatableOptionSource(motor);
		phase(options, "U", "GPT2 A-B", "Use", "Unuse");
		// Both of V's pins are Unuse, so its tag must end up not effective.
		phase(options, "V", "GPT1 A-B", "Unuse", "Unuse");

		motor.setDutyRegisterTags(tags, options);

		// A GPT channel yields only the unit name, with no register suffix.
		assertEquals("GPT2", tags.getTag("tagDutyReg_U").getValue());
		assertTrue(tags.getTag("tagDutyReg_U").getEffective());
		assertFalse(tags.getTag("tagDutyReg_V").getEffective());
	}

	@Test
	void refreshTagOnlyWhileTheDRegisterIsNotADutyRegister() {
		MOTORMotorIP1 motor = new MOTORMotorIP1();
		AllocatableTagSource tags = tags(motor);
		AllocatableOptionSource options = new AllocatableOptionSource(motor);
		// U and V use both pins, while W leaves both unused.
		phase(options, "U", "MTU4 A-C", "Use", "Use");
		phase(options, "V", "MTU3 B-D", "Use", "Use");
		phase(options, "W", "MTU3 B-D", "Unuse", "Unuse");

		motor.setDutyRegisterTags(tags, options);

		// MTU4 A-C names register C of MTU4, written as "MTU4.TGRC".
		assertEquals("MTU4.TGRC", tags.getTag("tagDutyReg_U").getValue());
		// With W unused, no phase uses the MTU4 B-D channel, so the refresh tag is needed.
		assertTrue(tags.getTag("tagDutyRefReg_4d").getEffective());

		// Moving W onto MTU4 B-D and using its positive pin gives a duty phase on that channel.
		options.getOption("optWPhaseChan").setSelection("MTU4 B-D");
		options.getOption("Wp").setSelection("Use");
		motor.setDutyRegisterTags(tags, options);

		// Once phase W's duty register is MTU4's D register, the refresh tag is dropped.
		assertFalse(tags.getTag("tagDutyRefReg_4d").getEffective());
	}

	/** A period typed in counts is written as it is, by the interval items too, not scaled by the counter clock. */
	@Test
	void countPeriodStaysACountInTheIntervalRegister() {
		// Only the options are needed, so the source has no allocatable.
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		InputSocket pclk = new InputSocket();
		pclk.setKey("MTU_PCLK");
		options.addInputSocket(pclk);
		// The counter clock is 120000000. If the period were scaled by it, 600 would not survive.
		pclk.setValue(120000000d);
		options.addOption(option("ClkEdg", "Rising", "Rising", "Both"));
		// Unit selects cnt, so the period is given in counts, while Unit1 stays in us.
		options.addOption(option("Unit", "cnt", "us", "cnt"));
		options.addOption(option("Unit1", "us", "us", "cnt"));
		options.addOption(option("DdTm", "Enable", "Enable", "Disable"));
		options.addOption(option("AdSkip", "SkDis", "SkDis"));
		options.addOption(option("CreIntSkip", "SkDis", "SkDis"));
		// Each of the nine options gets one dynamic item with input "600". After the loop, item
		// holds the last one, AdConversionInterval.
		DynamicItem item = null;
		for (String id : new String[] { "PeriodValue", "DdTmValue", "TGRAValue", "TGRBValue", "TGRA4Value",
				"TGRB4Value", "ClockDivRate", "CrestInterruptInterval", "AdConversionInterval" }) {
			Option option = new Option();
			option.setId(id);
			item = new DynamicItem();
			item.setId(id);
			item.setIssueChecker(new DynamicItemIssueChecker());
			option.addValue(item);
			option.setSelection(id);
			options.addOption(option);
			item.setInput("600");
		}
		// Only the last item gets the calculator, and attaching it runs the calculation.
		item.setValueCalculator(new PeriodValueCalculator());
		item.attachTo(null);

		// The interval item keeps 600 as typed, and PeriodValue's selected item reads 600 too.
		assertEquals(600, item.getValue());
		assertEquals(600, options.getOption("PeriodValue").getSelection().getValue());
	}

	private static AllocatableTagSource tags(MOTORMotorIP1 motor) {
		// motorType is set directly on the field before the tags are built.
		motor.motorType = "FilterItemBldc3ph";
		AllocatableTagSource tags = new AllocatableTagSource(motor);
		// The four tags are created empty, and setDutyRegisterTags only fills them.
		for (String id : new String[] { "tagDutyReg_U", "tagDutyReg_V", "tagDutyReg_W", "tagDutyRefReg_4d" }) {
			TagBinding tag = new TagBinding();
			tag.setId(id);
			tags.addBinding(tag);
		}
		return tags;
	}

	/** The phase's channel option and its two pin options, as the motor setting file declares them. */
	private static void phase(AllocatableOptionSource options, String phase, String channel, String pos, String neg) {
		// The ids follow the pattern opt<phase>PhaseChan, <phase>p and <phase>n, for example
		// optUPhaseChan, Up and Un.
		options.addOption(option("opt" + phase + "PhaseChan", channel, "GPT1 A-B", "GPT2 A-B", "MTU3 B-D", "MTU4 A-C", "MTU4 B-D"));
		options.addOption(option(phase + "p", pos, "Use", "Unuse"));
		options.addOption(option(phase + "n", neg, "Use", "Unuse"));
	}

	private static Option option(String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		// The selection is set after the items are added, so the id already names an existing
		// item.
		option.setSelection(selection);
		return option;
	}
}
