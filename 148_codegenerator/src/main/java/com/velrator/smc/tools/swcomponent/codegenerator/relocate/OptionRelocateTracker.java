/*
 * Records how one option's current selection would carry over from a source option to a target
 * option. The constructor copies the source's id, name, display value and visibility. It marks a
 * match when the target offers an item with the source selection's id, and the target's relocate
 * property can then veto relocation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptionRelocateTracker extends AbstractOptionRelocateTracker {

	public OptionRelocateTracker(IOption sourceOption, IOption targetOption) {

		setSourceOption(sourceOption);

		setId(sourceOption.getId());
		setName(sourceOption.getName());
		setValue(calculateValue(sourceOption));
		setVisible(calculateVisible(sourceOption));

		// Only the presence of a target item with the selected item's id counts; neither the item
		// values nor the other items are compared.
		boolean match = calcuateMatch(sourceOption, targetOption);
		setMatch(match);

		// Because of the short-circuit, calculateRelocate is never consulted for an unmatched
		// option, so relocate is false whenever match is false.
		setRelocate(match && calculateRelocate(targetOption));
	}

	private boolean calculateRelocate(IOption targetOption) {
		OptionRelocateProperty relocateProperty = targetOption.getAdapter(OptionRelocateProperty.class);
		if (relocateProperty != null) {
			return relocateProperty.getRelocate();
		}
		return true;
	}

	private boolean calculateVisible(IOption source) {
		OptionRelocateProperty relocateProperty = source.getAdapter(OptionRelocateProperty.class);
		if (relocateProperty != null) {
			return !relocateProperty.getHiden();
		}
		return true;
	}

	private String calculateValue(IOption source) {

		IItem item = source.getSelection();

		// Dynamic items report their typed input as the value; any other item reports its name.
		if (item instanceof IDynamicItem) {
			return ((IDynamicItem) item).getInput();
		}
		return item.getName();
	}

	private boolean calcuateMatch(IOption sourceOption, IOption targetOption) {
		IItem sourceItem = sourceOption.getSelection();
		IItem targetItem = targetOption.getItem(sourceItem.getId());
		if (targetItem == null) {
			return false;
		}
		return true;
	}

}
