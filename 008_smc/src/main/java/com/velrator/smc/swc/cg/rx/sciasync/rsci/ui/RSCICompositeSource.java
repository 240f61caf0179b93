/*
 * Builds the RSCI settings panel: the Allocatable is handed to the base composite source, and each
 * creation request returns a new RSCIComposite under the given SWT parent with the given style
 * bits.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RSCICompositeSource extends AbstractCompositeSource {
    public RSCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Nothing is cached here, so every call returns a fresh composite.
        return new RSCIComposite(parent, style);
    }

}
