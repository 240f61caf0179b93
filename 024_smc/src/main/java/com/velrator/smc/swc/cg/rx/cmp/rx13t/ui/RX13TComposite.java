/*
 * Adapts the RX23T comparator panel for RX13T: a 32-pin device loses its output group, and AD hint
 * labels are bound through the RX13T hint item.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.ui.RX23TComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX13TComposite extends RX23TComposite {

	public RX13TComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void adjustUI() {
		if("32".equals(pinNo)) {
			grpOutput.dispose();
		}
	}
	
	@Override
	protected void updateADHintBindingOptionItem(Label hintLabel,IOption option) {
		// The item is not kept in a field; only creating it is relied on.
		new RX13TADHintBindingOptionItem(hintLabel,option);
	}
	
}
