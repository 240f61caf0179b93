/*
 * Ties one SWT check button to a setting item through three bindings created at construction: the
 * button's enabled state follows the item's option, its selection follows the item, and its
 * decoration reflects the item's issues. disconnect releases all three together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * 
 * CSMCheckButtonBindingItem binds a check button to an item: enable state,
 * selection and issue decoration
 * 
 */

public class CSMCheckButtonBindingItem {

	private ButtonEnableBindingToOptionEnable enableBinding;
	private CheckButtonSelectionBindingToOptionSelection selectionBinding;
	private CheckButtonDecorationBindingToItemIssue decorationBinding;

	/**
	 * The enable binding uses the item's owning option, while the other two bind to the item
	 * itself.
	 */
	public CSMCheckButtonBindingItem(Button button, IItem item) {
		enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
		selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
		decorationBinding = new CheckButtonDecorationBindingToItemIssue(button, item);

	}

	/**
	 * Disconnects in creation order; the fields are not cleared, so a new pairing needs a new
	 * instance.
	 */
	public void disconnect() {
		enableBinding.disconnect();
		selectionBinding.disconnect();
		decorationBinding.disconnect();
	}
}
