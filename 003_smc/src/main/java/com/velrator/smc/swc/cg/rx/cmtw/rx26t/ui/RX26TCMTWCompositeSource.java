/*
 * Plugs the RX26T panel into the inherited RX71M composite source: it keeps the parent's
 * allocatable handling and overrides only the factory method so the panel it creates is an
 * RX26TCMTWComposite.
 */
package com.velrator.smc.swc.cg.rx.cmtw.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TCMTWCompositeSource extends RX71MCMTWCompositeSource {

    public RX26TCMTWCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX26TCMTWComposite(parent, style);
    }

}
