/*
 * Per-option settings read during relocation, defaulting to shown and relocatable;
 * MissingTargetOptionRelocateTracker reads the hidden flag through the option's adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

public class OptionRelocateProperty
{
	private boolean hiden;
	private boolean relocate;

	public OptionRelocateProperty()
	{
		this.hiden = false;
		this.relocate = true;
	}

	public void setHiden(boolean hiden)
	{
		this.hiden = hiden;
	}

	public boolean getHiden()
	{
		return this.hiden;
	}

	public void setRelocate(boolean relocate)
	{
		this.relocate = relocate;
	}

	public boolean getRelocate()
	{
		return this.relocate;
	}
}
