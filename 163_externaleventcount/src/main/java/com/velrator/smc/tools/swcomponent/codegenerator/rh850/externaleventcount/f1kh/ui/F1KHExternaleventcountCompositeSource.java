/*
 * Supplies the settings UI for the F1KH variant by reusing ExternaleventcountCompositeSource and
 * overriding only the factory hook createCompositeInternal. The allocatable given to the
 * constructor goes straight to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui.ExternaleventcountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHExternaleventcountCompositeSource extends ExternaleventcountCompositeSource {

    /**
     * Instantiates a new F1KH externaleventcount composite source.
     * 
     * @param allocatable
     *            the allocatable.
     */
    public F1KHExternaleventcountCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount
     * .ip1.ui.ExternaleventcountCompositeSource#createCompositeInternal(org.eclipse.swt .widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style pass through unchanged, and F1KHExternaleventcountComposite adds
        // nothing to the base ExternaleventcountComposite constructor.
        return new F1KHExternaleventcountComposite(parent, style);
    }

}
