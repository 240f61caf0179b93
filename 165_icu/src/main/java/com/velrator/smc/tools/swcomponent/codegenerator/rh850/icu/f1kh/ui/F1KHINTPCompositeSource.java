/*
 * Supplies the panel of one F1KH interrupt pin: it keeps ICUCompositeSource behaviour but creates
 * a bare F1KHINTPComposite and, unlike the controller source, draws no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHINTPCompositeSource extends ICUCompositeSource {

    public F1KHINTPCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Parent and style go straight to the new panel.
        return new F1KHINTPComposite(parent, style);
    }

}
