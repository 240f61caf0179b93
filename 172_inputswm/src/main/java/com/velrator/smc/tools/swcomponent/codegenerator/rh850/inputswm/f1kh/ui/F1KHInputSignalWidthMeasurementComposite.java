package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthComposite;

import org.eclipse.swt.widgets.Composite;

/**
*
* F1KH Input Signal Width Measurement Composite class
*/
public class F1KHInputSignalWidthMeasurementComposite extends InputSignalWidthComposite {

    /**
     * Constructor
     *
     * @param parent parent
     * @param style style
     */
    public F1KHInputSignalWidthMeasurementComposite(Composite parent, int style) {
        // Adds no overrides, so the layout is the one InputSignalWidthComposite builds.
        super(parent, style);
    }
}
