/*
 * Adapts the inherited DA settings panel for the RX72M device. The constructor turns on the DA0
 * ASW check button. deviceInitialzeUI then removes the reference-voltage group and both ASW check
 * buttons, relabels the S12AD1 option, and ties the remaining controls to option items. Each
 * binding is an object that links one widget to one option or option item. Both deinitialization
 * hooks are left empty.
 */
package com.velrator.smc.swc.cg.rx.da.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.IPDAConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MDAComposite extends DA1BComposite {
    public RX72MDAComposite(Composite parent, int style) {
        // The parent constructor builds the widgets, so chkDA0ASW can only be used after this call
        // returns.
        super(parent, style);
        
        //enable checkbutton chkDA0ASW
        chkDA0ASW.setEnabled(true);
    }
    
    @Override
    protected void deviceInitialzeUI() {
    	// Disposing these widgets removes them from the panel for this device, so later code here
    	// must not use them.
    	grpRefVol.dispose();
    	chkDA0ASW.dispose();
    	chkDA1ASW.dispose();
    	// Only the display name of the S12AD1 option changes; its id and items stay the same.
    	optS12AD1.setName(Messages.s12AD1);
    	// The two radio buttons use different binding classes: Indep uses a selection binding,
    	// while Sync uses RadioButtonBindingItem.
    	new RadioButtonSelectionBindingToOptionSelection(rdoIndep, optDAConverControl.getItem(IPDAConstants.ITM_INDEP));
        new RadioButtonBindingItem(rdoSync, optDAConverControl.getItem(IPDAConstants.ITM_SYNC));
        
        // The DA0 check button is selected when the DA0 option's Enable item is selected. Issues
        // reported on its Disable item show as a decoration on the same button.
        new CheckButtonSelectionBindingToOptionSelection(chkDA0, optDA0.getItem(IPDAConstants.VALUEENB));
        new CheckButtonDecorationBindingToItemIssue(chkDA0, optDA0.getItem(IPDAConstants.VALUEDIS));
        // The amplifier check button is enabled when the DA0 amplifier option is enabled, and its
        // checked state follows that option's Enable item.
        new ButtonEnableBindingToOptionEnable(chkDA0Amplif, optDA0Amp);
        new CheckButtonSelectionBindingToOptionSelection(chkDA0Amplif, optDA0Amp.getItem(IPDAConstants.VALUEENB));

        // Channel 1 uses the same four bindings as channel 0, but with the DA1 controls and
        // options.
        new CheckButtonSelectionBindingToOptionSelection(chkDA1, optDA1.getItem(IPDAConstants.VALUEENB));
        new CheckButtonDecorationBindingToItemIssue(chkDA1, optDA1.getItem(IPDAConstants.VALUEDIS));
        new ButtonEnableBindingToOptionEnable(chkDA1Amplif, optDA1Amp);
        new CheckButtonSelectionBindingToOptionSelection(chkDA1Amplif, optDA1Amp.getItem(IPDAConstants.VALUEENB));
    }

    /**
     * The empty body replaces the inherited behaviour, and super is not called, so no base-class
     * UI deinitialization runs.
     */
    @Override
    protected void deinitializeUI() {
        // do nothing
    }

    /**
     * Also empty without a super call, so the inherited option deinitialization is skipped.
     */
    @Override
    protected void deinitializeOption() {
        // do nothing
    }
}
