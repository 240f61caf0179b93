/*
 * RX71M TPU settings panel that behaves as TPUComposite, passing parent and style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.ui.TPUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MTPUComposite extends TPUComposite
{

    public RX71MTPUComposite( Composite parent, int style )
    {
        super( parent, style );
    }
}
