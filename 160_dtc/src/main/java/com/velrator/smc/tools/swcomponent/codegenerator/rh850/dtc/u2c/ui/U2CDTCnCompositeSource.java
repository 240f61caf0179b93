/*
 * Factory for the per-channel UI. U2CDTCComposite.addDTCChannelUI builds one from a U2CDTCn
 * allocatable and calls createComposite on it. createCompositeInternal returns a new
 * U2CDTCnComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CDTCnCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     * @param allocatable
     * 
     */
    public U2CDTCnCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Factory method implementation.
     * @param parent
     * @param style
     * @return an instance of {@link U2CDTCnComposite}.
     */
    @Override
    protected AbstractComposite createCompositeInternal(
                                                        Composite parent,
                                                        int style)
    {
        // Only parent and style are passed. As in the DTC source, this method only chooses the
        // concrete class and does not give the allocatable to the composite.
        U2CDTCnComposite compositeComposite = new U2CDTCnComposite(parent,
                                                                   style);
        return compositeComposite;
    }
}
