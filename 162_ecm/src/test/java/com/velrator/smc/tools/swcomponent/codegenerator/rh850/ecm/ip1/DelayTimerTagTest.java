/*
 * Two separate checks on the ECM code. The first builds a C1M ECM with a PCLK socket, a unit
 * option and a delay time item, then follows the delay timer tag as the input and the unit change.
 * The second hands an old-project memento to the U2A deserializer and expects no exception.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.C1MECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.TimerValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.U2AECMDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The C1M ECM delay timer time typed in ms or us becomes PCLK counts, written to the delay timer
 * tag in eight hex digits; a time beyond 65535 counts is an error and the tag keeps the default.
 */
class DelayTimerTagTest {

	@Test
	void delayTimeBecomesPclkCountsInTheTag() {
		// The anonymous subclass forces hasSetting to false; the options the calculators read are
		// added by hand.
		C1MECM ecm = new C1MECM() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		AllocatableOptionSource options = (AllocatableOptionSource) ecm.getAdapter(IAllocatableOptionSource.class);
		InputSocket pclk = new InputSocket();
		pclk.setKey("PCLK");
		options.addInputSocket(pclk);
		// 80 MHz gives 80000 counts per ms and 80 per us, the rates behind each expected value
		// below.
		pclk.setValue(80000000d);
		Option unit = new Option();
		unit.setId("opdelaytmUnit");
		for (String id : new String[] { "ms", "us" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			unit.addValue(item);
		}
		options.addOption(unit);
		unit.setSelection("ms");
		Option delay = new Option();
		delay.setId(Constants.OPT_DELAYTM);
		DynamicItem time = new DynamicItem();
		time.setId(Constants.OPT_DELAYTMVALUE);
		time.setIssueChecker(new DynamicItemIssueChecker());
		time.setValueCalculator(new TimerValueCalculator());
		delay.addValue(time);
		options.addOption(delay);
		delay.setSelection(Constants.OPT_DELAYTMVALUE);
		// 0.5 is the starting input; read in ms it gives the 40000 counts checked first.
		time.setInput("0.5");
		time.attachTo(null);
		TagBinding tag = new TagBinding();
		tag.setId("DELAYTM");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new DelaytmValuetagCalculator());
		new AllocatableTagSource(ecm).addBinding(tag);
		tag.initialize();

		// 0.5 ms at 80 MHz is 40000 counts.
		assertEquals("00009C40", tag.getValue());

		unit.setSelection("us");
		// The same 0.5 read in us is 40 counts, which is 28 in hex.
		assertEquals("00000028", tag.getValue());

		time.setInput("820");
		// The unit is still us here, so 820 us is 65600 counts, past the 65535 limit; the item
		// reports an OutRangeIssue and the tag reads zero.
		assertTrue(time.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("00000000", tag.getValue());
	}

	@Test
	void oldProjectOptionOfAFunctionTheSourceLacksIsSkipped() {
		// An old project's opMaskableInpt on a U2A16 source, whose data has no optMaskableInpt.
		ECMOperation maskint = new ECMOperation();
		maskint.setFuncId("optMaskint");
		maskint.setSupport("true");
		ECMErrorSource source = new ECMErrorSource();
		source.setFunctions(List.of(maskint));
		// The child memento's allocatable id matches the WDTErrPE0 passed as the last argument
		// below.
		Memento child = new Memento("allocatable", "WDTErrPE0");
		Memento option = new Memento("option", "opMaskableInpt");
		option.putString("selection", "Enable");
		child.putChild(option);
		// The test passes only if no exception escapes, even with null given to the deserializer
		// constructor and as the first argument.
		assertDoesNotThrow(() -> new U2AECMDeserializer(null).handleOldProject(null, child, source, "WDTErrPE0"));
	}
}
