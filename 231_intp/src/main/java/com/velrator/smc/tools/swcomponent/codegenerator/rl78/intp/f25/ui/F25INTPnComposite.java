package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The class of INTPn composite which may be used to create ui controls.
 * 
 */
public class F25INTPnComposite extends INTPnComposite {
	/**
	 * Constructor of F25INTPnComposite.
	 * 
	 * @param parent The parent composite.
	 * @param style The style of composite.
	 */
	public F25INTPnComposite(Composite parent, int style) {
		// Adds no controls of its own; everything shown comes from INTPnComposite.
		super(parent, style);
	}
}
