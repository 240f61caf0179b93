/*
 * Reuses the RX24T MTU settings panel for RX23T and changes only disposePinSettings, which
 * disposes the chkADSM1, lblAdSrc1, cmbAdSrc1 and htkAdSrc1 widgets.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23t.ui;

import com.velrator.smc.swc.cg.rx.pcm.rx24t.ui.RX24TMTUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TMTUComposite extends RX24TMTUComposite
{

    public RX23TMTUComposite( Composite parent, int style )
    {
        super( parent, style );
    }

    @Override
    protected void disposePinSettings()
    {
        chkADSM1.dispose( );
        lblAdSrc1.dispose( );
        cmbAdSrc1.dispose( );
        htkAdSrc1.dispose( );
    }
}
