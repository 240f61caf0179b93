/*
 * Supplies the SWT widget for RX64M PWM settings by passing the parent composite and style to
 * PWMComposite, adding nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MPWMComposite extends PWMComposite
{
    public RX64MPWMComposite( Composite composite, int style )
    {
        super( composite, style );
    }
}
