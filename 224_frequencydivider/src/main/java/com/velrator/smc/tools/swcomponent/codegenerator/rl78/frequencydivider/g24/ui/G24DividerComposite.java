/*
 * A G24 divider panel that adds nothing to DividerComposite; it only passes the parent and the SWT
 * style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui.DividerComposite;

import org.eclipse.swt.widgets.Composite;

public class G24DividerComposite extends DividerComposite {
	/**
	 * @param parent
	 * @param style
	 */
	public G24DividerComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
