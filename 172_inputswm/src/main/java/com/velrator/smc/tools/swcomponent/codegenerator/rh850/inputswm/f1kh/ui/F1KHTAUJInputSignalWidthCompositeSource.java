/*
 * Supplies the UI for a TAUJ channel. It passes the allocatable to InputSignalWidthCompositeSource
 * and overrides createCompositeInternal, so the panel created is the TAUJ variant, whose
 * initializeUI sizes the combo boxes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
*
* F1KH TAUJ Input Signal Width Measurement Composite Source
*/
public class F1KHTAUJInputSignalWidthCompositeSource extends InputSignalWidthCompositeSource {

    /**
    * Constructor for F1KHTAUJInputSignalWidthCompositeSource
    *
    * @param allocatable allocatable
    */
    public F1KHTAUJInputSignalWidthCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new panel on each call, passing the given parent and style through unchanged.
        return new F1KHTAUJInputSignalWidthMeasurementComposite(parent, style);
    }
}
