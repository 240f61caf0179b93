package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Text;

/**
 * Binds the enable state, text and issue decoration of a signal time field to its item.
 */
public class IICATextBindingItem extends TextBindingItem {

	public IICATextBindingItem(Text text, IDynamicItem item) {
		super(text, item);
	}
}
