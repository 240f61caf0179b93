/*
 * Relabels the entries of a period combo box to match the selected clock source, and keeps them in
 * step while the combo lives. The constructor relabels once, then registers a selection listener
 * on the clock-source option and a dispose listener on the combo. Each selection change runs
 * refreshText on the display thread through syncExec. That method writes the chosen label into
 * each period item's name and rebuilds the combo list. Disposing the combo, or calling disconnect,
 * removes both listeners and drops the combo and option references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

/**
 * Keeps the names of the period combo items in step with the selected
 * clock source.
 */
public class ComboItemsBindingToItemName {

    /**
     * Labels used when the clock source is anything other than lowspeedclock, keyed by period item
     * ID. Its keys are inserted in the same order as in the new map.
     */
    private static final Map<String, String> OLD_ITEM_TO_MESSAGE_MAP = new LinkedHashMap<String, String>();

    static {
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per05s",
                G16Messages.oldHalfSecond);
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per1s",
                G16Messages.oldOneSecond);
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per1m",
                G16Messages.oldOneMinute);
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per1h",
                G16Messages.oldOneHour);
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per1d",
                G16Messages.oldOneDay);
        OLD_ITEM_TO_MESSAGE_MAP.put(
                "per1month",
                G16Messages.oldOneMonth);
    }

    /**
     * Labels used when lowspeedclock is selected. Insertion order also sets the combo index:
     * getActiveItemIndex counts these keys, so per05s is 0 and per1month is 5.
     */
    private static final Map<String, String> NEW_ITEM_TO_MESSAGE_MAP = new LinkedHashMap<String, String>();

    static {
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per05s",
                G16Messages.newHalfSecond);
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per1s",
                G16Messages.newOneSecond);
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per1m",
                G16Messages.newOneMinute);
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per1h",
                G16Messages.newOneHour);
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per1d",
                G16Messages.newOneDay);
        NEW_ITEM_TO_MESSAGE_MAP.put(
                "per1month",
                G16Messages.newOneMonth);
    }

    /**
     * Set to null by disconnect, after which refreshText can no longer run against it.
     */
    protected Combo cmb = null;

    /**
     * Option whose selected item picks between the two label sets; only its selection changes
     * trigger a refresh.
     */
    protected IOption optSelection = null;

    /**
     * Option that lists the period items. Each refresh overwrites their names, and its selected
     * item sets the combo index.
     */
    protected IOption optCmbPeriod = null;

    public ComboItemsBindingToItemName(Combo cmb, IOption optSelection,
            IOption optCmbPeriod) {
        this.cmb = cmb;
        this.optSelection = optSelection;
        this.optCmbPeriod = optCmbPeriod;

        // The combo is filled once right away; the listeners installed next only cover later
        // changes.
        refreshText();
        installListeners();
    }

    protected void refreshText() {

        ArrayList<String> items = new ArrayList<String>();

        // The index depends only on the item ID, so it is unaffected by the renaming below.
        String activeItemID = optCmbPeriod.getSelection().getId();

        int activeItemIndex = getActiveItemIndex(activeItemID);

        // Only the lowspeedclock selection chooses the new labels; every other clock source gets
        // the old ones.
        if (optSelection.getSelection().equals(
                optSelection
                        .getItem("lowspeedclock"))) {
            for (IItem item : optCmbPeriod.getItems()) {
                // Items whose ID is not a map key are skipped: they are neither renamed nor shown,
                // so the combo can hold fewer entries than the option has items.
                String message = NEW_ITEM_TO_MESSAGE_MAP.get(item.getId());
                if (message != null) {
                    // The option's item is renamed as well, so the model's name and the combo text
                    // match.
                    item.setName(message);
                    items.add(item.getName());
                }
            }

        } else {
            for (IItem item : optCmbPeriod.getItems()) {
                String message = OLD_ITEM_TO_MESSAGE_MAP.get(item.getId());
                if (message != null) {
                    item.setName(message);
                    items.add(item.getName());
                }
            }
        }
        cmb.setItems(items.toArray(new String[items.size()]));
        // select uses the active ID's position in the map, not its position among the added
        // entries. The two agree only while the option's items follow the map's order. An unknown
        // ID yields 6, and SWT ignores an out-of-range index.
        cmb.select(activeItemIndex);

    }

    /**
     * Counts map keys until the ID matches; for example, per1m returns 2. Both maps share the same
     * key order, so the result fits either label set. An ID that never matches runs to the end and
     * returns 6.
     */
    private int getActiveItemIndex(String activeItemID) {
        int i = 0;
        for (String key : NEW_ITEM_TO_MESSAGE_MAP.keySet()) {
            if (activeItemID.equals(key)) {
                break;
            }
            i++;
        }
        return i;
    }

    public void disconnect() {
        // The null check makes repeated calls harmless; optCmbPeriod keeps its reference.
        if ((cmb != null) && (optSelection != null)) {
            unstallListeners();
            cmb = null;
            optSelection = null;
        }
    }

    /**
     * May be called on a non-UI thread, so the refresh is handed to the display thread.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshText();
        }
    };

    /**
     * Ties the binding to the widget's lifetime: disposing the combo unhooks the option listener.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }

    };

    private void installListeners() {
        // Only optSelection is watched; a change of optCmbPeriod's selection does not refresh the
        // combo.
        registerRefreshTrigger(optSelection);
        if (null != cmb) {
            cmb.addDisposeListener(disposeListener);
        }

    }

    private void unstallListeners() {
        unregisterRefreshTrigger(optSelection);
        if (null != cmb) {
            cmb.removeDisposeListener(disposeListener);
        }
    }

    private void registerRefreshTrigger(IOption option) {
        if (null != option) {
            option.addSelectionListener(optionSelectionListener);
        }
    }

    private void unregisterRefreshTrigger(IOption option) {
        if (null != option) {
            option.removeSelectionListener(optionSelectionListener);
        }
    }

    private void synRefreshText() {
        // syncExec blocks the caller until refreshText has run on the UI thread, so names are
        // updated by the time the event handler returns.
        cmb.getDisplay().syncExec(new Runnable() {

            public void run() {
                ComboItemsBindingToItemName.this.refreshText();
            }
        });
    }
}
