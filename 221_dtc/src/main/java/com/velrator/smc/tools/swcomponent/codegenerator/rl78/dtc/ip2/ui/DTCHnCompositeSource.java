/*
 * Supplies the DTC settings form to the composite-source framework: it passes the allocatable to
 * the base class and builds a fresh DTCHnComposite for each parent and style requested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCHnCompositeSource extends AbstractCompositeSource {

    public DTCHnCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new DTCHnComposite(parent, style);
    }

}
