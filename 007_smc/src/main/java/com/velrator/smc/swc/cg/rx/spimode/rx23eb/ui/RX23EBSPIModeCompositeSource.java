/*
 * Panel source that ties an allocatable to the RX23EB SPI settings panel.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBSPIModeCompositeSource extends AbstractCompositeSource {

    public RX23EBSPIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Factory hook that builds a new RX23EB panel under the given parent and style on each call.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX23EBSPIModeComposite(parent, style);
    }
}
