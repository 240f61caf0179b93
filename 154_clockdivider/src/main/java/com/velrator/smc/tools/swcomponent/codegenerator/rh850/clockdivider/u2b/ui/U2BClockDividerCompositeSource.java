/*
 * Supplies the clock-divider settings page: the allocatable is passed to AbstractCompositeSource,
 * and createCompositeInternal builds a U2BClockDividerComposite with the given parent and SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BClockDividerCompositeSource extends AbstractCompositeSource {

    public U2BClockDividerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2BClockDividerComposite(parent, style);
    }
}
