/*
 * Base allocatable for the clock divider: it supplies the editor composite for the divider and
 * gives subclasses one helper that attaches an input requirement binding to a dependence source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui.DividerCompositeSource;

public abstract class AbstractClockDivider extends EditorGeneratedAllcatable {


	/**
	 * Each call returns a new DividerCompositeSource that holds a reference to this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DividerCompositeSource(this);
	}

	/**
	 * The binding is passed to the dependence source as given, with no check or change.
	 */
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {

		dependenceSource.addRequirement(binding);

	}

}
