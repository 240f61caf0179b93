/*
 * Creates the RX130 variant of the timer settings panel and takes all other behaviour from
 * TMRCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130TMRCompositeSource extends TMRCompositeSource{

    public RX130TMRCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) 
    {
        // The parent and style are passed straight to the RX130 panel.
        return new RX130TMRComposite(parent, style);
    }

}
