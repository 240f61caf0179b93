package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.ui.PGACompositeSource;

/** class AbstractPGA
 * The purpose of class AbstractPGA :
 * Base on EditorGeneratedAllcatable
 */
public abstract class AbstractPGA extends EditorGeneratedAllcatable{

	/**
	 * Initial composite
	 * @return AbstractCompositeSource
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This is the default dialog source; G24PGA overrides it with its own.
		return new PGACompositeSource(this);
	}

	/**
	 * Get setting id.
	 * @return setting id
	 */
	protected String getSettingId() {
		// The setting id names the ip1 package, while the binding id names the g24 package. The
		// two are not interchangeable.
		return IP1Constants.IP1SETID;
	}

	/**
	 * Get binding id.
	 * @return binding id
	 */
	protected String getBindingId() {
		return IP1Constants.IP1BINDID;
	}
}
