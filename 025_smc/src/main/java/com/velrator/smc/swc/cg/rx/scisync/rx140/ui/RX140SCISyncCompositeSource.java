/*
 * Supplies the settings panel for the component that owns it, building a new RX140SCISyncComposite
 * on each call from the given parent widget and model flag.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140SCISyncCompositeSource extends AbstractCompositeSource{

    /**
     * RX140SCISync passes itself here as the allocatable.
     */
    public RX140SCISyncCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite rootComposite, int modelFlag) {
        return new RX140SCISyncComposite(rootComposite, modelFlag);
    }
}
