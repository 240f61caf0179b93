/*
 * Settings panel built on the RX64M layout. initializeUI first calls removeGUIitems to dispose
 * controls this device omits and relabel the S12AD1 checkbox, then binds the remaining widgets to
 * options. Each channel checkbox gets a selection binding to its Enable item and an issue
 * decoration from its Disable item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui.RX64MDAComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130DAComposite extends RX64MDAComposite {

	public RX130DAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
    protected void initializeUI()
    {
        // Must run first, so the bindings below are made only on controls that still exist.
        removeGUIitems();
        new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
                optDataFormat.getItem("Left"));
        new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
                optDataFormat.getItem("Right"));
        
        // The disposal checks skip a channel box that has already been disposed; this class's
        // removeGUIitems does not dispose either one.
        if(!chkDA0.isDisposed()){
            new CheckButtonSelectionBindingToOptionSelection(chkDA0,
                    optDA0.getItem("Enable"));
            new CheckButtonDecorationBindingToItemIssue(chkDA0,
                    optDA0.getItem("Disable"));
        }
        if(!chkDA1.isDisposed()){
            new CheckButtonSelectionBindingToOptionSelection(chkDA1,
                    optDA1.getItem("Enable")); 
            new CheckButtonDecorationBindingToItemIssue(chkDA1,
                    optDA1.getItem("Disable")); 
        }
        // Bound without a check, so removeGUIitems must leave chkS12AD1 alive.
        new CheckButtonSelectionBindingToOptionSelection(chkS12AD1,
                optS12AD1.getItem("Enable")); 
    }
	
	@Override
	protected void removeGUIitems() {
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		grpDAConverControl.dispose();
		chkDA0Amplif.dispose();
		chkDA1Amplif.dispose();
		// Only the label changes; the checkbox stays for its binding in initializeUI.
		chkS12AD1.setText(Messages.DAADSyncChk);
	}
	
}
