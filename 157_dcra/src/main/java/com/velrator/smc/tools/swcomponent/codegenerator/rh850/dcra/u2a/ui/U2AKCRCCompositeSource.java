/*
 * Creates the U2A KCRC settings panel on demand for one allocatable; U2AKCRC passes itself to this
 * constructor from initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 *         <p>
 *         Composite source of U2AKCRCComposite.
 *         </p>
 */
public class U2AKCRCCompositeSource extends AbstractCompositeSource {

    /**
     * <p>
     * Constructor.
     * </p>
     * 
     * @param allocatable
     */
    public U2AKCRCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Factory hook from AbstractCompositeSource that builds a new U2AKCRCComposite on every call,
     * using the caller's parent and style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2AKCRCComposite(parent, style);
    }
}
