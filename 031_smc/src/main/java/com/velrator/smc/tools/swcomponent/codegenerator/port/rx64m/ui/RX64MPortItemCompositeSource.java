/*
 * Composite source whose only change from PortCompositeSource is the factory step, so the UI built
 * for its allocatable is the RX64M pin panel without the high drive combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Port Pin CompositeSource(RX64M Similarities)
 * <p>Inheriting PortCompositeSource , Overrides the method of creating RX64M Port Pin UI
 * 
 */
public class RX64MPortItemCompositeSource extends PortCompositeSource {

    public RX64MPortItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new panel per call; parent and style are passed through unchanged.
        return new RX64MPortItemComposite(parent, style);
    }
}
