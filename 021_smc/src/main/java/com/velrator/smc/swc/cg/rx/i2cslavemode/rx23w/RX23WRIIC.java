/*
 * Reuses the RX23T generator but names the channel-0 clock and data pins SCL and SDA, setting both
 * name and function id.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx23w;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX23WRIIC extends RX23TRIIC {

    /**
     * Bindings with any other id pass through unchanged.
     */
    protected void setPinFunc(PinBinding binding) {
        if ("PinSCL0".equals(binding.getId())) {
            binding.setName("SCL");
            binding.setFunctionId("SCL");
        } else if ("PinSDA0".equals(binding.getId())) {
            binding.setName("SDA");
            binding.setFunctionId("SDA");
        }
    }
}
