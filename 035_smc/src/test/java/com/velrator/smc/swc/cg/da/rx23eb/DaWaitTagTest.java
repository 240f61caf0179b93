package com.velrator.smc.swc.cg.da.rx23eb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The RX23EB D/A wait is 400 us, stretched in proportion below a PCLKB of 1 MHz: wait-time tags
 * show it in us, the others give it as an ICLK count in units of 5, rounded up, in four hex
 * digits.
 */
class DaWaitTagTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	private final RX23EBDA da = new RX23EBDA() {
		@Override
		protected AllocatableOptionSource initializeOptions() {
			return options;
		}
	};

	@Test
	void waitFollowsPclkbAndIclk() {
		InputSocket pclkb = socket("PCLKB");
		socket("ICLKClock").setValue(32000000d);
		TagBinding time = tag("DA_WAIT_TIME");
		TagBinding count = tag("DA_WAIT");

		pclkb.setValue(32000000d);
		assertEquals("400us", time.getValue());
		assertEquals("0A01", count.getValue());
		pclkb.setValue(500000d);
		assertEquals("800us", time.getValue());
		assertEquals("1401", count.getValue());
	}

	private InputSocket socket(String key) {
		InputSocket socket = new InputSocket();
		socket.setKey(key);
		options.addInputSocket(socket);
		return socket;
	}

	private TagBinding tag(String key) {
		TagBinding tag = new TagBinding();
		tag.setId(key);
		tag.setKey(key);
		tag.setValueCalculator(new WAITTagValCalculator());
		tag.setCondition(new TrueCondition());
		new AllocatableTagSource(da).addBinding(tag);
		tag.initialize();
		return tag;
	}
}
