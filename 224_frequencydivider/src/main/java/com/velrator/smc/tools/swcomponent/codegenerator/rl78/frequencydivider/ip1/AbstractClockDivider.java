/*
 * Base for the ip1 clock dividers. It supplies a DividerCompositeSource for the editor panel and
 * adds each input binding it receives as a requirement on the dependence source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.ui.DividerCompositeSource;

/**
 * This class is abstract class for clock divider(SAU&TAU..).
 */
public abstract class AbstractClockDivider extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DividerCompositeSource(this);
	}

	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,	RequirementBinding binding) {
		// No checks are made here, so a duplicate binding is passed to addRequirement as it is.
		dependenceSource.addRequirement(binding);
	}
}
