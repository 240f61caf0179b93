package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

/**
 * OPCmbOptionSelection
 * 			
 * Option  Combo listener
 * update data when combo selection is changed.
 */
public class OPCmbOptionSelection implements IOptionSelectionListener {
    private IOption option;
    private Combo combo;
    
    /**
     * Constructor
     * 
     * @param opt     An IOption to listen	
     * @param cmb     A Combo
     */
    public OPCmbOptionSelection(final IOption opt, final Combo cmb) {
    	// The listener copies the option's selected item name into the combo, so the update runs
    	// from option to widget.
    	this.option = opt;
    	this.combo = cmb;
	}
    
    /**
     * Tell data to be store when option element or combo selection is changed.
     * 
     * @param event An Option Selection Event to notify
     */
	@Override
	public void selectionChanged(final OptionSelectionEvent event) {
		// The event contents are ignored; the current selection is read again, and a disposed
		// combo is skipped.
		Constants.changeCmbOptionSelection(option, combo);
	}
}
