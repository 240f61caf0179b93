/*
 * Connects an allocatable such as RX64MTPU to the RX64M settings UI: the constructor hands the
 * allocatable to PWMCompositeSource, and createCompositeInternal builds an RX64MPWMComposite under
 * the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MPWMCompositeSource extends PWMCompositeSource
{
    public RX64MPWMCompositeSource( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new RX64MPWMComposite( parent, style );
    }
}
