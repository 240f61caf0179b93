/*
 * Supplies the U2C clock divider editor: it hands the allocatable from its constructor to the base
 * class and, whenever the base class asks, builds a U2CClockDividerComposite with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CClockDividerCompositeSource extends AbstractCompositeSource {

    /**
     * @param allocatable
     *            the allocatable.
     */
    public U2CClockDividerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
     * # createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is created on every call; parent and style pass straight through.
        return new U2CClockDividerComposite(parent, style);
    }
}
