/*
 * Base for a channel-level allocatable tied to the IP3INTPN setting id. Its strings resolve the
 * Level1 channel placeholder, and its editor is an INTPnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPnCompositeSource;

public abstract class AbstractINTPn extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId()
    {
        return IP3Constants.IP3INTPN;
    }

	@Override
	protected String parseChannel( String s) {
		// Resolves Level1, unlike AbstractINTP, which resolves Level0, and it replaces every
		// occurrence.
		return s.replace( ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1) );
	}

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
    	return new INTPnCompositeSource(this);
    }
}
