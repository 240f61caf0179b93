/*
 * Supplies the F1KH UART settings panel. The allocatable given at construction goes to the
 * superclass, and each composite request builds an F1KHUARTComposite, which rebinds the
 * drive-strength caution text with "8".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Specialized UART Composite for F1KH
 * 
 */
public class F1KHUARTCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     * 
     * @param allocType
     */
    public F1KHUARTCompositeSource(Allocatable allocType) {
        super(allocType);
    }

    /**
     * Builds a new composite on every call and passes parent and style through unchanged.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new F1KHUARTComposite(parent, style);
    }
}
