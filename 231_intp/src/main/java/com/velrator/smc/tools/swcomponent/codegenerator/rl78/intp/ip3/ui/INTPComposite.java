/*
 * SWT panel with a single-column grid layout, so child composites created into it stack
 * vertically; its option and UI lifecycle hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class INTPComposite extends AbstractComposite {

	public INTPComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		
	}

	@Override
	protected void initializeOption() {
		
	}

	@Override
	protected void initializeUI() {
		
	}

}
