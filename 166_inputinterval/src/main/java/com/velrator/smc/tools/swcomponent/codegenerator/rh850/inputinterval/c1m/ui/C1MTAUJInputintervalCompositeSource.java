/*
 * Factory that pairs an allocatable with the C1M TAUJ input-interval panel. The allocatable goes
 * to InputtimerCompositeSource through the constructor, and each createCompositeInternal call
 * builds a new C1MTAUJInputintervalComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputintervalCompositeSource extends InputtimerCompositeSource
{

    public C1MTAUJInputintervalCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new C1MTAUJInputintervalComposite(parent, style);
    }
}
