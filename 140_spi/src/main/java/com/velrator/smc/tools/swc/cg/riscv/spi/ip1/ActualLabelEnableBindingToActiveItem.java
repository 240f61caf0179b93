/*
 * Keeps a label enabled and visible only while its item is not the active selection of its option,
 * so the label disappears once that item is chosen.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToActiveItem extends LabelEnableBindingToItemSelection {

	public ActualLabelEnableBindingToActiveItem(Label label, IItem item) {
		super(label, item);
	}

	@Override
	protected void refreshEnable() {
		label.setEnabled(!item.getOption().isActive(item.getId()));
		label.setVisible(!item.getOption().isActive(item.getId()));
	}
}
