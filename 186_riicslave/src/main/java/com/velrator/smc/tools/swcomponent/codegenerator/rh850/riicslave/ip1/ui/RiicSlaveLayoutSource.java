/*
 * Supplies the base composite source with the RIIC slave editing layout. The constructor only
 * passes the allocatable to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
*
* This class is used to manage the Riic slave UI composite.
*/
public class RiicSlaveLayoutSource extends AbstractCompositeSource {
    /**
     * @param allocatalbe
     */
    public RiicSlaveLayoutSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * { @inheritDoc }
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new RiicSlaveLayout on every call, for the parent and style the caller gives.
        return new RiicSlaveLayout(parent, style);
    }
}
