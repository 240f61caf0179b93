/*
 * Supplies the settings UI for a TAUJ timer. It passes the allocatable to the shared
 * interval-timer composite source and, whenever a widget is needed, returns a
 * C1MTAUDIntervaltimerComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJIntervaltimerCompositeSource extends IntervaltimerCompositeSource
{
    public C1MTAUJIntervaltimerCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
    
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new C1MTAUDIntervaltimerComposite(parent,style);
    }
}
