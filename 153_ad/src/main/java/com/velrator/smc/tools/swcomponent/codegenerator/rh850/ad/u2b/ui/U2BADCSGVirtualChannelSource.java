/*
 * Hands the allocatable to AbstractCompositeSource and supplies the panel for the U2B scan-group
 * virtual channel through the createCompositeInternal hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCSGVirtualChannelSource extends AbstractCompositeSource {
    public U2BADCSGVirtualChannelSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new U2BADCSGVirtualChannelComposite under the given parent with the given
     * SWT style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2BADCSGVirtualChannelComposite(parent, style);
    }
}
