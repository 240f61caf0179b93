/*
 * Drives an RX23EAAFE whose options come from the test's own source. PCLKB and ICLK input sockets
 * are registered there, and three tags are bound to the AFE with calculators. Each tag's value is
 * read after PCLKB changes.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.rx23ea.RX23EAAFE;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The AFE clock tag names the PCLKB band (each band's lower bound excluded), and the wait tags give
 * the 20 us wait, stretched below 1 MHz, in us or as an ICLK count in units of 5.
 */
class AfeClockTagTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	/**
	 * options is declared before afe, so field initializers have set it by the time the AFE is
	 * built, in case its constructor calls initializeOptions.
	 */
	private final RX23EAAFE afe = new RX23EAAFE() {
		@Override
		protected AllocatableOptionSource initializeOptions() {
			return options;
		}
	};

	@Test
	void clockBandAndWaitFollowPclkb() {
		InputSocket pclkb = socket(AFEConstants.INPUT_PCLK);
		socket(AFEConstants.INPUT_SOCKET_ICLK).setValue(32000000d);
		TagBinding band = tag("AFE_CLK", new CLKTagValCalculator());
		TagBinding waitTime = tag("AFE_WAIT_TIME", new WAITTagValCalculator());
		TagBinding wait = tag("AFE_WAIT", new WAITTagValCalculator());

		// 24 MHz lies above 16 MHz, giving the top band and the base 20 us wait.
		pclkb.setValue(24000000d);
		assertEquals("_0004_AFE_PCLKB_OVER16M", band.getValue());
		assertEquals("20us", waitTime.getValue());
		assertEquals("0081", wait.getValue());
		// 0.5 MHz is below 1 MHz, so the wait doubles to 40 us and the count goes from 0x81 to
		// 0x101.
		pclkb.setValue(500000d);
		assertEquals("_000D_AFE_PCLKB_UNDER1M", band.getValue());
		assertEquals("40us", waitTime.getValue());
		assertEquals("0101", wait.getValue());
	}

	private InputSocket socket(String key) {
		InputSocket socket = new InputSocket();
		socket.setKey(key);
		options.addInputSocket(socket);
		return socket;
	}

	private TagBinding tag(String key, ITagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId(key);
		tag.setKey(key);
		tag.setValueCalculator(calculator);
		tag.setCondition(new TrueCondition());
		// Each tag gets its own tag source on the AFE and is initialized only after it is bound.
		new AllocatableTagSource(afe).addBinding(tag);
		tag.initialize();
		return tag;
	}
}
