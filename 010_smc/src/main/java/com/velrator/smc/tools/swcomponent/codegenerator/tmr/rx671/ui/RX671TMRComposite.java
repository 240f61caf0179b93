/*
 * Timer panel for this family that adds nothing to its parent's behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m.ui.RX72MTMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671TMRComposite extends RX72MTMRComposite
{
    public RX671TMRComposite(Composite parent, int style){
        super(parent, style);
    }
}
