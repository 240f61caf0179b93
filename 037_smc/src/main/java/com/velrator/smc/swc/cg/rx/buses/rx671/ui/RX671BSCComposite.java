/*
 * Builds the RX671 bus settings panel by reusing the shared BSC panel, renaming some of its labels
 * and adding a Bus Exp label and combo to the bus priority group. When the UI is initialized, the
 * widgets that the device's pin count does not support are disposed first. The base setup runs
 * next, and the new combo is then bound to the "BusExp" option of the allocatable.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.BSCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX671BSCComposite extends BSCComposite 
{
    protected Label lblBusExp;
    protected Combo cmbBusExp;
    
	public RX671BSCComposite(Composite parent, int style) 
	{
		super(parent, style);
        lblBusP1.setText(Messages.lblBusP1_24t);
        lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
        lblBusP7.setText(Messages.BUSES_EXTERNALBUS_Enable);
        lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text);
        
        //Bus Exp
        lblBusExp = new Label(grpBusPriority, SWT.NONE);
        lblBusExp.setText(Messages.lblBusExp);
        cmbBusExp = new Combo(grpBusPriority, SWT.READ_ONLY);
	}

	@Override
	protected void initializeUI()
	{
	    // Disposal runs before super.initializeUI, so the base initialization starts with the
	    // unsupported widgets already gone.
	    updateUI();
		super.initializeUI();
		
		// The options adapter supplies the "BusExp" option that cmbBusExp is bound to. This
		// happens only after the base controls have been initialized.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Bus Exp
		new ComboBindingOption(cmbBusExp, options.getOption("BusExp"));
	}
    
    protected void updateUI()
    {
        int pinCount = Constants.getPlatform(getAllocatable().getProject()).getPinCount();
        // There are two thresholds. At exactly 100 pins only the SDCS checkbox is removed. Below
        // 100, e.g. 64 pins, the external bus area, control and address pin groups, grpSbus,
        // grpMbus and the bus P7 label, combo and WR pin warning are removed too. Above 100, e.g.
        // 144, nothing is removed.
        if (pinCount <= 100)
        {
            chkUseSDCS.dispose();
            if (pinCount < 100)
            {
                grpExtBusArea.dispose();
                lblWRPinWarning.dispose();
                grpExtBusCtrl.dispose();
                lblBusP7.dispose();
                cmbBusP7.dispose();
                grpSbus.dispose();
                grpMbus.dispose();
                grpAddressPin.dispose();
            }
        }
        
    }
}
