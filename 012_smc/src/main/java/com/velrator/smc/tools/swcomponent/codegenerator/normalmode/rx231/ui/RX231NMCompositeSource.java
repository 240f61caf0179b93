/*
 * Supplies the RX231 panel: createCompositeInternal returns an RX231NMComposite, and both RX231MTU
 * and RX231TPU use this source, so each gets the RX130 widget removals plus the TPU noise check
 * box rules.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui.RX130NMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231NMCompositeSource extends RX130NMCompositeSource {
    
    public RX231NMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231NMComposite(parent, style);
    }
}
