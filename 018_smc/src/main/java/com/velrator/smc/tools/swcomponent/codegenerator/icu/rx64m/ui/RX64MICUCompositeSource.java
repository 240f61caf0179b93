/*
 * Builds the RX64M ICU panel and fills it with the panels of its IRQ children. Each child
 * allocatable is adapted to ICompositeSource, and its composite is created inside the ICU
 * composite, in the order of getChildren.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX600 ICU composite source.
 */
public class RX64MICUCompositeSource extends ICUCompositeSource {
    public RX64MICUCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }


    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        RX64MICUComposite icu =  new RX64MICUComposite(parent, style);
        // Each child must supply an ICompositeSource adapter, or the call on a null adapter throws
        // NullPointerException.
        for(Allocatable child : getAllocatable().getChildren()){
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            compositeSource.createComposite(icu,style);
        }
        return icu;
    }
}
