package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputSignalWidthCompositeSource extends
		InputSignalWidthCompositeSource {

	/** Constructor */
	public C1MTAUJInputSignalWidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Create instance of composite
	 * 
	 * @param parent
	 *            A composite as the parent of the item content
	 * @param style
	 *            A give style parameter
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		// Returns the C1M TAUJ composite, whose input-setting group depends on the allocatable's
		// level 0 and level 1 channels.
		return new C1MTAUJInputSignalWidthComposite(parent, style);
	}

}
