/*
 * Base for interval timer allocatables edited through a generated editor: it gives
 * IntervaltimerCompositeSource as the panel factory, reports IP1INPUTIT as its setting id, and
 * after the inherited option setup masks the InterruptNumber option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui.IntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * AbstractInterval
 * 
 */

public abstract class AbstractInterval extends EditorGeneratedAllcatable 
{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IntervaltimerCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return IP2Constants.IP1INPUTIT;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs first; the null check skips masking when the setting defines no
		// InterruptNumber option.
		super.initializeOptionSource(optionSource);
		
		Option IntNumSelect = optionSource.getOption(IP2Constants.OPTION_INTERRUPTNUMBER);
		if(IntNumSelect != null ){
			IntNumSelect.setMasked(true);
		}
	}

}
