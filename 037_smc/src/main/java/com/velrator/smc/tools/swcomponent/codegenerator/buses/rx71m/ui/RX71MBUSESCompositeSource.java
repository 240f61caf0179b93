/*
 * Supplies the RX71M bus settings panel: it passes the allocatable to the common bus composite
 * source and overrides createCompositeInternal to return an RX71MBUSESComposite built on the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MBUSESCompositeSource extends BUSESCompositeSource {
    public RX71MBUSESCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Create the RX71MBUSESComposite object.
     *
     *
     */
    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX71MBUSESComposite(parent, style);
    }

}
