package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source to create UartComposite.
 */

public class UartCompositeSource extends AbstractCompositeSource {

    /**
     * Instantiates a new chip composite source.
     * 
     * @param allocatalbe
     *            the allocatalbe
     */
    public UartCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
     * #createCompositeInternal(org.eclipse.swt.widgets.Composite,
     * int)
     */
    @Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call returns a new UartComposite. The allocatable is passed only to the base class
        // constructor.
        return new UartComposite(parent, style);
    }

    
}
