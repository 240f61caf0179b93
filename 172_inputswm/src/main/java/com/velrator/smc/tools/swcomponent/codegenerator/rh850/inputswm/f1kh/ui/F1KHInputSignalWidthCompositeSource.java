package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
*
* F1KH Input Signal Width Composite Source
*/
public class F1KHInputSignalWidthCompositeSource extends InputSignalWidthCompositeSource {

    /**
     * Constructor
     *
     * @param allocatable allocatable
     */
    public F1KHInputSignalWidthCompositeSource(Allocatable allocatable) {
        // Passes the allocatable straight to InputSignalWidthCompositeSource and adds no state of
        // its own.
        super(allocatable);
    }

    /**
     * Create composite internal
     *
     * @param parent parent
     * @param style style
     * @return AbstractComposite
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Supplies the plain F1KH composite, without the TAUJ width scaling.
        return new F1KHInputSignalWidthMeasurementComposite(parent, style);
    }
}
