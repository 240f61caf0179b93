/*
 * Panel variant whose updateUI replaces the inherited one with its own texts for panels 1, 2, 5
 * and 6. It has no RX23T branch.
 */
package com.velrator.smc.swc.cg.rx.buses.rx26t.ui;

import com.velrator.smc.swc.cg.rx.buses.rx24t.ui.RX24TBSCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TBSCComposite extends RX24TBSCComposite
{
	public RX26TBSCComposite( Composite parent,
                              int style )
    {
		super( parent, style );
    }

	protected void updateUI()
    {
        this.lblBusP1.setText(Messages.BUSES_MEMORYBUS1_130);
        this.lblBusP2.setText(Messages.lblBusP2);
        this.lblBusP6.setText(Messages.lblBusP6);
        // Created here because the parent's updateUI no longer runs, and the inherited
        // initializeUI later binds cmbBusP5.
        this.lblBusP5 = new Label( this.grpBusPrioritySetting, SWT.NONE );
        this.lblBusP5.setText(Messages.lblBusP5_660);
        this.cmbBusP5 = new Combo( this.grpBusPrioritySetting, SWT.READ_ONLY );
        
        this.lblBusP5.moveAbove(this.lblBusP6);
        this.cmbBusP5.moveBelow(this.lblBusP5);
    }
}
