/*
 * Per-channel DTCD child for RL78F22 that differs from DTCDn only in using F22DTCDnCompositeSource
 * for its composite and in having its own binding id; F22DTCD.addSlaveChild creates it on level 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui.F22DTCDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDn;

public class F22DTCDn extends DTCDn{

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22DTCDnCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.dtcdn";
    }

}
