package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;

/**
 * OPChkOptionSelection
 * 
 * Option 	   Checkbox listener
 * update data when check-box selection is changed.
 */
public class OPChkOptionSelection implements IOptionSelectionListener {
    private IOption option;
    private Button checkbox;
    
    /**
     * Constructor
     * 
     * @param opt     An IOption to listen	
     * @param chk     A Checkbox
     */
    public OPChkOptionSelection(final IOption opt, final Button chk) {
    	// The listener copies the option state to the checkbox, so the update runs from option to
    	// widget.
    	this.option = opt;
    	this.checkbox = chk;
	}
    
    /**
     * Tell data to be store when option element or combo selection is changed.
     * 
     * @param event An Option Selection Event to notify
     */
	@Override
	public void selectionChanged(final OptionSelectionEvent event) {
		// The event contents are ignored; the current option state is read again, and a disposed
		// checkbox is skipped.
		Constants.changeChkOptionSelection(option, checkbox);
	}
}
