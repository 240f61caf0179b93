package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;

/**
 * 
 * Adds and removes selection listeners on maps of buttons and combos
 */
public class AddRemoveMapControlListener{

    /**
     * Constructor
     */
    private AddRemoveMapControlListener(){
        
    }

    /**
     * this method is add SelectionListener for button
     * 
     * 
     * @param buttons data type SortedMap<String, Button>
     * @param listener
     */
    public static void addButtonListener(SortedMap<String, Button> buttons,
        SelectionAdapter listener){
        // Null maps are ignored. Each button gets the listener in key order; a null button value
        // would throw.
        Iterator<Map.Entry<String, Button>> iter = null;
        Map.Entry<String, Button> entry = null;
        if (buttons != null) {
            iter = buttons.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                buttons.get(entry.getKey()).addSelectionListener(listener);
            }
        }
    }

    /**
     * this method is remove SelectionListener for button
     * 
     * 
     * @param buttons data type SortedMap<String, Button>
     * @param listener
     */
    public static void removeButtonListener(SortedMap<String, Button> buttons,
        SelectionAdapter listener){
        // Removal only detaches a listener when given the same instance that was passed to
        // addButtonListener.
        Iterator<Map.Entry<String, Button>> iter = null;
        Map.Entry<String, Button> entry = null;
        if (buttons != null) {
            iter = buttons.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                buttons.get(entry.getKey()).removeSelectionListener(listener);
            }
        }
    }

    /**
     * this method is add SelectionListener for combo
     * 
     * 
     * @param comboxes data type SortedMap<String, Combo>
     * @param listener
     */
    public static void addComboListener(SortedMap<String, Combo> comboxes,
        SelectionAdapter listener){
        // Null maps are ignored. Each combo gets the listener in key order; a null combo value
        // would throw.
        Iterator<Map.Entry<String, Combo>> iter = null;
        Map.Entry<String, Combo> entry = null;
        Combo combo = null;
        if (comboxes != null) {
            iter = comboxes.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                combo = comboxes.get(entry.getKey());
                combo.addSelectionListener(listener);
            }
        }
    }

    /**
     * this method is remove SelectionListener for combo
     * 
     * 
     * @param comboxes data type SortedMap<String, Combo>
     * @param listener
     */
    public static void removeComboListener(SortedMap<String, Combo> comboxes,
        SelectionAdapter listener){
        // Pass the same listener instance used in addComboListener, or the combos keep the old
        // one.
        Iterator<Map.Entry<String, Combo>> iter = null;
        Map.Entry<String, Combo> entry = null;
        Combo combo = null;
        if (comboxes != null) {
            iter = comboxes.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                combo = comboxes.get(entry.getKey());
                combo.removeSelectionListener(listener);
            }
        }
    }
}
