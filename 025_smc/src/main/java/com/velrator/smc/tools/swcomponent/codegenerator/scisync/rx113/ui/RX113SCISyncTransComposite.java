/*
 * Builds the RX113 transmit-only panel on top of the RX130 transmit panel. It disposes the duty
 * button before the base UI is built, and it reports hardware flow control as supported on every
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui.RX130SCISyncTransComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113SCISyncTransComposite extends RX130SCISyncTransComposite
{

    public RX113SCISyncTransComposite( Composite parent, int style )
    {
        super( parent, style );
    }

    @Override
    public void initializeUI()
    {
        btnMdlDuty.dispose();
        super.initializeUI();
    }

    @Override
    protected boolean isSupportHWFlowControl()
    {
        return true;
    }
}
