/*
 * Keeps an SWT Combo or CCombo in step with an option's items. refreshItems rebuilds the shown
 * names together with two maps, one from list position to item id and one back, and the combo
 * selection listener uses the position map to pass the user's pick to option.setSelection. Changes
 * to the option's selection, to an item's name or enable state, or to the item set all trigger a
 * rebuild through syncExec on the control's display. A change to the item set first moves the name
 * and enable listeners onto the current items. When a pair item is given, its input is shown as
 * editable text and typed text is written back to it. Disposing the Combo or CCombo runs
 * disconnect, which removes every installed listener and drops all references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemNameListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemsChangeListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

/**
 * a Combo connect with an option, the Combo items come from the items of the
 * option, disconnects itself when the Combo is disposed
 */
public class ComboItemsBindingToOptionItems {
    /**
     * Only a Combo or a CCombo gets items, text and widget listeners; for any other Control those
     * steps do nothing.
     */
    protected Control control;
    protected IOption option;
    protected IDynamicItem item;

    /**
     * Position i holds the id of the entry at combo index i, and itemToIndexMap maps back.
     * Example: disabled active item b, then enabled a and c gives the list [b, a, c] and the map
     * b→0, a→1, c→2.
     */
    protected List<String> indexToItemMap = new ArrayList<String>();
    protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

    /**
     * True only while setItems replaces the list, so that modify events raised by that replacement
     * are not written back to the pair item's input.
     */
    private boolean markModifyEvent;

    private DisposeListener disposeListener = e -> disconnect();

    private IItemInputListener inputListener = event -> synRefreshText(event.getItem().getInput());

    private IOptionSelectionListener optionSelectionListener = event -> synRefreshItems();

    private IItemNameListener itemNameListener = event -> synRefreshItems();

    private IItemEnableListener itemEnableListener = event -> synRefreshItems();

    /**
     * Rebinding comes first so that the rebuild, and later name or enable events, cover items that
     * were just added, while removed items stop reporting.
     */
    private IItemsChangeListener itemsChangeListener = event -> {
        rebindItemListeners();
        synRefreshItems();
    };

    /**
     * Items that currently carry the name and enable listeners.
     */
    private List<IItem> listenedItems = new ArrayList<IItem>();

    /**
     * Listeners are removed from the recorded items rather than from option.getItems(), because
     * items already dropped from the option would otherwise keep calling this binding.
     */
    private void rebindItemListeners() {
        for (IItem itm : listenedItems) {
            itm.removeNameListner(itemNameListener);
            itm.removeEnableListener(itemEnableListener);
        }
        listenedItems.clear();
        for (IItem itm : option.getItems()) {
            itm.addNameListener(itemNameListener);
            itm.addEnableListener(itemEnableListener);
            listenedItems.add(itm);
        }
    }

    /**
     * constructs.
     * <p>
     * the CCombo's items are from the active option's available items, if the
     * active item is not available,it also will be added to the CCombo.<br>
     * the text is from the pair item (if the pair item is null, nothing if in
     * the CCombo),and can input text in the CCombo
     * <p>
     *
     * @param control
     *            Combo or CCombo
     * @param opt
     *            not null
     * @param itm
     *            maybe null
     */
    public ComboItemsBindingToOptionItems(Control control, IOption opt, IDynamicItem itm) {
        // With a null control or option, no field is set and nothing is installed; a later
        // disconnect then returns at once.
        if (control == null || opt == null)
            return;
        this.control = control;
        this.option = opt;
        this.item = itm;

        // The list is filled before the text, and the text is shown from the pair item's input
        // even if that item is not in the option.
        refreshItems();
        if (item != null) {
            refreshText(this.item.getInput());
        }

        // Listeners go on last, so the initial setText does not reach the modify listener and
        // write the same input back to the item.
        installListeners();
    }

    public void disconnect() {
        // Makes a second call a no-op, as happens when disconnect is called explicitly and the
        // dispose listener then fires.
        if (control == null || option == null)
            return;

        unstallListeners();
        control = null;
        option = null;
        item = null;
        indexToItemMap = null;
        itemToIndexMap = null;
    }

    /**
     * rebuilds the combo list from the enabled items of the option; a disabled
     * active item is put first and the pair item is left out.
     * <p>
     * when the pair item belongs to the option, its input is shown as the
     * text, otherwise the active item is selected.
     * </p>
     */
    protected void refreshItems() {
        indexToItemMap.clear();
        itemToIndexMap.clear();

        ArrayList<String> items = new ArrayList<String>();
        IItem activeItem = option.getSelection();
        // A disabled active item is kept in the list so the current selection stays visible, even
        // though canAddedToCombo would filter it out.
        if (activeItem != null && !activeItem.getEnabled()) // add the active
                                                            // item if is not
                                                            // enabled
        {
            indexToItemMap.add(activeItem.getId());
            items.add(activeItem.getName());
            itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
        }
        // canAddedToCombo skips disabled items, so a disabled active item is not added twice, and
        // it also skips the pair item.
        for (IItem itemtmp : option.getItems()) {
            if (!canAddedToCombo(itemtmp))
                continue;

            indexToItemMap.add(itemtmp.getId());
            items.add(itemtmp.getName());
            itemToIndexMap.put(itemtmp.getId(), indexToItemMap.size() - 1);
        }
        String input = null;
        if (item != null) // build with item
        {
            // Input is taken only when the pair item belongs to this option; otherwise the list is
            // shown with the active item selected.
            if (option.containsItem(item.getId())) {
                input = this.item.getInput();
            }
        }
        if (input == null) {
            if (control instanceof Combo) {
                Combo combo = (Combo) control;
                combo.setItems(items.toArray(new String[0]));
                // Gives -1 when there is no active item or its id is not in the list.
                int activeIndex = getActiveIndex(activeItem);
                combo.select(activeIndex);
            } else if (control instanceof CCombo) {
                CCombo ccombo = (CCombo) control;
                ccombo.setItems(items.toArray(new String[0]));
                int activeIndex = getActiveIndex(activeItem);
                ccombo.select(activeIndex);
            }
        } else {
            if (control instanceof Combo) {
                // The flag covers only setItems; the following setText does reach the modify
                // listener and writes the same input back to the item.
                markModifyEvent = true;

                Combo combo = (Combo) control;
                combo.setItems(items.toArray(new String[0]));

                markModifyEvent = false;

                combo.setText(input);
            } else if (control instanceof CCombo) {
                markModifyEvent = true;

                CCombo ccombo = (CCombo) control;
                ccombo.setItems(items.toArray(new String[0]));

                markModifyEvent = false;

                ccombo.setText(input);
            }
        }
    }

    /**
     * Accepts only enabled items that are not the pair item.
     */
    private boolean canAddedToCombo(IItem item2) {
        if (!item2.getEnabled())
            return false;
        if (item != null && item.equals(item2))
            return false;

        return true;
    }

    /**
     * The text is set only when it differs, so an input event that echoes the current text does
     * not raise another modify event and another setInput.
     */
    protected void refreshText(String text) {
        if (control instanceof Combo) {
            Combo cmb = (Combo) control;
            if (!cmb.getText().equals(text))
                cmb.setText(text);
        } else if (control instanceof CCombo) {
            CCombo cmb = (CCombo) control;
            if (!cmb.getText().equals(text))
                cmb.setText(text);
        }
    }

    private int getActiveIndex(IItem activeItem) {
        if (activeItem == null)
            return -1;
        String activeId = activeItem.getId();
        // The list is checked before the map lookup so that an unknown id does not unbox null.
        // Example: active c in [b, a, c] gives 2.
        if (activeId != null && indexToItemMap.contains(activeId)) {
            return itemToIndexMap.get(activeId);
        }
        return -1;
    }

    /**
     * The modify listener is added only with a pair item, because it writes into that item.
     */
    private void installListeners() {
        if (item != null)
            item.addInputListener(inputListener);
        option.addSelectionListener(optionSelectionListener);
        option.addItemsChangeListener(itemsChangeListener);
        rebindItemListeners();
        if (control instanceof Combo) {
            Combo combo = (Combo) control;
            combo.addSelectionListener(comboSelectionlistener);
            combo.addDisposeListener(disposeListener);
            if (item != null)
                combo.addModifyListener(modifyListener);
        } else if (control instanceof CCombo) {
            CCombo ccombo = (CCombo) control;
            ccombo.addSelectionListener(comboSelectionlistener);
            ccombo.addDisposeListener(disposeListener);
            if (item != null)
                ccombo.addModifyListener(modifyListener);
        }
    }

    private void unstallListeners() {
        if (item != null)
            item.removeInputListener(inputListener);
        option.removeSelectionListener(optionSelectionListener);
        option.removeItemsChangeListener(itemsChangeListener);
        for (IItem itm : listenedItems) {
            itm.removeNameListner(itemNameListener);
            itm.removeEnableListener(itemEnableListener);
        }
        listenedItems.clear();
        if (control instanceof Combo) {
            Combo combo = (Combo) control;
            combo.removeSelectionListener(comboSelectionlistener);
            combo.removeDisposeListener(disposeListener);
            if (item != null)
                combo.removeModifyListener(modifyListener);
        } else if (control instanceof CCombo) {
            CCombo ccombo = (CCombo) control;
            ccombo.removeSelectionListener(comboSelectionlistener);
            ccombo.removeDisposeListener(disposeListener);
            if (item != null)
                ccombo.removeModifyListener(modifyListener);
        }
    }

    /**
     * syncExec runs the update on the display's UI thread, and the caller waits until it has
     * finished.
     */
    private void synRefreshText(final String text) {
        control.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshText(text);
            }

        });
    }

    /**
     * Same as synRefreshText, but rebuilds the whole list and the text or selection.
     */
    private void synRefreshItems() {
        control.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshItems();
            }

        });
    }

    /**
     * Converts the combo index to an item id through indexToItemMap. Example: picking index 1 in
     * [b, a, c] selects a in the option.
     */
    private SelectionListener comboSelectionlistener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            int index = 0;
            if (control instanceof Combo) {
                Combo combo = (Combo) control;
                index = combo.getSelectionIndex();
            } else if (control instanceof CCombo) {
                CCombo ccombo = (CCombo) control;
                index = ccombo.getSelectionIndex();
            } else
                return;

            String selectedItemId = indexToItemMap.get(index);
            option.setSelection(selectedItemId);
        }
    };

    /**
     * Writes the edited combo text into the pair item; it is installed only when a pair item
     * exists.
     */
    private ModifyListener modifyListener = new ModifyListener() {
        @Override
        public void modifyText(ModifyEvent event) {
            if (markModifyEvent) // ignore when mark
                return;
            String input = null;
            if (control instanceof Combo)
                input = ((Combo) control).getText();
            else if (control instanceof CCombo)
                input = ((CCombo) control).getText();

            if (input != null) {
                // An emptied field is stored as the item's default input instead of an empty
                // string.
                item.setInput(input.isEmpty() ? item.getDefaultInput() : input);
            }
        }
    };
}
