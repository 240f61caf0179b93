/*
 * Lays out the interrupt settings of the RX231 RSPI configuration panel by overriding two hooks of
 * the RX71M panel. createGrpInt fills grpInt with a single priority label and read-only combo on a
 * two-column grid, followed by an error interrupt checkbox. updateLayoutbyMode then disposes the
 * widgets that the current mode does not use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MRSPIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX231RSPIComposite extends RX71MRSPIComposite
{
    public RX231RSPIComposite( Composite parent, int Mode )
    {
        super( parent, Mode );
    }

    @Override
    protected void createGrpInt( Composite com1 )
    {
        grpInt = new Group( com1, SWT.NONE );
        glgrpInt = new GridLayout( 2, false );
        glgrpInt.verticalSpacing = 7;
        glgrpInt.marginTop = 5;
        glgrpInt.marginBottom = 5;
        glgrpInt.horizontalSpacing = 20;
        grpInt.setLayout( glgrpInt );
        gdgrpInt = new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1 );
        grpInt.setLayoutData( gdgrpInt );
        grpInt.setText( Messages.textgrpInt );
    
        lblPriTx = new Label( grpInt, SWT.NONE );
        lblPriTx.setText( Messages.textSpiPriMFull );//Priority
        cmbPriTx = new Combo( grpInt, SWT.READ_ONLY );

        // The checkbox spans both grid columns, so it sits on its own row below the priority label
        // and combo.
        chkEri = new Button( grpInt, SWT.CHECK );
        chkEri.setLayoutData(new GridData( SWT.LEFT, SWT.CENTER, false, false,
                2,1 ) );
        chkEri.setText( Messages.textchkEriSpi );
    }

    @Override
    protected void updateLayoutbyMode()
    {
        if ( isSlave )
        {
            updateLayoutSlave();
        }
        // The two checks are independent: a slave transmit setup gets the slave layout and also
        // loses the error checkbox and both callback checkboxes.
        if ( isTx )
        {
            chkEri.dispose();
            chkCbRx.dispose();
            chkCbEr.dispose();
        }
    }
}
