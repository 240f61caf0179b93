/*
 * Supplies the G15 panel to the shared comparator composite source; apart from the panel type it
 * creates, all behaviour comes from the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15COMPCompositeSource extends COMPCompositeSource {

	public G15COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The base source builds its panel through this factory method, so overriding it is enough
		// to get the G15 layout.
		return new G15COMPComposite(parent, style);
	}

}
