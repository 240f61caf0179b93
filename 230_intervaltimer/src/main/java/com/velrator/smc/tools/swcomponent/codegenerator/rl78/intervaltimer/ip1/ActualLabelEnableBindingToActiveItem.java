/*
 * Shows an SWT label only while the bound item is not the active selection of its option.
 * refreshEnable sets both the label's enabled state and its visibility to the negation of isActive
 * for the item's id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToActiveItem extends LabelEnableBindingToItemSelection {

	public ActualLabelEnableBindingToActiveItem(Label label, IItem item) {
		super(label, item);
	}

	protected void refreshEnable() {
		label.setEnabled(!item.getOption().isActive(item.getId()));
		label.setVisible(!item.getOption().isActive(item.getId()));
	}

}
