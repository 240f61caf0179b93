/*
 * Creates the settings UI for an RX13T SCI allocatable. The base source keeps the allocatable, and
 * each createCompositeInternal call returns a new RX13TSCIComposite under the given SWT parent
 * with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCICompositeSource extends AbstractCompositeSource {

    public RX13TSCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        
        return new RX13TSCIComposite(parent, style);
    }

}
