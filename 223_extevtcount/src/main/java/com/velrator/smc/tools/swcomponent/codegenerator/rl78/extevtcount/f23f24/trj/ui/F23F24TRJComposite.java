/*
 * Supplies the TRJ external event count panel for RL78F23 and RL78F24 by reusing the inherited
 * composite as is, passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.AbstractTRJExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJComposite extends AbstractTRJExtEvtCountComposite
{
    public F23F24TRJComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
