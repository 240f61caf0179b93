/*
 * Builds a U2CADCK unit with ten pointer options, a start and an end for each of groups 0 to 4,
 * whose items default to 0 and 9. It also builds a virtual channel whose only option is
 * limitIntEnable, set to checked. A U2CLimitIntEnableBdingCondition made from that channel is
 * attached to the unit and must be effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCK;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CLimitIntEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A virtual channel's limit interrupt is in use while the channel lies in a scan group's pointer
 * range and its limitIntEnable option is checked.
 */
class LimitIntEnableTest {

	@Test
	void limitInterruptOfASingleDigitChannelFollowsItsEnabledChannel() {
		// The source has no owner because it exists before the unit; the unit's initializeOptions
		// override returns this same instance.
		AllocatableOptionSource unitOptions = new AllocatableOptionSource(null);
		for (int grp = 0; grp < 5; grp++) {
			for (String edge : new String[] { "Start", "End" }) {
				Option pointer = new Option();
				pointer.setId("grp" + grp + edge + "Pointer");
				DynamicItem value = new DynamicItem();
				value.setId("grp" + grp + edge + "PointerValue");
				// Every group spans pointers 0 to 9, so channel 7 lies inside each group's range,
				// whichever group is looked at.
				value.setDefaultInput(edge.equals("Start") ? "0" : "9");
				pointer.addValue(value);
				unitOptions.addOption(pointer);
			}
		}
		Option limitInt = new Option();
		limitInt.setId("limitIntEnable");
		for (String id : new String[] { "unchecked", "checked" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			limitInt.addValue(item);
		}
		limitInt.setSelection("checked");
		U2CADCKVirtualChannel virChan = new U2CADCKVirtualChannel() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				options.addOption(limitInt);
				return options;
			}
		};
		// As U2CADCK numbers its virtual channel 7.
		virChan.setChannel(ChannelLevel.Level1, "07");
		virChan.setChannel(ChannelLevel.Level2, "7");
		U2CADCK unit = new U2CADCK() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return unitOptions;
			}
		};
		// The condition is built from the channel but attached to the unit, which holds the
		// pointer options; the channel holds limitIntEnable.
		U2CLimitIntEnableBdingCondition condition = new U2CLimitIntEnableBdingCondition(virChan);
		condition.attachTo(unit);
		assertTrue(condition.getEffective());
	}
}
