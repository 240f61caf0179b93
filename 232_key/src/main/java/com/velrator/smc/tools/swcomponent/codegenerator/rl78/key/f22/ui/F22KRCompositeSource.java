package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The F22KRCompositeSource class implement all the necessary operations. then use them to
 * initialize other objects. and maintain these objects.
 */
public class F22KRCompositeSource extends KRCompositeSource {

	/**
	 * The constructor of F22KRCompositeSource
	 * @param allocatalbe
	 * the allocatable
	 */
	public F22KRCompositeSource(Allocatable allocatalbe) {
		// The allocatable is the F22KR that supplies the settings.
		super(allocatalbe);
	}
	
	/**
	 * Create the composite object
	 * @param container
	 * the parent composite
	 * @param style
	 * the style using to create the composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite container,
			int style) {
		// Returns the F22 composite so its pin-count rules hide the unavailable channels.
		return new F22KRComposite(container, style);
	}
}
