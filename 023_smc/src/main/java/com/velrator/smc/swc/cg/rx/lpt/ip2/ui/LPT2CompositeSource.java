/*
 * Factory that supplies the LPT2 settings page: the base class is given the allocatable, and
 * createCompositeInternal builds an LPT2Composite under the given parent.
 */
package com.velrator.smc.swc.cg.rx.lpt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LPT2CompositeSource extends AbstractCompositeSource {

    //-----------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------
    /**
     * LPT2CompositeSource Constructor.
     * 
     * @param allocatalbe
     *            the allocatable source.
     */
    public LPT2CompositeSource(Allocatable allocatalbe) {
        // Hands the allocatable to the base class. AbstractLPT2 passes itself here.
        super(allocatalbe);
    }

    /**
     * create internal composite.
     */
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Creates a new composite with each call, using the caller's parent and SWT style.
        return new LPT2Composite(parent, style);
    }

}
