package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Port Composite Source class(RX64M Similarities)
 * <p>Inheriting PortCompositeSource , Overrides the method of creating RX64M Port IP1 UI
 * 
 */
public class RX64MPortCompositeSource extends PortCompositeSource {
    public RX64MPortCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * This is the only place where the RX64M port composite replaces the base one.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX64MPortComposite(parent, style);
    }
}
