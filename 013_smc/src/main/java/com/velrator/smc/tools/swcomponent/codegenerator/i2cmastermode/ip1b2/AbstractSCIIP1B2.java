/*
 * Abstract allocatable base for the ip1b2 variant of I2C master mode. It supplies an
 * SCICompositeSourceIP1B2 bound to itself as its composite source, a fixed setting identifier, and
 * channel substitution for strings from the settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeSourceIP1B2;

public abstract class AbstractSCIIP1B2 extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCICompositeSourceIP1B2(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2";
	}
	
	@Override
	protected String parseChannel(String string) 
	{
		// String.replace swaps every literal occurrence of the Level0 marker for this
		// allocatable's Level0 channel; text without the marker comes back unchanged.
		return  string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
}
