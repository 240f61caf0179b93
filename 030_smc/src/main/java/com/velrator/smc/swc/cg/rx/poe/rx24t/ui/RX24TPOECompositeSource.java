/*
 * Factory that supplies the framework with the RX24T POE key pad composite. The constructor hands
 * the allocatable to the base source, and the base class calls createCompositeInternal when it
 * needs the widget.
 */
package com.velrator.smc.swc.cg.rx.poe.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * IP4 RX24T POE key pad CompositeSource.
 * 
 */
public class RX24TPOECompositeSource extends AbstractCompositeSource {

    /**
     * Construction function.
     * 
     * @param allocatalbe
     *            allocatalbe, must create not null.
     */
    public RX24TPOECompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // The parent and style pass through unchanged. The returned composite only forwards its
        // constructor arguments to the IP4 POE composite, so it looks and behaves the same.
        return new RX24TPOEComposite(parent, style);
    }
}
