/*
 * Supplies the G24 TRJ settings panel by building the inherited AbstractTRJComposite with the
 * given parent and style, unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TRJComposite extends AbstractTRJComposite {
	public G24TRJComposite(Composite parent, int style) {
		super(parent, style);
	}
}
