/*
 * Fills a clock-source combo with every item of the option, in the option's order, and selects the
 * current selection. Both lookup maps are rebuilt from scratch, so combo index i and
 * indexToItemMap entry i name the same item id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Combo;

public class ComboItemsBindingClockOptionItems extends ComboItemsBindingToOptionItems {

    public ComboItemsBindingClockOptionItems(Combo combo, IOption option) {
        super(combo, option);
    }

    @Override
    protected void refreshItems() {
        indexToItemMap.clear();
        itemToIndexMap.clear();

        List < String > items = new ArrayList < String > ();
        IItem activeItem = option.getSelection();

        for (IItem item : option.getItems()) {
            indexToItemMap.add(item.getId());
            items.add(item.getName());
            // The index is the list size after the add, so ids map to 0, 1, 2 in order.
            itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
        }

        combo.setItems(items.toArray(new String[0]));
        int activeIndex = itemToIndexMap.get(activeItem.getId());
        combo.select(activeIndex);
    }

}
