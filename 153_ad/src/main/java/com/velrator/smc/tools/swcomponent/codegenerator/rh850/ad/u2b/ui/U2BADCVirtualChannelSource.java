/*
 * Hands the allocatable to AbstractCompositeSource and supplies the U2B virtual channel panel
 * through the createCompositeInternal hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCVirtualChannelSource extends AbstractCompositeSource {
    public U2BADCVirtualChannelSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new U2BADCVirtualChannelComposite with the parent and SWT style it is
     * given.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2BADCVirtualChannelComposite(parent, style);
    }
}
