/*
 * Holds the plain state of one option relocation tracker: the identity and value strings, four
 * flags, the source option and the parent tracker. The accessors only read and write these fields,
 * with no checks or side effects. Boolean getters use the get prefix rather than is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Holds the state of one option tracker; subclasses fill it from the source and target options.
 */
public abstract class AbstractOptionRelocateTracker implements IOptionRelocateTracker
{
	private String id;
	private String name;
	private String value;
	private boolean match;
	private boolean visible;
	private boolean success;
	private boolean relocate;
	/**
	 * Kept as a reference, with no null check on the way in or out.
	 */
	private IOption sourceOption;
	/**
	 * Written only by addTo; this class declares no getter for it.
	 */
	private IAllocatableRelocateTracker parent;

	public String getId()
	{
		return this.id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean getMatch()
	{
		return this.match;
	}

	public void setMatch(boolean match)
	{
		this.match = match;
	}

	public boolean getVisible()
	{
		return this.visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean getSuccess()
	{
		return this.success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

	public boolean getRelocate()
	{
		return this.relocate;
	}

	public void setRelocate(boolean relocate)
	{
		this.relocate = relocate;
	}

	public IOption getSourceOption()
	{
		return this.sourceOption;
	}

	public void setSourceOption(IOption sourceOption)
	{
		this.sourceOption = sourceOption;
	}

	/**
	 * Calling addTo again replaces the recorded parent rather than adding a second one.
	 */
	public void addTo(IAllocatableRelocateTracker parent)
	{
		this.parent = parent;
	}
}
