/*
 * Ties a label's enabled and visible state to whether its item is active in the item's option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToActiveItem extends
		LabelEnableBindingToItemSelection {

	public ActualLabelEnableBindingToActiveItem(Label label, IItem item) {
		super(label, item);
	}

	@Override
	protected void refreshEnable() {
		// Both flags are true only while the item is not active, so the label greys out and
		// disappears once the item becomes active.
		label.setEnabled(!item.getOption().isActive(item.getId()));
		label.setVisible(!item.getOption().isActive(item.getId()));
	}

}
