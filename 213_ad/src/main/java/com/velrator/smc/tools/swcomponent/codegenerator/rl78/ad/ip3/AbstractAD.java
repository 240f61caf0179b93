/*
 * Base for AD IP3 allocatables: it reports the IP3 setting id and supplies an IP3
 * ADCompositeSource, built on this allocatable, as its editor composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.ADCompositeSource;

public abstract class AbstractAD extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP3Constants.AD_IP3SETTING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new ADCompositeSource(this);
	}

}
