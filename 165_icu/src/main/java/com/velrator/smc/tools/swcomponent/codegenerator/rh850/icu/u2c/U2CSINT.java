/*
 * Software interrupt allocatable whose id and name are both "SINT" followed by its level-1
 * channel, so channel 2 gives "SINT2". It supplies its binding id and builds its settings panel
 * through U2CSINTCompositeSource, and takes everything else from AbstractSINT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractSINT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui.U2CSINTCompositeSource;

public class U2CSINT extends  AbstractSINT {
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.sint";
	}
	
	@Override
	public String getId() {
		return "SINT" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "SINT" + this.getChannel(ChannelLevel.Level1);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new U2CSINTCompositeSource(this);
	}

}
