/*
 * Supplies the G15 variant of the INTPn settings panel. It keeps the inherited composite source
 * behaviour and changes only the factory step. As a result, the panel built for an allocatable is
 * a G15INTPnComposite with the channel filled into its title.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The G15INTPn composite source class.
 * 
 */
public class G15INTPnCompositeSource extends INTPnCompositeSource {

    /**
     * Constructor
     * 
     * @param allocatalbe
     *            allocatable object
     */
    public G15INTPnCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource
     * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call creates a new composite with the given parent and SWT style bits.
        return new G15INTPnComposite(parent, style);
    }
}
