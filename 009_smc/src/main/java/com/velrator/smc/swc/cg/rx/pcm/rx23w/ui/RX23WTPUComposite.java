/*
 * TPU settings panel for RX23W, built on the RX231 panel. On channels 1, 2 and 5, which have no
 * TIOCA pin, it disposes cmbApin, lblApin and chkNoiseA once the inherited widgets exist. It then
 * gives the B-pin label and combo grid data of their own.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui.RX231TPUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23WTPUComposite extends RX231TPUComposite
{
    /***************************************************************************
     * Decoration
     **************************************************************************/
    protected GridData gdlblBpin = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
    protected GridData gdcmbBpin;

    public RX23WTPUComposite( Composite parent, int style )
    {
        super( parent, style );
        gdlblBpin.widthHint = vAlign;

        gdcmbBpin = new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 );
        gdcmbBpin.widthHint = lenCombo;
    }

    @Override
    protected void initializeOption( )
    {
        super.initializeOption( );

        // Uses the same channel set as the option masking in the RX23W TPU model, so the panel and
        // the options agree on which channels lack TIOCA.
        boolean noIOA = "1".equals( chanNo ) || "2".equals( chanNo ) || "5".equals( chanNo );
        if ( noIOA )
        {
            cmbApin.dispose( );
            lblApin.dispose( );
            chkNoiseA.dispose( );

            // With the A-pin widgets gone, lblBpin and cmbBpin get their own grid data, with
            // widths vAlign and lenCombo set in the constructor.
            lblBpin.setLayoutData( gdlblBpin );
            cmbBpin.setLayoutData( gdcmbBpin );
        }
    }

}
