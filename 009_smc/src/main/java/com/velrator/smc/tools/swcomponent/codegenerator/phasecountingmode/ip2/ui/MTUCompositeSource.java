/*
 * Supplies the MTU settings page as the widget for an allocatable. The allocatable goes to the
 * base source, and each composite is built through createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MTUCompositeSource extends AbstractCompositeSource {
    public MTUCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Subclasses override this to return their own composite, as RX130MTUCompositeSource does.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new MTUComposite(parent, style);
    }
}
