/*
 * Connects the RX23T MTU panel to the composite framework: the constructor passes the allocatable
 * on to the base source, and createCompositeInternal builds an RX23TMTUComposite on the given
 * parent with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TMTUCompositeSource extends AbstractCompositeSource
{

    public RX23TMTUCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new RX23TMTUComposite( parent, style );
    }

}
