/*
 * Container panel for the INTP channels, laid out as a one-column grid into which
 * INTPCompositeSource places one child panel per child allocatable, while its option and UI hooks
 * do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * INTP composite
 */
public class INTPComposite extends AbstractComposite {

	public INTPComposite(Composite parent, int style) {
		super(parent, style);

		// One column with unequal widths, so each added child panel takes its own row and the
		// panels stack vertically in creation order.
		GridLayout grdlWrap = new GridLayout(1,false);
		this.setLayout(grdlWrap);		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
	}
}
