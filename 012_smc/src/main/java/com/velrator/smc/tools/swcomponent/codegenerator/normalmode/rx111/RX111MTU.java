/*
 * Inherits the channel tables, option masks and RX11x code templates of RX113MTU, and changes only
 * the composite it builds, an RX111NMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.ui.RX111NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.RX113MTU;

public class RX111MTU extends RX113MTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX111NMCompositeSource(this);
    }
}
