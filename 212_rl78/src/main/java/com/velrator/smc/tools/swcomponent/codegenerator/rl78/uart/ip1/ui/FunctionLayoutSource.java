/*
 * Supplies the function-layout panel to the composite-source framework. The base class keeps the
 * allocatable passed to the constructor. createCompositeInternal builds a fresh FunctionLayout
 * under the given parent with the given style each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class FunctionLayoutSource extends AbstractCompositeSource {

    /**
     * Instantiates a new function layout composite source.
     * 
     * @param allocatalbe
     *            the allocatalbe
     */
    public FunctionLayoutSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
     * AbstractCompositeSource
     * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
	protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // A new layout is built on every call; none is cached here.
        return new FunctionLayout(parent, style);
    }

    
}
