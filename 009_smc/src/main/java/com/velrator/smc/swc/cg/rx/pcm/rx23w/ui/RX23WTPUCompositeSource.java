/*
 * Connects the RX23W TPU panel to the composite framework: the constructor passes the allocatable
 * on to the base source, and createCompositeInternal builds an RX23WTPUComposite on the given
 * parent with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WTPUCompositeSource extends AbstractCompositeSource
{

    public RX23WTPUCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new RX23WTPUComposite( parent, style );
    }

}
