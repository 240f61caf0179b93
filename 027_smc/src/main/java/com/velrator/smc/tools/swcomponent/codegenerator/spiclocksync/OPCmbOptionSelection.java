/*
 * Listens for option-model selection changes and forwards each one to
 * Constants.changeCmbOptionSelection, together with the option and combo fixed at construction.
 * The event itself is not read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

public class OPCmbOptionSelection implements IOptionSelectionListener{

	private IOption option;
	private Combo combo;
	
    
	/**
	 * 
	 * Constructor
	 *
	 * @param	opt  	IOption
	 * @param	cmb  	Combo
	 */
	public OPCmbOptionSelection(IOption opt, Combo cmb) {
		option = opt;
		combo = cmb;
    }
    

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// The event's content is unused; only the stored option and combo are passed on.
		Constants.changeCmbOptionSelection(option, combo);
	}    

}
