/*
 * Panel variant whose updateUI fully replaces the inherited one. It sets different texts on panels
 * 1, 2 and 6, gives panel 5 its own label and skips the RX23T branch. It still creates the panel-5
 * label and combo itself, because the inherited initializeUI binds cmbBusP5 after calling
 * updateUI.
 */
package com.velrator.smc.swc.cg.rx.buses.rx261.ui;

import com.velrator.smc.swc.cg.rx.buses.rx24t.ui.RX24TBSCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX261BSCComposite extends RX24TBSCComposite
{
	public RX261BSCComposite( Composite parent,
                              int style )
    {
		super( parent, style );
    }

	protected void updateUI()
    {
   	 	// use the same string of RX130 for rx261
        this.lblBusP1.setText(Messages.BUSES_MEMORYBUS1_130);
        this.lblBusP2.setText(Messages.BUSES_MEMORYBUS2_130);
        this.lblBusP6.setText(Messages.BUSES_INTERNALPERIPHERAL6_130);
        // These widgets must be created here, since the parent's creation code is not run when
        // this override replaces it.
        this.lblBusP5 = new Label( this.grpBusPrioritySetting, SWT.NONE );
        this.lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
        this.cmbBusP5 = new Combo( this.grpBusPrioritySetting, SWT.READ_ONLY );
        
        // Same ordering as the parent: label, then combo, both ahead of panel 6.
        this.lblBusP5.moveAbove(this.lblBusP6);
        this.cmbBusP5.moveBelow(this.lblBusP5);
    }
}
