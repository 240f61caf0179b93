/*
 * Abstract allocatable base that reports the IP1 LVD setting id and supplies an
 * LVDnCompositeSource bound to itself, which builds the LVD settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

public abstract class AbstractLVDn extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1_LVD_SETTING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new LVDnCompositeSource(this);
	}

}
