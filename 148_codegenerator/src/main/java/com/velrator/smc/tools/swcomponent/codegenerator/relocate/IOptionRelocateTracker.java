/*
 * Per-option record in a relocation tracker tree, holding the source option, its id, name and
 * value text, and its match, visible, success and relocate flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract interface IOptionRelocateTracker
{
	String getId();

	String getName();

	String getValue();

	boolean getMatch();

	void setMatch(boolean match);

	boolean getVisible();

	void setVisible(boolean visible);

	boolean getSuccess();

	void setSuccess(boolean success);

	boolean getRelocate();

	void setRelocate(boolean relocate);

	void addTo(IAllocatableRelocateTracker parent);

	IOption getSourceOption();
}
