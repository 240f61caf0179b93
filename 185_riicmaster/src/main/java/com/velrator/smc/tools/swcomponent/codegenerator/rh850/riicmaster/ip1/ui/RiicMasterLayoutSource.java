/*
 * Supplies the settings composite for an RIIC master allocatable: the base source keeps the
 * allocatable, and the creation hook returns a new RiicMasterLayout on the given parent with the
 * given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RiicMasterLayoutSource extends AbstractCompositeSource
{

    public RiicMasterLayoutSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RiicMasterLayout(parent, style);
    }

}
