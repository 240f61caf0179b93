/*
 * Base for TRG allocatables: getId, getType and getName each return TRG, getSettingId returns the
 * TRG setting id, and the editor UI comes from a TRGOutCompCompositeSource built around this
 * object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.ui.TRGOutCompCompositeSource;

public abstract class TRGAbstractOutComp extends EditorGeneratedAllcatable {
    protected int pinCount;
    
	@Override
	protected AbstractCompositeSource initializeComposite() {
    return new TRGOutCompCompositeSource(this);
  }

	@Override
	protected String getSettingId()
	{
		return IP2Constants.TRG_IP2SETTING;
	}

	@Override
	public String getId()
	{
		return IP2Constants.TYPE_TRG;
	}

	@Override
	public String getType()
	{
		return IP2Constants.TYPE_TRG;
	}
	
	@Override
	public String getName() {
		return IP2Constants.TYPE_TRG;
	}
}
