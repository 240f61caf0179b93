/*
 * Makes the settings panel for one RX64M IRQ channel. It returns a plain RX64MIRQComposite with
 * the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.IRQCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX64M IRQ composite source.
 */
public class RX64MIRQCompositeSource extends IRQCompositeSource {

    /**
     * @param allocatalbe the allocatable
     */
    public RX64MIRQCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // No child composites are created here, unlike the ICU source, which nests the IRQ panels.
        return new RX64MIRQComposite(parent,style);
    }
}
