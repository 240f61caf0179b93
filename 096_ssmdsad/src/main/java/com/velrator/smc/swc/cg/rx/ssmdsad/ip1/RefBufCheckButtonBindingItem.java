/*
 * Binds one SWT check button to an item's option: its enabled state, label, checked state and
 * issue decoration. The constructor creates all four bindings only when both button and item are
 * non-null. disconnect releases whichever bindings exist, so it also works on an instance built
 * with null arguments.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

public class RefBufCheckButtonBindingItem {

	private ButtonEnableBindingToOptionEnable enableBinding;

	private ButtonTextBindingToOptionName textBinding;

	private CheckButtonSelectionBindingToOptionSelection selectionBinding;

	private CheckButtonDecorationBindingToItemIssue decorationBinding;

	public RefBufCheckButtonBindingItem(Button button, IItem item) {


		if (button != null && item != null) {
			this.enableBinding = new ButtonEnableBindingToOptionEnable(button,
					item.getOption());

			this.textBinding = new ButtonTextBindingToOptionName(button,
					item.getOption());

			this.selectionBinding = new CheckButtonSelectionBindingToOptionSelection(
					button, item);

			// The decoration follows the option's "Unuse" item rather than the item passed in, so
			// issues on that selection show on the button.
			this.decorationBinding = new CheckButtonDecorationBindingToItemIssue(
					button, item.getOption().getItem("Unuse"));
		}
	}

	public void disconnect() {


		// Each null check covers the case where the constructor skipped binding because an
		// argument was null.
		if (this.enableBinding != null)
			this.enableBinding.disconnect();

		if (this.textBinding != null)
			this.textBinding.disconnect();

		if (this.selectionBinding != null)
			this.selectionBinding.disconnect();

		if (this.decorationBinding != null)
			this.decorationBinding.disconnect();
	}

}
