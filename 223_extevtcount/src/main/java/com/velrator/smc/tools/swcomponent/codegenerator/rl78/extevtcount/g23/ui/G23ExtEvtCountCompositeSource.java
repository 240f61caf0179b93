/*
 * Supplies the G23 settings panel: createCompositeInternal builds a G23ExtEvtCountComposite with
 * the given parent and style, and the allocatable is handed to the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23ExtEvtCountCompositeSource extends AbstractCompositeSource {

	public G23ExtEvtCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23ExtEvtCountComposite(parent, style);
	}
}
