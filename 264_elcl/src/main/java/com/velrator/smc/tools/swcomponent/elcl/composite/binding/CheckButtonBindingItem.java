/*
 * Combines two bindings for one check button and one ItemService: the item's OptionService is
 * bound to the button's text, and the item itself to the button's check state. Disconnecting
 * releases whichever bindings were made, and with a null button or item neither exists.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;

import org.eclipse.swt.widgets.Button;

public class CheckButtonBindingItem implements IBindingService {

	private ButtonTextBindingToOptionName textBinding;
	private CheckButtonSelectionBindingToOptionSelection selectionBinding;
	
	public CheckButtonBindingItem(Button button, ItemService item){
		if (button != null && item != null){
			textBinding = new ButtonTextBindingToOptionName(button, item.getOptionService());
			selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
		}
	}
	
	@Override
	public void disconnect() {
		if (textBinding != null){
			textBinding.disconnect();
		}
		if (selectionBinding != null){
			selectionBinding.disconnect();
		}
	}

}
