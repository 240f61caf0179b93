package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The F22 A/D wait tags count the fCLK cycles of the wait named in the tag id, in steps of 12
 * after the first 8, rounded up and at least 1.
 */
class WaitingTimeTagTest {

	private final F22SingleScanAD ad = new F22SingleScanAD() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	private final AllocatableTagSource tags = new AllocatableTagSource(ad);

	@Test
	void waitCountFollowsClockAndWaitTimeOfTheTag() {
		AllocatableOptionSource options = (AllocatableOptionSource) ad.getAdapter(IAllocatableOptionSource.class);
		InputSocket fclk = socket(options, "fCLK", 40000000d);
		socket(options, F22SingleScanADConstants.INPUT_SOCKET_FCLK_MAX, 32000000d);

		// (40 * 1 - 8) / 12 = 2.67 rounds up to 3; (40 * 0.2 - 8) / 12 = 0 is raised to 1.
		assertEquals("3", tag("waitTime1us"));
		assertEquals("1", tag("waitTime0_2us"));

		// With no fCLK the maximum clock counts: (32 * 4.8 - 8) / 12 = 12.13 rounds up to 13.
		fclk.setValue(0d);
		assertEquals("13", tag("waitTime4_8us"));
	}

	private static InputSocket socket(AllocatableOptionSource options, String key, double value) {
		InputSocket socket = new InputSocket();
		socket.setKey(key);
		options.addInputSocket(socket);
		socket.setValue(value);
		return socket;
	}

	private String tag(String id) {
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new F22WaitingTimeTagValue());
		tags.addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}
}
