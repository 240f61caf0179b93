/*
 * Reuses the RIIC slave layout source but swaps in the U2A composite. Construction is left
 * entirely to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
*
* This class is used to manage the RIIC slave composite.
*/
public class U2ACompositeSource extends RiicSlaveLayoutSource {
    /**
     * @param allocatalbe
     */
    public U2ACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * { @inheritDoc }
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Overrides the parent's factory, so callers get a U2AComposite rather than a plain
        // RiicSlaveLayout.
        return new U2AComposite(parent, style);
    }
}
