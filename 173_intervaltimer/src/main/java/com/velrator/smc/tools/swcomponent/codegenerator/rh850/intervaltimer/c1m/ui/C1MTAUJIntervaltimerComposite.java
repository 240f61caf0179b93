/*
 * A TAUJ-specific SWT composite that adds nothing to the shared interval-timer composite; its
 * constructor passes parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJIntervaltimerComposite extends IntervaltimerComposite
{
    public C1MTAUJIntervaltimerComposite(Composite parent, int style)
    {
        super(parent, style);
        
    }
}
