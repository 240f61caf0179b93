/*
 * Factory that passes the allocatable to AbstractCompositeSource and, when asked for a composite,
 * builds the input position detection page on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputPositionDetectionCompositeSource extends AbstractCompositeSource {

    public InputPositionDetectionCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on every call; nothing is cached here.
        return new InputPositionDetectionComposite(parent, style);

    }
}
