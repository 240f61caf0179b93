/*
 * Supplies the CMTW settings panel for this device, reusing CMTWCompositeSource and overriding
 * only the step that picks the panel class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671CMTWCompositeSource extends CMTWCompositeSource {

    public RX671CMTWCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a new RX671CMTWComposite on each call, passing parent and style straight through to
     * its constructor.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX671CMTWComposite(parent, style);
    }

}
