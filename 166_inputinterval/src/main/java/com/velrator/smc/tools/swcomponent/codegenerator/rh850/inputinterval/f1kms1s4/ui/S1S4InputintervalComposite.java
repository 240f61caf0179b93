/*
 * Settings panel for S1S4 input intervals; it only passes the parent and style on to
 * InputtimerComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4InputintervalComposite extends InputtimerComposite
{

    public S1S4InputintervalComposite( Composite parent, int style )
    {
        super( parent, style );
    }
}
