/*
 * Supplies the settings UI composite by reusing ADComposite unchanged; the constructor only passes
 * parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.ADComposite;

import org.eclipse.swt.widgets.Composite;

public class G15ADComposite extends ADComposite {

	public G15ADComposite(Composite parent, int style) {
		super(parent, style);
	}
}
