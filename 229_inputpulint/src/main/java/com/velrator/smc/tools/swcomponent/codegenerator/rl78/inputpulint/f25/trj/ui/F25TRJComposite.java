/*
 * The F25 TRJ settings panel; it adds nothing to the shared TRJ composite and only passes the SWT
 * parent and style on to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>F25TRJComposite</p>
 */
public class F25TRJComposite extends AbstractTRJComposite {

	/*=============================================================================================
	 *                                      Constructor
	 *===========================================================================================*/

	/**
	 * Constructor
	 *
	 * @param parent Composite
	 * @param style int
	 */
	public F25TRJComposite(final Composite parent, final int style) {
		super(parent, style);
	}

}
