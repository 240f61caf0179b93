/*
 * Fills a combo with the names of an option's enabled items, plus the selected item even when it
 * is disabled, and keeps the combo's selection equal to the option's. Two maps translate between
 * combo positions and item ids and are rebuilt on every refresh. Picking an entry sets the
 * option's selection by id. Option selection events and any item's enable events rebuild the whole
 * list on the display thread, and disposal of the combo disconnects all listeners.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

@SuppressWarnings("restriction")
public class ComboItemsBindingToOptionItems {
    /** The combo. */
    protected Combo combo;
    
    /** The option dao. */
    protected OptionDao option;


    /**
     * Maps combo position to item id: position i holds the id of the i-th entry shown in the
     * combo.
     */
    protected List<String> indexToItemMap = new ArrayList<String>();

    /**
     * Maps item id to combo position, the inverse of indexToItemMap; it is used to select the
     * active entry.
     */
    protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();
    /**
     * Instantiates a new combo binding item.
     *
     * @param combo Instance of the combo.
     * @param option Instance of the option.
     */
    public ComboItemsBindingToOptionItems(Combo combo, OptionDao option) {
        if (combo == null || option == null) {
            return;
        }
        this.combo = combo;
        this.option = option;

        // The list is built before listening starts, so the combo is filled at once.
        refreshItems();
        installListeners();
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        if (combo == null || option == null) {
            return;
        }
        unstallListeners();
        combo = null;
        option = null;
        indexToItemMap = null;
        itemToIndexMap = null;
    }

    /**
     * Refresh items. A disabled active item is still listed first.
     */
    protected void refreshItems() {
        // Both maps are cleared and refilled together, so they always describe the same entries.
        indexToItemMap.clear();
        itemToIndexMap.clear();

        ArrayList<String> items = new ArrayList<String>();

        ItemDao activeItem = option.getSelection();
        // A disabled selected item still goes first so the combo can show the current choice.
        // Example: A enabled, B disabled and selected, C enabled give entries [B, A, C] with B at
        // position 0; with all three enabled and B selected, the entries are [A, B, C] and B is at
        // 1.
        if(!activeItem.getEnabled()) {
            indexToItemMap.add(activeItem.getId());
            items.add(activeItem.getName());
            itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
        }
        for (ItemDao item : option.getItems()) {
            // Disabled items are skipped, which also keeps a disabled selected item from appearing
            // twice.
            if(!item.getEnabled()){
                continue;
            }
            indexToItemMap.add(item.getId());
            items.add(item.getName());
            itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
        }

        combo.setItems(items.toArray(new String[0]));
        int activeIndex = itemToIndexMap.get(activeItem.getId());
        
        // In SWT, Combo.select sends no selection event, so a rebuild does not trigger
        // comboSelectionlistener.
        combo.select(activeIndex);
    }

    
    /**
     * Install listeners.
     */
    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);

        // Each item's enable event is watched, since enabling or disabling an item changes which
        // entries appear.
        for (ItemDao item : option.getItems()) {
            item.addEnableListener(itemEnableListener);
        }
        combo.addSelectionListener(comboSelectionlistener);
        combo.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        for (ItemDao item : option.getItems()) {
            item.removeEnableListener(itemEnableListener);
        }
        combo.removeSelectionListener(comboSelectionlistener);
        combo.removeDisposeListener(disposeListener);
    }
        
    
    
    /** The dispose listener. */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    private SelectionListener comboSelectionlistener = new SelectionListener(){
        public void widgetSelected(SelectionEvent e) {
            int index = combo.getSelectionIndex();
            // The position is turned into an id through the map from the last refresh; setting the
            // selection then fires the option event that rebuilds the list.
            String selectedItemId = indexToItemMap.get(index);
            option.setSelection(selectedItemId);
        }
        public void widgetDefaultSelected(SelectionEvent e) {
        }        
    };
    
    private void synRefreshItems() {
        combo.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshItems();
            }
        });
    }    
    
    private OptionSelectionListener optionSelectionListener = new OptionSelectionListener(){
        @Override
        public void selectionChanged(OptionEvent event) {
            synRefreshItems();
        }
    };
    private ItemEnableListener itemEnableListener = new ItemEnableListener(){
        @Override
        public void enableChanged(ItemEvent event) {
            synRefreshItems();
        }
    };    
}
