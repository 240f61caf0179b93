/*
 * Shows an error or warning icon beside a control for the issue reported by a status item's issue
 * checker. refreshDecoration hides the icon while the item's option is disabled, when there is no
 * checker or no issue, or when the issue is only Information. Otherwise showDecoration creates the
 * decoration on first use and updates its image and tooltip text. The option's issue checker, when
 * present, triggers a refresh on the control's UI thread, and disposing the control runs
 * disconnect, which removes both listeners and disposes the decoration.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;

/**
 * a label binding to an item and show the decoration of the item status, disconnects itself when the label is disposed
 **/
public class LabelDecorationBindingToItemIssue
{

    protected Control label;
    protected IStatusItem item;

    /**
     * Null until the first issue that is not Information; after that it is hidden and shown again
     * rather than recreated.
     */
    protected ControlDecoration decoration;

    private DisposeListener disposeListener = event -> disconnect();
    private IOptionIssueCheckerListener optionIssueCheckerListener = event -> synRefreshDecoration();

    /**
     * constructs
     *
     * @param label
     *            not null
     * @param statusItem
     *            must != null
     */
    public LabelDecorationBindingToItemIssue(Control label, IStatusItem statusItem) {
        this.label = label;
        this.item = statusItem;

        refreshDecoration();

        installListeners();
    }

    protected void refreshDecoration() {
        // no decoration while the option is disabled
        if (!item.getOption().getEnabled()) {
            hidenDecoration();
            return;
        }

        // The checker is looked up through the item's adapter on each refresh, so no checker means
        // no decoration.
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        if (issueChecker == null) {
            hidenDecoration();
            return;
        }

        IIssue issue = issueChecker.getIssue();
        if (issue == null || issue.getType().equals(SeverityType.Information)) {
            hidenDecoration();
        } else
            showDecoration(issue);
    }

    protected void hidenDecoration() {
        if (decoration != null)
            decoration.hide();
    }

    protected void showDecoration(IIssue issue) {
        // Repeats the severity check, so a direct call with an Information issue or null shows
        // nothing.
        if (issue == null || issue.getType().equals(SeverityType.Information))
            return;

        if (decoration == null) {
            // Created on the first issue shown.
            decoration = new ControlDecoration(label, SWT.RIGHT | SWT.CENTER);
        }

        // The image, from the issue's severity (Error or otherwise Warning), and the description
        // are updated on every refresh.
        decoration.setImage(issue.getType().equals(SeverityType.Error) ? Constants.ERROR_IMAGE
                : Constants.WARNING_IMAGE);
        decoration.setDescriptionText(issue.getDescription());

        decoration.show();
    }

    public void disconnect() {
        // Makes a repeated disconnect a no-op, such as an explicit call followed by the dispose
        // listener firing.
        if (label == null || item == null)
            return;

        // Must come before item is set to null, because unstallListeners reads item.getOption().
        unstallListeners();
        label = null;
        item = null;
        if (decoration != null) {
            decoration.hide();
            decoration.dispose();
        }
    }

    private void installListeners() {
        // The listener is registered on the option's checker, so any issue change reported for the
        // option refreshes this item's decoration.
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.addIssueListener(optionIssueCheckerListener);
        }
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        // The checker is looked up again for removal, so the listener comes off only if the
        // adapter gives back the same checker it was added to.
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.removeIssueListener(optionIssueCheckerListener);
        }
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshDecoration() {
        label.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshDecoration();
            }

        });
    }

}
