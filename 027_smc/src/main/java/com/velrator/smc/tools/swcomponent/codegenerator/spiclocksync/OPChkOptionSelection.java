/*
 * Listens for option-model selection changes and forwards each one to
 * Constants.changeChkOptionSelection, together with the option and checkbox fixed at construction.
 * The event object itself is never read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;

public class OPChkOptionSelection implements IOptionSelectionListener{

	private IOption option;
	private Button checkbox;
	
    
	/**
	 * 
	 * Constructor
	 *
	 * @param	opt  	IOption
	 * @param	chk  	Button
	 */
	public OPChkOptionSelection(IOption opt, Button chk) {
		option = opt;
		checkbox = chk;
    }
    

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// The event is ignored; the stored option and checkbox pair is all that is handed on.
		Constants.changeChkOptionSelection(option, checkbox);
	}    

}
