/*
 * Specialises the RX24T continuous-scan setup: it clears the inherited gain mask list and masks
 * DSH, PGA and analog-input options per channel number. On channel 2 it also masks ANLarger
 * sampling and drops the PinPGAVSS pin binding.
 */
package com.velrator.smc.swc.cg.rx.csm.rx24u;

import com.velrator.smc.swc.cg.rx.csm.rx24t.RX24TCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX24UCSM extends RX24TCSM {

	/**
	 * These inputs are masked on channel 2 only when pinCount is "100", in addition to
	 * ch2ANChanMaskList.
	 */
	protected String[] ch2ANChanMaskList100pin = { "ANx06", "ANx07" };
		
	public RX24UCSM() {
		super();
		gainMaskList = null;
	}
	
	protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {

		// A channel number other than "0", "1" or "2" masks nothing here.
		if ("0".equals(chanNo)) {
			maskInvalidOptions(optionSource, dshMaskList);
			maskInvalidOptions(optionSource, ch0PGAMaskList);
			maskANOptions(optionSource, ch0ANChanMaskList);
		} else if ("1".equals(chanNo)) {
			maskANOptions(optionSource, ch1ANChanMaskList);
		} else if ("2".equals(chanNo)) {
			maskInvalidOptions(optionSource, dshMaskList);
			maskInvalidOptions(optionSource, pgaMaskList);
			maskANOptions(optionSource, ch2ANChanMaskList);
			
			maskInvalidOption(optionSource, "ANLarger_Sampling");
			if ("100".equals(pinCount)) {
				maskANOptions(optionSource, ch2ANChanMaskList100pin);
			}
		}

		return;
	}
	
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// PinPGAVSS is still bound on channels 0 and 1, and every other binding is added on every
		// channel.
		if (("PinPGAVSS".equals(binding.getId())) && ("2".equals(chanNo))) {
			return;
		}
		pinSource.addBinding(binding);
	}
	
}
