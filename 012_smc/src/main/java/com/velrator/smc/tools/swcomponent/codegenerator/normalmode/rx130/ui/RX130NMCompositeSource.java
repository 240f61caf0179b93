/*
 * Supplies the RX130 normal-mode panel: the base NMCompositeSource calls createCompositeInternal,
 * which returns an RX130NMComposite so its widget removals and pin lists take effect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130NMCompositeSource extends NMCompositeSource {
    
    public RX130NMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX130NMComposite(parent, style);
    }
}
