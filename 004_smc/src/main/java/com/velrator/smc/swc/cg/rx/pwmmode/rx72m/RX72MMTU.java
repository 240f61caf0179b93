/*
 * RX72M variant of the RX71M MTU PWM allocatable. It swaps in the RX72M panel, and on 100-pin
 * packages it masks the A and C pin settings after the parent has filled the option source.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx72m;

import com.velrator.smc.swc.cg.rx.pwmmode.rx72m.ui.RX72MPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX72MMTU extends RX71MMTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX72MPWMCompositeSource(this);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The parent's setup runs first, so the masking below is applied on top of it.
        super.initializeOptionSource(optionSource);
        if ("100".equals(pinCount)) {
            this.maskNAPinSettings(optionSource, "A");
            this.maskNAPinSettings(optionSource, "C");
        }
    }
    
    /**
     * The empty body turns off the inherited nonexistent-pin handling.
     */
    @Override
    protected void setNonexistPin() {
    }
    
}
