/*
 * Plugs the RX26T panel into the inherited RX660 RSCI composite source. createCompositeInternal
 * returns a new RX26TRSCISyncComposite for the given parent and style, and the rest of the
 * creation path is inherited unchanged.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx660.ui.RX660RSCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TRSCISyncCompositeSource extends
        RX660RSCISyncCompositeSource {

    public RX26TRSCISyncCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX26TRSCISyncComposite(parent, style);
    }

}
