/*
 * Two-channel slave panel that only forwards parent and style to SlaveTwoChanComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveTwoChanComposite;

import org.eclipse.swt.widgets.Composite;

public class G16SlaveTwoChanComposite extends SlaveTwoChanComposite
{
    public G16SlaveTwoChanComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
