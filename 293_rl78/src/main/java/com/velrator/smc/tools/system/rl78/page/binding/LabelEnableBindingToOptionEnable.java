/*
 * Keeps a label's enabled state equal to an option's enabled flag. The constructor applies the
 * flag once and registers two listeners. The option enable listener re-applies the flag on the
 * display thread through syncExec. The dispose listener on the label calls disconnect, which
 * removes both listeners and clears the fields, so later calls return at the null check.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * The Class LabelEnableBindingToOptionEnable.
 */
@SuppressWarnings("restriction")
public class LabelEnableBindingToOptionEnable {
    protected Label label;
    protected OptionDao option;

    /**
     * Instantiates a new label enable binding to option enable.
     *
     * @param label 
     * Instane of the label.
     * @param option 
     * Instane of the option.
     */
    public LabelEnableBindingToOptionEnable(Label label, OptionDao option) {
        // Null arguments leave the binding with no fields and no listeners.
        if (label == null || option == null) {
            return;
        }
        this.label = label;
        this.option = option;
        // The flag is applied before listening starts, so the label is correct at once.
        refreshEnable();
        installListeners();
    }

    /**
     * Refresh enable.
     */
    protected void refreshEnable() {
        label.setEnabled(option.getEnabled());
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Stops a repeated call, such as the dispose event arriving after an explicit disconnect.
        if (label == null || option == null) {
            return;
        }
        unstallListeners();
        label = null;
        option = null;
    }

    /**
     * Install listeners.
     */
    private void installListeners() {
        option.addEnableListener(optionEnableListener);
        label.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        option.removeEnableListener(optionEnableListener);
        label.removeDisposeListener(disposeListener);
    }
    
    /**
     * Syn refresh enable.
     */
    private void synRefreshEnable() {
        // syncExec updates the label on the display thread and waits, since option events may come
        // from other threads.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });
    }

    /** The dispose listener. */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    /** The option enable listener. */
    private OptionEnableListener optionEnableListener = new OptionEnableListener() {
        @Override
        public void enableChanged(OptionEvent event) {
            synRefreshEnable();
        }
    };
}
