/*
 * Factory for U2CDTCComposite. The constructor gives the allocatable to AbstractCompositeSource,
 * and createCompositeInternal supplies the concrete composite for a given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CDTCCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor
     * @param allocatable
     * 
     */
    public U2CDTCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Factory method implementation.
     * @param parent
     * @param style
     * @return an instance of {@link U2CDTCComposite}.
     */
    @Override
    protected AbstractComposite createCompositeInternal(
                                                        Composite parent,
                                                        int style)
    {
        // Only the parent and style reach the new composite. The allocatable from the constructor
        // is not passed in here; any link between the two is left to the base class.
        U2CDTCComposite dtcComposite = new U2CDTCComposite(parent,
                                                                  style);
        return dtcComposite;
    }
}
