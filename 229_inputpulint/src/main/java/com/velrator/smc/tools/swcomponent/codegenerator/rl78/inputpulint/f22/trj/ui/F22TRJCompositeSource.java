/*
 * A settings panel source for an allocatable. It builds its widget in createCompositeInternal,
 * which returns an F22TRJComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TRJCompositeSource extends AbstractCompositeSource {

    public F22TRJCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Makes a new composite on each call. F22TRJ.initializeComposite passes itself to this
        // source as the allocatable.
        return new F22TRJComposite(parent, style);
    }
}
