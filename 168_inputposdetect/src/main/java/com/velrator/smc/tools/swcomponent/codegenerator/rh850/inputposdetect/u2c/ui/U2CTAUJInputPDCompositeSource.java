/*
 * Hands the allocatable to the shared input position detection source and overrides composite
 * creation so that each composite it builds is a U2CTAUJInputPDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUJInputPDCompositeSource extends InputPositionDetectionCompositeSource {

    public U2CTAUJInputPDCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * The parent and SWT style bits pass straight to the new composite, and each call builds a
     * fresh instance.
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        return new U2CTAUJInputPDComposite(parent, style);
    }

}
