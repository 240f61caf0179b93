package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.ui.TBUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TBU composite source(for creating view).
 * 
 *
 */
public class U2ATBUCompositeSource extends TBUCompositeSource
{
    /**
     * Constructor.
     * 
     * @param allocatalbe
     *        TBU module
     */
    public U2ATBUCompositeSource(Allocatable allocatalbe){
        super(allocatalbe);
    }

    /**
     * Get composite view.
     * 
     * @param parent
     *        parent
     * @param style
     *        style
     * @return UI
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Overrides the base source so the U2A view is created instead of the base TBU view.
        return new U2ATBUComposite(parent, style);
    }
}
