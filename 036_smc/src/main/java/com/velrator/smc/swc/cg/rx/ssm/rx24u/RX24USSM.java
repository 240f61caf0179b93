/*
 * Specializes the RX24T single-scan model for RX24U. Options are hidden per channel number, with a
 * 100-pin package hiding extra AN options on channel 2. Pin bindings are filtered so that channel
 * 2 leaves out the PGA VSS pin.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx24u;

import com.velrator.smc.swc.cg.rx.ssm.rx24t.RX24TSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX24USSM extends RX24TSSM {
    /**
     * Hidden only when the channel is "2" and the pin count is "100", in addition to
     * ch2ANChanMaskList.
     */
    protected String[] ch2ANChanMaskList100pin = { "ANx06", "ANx07" };

    public RX24USSM() {
        gainMaskList = null;
    }

    @Override
    protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {
        // Channels other than "0", "1" and "2" match no branch and get no masking here.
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
            // Channel 2 also hides the larger-sampling option.
            maskInvalidOption(optionSource, "ANLarger_Sampling");

            if ("100".equals(pinCount)) {
                maskANOptions(optionSource, ch2ANChanMaskList100pin);
            }
        }
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Every binding is added except PinPGAVSS on channel 2; for example, PinPGAVSS on channel
        // 0 is still added.
        if (!"PinPGAVSS".equals(binding.getId()) || !"2".equals(chanNo)) {
            pinSource.addBinding(binding);
        }
    }
}
