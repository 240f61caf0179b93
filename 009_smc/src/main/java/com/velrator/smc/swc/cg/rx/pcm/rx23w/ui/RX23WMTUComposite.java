/*
 * MTU settings panel for RX23W, built on the MTU2 panel. For the 56-pin package on channel 1, it
 * disposes chkNoiseB after the inherited widgets are built and lays out cmbBpin with grid data
 * sized to lenCombo.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2.ui.MTU2Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23WMTUComposite extends MTU2Composite
{

    protected GridData gdcmbBpin = new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 );

    public RX23WMTUComposite( Composite parent, int style )
    {
        super( parent, style );
        gdcmbBpin.widthHint = lenCombo;
    }

    @Override
    protected void initializeOption( )
    {
        super.initializeOption( );

        if ( 56 == pinCount && "1".equals( chanNo ) )
        {
            chkNoiseB.dispose( );
            cmbBpin.setLayoutData( gdcmbBpin );
        }
    }

}
