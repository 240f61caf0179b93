/*
 * Builds an RX66T scan-mode allocatable with channels ANx00 and ANx08 and fills its option source
 * with static options and two dynamic compare reference items. It then checks that the first
 * reference keeps its default input of 8000. Both helpers make the named item the option's
 * selection and add the option to the source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.RX66TCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A compare reference value may reach the addition-mode maximum while any channel of ANx00 to
 * ANx07 is added, even when a higher channel, which extend mode excludes from addition, is added
 * too.
 */
class ReferenceRangeTest {

	@Test
	void additionOnALowChannelKeepsTheWideRange() {
		// Overriding getS12ADinfor gives the device exactly two channel records, one low and one
		// high, with only their ids set.
		RX66TCSM csm = new RX66TCSM() {
			@Override
			public List<ADinformation> getS12ADinfor() {
				List<ADinformation> channels = new ArrayList<ADinformation>();
				for (String id : new String[] { "ANx00", "ANx08" }) {
					ADinformation channel = new ADinformation();
					channel.setChanID(id);
					channels.add(channel);
				}
				return channels;
			}
		};
		AllocatableOptionSource options = new AllocatableOptionSource(csm);
		option(options, "Extendmode", "Use", "Use", "Unuse");
		option(options, "Resolution", "12bit", "12bit", "10bit", "8bit");
		option(options, "Countmode", "Addition", "Addition", "Average");
		option(options, "Valuecount", "4times", "1time", "4times", "16times");
		// Both channels and both add flags are Use, so ANx08 is added as well as ANx00.
		for (String id : new String[] { "ANx00", "ANx00_Add", "ANx08", "ANx08_Add" }) {
			option(options, id, "Use", "Use", "ANunuse");
		}
		// 8000 lies between 0xFFF (4095) and 0x3FFF (16383), so it is kept only under the wide
		// range.
		DynamicItem cmp0A = reference(options, "Cmp0A", "8000");
		// Cmp1A is registered with input 0, but its value is not checked.
		reference(options, "Cmp1A", "0");

		cmp0A.attachTo(null);

		// 12 bits added 4 times allow up to 0x3FFF; without addition the limit is 0xFFF.
		assertEquals(8000, cmp0A.getValue());
	}

	/**
	 * Builds a DynamicItem with the given default input, an issue checker and a
	 * RefDataValueCalculator. It places the item alone in an option with the same id and selects
	 * it.
	 */
	private static DynamicItem reference(AllocatableOptionSource options, String id, String input) {
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(new RefDataValueCalculator());
		Option option = new Option();
		option.setId(id);
		option.addValue(item);
		option.setSelection(id);
		options.addOption(option);
		return item;
	}

	private static void option(AllocatableOptionSource options, String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		option.setSelection(selection);
		options.addOption(option);
	}
}
