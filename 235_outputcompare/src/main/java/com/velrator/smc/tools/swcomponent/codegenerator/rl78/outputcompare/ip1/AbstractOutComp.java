/*
 * Base for a TRD timer channel allocatable that is edited through OutCompCompositeSource and bound
 * to the IP1 setting id. Its id and its name are both "TRD" plus the level-0 channel, so channel 0
 * gives "TRD0", while the type is just "TRD".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompCompositeSource;

public abstract class AbstractOutComp extends EditorGeneratedAllcatable {

	protected int pinCount;
	
	protected AbstractCompositeSource initializeComposite()  {
		return new OutCompCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {	
		return IP1Constants.IP1SETTING;
	}
	
	@Override
	public String getId() {
		return IP1Constants.TYPE_TRD + this.getChannel(ChannelLevel.Level0);
	}
	
	@Override
	public String getType() {
		return IP1Constants.TYPE_TRD;
	}
	
	@Override
	public String getName() {
		return IP1Constants.TYPE_TRD + this.getChannel(ChannelLevel.Level0);
	}
	

}
