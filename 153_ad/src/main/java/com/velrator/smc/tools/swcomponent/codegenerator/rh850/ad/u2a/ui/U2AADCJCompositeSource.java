/*
 * Factory that creates the ADC detail panel, U2AADCJComposite, for an ADC allocatable; the
 * allocatable passed in is kept by AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AADCJCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor of U2AADCJCompositeSource
     * 
     * @param allocatable parameter
     *            <br>
     *            type:Allocatable
     */
    public U2AADCJCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new panel under the given parent with the given style.
        return new U2AADCJComposite(parent, style);
    }
}
