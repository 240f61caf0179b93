/*
 * Supplies the clock divider settings panel. The constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new ClockDividerComposite under
 * the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ClockDividerCompositeSource extends AbstractCompositeSource {

    public ClockDividerCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The allocatable is not passed here; the composite reads it through getAllocatable() in
        // initializeOption.
        return new ClockDividerComposite(parent, style);
    }

}
