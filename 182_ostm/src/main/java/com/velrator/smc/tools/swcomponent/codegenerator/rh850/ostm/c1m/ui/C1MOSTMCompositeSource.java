/*
 * Factory the C1M component hands out for its settings page; it builds a C1MOSTMComposite on the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MOSTMCompositeSource extends AbstractCompositeSource
{
    /**
     * @param component
     */
    public C1MOSTMCompositeSource( Allocatable component )
    {
        super( component );
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        // Each call makes a new composite; nothing is cached here.
        return new C1MOSTMComposite( parent, style );
    }
}
