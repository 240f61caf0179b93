/*
 * Inherits everything from RX64MCMT and changes only the composite factory, so that its settings
 * UI comes from an RX130CMTCompositeSource given this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx130.ui.RX130CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMT;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX130CMT extends RX64MCMT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130CMTCompositeSource(this);
    }

}
