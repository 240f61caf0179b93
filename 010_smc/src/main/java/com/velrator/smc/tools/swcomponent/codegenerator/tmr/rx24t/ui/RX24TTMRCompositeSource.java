/*
 * Panel factory for RX24TTMR: initializeComposite returns this source, which passes the timer to
 * its base and builds an RX24TTMRComposite whenever createCompositeInternal is asked for a panel
 * with a parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TTMRCompositeSource extends AbstractCompositeSource
{
    public RX24TTMRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX24TTMRComposite(parent, style);
    }
}
