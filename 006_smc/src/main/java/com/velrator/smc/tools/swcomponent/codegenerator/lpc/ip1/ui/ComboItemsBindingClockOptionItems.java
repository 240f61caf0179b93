/*
 * Fills a combo box with the display names of an option's items and selects the entry matching the
 * option's current selection. It also rebuilds two lookups between combo index and item id that
 * other binding code can use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Combo;

/**
 * 
 * ComboItems BingdingTo Clock Option Items
 * 
 * 
 */

public class ComboItemsBindingClockOptionItems extends ComboItemsBindingToOptionItems {

    public ComboItemsBindingClockOptionItems(Combo combo, IOption option) {
        super(combo, option);

    }

    @Override
    protected void refreshItems() {

        // Both maps are cleared so indices restart at 0 and match the freshly set combo entries.
        indexToItemMap.clear();
        itemToIndexMap.clear();

        ArrayList<String> items = new ArrayList<String>();

        IItem activeItem = option.getSelection();

        int activeIndex = 0;

        for (IItem item : option.getItems()) {

            indexToItemMap.add(item.getId());
            items.add(item.getName());

            // Records the position just appended, so the third item maps to index 2. A duplicate
            // id keeps only its last index.
            itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
        }

        combo.setItems(items.toArray(new String[0]));
        // The selected item must be among the option's items, or get returns null and unboxing
        // throws.
        activeIndex = itemToIndexMap.get(activeItem.getId());

        combo.select(activeIndex);

    }

}
