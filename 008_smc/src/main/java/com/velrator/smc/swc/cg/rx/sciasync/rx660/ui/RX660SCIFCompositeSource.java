/*
 * Supplies the RX660 SCIF settings UI by passing the allocatable to the superclass. When a
 * composite is requested, it returns a new RX660SCIFComposite built with the given parent and
 * style.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the class is used for RX660 composite UI
 *
 */
public class RX660SCIFCompositeSource extends AbstractCompositeSource {

    public RX660SCIFCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX660SCIFComposite(parent, style);
    }

}
