/*
 * Creates the U2C KCRC settings panel on demand for one allocatable; U2CKCRC passes itself in from
 * initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CKCRCCompositeSource extends AbstractCompositeSource {

    /**
     * <p>
     * Constructor.
     * </p>
     * 
     * @param allocatable
     */
    public U2CKCRCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Factory hook from AbstractCompositeSource that returns a new U2CKCRCComposite on every call.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CKCRCComposite(parent, style);
    }

}
