/*
 * Panel source that ties an allocatable to the RX23T SPI settings panel.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TSPIModeCompositeSource extends AbstractCompositeSource {

    public RX23TSPIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a new RX23T panel under the given parent and style on each call.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {        
        return new RX23TSPIModeComposite(parent, style);
    }

	
}
