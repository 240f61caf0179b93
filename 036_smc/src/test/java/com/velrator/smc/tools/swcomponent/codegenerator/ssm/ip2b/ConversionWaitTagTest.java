/*
 * Attaches two WaitTimeValueCalculator tags to an RX231 single scan source whose options hold only
 * an ICLK socket. Their hex values are read first with the socket unset and then at 54 MHz.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231.RX231SSM;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The single scan A/D wait tags give 200 ns and 4800 ns as ICLK counts in units of 5, rounded up,
 * in four hex digits; an unclocked ICLK counts as 32 MHz.
 */
class ConversionWaitTagTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void waitsAreCountedAtIclk() {
		// initializeOptions is overridden so the tag source reads the test's own option source,
		// which holds the ICLK socket.
		RX231SSM ssm = new RX231SSM() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		InputSocket iclk = new InputSocket();
		iclk.setKey("CountingClockI");
		options.addInputSocket(iclk);
		TagBinding wait200 = tag(ssm, "t200nsWait");
		TagBinding wait4800 = tag(ssm, "t4800nsWait");

		// At 32 MHz, 200 ns is 6.4 cycles, or 1.28 units of 5, rounded up to 2. 4800 ns is 153.6
		// cycles, or 30.72 units, which gives 31, hex 1F.
		assertEquals("0002", wait200.getValue());
		assertEquals("001F", wait4800.getValue());
		iclk.setValue(54000000d);
		// At 54 MHz, 200 ns is 10.8 cycles, or 2.16 units, rounded up to 3.
		assertEquals("0003", wait200.getValue());
		assertEquals("0035", wait4800.getValue());
	}

	private static TagBinding tag(RX231SSM ssm, String id) {
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setValueCalculator(new WaitTimeValueCalculator());
		tag.setCondition(new TrueCondition());
		new AllocatableTagSource(ssm).addBinding(tag);
		tag.initialize();
		return tag;
	}
}
