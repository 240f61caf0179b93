/*
 * Supplies the F1KH view to the composite framework: it keeps the CSI master source behaviour and
 * only overrides the factory hook, so an F1KHComposite is built instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHCompositeSource extends CsiMasterLayoutSource {

    public F1KHCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHComposite(parent, style);
    }
}
