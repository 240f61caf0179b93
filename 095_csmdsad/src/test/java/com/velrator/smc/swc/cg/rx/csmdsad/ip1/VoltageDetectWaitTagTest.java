package com.velrator.smc.swc.cg.rx.csmdsad.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.SSMDSADChanIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The DSAD voltage detection wait is generated as the ICLK count of 20 us, in units of 5 counts
 * rounded up, as four hex digits.
 */
class VoltageDetectWaitTagTest {

	@Test
	void waitIsTwentyMicrosecondsOfIclk() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		// A DSAD channel of the single scan component carries the options, as the generator does.
		SSMDSADChanIP1 dsad = new SSMDSADChanIP1() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		InputSocket iclk = new InputSocket();
		iclk.setKey("CountClockI");
		options.addInputSocket(iclk);
		TagBinding wait = new TagBinding();
		wait.setId("VDETWAIT");
		wait.setValueCalculator(new VDETWAITTagValCalculator());
		wait.setCondition(new TrueCondition());
		new AllocatableTagSource(dsad).addBinding(wait);
		wait.initialize();

		iclk.setValue(32000000d);
		assertEquals("0081", wait.getValue());
		iclk.setValue(120000000d);
		assertEquals("01E1", wait.getValue());
	}
}
