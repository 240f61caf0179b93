/*
 * RX71M MTU settings panel that keeps the MTU3Composite behavior and only forwards parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3Composite;

import org.eclipse.swt.widgets.Composite;

public class RX71MMTUComposite extends MTU3Composite
{

    public RX71MMTUComposite( Composite parent, int style )
    {
        super( parent, style );
    }

}
