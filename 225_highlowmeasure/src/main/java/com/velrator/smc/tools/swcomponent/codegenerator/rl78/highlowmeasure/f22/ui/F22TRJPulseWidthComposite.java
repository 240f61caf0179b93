/*
 * Adds nothing to the inherited pulse-width panel. The constructor only forwards parent and style,
 * so all layout and behaviour come from AbstractPulseWidthComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui.AbstractPulseWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class F22TRJPulseWidthComposite extends AbstractPulseWidthComposite
{
    public F22TRJPulseWidthComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
