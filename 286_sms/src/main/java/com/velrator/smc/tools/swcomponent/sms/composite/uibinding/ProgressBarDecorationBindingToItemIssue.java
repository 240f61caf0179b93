package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * A sync for synchronizing status of specified option with item check issue of
 * specified progress bar.
 *
 * @see IStatusItem#getAdapter(Class)
 */
public class ProgressBarDecorationBindingToItemIssue {

    /**
     * The progress bar in ProgressBarPart.
     */
    protected ProgressBar progressBar;

    /**
     * The item for ProgressBarPart.
     */
    protected IStatusItem item;
    
    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();
    
    /**
     * The option issue checker listener.
     */
    private IOptionIssueCheckerListener optionIssueCheckerListener = event -> synRefreshDecoration();

    /**
     * creates status synchronization between ProgressBarPart and its item
     *
     * @param progressBar - the progress bar in ProgressBarPart which will we be synchronized with its item
     * @param item - the item for ProgressBarPart
     */
    public ProgressBarDecorationBindingToItemIssue(ProgressBar progressBar, IStatusItem item) {
        // If either argument is null, no listener is installed and disconnect does nothing.
        if(progressBar != null && item != null) {
            this.progressBar = progressBar;
            this.item = item;
            refreshDecoration();
            installListeners();
        }
    }      

    /**
     * Refreshes the error decoration of the progress bar.
     */
    protected void refreshDecoration() {
        // A disabled option always shows the normal state, whatever issue exists.
        if(!item.getOption().getEnabled()) {
            hidenDecoration();
            return;
        }

        // Only an issue of Error severity puts the bar into error state. A missing checker, no
        // issue, or a lower severity all reset it to normal.
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        if(issueChecker == null) {
            hidenDecoration();
            return;
        }
        IIssue issue = issueChecker.getIssue();
        if(issue == null) {
            hidenDecoration();
            return;
        }
        if(issue.getType() != SeverityType.Error) {
            hidenDecoration();
            return;
        }
        // Only the bar state changes here. The description is passed along, but the bar itself
        // gets no text.
        showDecoration(issue.getDescription());
    }

    /**
     * Hides the error decoration of the progress bar.
     */
    protected final void hidenDecoration() {
        // Resets the bar from the error state that showDecoration sets.
        progressBar.setState(SWT.NORMAL);
    }

    /**
     * Sets error decoration of the progress bar.
     * 
     * @param decoration - error decoration
     */
    protected final void showDecoration(String decoration) {
        progressBar.setState(SWT.ERROR);
    }


    /**
     * disconnect
     */
    public void disconnect() {
        // The guard makes repeated calls harmless once the fields are cleared.
        if(progressBar != null && item != null) {
            unstallListeners();
            progressBar = null;
            item = null;
        }
    }
    
    /**
     * Install listeners
     */
    private void installListeners() {
        // The refresh is triggered by the option's issue checker, while refreshDecoration reads
        // the item's IItemIssueChecker. Without an option checker, the state is set only once at
        // construction.
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(IOptionIssueChecker.class);
        if(optIssueChecker != null) {
            optIssueChecker.addIssueListener(optionIssueCheckerListener);
        }
        progressBar.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners
     */
    private void unstallListeners() {
        // The adapter must return the same checker as at install time, or the listener stays
        // registered.
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(IOptionIssueChecker.class);
        if(optIssueChecker != null) {
            optIssueChecker.removeIssueListener(optionIssueCheckerListener);
        }
        progressBar.removeDisposeListener(disposeListener);

    }

    /**
     * Syn refresh decoration
     */
    private void synRefreshDecoration() {
        // Issue events are applied on the UI thread, and the notifying thread waits for the
        // update.
        progressBar.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshDecoration();
            }
        });
    }
}
