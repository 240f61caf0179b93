/*
 * Keeps the parent's RIIC master layout wiring but creates an S1S4Composite in place of the
 * default widget, so this device's UI drops the drive-strength caution label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4CompositeSource extends RiicMasterLayoutSource {

    public S1S4CompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The parent and style arguments are passed through unchanged.
        return new S1S4Composite(parent, style);
    }

}
