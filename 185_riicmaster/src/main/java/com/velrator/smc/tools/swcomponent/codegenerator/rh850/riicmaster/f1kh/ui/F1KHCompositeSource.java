/*
 * Composite source that F1KHRIIC returns from initializeComposite. It passes the allocatable to
 * the shared layout source and overrides only which composite class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The peripheral driver composite source for RIIC.
 *
 */
public class F1KHCompositeSource extends RiicMasterLayoutSource
{
    public F1KHCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Creates the F1KH specific composite.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // This is the one point where the F1KH page, without the caution label, replaces the
        // default layout.
        return new F1KHComposite(parent, style);
    }
    
}
