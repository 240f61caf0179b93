/*
 * Describes one IP1 D/A channel as an editor-generated allocatable. It ties the channel to the IP1
 * setting id and to a DACompositeSource that builds its settings panel, and derives its identity
 * strings from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.ui.DACompositeSource;

public class AbstractDA extends EditorGeneratedAllcatable{

	@Override
	protected String getSettingId() {
		return IP1Constants.IP1DA;
	}

	@Override
	protected String getBindingId() {
		return null;

	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new DACompositeSource(this);
	}

	@Override
	public String getId() {
		// The id and the name are built the same way, so a level-0 channel of 1 gives "DA1" for
		// both.
		return "DA" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "DA" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "DA"; //$NON-NLS-1$
   }

}
