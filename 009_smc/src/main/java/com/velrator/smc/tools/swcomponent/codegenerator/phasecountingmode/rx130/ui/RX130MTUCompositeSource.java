/*
 * Composite source for RX130 that builds RX130MTUComposite in place of the generic MTU composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130MTUCompositeSource extends MTUCompositeSource {
    
    public RX130MTUCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    /**
     * Replaces the parent's MTUComposite with the RX130 subclass.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX130MTUComposite(parent, style);
    }
}
