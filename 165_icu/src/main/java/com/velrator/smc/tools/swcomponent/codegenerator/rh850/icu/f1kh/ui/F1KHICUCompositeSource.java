/*
 * Builds the F1KH controller panel, then has every child allocatable's composite source create a
 * panel inside it with the same SWT style; the filled panel is the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHICUCompositeSource extends ICUCompositeSource {

    public F1KHICUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        F1KHICUComposite icu = new F1KHICUComposite(parent, style);

        // Each child must adapt to ICompositeSource, because the call below assumes it. Each
        // child draws into the ICU panel, in child order.
        for (Allocatable item : getAllocatable().getChildren()) {
            ICompositeSource compositeSource = item
                    .getAdapter(ICompositeSource.class);

            compositeSource.createComposite(icu, style);
        }
        // The panel is returned only after all children have drawn into it; with no children it
        // comes back empty.
        return icu;
    }

}
