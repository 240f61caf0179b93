/*
 * Records a source option that the target lacks, keeping its name and displayed value. Match,
 * relocate and success start false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MissingTargetOptionRelocateTracker extends AbstractOptionRelocateTracker
{

	public MissingTargetOptionRelocateTracker(IOption sourceOption)
	{
		setSourceOption(sourceOption);
		setId(sourceOption.getId());
		setName(sourceOption.getName());
		setValue(calculateValue(sourceOption));
		setVisible(calculateVisible(sourceOption));
		setMatch(false);
		setRelocate(false);
		setSuccess(false);
	}

	private boolean calculateVisible(IOption source)
	{
		// Visible unless the option carries an OptionRelocateProperty marked hidden; an option
		// with no such property counts as visible.
		OptionRelocateProperty relocateProperty = source.getAdapter(OptionRelocateProperty.class);
	
		if (relocateProperty != null)
		{
			return (relocateProperty.getHiden() == false);
		}
		else
		{
			return true;
		}
	}

	private String calculateValue(IOption source)
	{
		// Dynamic items give their typed input text and other items give their name; both branches
		// dereference the selection, so it must not be null.
		IItem item = source.getSelection();
	
		if ((item instanceof IDynamicItem))
		{
			IDynamicItem dynamicItem = (IDynamicItem) item;
			return dynamicItem.getInput();
		}
		else
		{
			return item.getName();
		}
	}
}
