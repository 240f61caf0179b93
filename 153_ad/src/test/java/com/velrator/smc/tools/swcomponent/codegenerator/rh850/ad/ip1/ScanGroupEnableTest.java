/*
 * Checks that ScanGrpEnableCondition follows one option of an F1KHADCA unit. The unit's option
 * source is replaced by one that holds only a hand-built option. The option's enabled flag is
 * flipped after attaching, and the test expects the result to change without attaching again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.F1KHADCA;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A scan group is in use while its useScanGroup option of the A/D unit is both enabled and checked.
 */
class ScanGroupEnableTest {

	@Test
	void scanGroupFollowsTheEnabledStateOfItsOption() {
		Option use = new Option();
		use.setId("useScanGroup3");
		for (String id : new String[] { "unchecked", "checked" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			use.addValue(item);
		}
		use.setSelection("checked");
		use.setEnabled(true);
		F1KHADCA unit = new F1KHADCA() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				options.addOption(use);
				return options;
			}
		};
		// Index 2 is paired with the option id useScanGroup3 above, and both assertions hold only
		// if the condition reads that option.
		ScanGrpEnableCondition condition = new ScanGrpEnableCondition(2);
		condition.attachTo(unit);
		assertTrue(condition.getEffective());

		use.setEnabled(false);
		assertFalse(condition.getEffective());
	}
}
