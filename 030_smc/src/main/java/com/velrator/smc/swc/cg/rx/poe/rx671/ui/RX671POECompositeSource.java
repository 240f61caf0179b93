package com.velrator.smc.swc.cg.rx.poe.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX671POECompositeSource class is responsible for creating composite.
 */
public class RX671POECompositeSource extends AbstractCompositeSource {

    /**
     * Constructor to create composite source.
     * 
     * @param allocatable
     *            The allocatable modal.
     */
    public RX671POECompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new RX671 composite, which ties this source to the RX671 FXML view and
     * controller.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX671POEComposite(parent, style);
    }

}
