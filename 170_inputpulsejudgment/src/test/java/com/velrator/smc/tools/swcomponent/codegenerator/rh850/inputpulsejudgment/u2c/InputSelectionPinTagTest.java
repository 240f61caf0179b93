/*
 * Checks that TaudInputSelectionPinTagMCalculator follows the Taudselection option of a U2C TAUD
 * channel. The test builds a channel with unit 0 and channel 4 and attaches a two-item selection
 * option to it. It then binds a tag to the channel, reads the tag, changes the selection and reads
 * it again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The input pin tag of a U2C TAUD channel names the channel whose input is selected: its own
 * channel, or the other channel of its even/odd pair.
 */
class InputSelectionPinTagTest {

	@Test
	void pinTagFollowsTheSelectedInput() {
		// hasSetting returns false here, so the test supplies by hand the one option that the
		// calculator reads.
		U2CTAUDInputPulseJudgment channel = new U2CTAUDInputPulseJudgment() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		channel.setChannel(ChannelLevel.Level0, "0");
		// Channel 4 is even, so its pair partner is 5. This is why the two expected values differ
		// by one.
		channel.setChannel(ChannelLevel.Level1, "4");
		Option selection = new Option();
		selection.setId("Taudselection");
		for (String id : new String[] { "taudself", "taudone" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			selection.addValue(item);
		}
		((AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class)).addOption(selection);
		selection.setSelection("taudself");
		TagBinding tag = new TagBinding();
		tag.setId("TaudInputPinM");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new TaudInputSelectionPinTagMCalculator());
		new AllocatableTagSource(channel).addBinding(tag);
		// Initialize runs only once. The second read below expects getValue to reflect the changed
		// selection without another initialize.
		tag.initialize();

		assertEquals("4", tag.getValue());

		selection.setSelection("taudone");
		// With "taudone" the pin tag moves from channel 4 to its partner, 5.
		assertEquals("5", tag.getValue());
	}
}
