/*
 * Keeps a radio button's checked state and an option's selected item id in step in both
 * directions. The constructor copies the option's state into the button and then listens on both
 * sides. When the user selects the button, its item id is written to the option. When the option's
 * selection changes, the button is refreshed on the display thread. Disposing the button calls
 * disconnect, which removes all three listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class RadioButtonSelectionBindingToOptionSelection {
    protected Button button;
    protected IItem item;
    
    /**
     * Null arguments leave the binding unconnected, and disconnect then does nothing.
     */
    public RadioButtonSelectionBindingToOptionSelection(Button button, IItem item){
        if(button == null || item == null){
            return;
        }
        this.button = button;
        this.item = item;
        
        // The initial model-to-button copy runs before any listener is added, so the button starts
        // in the option's current state.
        refreshSelection();
        installListeners();
    }

    public void disconnect() {
        if(button == null || item == null){
            return;
        }
        unstallListeners();
        button = null;
        item = null;
    }

    /**
     * The button is checked exactly when the option reports this item's id as active. For items
     * "a" and "b" with "b" active, only b's button is checked.
     */
    protected void refreshSelection() {
        button.setSelection(item.getOption().isActive(item.getId()));
    }

    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        button.addSelectionListener(buttonSelectionlistener);
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        button.removeSelectionListener(buttonSelectionlistener);
        button.removeDisposeListener(disposeListener);
    }
    
    private SelectionListener buttonSelectionlistener = new SelectionListener(){
        public void widgetSelected(SelectionEvent e) {
            // SWT radio buttons also fire a selection event when they lose their check. Only the
            // newly checked button writes its id, so each user change causes one write to the
            // option.
            if(button.getSelection()){
                IOption option = item.getOption();
                option.setSelection(item.getId());
            }
        }
        public void widgetDefaultSelected(SelectionEvent e) {
        }
    };
    
    private DisposeListener disposeListener = new DisposeListener(){
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    
    /**
     * Option changes are applied through syncExec on the button's display. SWT's setSelection does
     * not emit selection events, so this refresh does not loop back into the option.
     */
    private void synRefreshSelection(){
        button.getDisplay().syncExec(new Runnable(){
            public void run() {
                refreshSelection();
            }
        });
    }
    
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };
}
