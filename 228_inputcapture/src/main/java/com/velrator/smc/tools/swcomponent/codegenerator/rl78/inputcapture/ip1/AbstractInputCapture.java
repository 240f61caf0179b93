/*
 * Serves as the base allocatable for ip1 input capture. Its editor panel comes from the ip1
 * InputCaptureCompositeSource, and it reports IP1SETID as its setting id and IP1BINDID as its
 * binding id. A subclass can override initializeComposite or either id getter to change the panel
 * or the ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureCompositeSource;

public abstract class AbstractInputCapture extends EditorGeneratedAllcatable
{
	public AbstractInputCapture()
	{
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new InputCaptureCompositeSource(this);
	}

	protected String getSettingId()
	{
		return IP1Constants.IP1SETID;
	}

	protected String getBindingId()
	{
		return IP1Constants.IP1BINDID;
	}
}
