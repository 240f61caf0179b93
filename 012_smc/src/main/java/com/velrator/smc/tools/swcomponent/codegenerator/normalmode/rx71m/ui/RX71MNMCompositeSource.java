/*
 * Panel source shared by the RX71M MTU and TPU models. It inherits everything from the RX64M
 * source and changes only the composite it creates, which becomes an RX71MNMComposite with the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui.RX64MNMCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX71M Normal Mode Parameter UI Source
 */
public class RX71MNMCompositeSource extends RX64MNMCompositeSource {
    /**
     * Constructor
     * @param allocatalbe
     */
    public RX71MNMCompositeSource(Allocatable allocatalbe){
        super(allocatalbe);
    }

    /** {@inheritDoc} */    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX71MNMComposite(parent, style);
    }
}
