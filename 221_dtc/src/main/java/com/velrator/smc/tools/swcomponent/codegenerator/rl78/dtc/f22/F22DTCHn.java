/*
 * Per-channel DTCH child for RL78F22 that differs from DTCHn only in using F22DTCHnCompositeSource
 * and in having its own binding id; F22DTCH.addSlaveChild creates it on level 4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui.F22DTCHnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHn;

public class F22DTCHn extends DTCHn{

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22DTCHnCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.dtchn";
    }

}
