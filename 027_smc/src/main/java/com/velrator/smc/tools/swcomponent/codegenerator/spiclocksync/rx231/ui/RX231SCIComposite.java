/*
 * Builds the RX231 SCI clock synchronous settings panel on top of the RX71M SCI panel.
 * createGrpInt lays out the interrupt group as a two-column grid holding one priority label with a
 * read-only combo, plus an error interrupt checkbox on its own row. updateLayoutTxOnly strips out
 * the receive data widgets and the interrupt and callback checkboxes that a transmit-only layout
 * has no use for.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MSCIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX231SCIComposite extends RX71MSCIComposite
{
    public RX231SCIComposite( Composite parent, int Mode )
    {
        super( parent, Mode );
    }
    @Override
    protected void createGrpInt( Composite comIntContainer )
    {
        grpInt = new Group( comIntContainer, SWT.NONE );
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
        lblPriTx.setText( Messages.textSciPriFull );//Priority
        cmbPriTx = new Combo( grpInt, SWT.READ_ONLY );
       
        // A span of two columns keeps the checkbox off the priority row.
        chkEri = new Button( grpInt, SWT.CHECK );
        chkEri.setLayoutData(new GridData( SWT.LEFT, SWT.CENTER, false, false,
                2, 1 ) );
        chkEri.setText( Messages.textchkEri );
    }

    @Override
    protected void updateLayoutTxOnly()
    {
        // Disposing removes each widget from its parent; SWT throws if a disposed widget is used
        // later, so nothing may touch these fields after this runs.
        cmbDataRx.dispose();
        lblDataRx.dispose();
        htkConfigRx.dispose();
        chkEri.dispose();
        chkCbRx.dispose();
        chkCbEr.dispose();
    } 
    
}
