/*
 * Builds an RX71M single scan source with one channel, ANx00 in unit S12AD0, clocks both the PCLKB
 * and ADCLK sockets at 60 MHz, and sets the options the conversion time calculator reads. The
 * calculator is attached to a DoubleTriggermode dynamic item. Its displayed input is read before
 * and after self-diagnosis is switched to rotation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m.RX71MSSM;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * The scan time of one 12-bit channel at 60 MHz with a software trigger: tD 4 ADCLK, the sampling
 * time, 13 ADCLK conversion and tED 1 PCLKB + 3 ADCLK; self-diagnosis makes tD 6 ADCLK and adds
 * its own sampling, 15 ADCLK conversion and 2 ADCLK, while the channel still converts in 13.
 */
class ConversionTimeTest {

	@Test
	void channelConversionTakesNoSelfDiagnosisCycles() {
		// Both overrides replace hardware lookups: one channel record and no larger channels.
		RX71MSSM ssm = new RX71MSSM() {
			@Override
			public SortedMap<String, ArrayList<ADinformation>> getS12ADinfor() {
				ADinformation an0 = new ADinformation();
				an0.channelID = "ANx00";
				SortedMap<String, ArrayList<ADinformation>> info = new TreeMap<>();
				info.put("S12AD0", new ArrayList<>(List.of(an0)));
				return info;
			}

			@Override
			public List<String> getANLargerchan() {
				return new ArrayList<>();
			}
		};
		ssm.setChannel(ChannelLevel.Level0, "0");
		AllocatableOptionSource options = new AllocatableOptionSource(ssm);
		// Each socket is added before its value is set, and both run at 60 MHz, so one ADCLK or
		// PCLKB cycle is 1/60 us.
		for (String key : new String[] { "CountingClockB", "CountingClockAD" }) {
			InputSocket clock = new InputSocket();
			clock.setKey(key);
			options.addInputSocket(clock);
			clock.setValue(60000000d);
		}
		options.addOption(staticOption("Extendmode", "Unuse"));
		options.addOption(staticOption("StartTrigger", Messages.itemSoftware));
		// SDFmode holds both choices so the test can switch from Unused to Rotation later;
		// staticOption selects the first.
		Option sdf = staticOption("SDFmode", "Unused", "Rotation");
		options.addOption(sdf);
		options.addOption(staticOption("SDFVolt", "VREFH0"));
		options.addOption(staticOption("DDcharge", "Unused"));
		options.addOption(staticOption("DDperiod", "ADCLK2"));
		options.addOption(staticOption("Resolution", "12bit"));
		options.addOption(staticOption("ANx00", "Use"));
		// The sampling input 1.0 is taken in us. Adding 4 + 13 + 3 ADCLK and 1 PCLKB gives 21
		// cycles, or 0.35 us, and with 1.0 us of sampling the total is 1.35.
		dynamicOption(options, "ANx00_Sampling", "1.0");
		ConvertTimeCalculatorIP1B time = new ConvertTimeCalculatorIP1B();
		// dynamicOption names every item Unuse and selects it, whatever the option id.
		DynamicItem unuse = dynamicOption(options, "DoubleTriggermode", "0");
		unuse.setValueCalculator(time);
		unuse.attachTo(null);

		assertEquals("1.35", time.getActualInput());
		// With rotation, 6 + 15 + 2 ADCLK of self-diagnosis plus 13 + 3 ADCLK and 1 PCLKB for the
		// channel give 40 cycles, about 0.667 us. The expected 2.667 therefore leaves 2.0 us of
		// sampling.
		sdf.setSelection("Rotation");
		assertEquals("2.667", time.getActualInput());
	}

	/**
	 * Item names equal their ids, and the first id given is selected, so at least one id must be
	 * passed or items[0] throws.
	 */
	private static Option staticOption(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			item.setName(itemId);
			option.addValue(item);
		}
		option.setSelection(items[0]);
		return option;
	}

	/**
	 * The input is set only after the option is registered with the source.
	 */
	private static DynamicItem dynamicOption(AllocatableOptionSource options, String id, String input) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId("Unuse");
		item.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(item);
		option.setSelection("Unuse");
		options.addOption(option);
		item.setInput(input);
		return item;
	}
}
