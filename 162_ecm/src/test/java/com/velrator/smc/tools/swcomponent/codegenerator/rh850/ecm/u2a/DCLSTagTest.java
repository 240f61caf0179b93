/*
 * Runs the U2A and the U2C DCLS calculators through their own tag bindings on one link, then sets
 * the link's Level1 channel and reads each tag back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The DCLS interrupt tag of an ECM error source names the source's bit within its 32-source
 * register, two digits wide.
 */
class DCLSTagTest {

	@Test
	void dclsTagNamesTheSourceBit() {
		// The anonymous subclass forces hasSetting to false; the channel is set directly with
		// setChannel below.
		U2AECMLink link = new U2AECMLink() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		AllocatableTagSource tags = new AllocatableTagSource(link);
		// The U2A and U2C calculators build the same name.
		for (AbstractTagValueCalculator calculator : new AbstractTagValueCalculator[] { new DCLSTagValueCalculator(),
				new com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.DCLSTagValueCalculator() }) {
			TagBinding tag = new TagBinding();
			tag.setId("DCLS");
			tag.setCondition(new TrueCondition());
			tag.setValueCalculator(calculator);
			tags.addBinding(tag);
			tag.initialize();

			// The channel is set after initialize, so the tag value has to follow later channel
			// changes.
			link.setChannel(ChannelLevel.Level1, "37");
			// Channel 37 is bit 37 - 32 = 5 of its register, written 05.
			assertEquals("_ECM_DCLS_05_INTERRUPT_GENERATION_ENABLED", tag.getValue());
			link.setChannel(ChannelLevel.Level1, "20");
			// Channel 20 is below 32, so the bit keeps its number, 20.
			assertEquals("_ECM_DCLS_20_INTERRUPT_GENERATION_ENABLED", tag.getValue());
		}
	}
}
