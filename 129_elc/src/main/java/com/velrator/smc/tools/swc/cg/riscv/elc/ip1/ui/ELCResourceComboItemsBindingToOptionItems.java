/*
 * Fills a resource combo with the option's items that list the allocatable's name among their
 * module ids, keeping the current selection even when disabled. It falls back to the base item
 * list until a check-box item and an AbstractELSELR allocatable are supplied, then refreshes using
 * its own filter.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.AbstractELSELR;
import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ResourceInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Combo;

public class ELCResourceComboItemsBindingToOptionItems extends ComboItemsBindingToOptionItems {
    private AbstractELSELR allocatable;
    /**
     * Only its presence is tested, to choose between this filter and the base behaviour.
     */
    private IItem checkBoxItem;

    /**
     * @see ComboItemsBindingToOptionItems#ComboItemsBindingToOptionItems(Combo, IOption)
     * 
     * @param allocatable
     */
    public ELCResourceComboItemsBindingToOptionItems(IItem item, Combo combo, IOption option, Allocatable allocatable) {
        super(combo, option);
        // These fields are assigned after the superclass constructor has run, so any refresh
        // before that point, or when this check fails, uses the base filtering.
        if ((allocatable instanceof AbstractELSELR) && item != null) {
            this.allocatable = (AbstractELSELR) allocatable;
            checkBoxItem = item;
            refreshItems();
        }
    }

    /**
     * Re-fill all items. Filters out disabled option-item.
     */
    @Override
    protected void refreshItems() {
        if (checkBoxItem == null) {
            super.refreshItems();
        } else {
            // Clear all old items
            indexToItemMap.clear();
            itemToIndexMap.clear();

            // Just fill enabled item, the disabled item if current selection
            ArrayList<String> items = new ArrayList<String>();

            IItem activeItem = option.getSelection();

            // A disabled current selection is put first so the combo can still show it. The loop
            // below skips it because it is disabled, so it never appears twice.
            if (!activeItem.getEnabled()) {
                indexToItemMap.add(activeItem.getId());
                items.add(activeItem.getName());

                itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
            }

            for (IItem item : option.getItems()) {
                // Items are matched by display name, not id. For example, if enabled item A lists
                // modules "X,Y" and the allocatable is named "Y", A is added; if the selection B
                // is disabled, the list is [B, A].
                if (item.getEnabled() && getRercList(item.getName()).contains(allocatable.getName())) {
                    indexToItemMap.add(item.getId());
                    items.add(item.getName());

                    itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
                }
            }

            // Update content of combo
            combo.setItems(items.toArray(new String[0]));

            // A selection that is absent from the rebuilt list falls back to index 0, and the
            // option is then reset to that first entry.
            int activeIndex = (itemToIndexMap.get(activeItem.getId()) != null) ? itemToIndexMap.get(activeItem.getId()).intValue() : 0;

            // Sync the selection of combo with option - Needed to repair
            // option-selection when the combo-items
            // are changed (e.g. auto correction of invalid selected item)
            combo.select(activeIndex);

            String selectedItemId = indexToItemMap.get(activeIndex);
            option.setSelection(selectedItemId);
        }
    }

    /**
     * Returns the comma-split module ids of the resource entry whose name matches, or an empty
     * list when none matches, which excludes the item.
     */
    private List<String> getRercList(String itemName) {
        List<ResourceInfo> srcInfo = allocatable.getResrcInfo();
        for (int i = 0; i < srcInfo.size(); i++) {
            ResourceInfo info = srcInfo.get(i);
            if (itemName.equals(info.getEnName())) {
                // Entries are not trimmed, so " Y" does not match "Y".
                return Arrays.asList(info.getModuleIds().split(","));
            }
        }
        return Collections.emptyList();
    }
}
