/*
 * Container panel for the INTP parent: a one-column grid that stacks each child's INTP#n panel and
 * owns no widgets or options, so its lifecycle hooks stay empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class INTPComposite extends AbstractComposite {
	public INTPComposite (Composite parent, int style) {
		super (parent, style);

		setLayout (new GridLayout (1, false));
	}

	@Override
	protected void initializeUI() {
	}
	@Override
	protected void deinitializeUI() {
	}
	@Override
	protected void initializeOption() {
	}
	@Override
	protected void deinitializeOption() {
	}
}
