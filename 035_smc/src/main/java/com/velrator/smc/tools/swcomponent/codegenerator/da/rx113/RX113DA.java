/*
 * Reuses the RX231 DA component with two changes: it supplies its own composite source, and it
 * registers the pin binding passed in as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx113.ui.RX113DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.RX231DA;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX113DA extends RX231DA {
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX113DACompositeSource(this);
	}
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		// Only adds the given binding; nothing else is done with it here.
		pinSource.addBinding(binding);
	}
}
