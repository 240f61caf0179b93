/*
 * Reuses the whole RX64M CAC component for RX651 and overrides only the panel factory, which
 * returns an RX651CACCompositeSource bound to this component.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx651.ui.RX651CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX651CAC extends RX64MCAC
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX651CACCompositeSource(this);
	}
}
