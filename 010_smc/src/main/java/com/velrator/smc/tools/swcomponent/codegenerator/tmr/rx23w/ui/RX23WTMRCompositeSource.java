/*
 * Panel factory for RX23WTMR: initializeComposite returns this source, which passes the timer to
 * its base and builds an RX23WTMRComposite whenever createCompositeInternal is asked for a panel
 * with a parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WTMRCompositeSource extends AbstractCompositeSource
{
    public RX23WTMRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX23WTMRComposite(parent, style);
    }

}
