/*
 * Holds a button and an OptionService as a pair until disconnect drops both references; no
 * listener is installed, so disconnecting only releases them.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToOptionName implements IBindingService {
	
	protected Button button;
	protected OptionService option;
	
	public ButtonTextBindingToOptionName(Button button, OptionService option){
		// Both references are stored only when both are non-null, so a half-built binding holds
		// neither and disconnect does nothing.
		if (button != null && option != null){
			this.button = button;
			this.option = option;
		}
	}
	
	@Override
	public void disconnect() {
		if (button != null && option != null){
			
			button = null;
			option = null;
		}
	}

}
