/*
 * Combines four bindings on one check button: enabled state and text follow the item's parent
 * option, while selection and error decoration follow the item itself. Null arguments leave all
 * four fields null. The item's parent must be an OptionDao.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

import org.eclipse.swt.widgets.Button;

public class CheckButtonBindingItem {

	private ButtonEnableBindingToOptionEnable enableBinding;
	private ButtonTextBindingToOptionName textBinding;
	private CheckButtonSelectionBindingToOptionSelection selectionBinding;
	private CheckButtonDecorationBindingToItemIssue decorationBinding;

	public CheckButtonBindingItem(Button button, ItemDao item) {
		super();
		if (button == null || item == null)
			return;

		enableBinding = new ButtonEnableBindingToOptionEnable(button, (OptionDao) item.getParent());
		textBinding = new ButtonTextBindingToOptionName(button, (OptionDao) item.getParent());
		selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
		decorationBinding = new CheckButtonDecorationBindingToItemIssue(button, item);
	}

	public void disconnect() {
		// Each binding is disconnected only if it was created, so this is harmless after a
		// constructor that returned early.
		if (enableBinding != null)
			enableBinding.disconnect();
		if (textBinding != null)
			textBinding.disconnect();
		if (selectionBinding != null)
			selectionBinding.disconnect();
		if (decorationBinding != null)
			decorationBinding.disconnect();
	}

}
