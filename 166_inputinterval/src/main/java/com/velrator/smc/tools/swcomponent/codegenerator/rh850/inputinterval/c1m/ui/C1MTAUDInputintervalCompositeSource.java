/*
 * Factory that ties the C1M TAUD input-interval panel to an allocatable. The constructor hands the
 * allocatable to InputtimerCompositeSource, and each createCompositeInternal call builds a new
 * C1MTAUDInputintervalComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputintervalCompositeSource extends InputtimerCompositeSource
{

    public C1MTAUDInputintervalCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new C1MTAUDInputintervalComposite(parent, style);
    }
}
