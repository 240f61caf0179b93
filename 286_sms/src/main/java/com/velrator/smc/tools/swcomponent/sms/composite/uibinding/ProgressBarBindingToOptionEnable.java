package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Binding an option's enable status to a progress bar. 
 * Whenever the option's enable status changes,synchronize the progress bar .
 *
 * @see IOption#getEnabled()
 */
public class ProgressBarBindingToOptionEnable {

    /**
     * The progress bar.
     */
    protected ProgressBar progressBar;

    /**
     * The source option.
     */
    protected IOption option;

    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * The option enable listener.
     */
    private IOptionEnableListener optionEnableListener = event -> synRefreshEnable();


    /**
     * Create the binding between a source option's enable status and a synchronized target progress bar
     * 
     * @param progressBar the target progress bar
     * @param option the source option
     */
    public ProgressBarBindingToOptionEnable(ProgressBar progressBar, IOption option) {
        // If either argument is null, nothing is bound and the fields stay null, so later
        // disconnect calls do nothing.
        if(progressBar != null && option != null) {
            this.progressBar = progressBar;
            this.option = option;
            // The current enable state is applied before listening, so the bar is correct even if
            // no event follows.
            refreshEnable();
            installListeners();
        }
    }
    
    /**
     * Update the enable status
     */
    protected void refreshEnable() {
        progressBar.setEnabled(option.getEnabled());
    }

    /**
     * Disconnect
     */
    public void disconnect() {
        // The guard makes a second call harmless, because the fields are cleared on the first one.
        if(progressBar != null && option != null) {
            // Listeners are removed before the fields are cleared, since unstallListeners
            // dereferences both.
            unstallListeners();
            progressBar = null;
            option = null;
        }
    }

    /**
     * Install the listeners
     */
    private void installListeners() {
        option.addEnableListener(optionEnableListener);
        progressBar.addDisposeListener(disposeListener);
    }

    /**
     * Unstall the listeners
     */
    private void unstallListeners() {
        option.removeEnableListener(optionEnableListener);
        progressBar.removeDisposeListener(disposeListener);
    }

    /**
     * Syn refresh enable
     */
    private void synRefreshEnable() {
        // syncExec runs the update on the UI thread and blocks the notifying thread until it is
        // done.
        progressBar.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });
    }
}
