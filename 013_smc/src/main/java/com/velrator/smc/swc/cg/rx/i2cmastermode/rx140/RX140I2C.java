/*
 * Keeps the RX130 I2C component but renames its SCL and SDA pin bindings to the channel-0 pin
 * functions SCL0 and SDA0.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.RX130I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX140I2C extends RX130I2C
{
    
    @Override
    protected void setPinFunc(PinBinding binding)
    {
        // The parent method is not called, so its naming is replaced here; a binding with any
        // other id is left unchanged.
        if("SCL".equals(binding.getId())) {
            binding.setName("SCL0");
            binding.setFunctionId("SCL0");
        } else if("SDA".equals(binding.getId())) {
            binding.setName("SDA0");
            binding.setFunctionId("SDA0");
        }
    }
    
}
