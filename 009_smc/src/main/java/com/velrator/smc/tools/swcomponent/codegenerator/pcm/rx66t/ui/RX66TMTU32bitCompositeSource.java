/*
 * Composite source that gives the inherited factory a new RX66T 32-bit MTU panel built on the
 * parent and SWT style it is handed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TMTU32bitCompositeSource extends AbstractCompositeSource
{
    public RX66TMTU32bitCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    /**
     * Each call builds a fresh panel; nothing is cached here.
     */
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new RX66TMTU32bitComposite( parent, style );
    }
}
