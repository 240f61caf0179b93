/*
 * Supplies the RX231 SCI settings panel. It keeps the IP1B source behaviour and overrides
 * createCompositeInternal to return an RX231SCIComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX231SCICompositeSource extends SCICompositeSourceIP1B {

    public RX231SCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231SCIComposite(parent, style);
    }
}
