/*
 * Composite source for the TBU allocatable. AbstractTBU creates it with itself, and
 * createCompositeInternal builds a TBUComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TBUCompositeSource extends AbstractCompositeSource {

  /**
   * Instantiates a new TBU composite source.
   * 
   * @param allocatable the allocatable
   */
	public TBUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns a new composite on every call; none is cached here.
		return new TBUComposite(parent, style);
	}

}
