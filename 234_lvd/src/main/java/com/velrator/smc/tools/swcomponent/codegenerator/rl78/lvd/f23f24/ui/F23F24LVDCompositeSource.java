/*
 * Supplies the composite source for F23/F24 LVD devices, reusing LVDCompositeSource and changing
 * only which composite it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24LVDCompositeSource extends LVDCompositeSource {

    public F23F24LVDCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Overrides the factory hook so the panel built through the inherited source is an
        // F23F24LVDComposite.
        return new F23F24LVDComposite(parent, style);
    }

}
