/*
 * Supplies the C1M DMA channel settings page for an allocatable. Each call to
 * createCompositeInternal returns a new C1MDMACnmComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MDMACnmCompositeSource extends AbstractCompositeSource {

    public C1MDMACnmCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style){
        return new C1MDMACnmComposite(parent, style);
    }

}
