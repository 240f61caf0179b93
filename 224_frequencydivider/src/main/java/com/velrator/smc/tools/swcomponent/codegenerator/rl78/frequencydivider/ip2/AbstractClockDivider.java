/*
 * Abstract base allocatable whose only added behaviour is choosing its settings composite, by
 * overriding initializeComposite to return a DividerCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.ui.DividerCompositeSource;

public abstract class AbstractClockDivider extends EditorGeneratedAllcatable
{
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Each call builds a new composite and hands it this allocatable.
		return new DividerCompositeSource(this);
	}
	
}
