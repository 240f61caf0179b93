/*
 * Defines the AVSEG child that U2CADCK adds only for unit "A"; it inherits its behavior from
 * AbstractADCAVSEG and supplies its own binding id and panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKAVSEGCompositeSource;

public class U2CADCKAVSEG extends AbstractADCAVSEG {
    // bindingID
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.avseg";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2CADCKAVSEGCompositeSource(this);
    }
}
