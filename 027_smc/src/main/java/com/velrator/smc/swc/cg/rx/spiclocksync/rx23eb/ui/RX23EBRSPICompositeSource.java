/*
 * Factory for the RX23EB RSPI settings panel. The allocatable goes to the RSPICompositeSource
 * base, and createCompositeInternal builds an RX23EBRSPIComposite under the given SWT parent with
 * the given style.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBRSPICompositeSource extends RSPICompositeSource {

    public RX23EBRSPICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX23EBRSPIComposite(parent, style);
    }
}
