/*
 * TPU counterpart of RX72MMTU. It uses the RX72M panel and, on 100-pin packages, masks only the C
 * pin setting after the RX71M TPU setup.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx72m;

import com.velrator.smc.swc.cg.rx.pwmmode.rx72m.ui.RX72MPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX72MTPU extends RX71MTPU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX72MPWMCompositeSource(this);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // pinCount is compared as a string, so a null or differently formatted value skips the
        // mask.
        if ("100".equals(pinCount)) {
            this.maskNAPinSettings(optionSource, "C");
        }
    }
}
