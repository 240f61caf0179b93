package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * This class is used to bind a <em><b>pushButton</b></em> and a 
 * <em><b>option</b></em>
 * <p>
 * These binding include
 * <ul>
 * <li>a push button's selection -> selecting the first other item of the source option</li>
 * </ul>
 * 
 *
 */
public class PushButtonSelectionBindingToOptionSelection {

    /**
     * The source push button.
     */
    protected Button button;

    /**
     * The target option.
     */
    protected IOption option;

    /**
     * 
     * Constructs a new PushButtonSelectionBindingToOptionSelection.
     * 
     * @param button - the source push button use to bind
     * @param option - the target option use to bind
     */
    public PushButtonSelectionBindingToOptionSelection(Button button, IOption option) {
        if(button != null && option != null) {
            this.button = button;
            this.option = option;
            // There is no initial refresh, because this binding only writes to the option and
            // never reads it into the button.
            installListeners();
        }
    }

    /**
     * Disconnect
     */
    public void disconnect() {
        // Only button is cleared, so a second call is skipped. The option reference is kept.
        if(button != null && option != null) {
            unstallListeners();
            button = null;
        }
    }

    /**
     * Install listeners
     */
    private void installListeners() {
        // The listener fields are declared below the constructor, but field initializers run
        // before the constructor body, so they are non-null here.
        button.addSelectionListener(this.buttonSelectionlistener);
        button.addDisposeListener(this.disposeListener);
    }

    /**
     * Unstall listeners
     */
    private void unstallListeners() {
        button.removeSelectionListener(this.buttonSelectionlistener);
        button.removeDisposeListener(this.disposeListener);
    }

    /**
     * The button selection listener
     */
    private SelectionListener buttonSelectionlistener = new SelectionAdapter(){

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Selects the first item, in getItems order, that is not the current selection object;
            // with two items this toggles. If there is no other item, nothing changes.
            IItem selectionItemTemp = option.getSelection();
            for(IItem tempItem : option.getItems()) {
                if(tempItem != selectionItemTemp){
                    option.setSelection(tempItem.getId());
                    break;
                }
            }           
        }       
    };

    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(final DisposeEvent e) {
            // Disposing the button removes both of its listeners.
            disconnect();
        }
    };
}
