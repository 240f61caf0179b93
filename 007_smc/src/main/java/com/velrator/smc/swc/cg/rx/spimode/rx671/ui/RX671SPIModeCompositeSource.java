/*
 * Supplies the settings UI for the RX671 SPI mode component. The constructor hands the allocatable
 * to the base source, and the factory method createCompositeInternal returns an
 * RX671SPIModeComposite built with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671SPIModeCompositeSource extends AbstractCompositeSource {
    public RX671SPIModeCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX671SPIModeComposite(parent, style);
    }
}
