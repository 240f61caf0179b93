/*
 * Adapter on a target option that builds a tracker from a source option and later applies such a
 * tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract interface IOptionRelocater
{
	public abstract IOptionRelocateTracker testRelocate(IOption sourceOption);

	public abstract void relocate(IOptionRelocateTracker optionTracker);
}
