/*
 * Keeps an SWT label hidden while a given item is the active choice of its option, and shows it
 * otherwise. The constructor sets the first visibility and then registers two listeners. A
 * selection listener on the item's option re-evaluates visibility on the label's UI thread. A
 * dispose listener on the label calls disconnect, which removes both listeners and clears the
 * fields once the label goes away.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelInvisibleBindingToItemSelection{
    protected Label label;
    protected IItem item;
    
    /**
     * With a null label or item, nothing is stored or registered, and a later disconnect does
     * nothing.
     */
    public LabelInvisibleBindingToItemSelection(Label label, IItem item) {
        if (label != null && item != null) {
            this.label = label;
            this.item = item;
            refreshVisible();
            installListeners();            
        }
    }
    
    protected void refreshVisible() {
        label.setVisible(!item.getOption().isActive(item.getId()));
    }
    
    public void disconnect() {
        if (label != null && item != null) {
            unstallListeners();
            label = null;
            item = null;
        }
    }
    
    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }
    
    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }
    
    /**
     * syncExec runs the refresh on the label's display thread and blocks the notifying thread
     * until it finishes, because SWT widgets may only be touched from that thread.
     */
    private void synRefreshVisible() {
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshVisible();
            }
        });
    }
    
    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * installListeners adds them.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {                                                
            disconnect();
        }
    };
    
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshVisible();
        }
    };

}
