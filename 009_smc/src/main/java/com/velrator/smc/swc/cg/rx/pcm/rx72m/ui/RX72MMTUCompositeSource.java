package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UI component of MTU3
 */
public class RX72MMTUCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     * 
     * @param allocatalbe
     *            Allocatable
     */
    public RX72MMTUCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Method to create composite.
     * 
     * @param parent
     *            Composite as parent of new composite
     * @param style
     *            int style
     * @return AbstractComposite MTU3Composite
     */
    protected AbstractComposite createCompositeInternal(final Composite parent,
            final int style) {
        // Each call returns a new RX72MMTUComposite built on the given parent and style, for the
        // base source to use.
        return new RX72MMTUComposite(parent, style);
    }

}
