/*
 * Defines the AVSEG child that U2AADCJ adds for unit "0" only. It reuses AbstractADCAVSEG and
 * supplies just its own binding id and the U2A AVSEG composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui.U2AADCJAVSEGCompositeSource;

public class U2AADCJAVSEG extends AbstractADCAVSEG {

    protected String getBindingId() {
        // Returns the parent unit's package binding id with ".avseg" appended.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.avseg";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2AADCJAVSEGCompositeSource(this);
    }
}
