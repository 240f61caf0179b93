package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.SINTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>api
 * Gui use binding data<br>
 * show gui according binding data
 *
 */
public class U2BSINTComposite extends SINTComposite {
	
	/**
     * <p>api
	 * 
     * @param parent parent::GUI
     * @param style style::GUI
	 */
	public U2BSINTComposite(Composite parent, int style) {
		// Behaviour is entirely inherited; this type exists so the SINT source has its own class
		// to build.
		super(parent, style);
	}	
}
