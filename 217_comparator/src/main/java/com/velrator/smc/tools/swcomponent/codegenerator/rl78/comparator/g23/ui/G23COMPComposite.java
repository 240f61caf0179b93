/*
 * UI composite for the G23 comparator that adds nothing to its parent: the constructor and
 * initializeUI only delegate to COMPComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPComposite;

import org.eclipse.swt.widgets.Composite;

public class G23COMPComposite extends COMPComposite{

	public G23COMPComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
	}
}
