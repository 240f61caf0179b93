/*
 * RX23T comparator C panel built on CMPCComposite. adjustUI disposes the AD hint label, leaving
 * only the DA hint. The DA hint is handed to an RX23TDAHintBindingOptionItem, so its visibility
 * follows that class's rule on the selected item id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.RX23TDAHintBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX23TComposite extends CMPCComposite {

	public RX23TComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void adjustUI() {
		// The label is disposed rather than hidden, so later code must not touch lblHintAD.
		lblHintAD.dispose();
	}


	/*
	 * override method, HintBindingOptionItem class
	 */
	@Override
	protected void updateDAHintBindingOptionItem(Label label, IOption option) {
		new RX23TDAHintBindingOptionItem(label, option);
	}
}
