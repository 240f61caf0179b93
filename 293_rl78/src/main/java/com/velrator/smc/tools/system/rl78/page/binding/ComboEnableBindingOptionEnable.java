/*
 * Mirrors an option's enabled flag onto a combo's enabled state. The constructor copies the flag
 * once, then listens for option enable events, which re-apply it on the display thread through
 * syncExec. Disposal of the combo calls disconnect, which removes both listeners and clears the
 * fields, so a second call returns early.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

/**
 * The Class ComboEnableBindingOptionEnable.
 */
@SuppressWarnings("restriction")
public class ComboEnableBindingOptionEnable {
    protected Combo combo;
    protected OptionDao option;

    /**
     * Instantiates a new combo enable binding option enable.
     *
     * @param combo 
     * Instane of the combo.
     * @param option 
     * Instane of the option.
     */
    public ComboEnableBindingOptionEnable(Combo combo, OptionDao option) {
        // With a null argument nothing is stored or registered, and disconnect later does nothing.
        if (combo == null || option == null) {
            return;
        }
        this.combo = combo;
        this.option = option;
    
        // The current flag is copied first, so the combo is right before any event arrives.
        refreshEnable();
        installListeners();
    }

    /**
     * Refresh enable.
     */
    protected void refreshEnable() {
        combo.setEnabled(option.getEnabled());
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Guards against a second call, for example an explicit disconnect followed by the dispose
        // event.
        if (combo == null || option == null) {
            return;
        }
        unstallListeners();
        combo = null;
        option = null;
    }

    /**
     * Install listeners.
     */
    private void installListeners() {
        option.addEnableListener(optionEnableListener);
        combo.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        option.removeEnableListener(optionEnableListener);
        combo.removeDisposeListener(disposeListener);
    }
    
    /**
     * Syn refresh enable.
     */
    private void synRefreshEnable() {
        // syncExec runs the update on the display thread and blocks the caller until the widget is
        // updated.
        combo.getDisplay().syncExec(new Runnable() {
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
