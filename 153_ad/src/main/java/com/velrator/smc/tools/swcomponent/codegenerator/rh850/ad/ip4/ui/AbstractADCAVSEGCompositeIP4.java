/*
 * Abstract IP4 segment composite that adds nothing to its IP2 parent and only passes parent and
 * style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCAVSEGComposite;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractADCAVSEGCompositeIP4 extends AbstractADCAVSEGComposite
{

    public AbstractADCAVSEGCompositeIP4( Composite parent, int style )
    {
        super(parent, style);
    }
}
