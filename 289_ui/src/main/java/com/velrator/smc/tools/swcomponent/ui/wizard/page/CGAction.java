/*
 * A check-box JFace action that sets the model's current source type to the fixed value "none". It
 * then reloads the page table's default selection, from the latest component infos if the page's
 * latest button is checked and from all component infos otherwise, and refreshes the page's
 * buttons.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.ui.model.ComponentSelectionPageModel;

import org.eclipse.jface.action.Action;

public class CGAction extends Action {
	private ComponentSelectionPageModel model;
	private ComponentSelectionPage page;
	private String currentType = "none";
	public CGAction(ComponentSelectionPageModel model , ComponentSelectionPage page) {
		super("", AS_CHECK_BOX);//$NON-NLS-1$
		this.model = model;
		this.page = page;
	}

	@Override
	public void run() {
		model.setCurrentSourceType(currentType);
		if (page.latestButtonChecked()) {
			page.setDefualtTableViwerSelection(model.getLastestComponentInfos());
		} else {
			page.setDefualtTableViwerSelection(model.getComponentInfos());
		}
		page.updateButtons();
	}

}
