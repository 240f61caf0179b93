/*
 * Keeps everything RX111MTU sets up except the "InDis" entry of the pin-A input table, which it
 * replaces with an empty channel array.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.RX111MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.ui.RX111NMCompositeSource;

public class RX110MTU extends RX111MTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX111NMCompositeSource(this);
    }

    @Override
    protected void initPinInAItemChans() {
        // The parent chain, reaching RX130MTU, puts "InDis" with channels 1 to 4 first, so this
        // later put overwrites it.
        super.initPinInAItemChans();
        pinInAItemChans.put("InDis", new String[] {});
    }
}
