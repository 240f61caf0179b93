/*
 * A G24 subclass of PGAComposite that adds nothing; its constructor passes parent and style
 * straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.ui.PGAComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * G24PGAComposite
 */
public class G24PGAComposite extends PGAComposite {

	public G24PGAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
