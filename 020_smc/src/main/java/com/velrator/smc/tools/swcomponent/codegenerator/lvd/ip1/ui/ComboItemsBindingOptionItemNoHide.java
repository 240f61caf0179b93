/*
 * Fills a combo with the names of every item that option.getItems() returns, in that order, and
 * then selects the option's current selection. Both lookup maps are cleared and rebuilt on each
 * refresh, so indices always match the combo's current contents.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Combo;

public class ComboItemsBindingOptionItemNoHide extends ComboItemsBindingToOptionItems {

	public ComboItemsBindingOptionItemNoHide(Combo combo, IOption option) {
		super(combo,option);
	}
        
    protected void refreshItems() {
		this.indexToItemMap.clear();
		this.itemToIndexMap.clear();
		
		ArrayList<String> nameList = new ArrayList<String>();
		
		IItem activeItem = this.option.getSelection();
		
        for(IItem item : this.option.getItems()) {
            this.indexToItemMap.add(item.getId());
            nameList.add(item.getName());
            // Each item maps to its position in indexToItemMap; for example, the third item added
            // gets index 2.
            this.itemToIndexMap.put(item.getId(), this.indexToItemMap.size() - 1);
        }
        
        this.combo.setItems(nameList.toArray(new String[0]));
        
        // The selected item must be one of the listed items so that its id is present in the map.
        int activeItemIndex = this.itemToIndexMap.get(activeItem.getId());
        this.combo.select(activeItemIndex);
    }    
}
