/*
 * Reuses TRJTimerModeCompositeSource and its handling of the allocatable, and overrides only the
 * factory hook so that the UI built is the F22 subclass rather than the inherited one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TRJTimerModeCompositeSource extends TRJTimerModeCompositeSource {
    public F22TRJTimerModeCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new F22TRJTimerModeComposite for the given parent and style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F22TRJTimerModeComposite(parent,style);
    }
}
