/*
 * Factory for the RX24T RSPI settings panel, used by RX24TRSPI.initializeComposite. The
 * allocatable goes to the RSPICompositeSource base, and createCompositeInternal builds an
 * RX24TRSPIComposite under the given SWT parent with the given style.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TRSPICompositeSource extends RSPICompositeSource {

    public RX24TRSPICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX24TRSPIComposite(parent, style);
    }
}
