/*
 * Supplies the configuration panel for the F23F24 TRJ; all layout and behaviour come from
 * AbstractTRJComposite, and this subclass only constructs it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

/**
* @brief Composite of configuration of F23F24TRJ
*/
public class F23F24TRJComposite extends AbstractTRJComposite {

	/**
	 * @brief constructor
	 */
	public F23F24TRJComposite(Composite parent, int style) {
		super(parent, style);
	}

}
