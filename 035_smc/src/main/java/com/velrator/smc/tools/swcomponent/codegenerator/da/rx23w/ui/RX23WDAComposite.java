/*
 * Adapts the inherited RX231 D/A settings panel to the RX23W by removing the conversion-control,
 * amplifier and ASW widgets and relabelling the A/D sync option. The enable checkboxes and the
 * reference-voltage combo are then bound to their options, with channel 0 left out on the 56-pin
 * package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui.RX231DAComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23WDAComposite extends RX231DAComposite {
	public RX23WDAComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void deviceInitialzeUI(){
        //Dispose unvalid UI
        this.grpDAConverControl.dispose();
        this.chkDA0Amplif.dispose();
        this.chkDA1Amplif.dispose();
        this.chkDA0ASW.dispose();
        this.chkDA1ASW.dispose();
        
        //Set name for AD1 Sync check box
        optS12AD1.setName(Messages.DAADSyncChk);

        // pinNo comes from the superclass; for the 56-pin case chkDA0 is never bound, since its
        // group is already disposed.
        if(56 == pinNo){
            // 56-pin package has no channel 0
            grpChannel0.dispose();
        }else{
            new CheckButtonSelectionBindingToOptionSelection(chkDA0, optDA0.getItem("Enable"));
        }
        //Bind CheckBox to option
        new CheckButtonSelectionBindingToOptionSelection(chkDA1, optDA1.getItem("Enable"));
        
        // The combo's items follow the VRefSelect option's items.
        new ComboItemsBindingToOptionItems(cmbVolRef,optVRefSelect);
    }
}
