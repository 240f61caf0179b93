/*
 * Fills a combo with the names of the option's items and selects the option's active item,
 * rebuilding two lookup tables that map combo positions to item ids and ids back to positions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Combo;

public class ComboItemsBindingClockOptionItems extends
	ComboItemsBindingToOptionItems {

    public ComboItemsBindingClockOptionItems(Combo combo, IOption option) {
        super(combo, option);
    }

    /*
     * Fills the Combo with the option's items and selects the active one.
     */
    protected void refreshItems() {
        // Both tables are cleared first so ids from an earlier refresh cannot leave stale
        // positions.
        indexToItemMap.clear();
        itemToIndexMap.clear();
        ArrayList<String> items = new ArrayList<String>();
        IItem activeItem = option.getSelection();
        for (IItem item : option.getItems()) {

            indexToItemMap.add(item.getId());
            items.add(item.getName());
            // The stored index is the position just appended, so the third item gets 2, matching
            // its slot in the combo. With a duplicate id, the later position overwrites the
            // earlier one.
            itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
        }

        combo.setItems(items.toArray(new String[0]));

        // If the active item's id is not among the option's items, get returns null and unboxing
        // to int throws NullPointerException.
        int activeIndex = itemToIndexMap.get(activeItem.getId());
        combo.select(activeIndex);
    }
}
