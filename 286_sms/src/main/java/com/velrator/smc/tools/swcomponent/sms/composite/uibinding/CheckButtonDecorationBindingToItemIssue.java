/*
 * Shows a warning or error marker beside a check button when its item has an issue to report.
 * refreshDecoration uses the option's enabled flag and the item's issue checker to decide whether
 * to hide the marker or show it. It runs once in the constructor and again, on the UI thread
 * through syncExec, whenever the option's issue checker fires an issue event. Disposing the button
 * calls disconnect, which removes the listeners and hides and disposes the marker.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.sms.issue.OptionIssueEvent;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class CheckButtonDecorationBindingToItemIssue {
    protected Button button;
    protected IItem item;

    /**
     * Null until an issue is first shown; hide and dispose act on it only when it is present.
     */
    private ControlDecoration decoration;

    public CheckButtonDecorationBindingToItemIssue(Button button, IItem item) {
        if (button == null || item == null) {
            return;
        }
        this.button = button;
        this.item = item;

        refreshDecoration();

        installListeners();
    }

    protected void refreshDecoration() {
        // A disabled option never shows a marker, whatever its issue state.
        if (!item.getOption().getEnabled()) {
            hidenDecoration();
            return;
        }

        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        if (issueChecker == null) {
            hidenDecoration();
            return;
        }
        IIssue issue = issueChecker.getIssue();
        // Information issues count as no issue; only other severity types reach showDecoration.
        if (null == issue || issue.getType().equals(SeverityType.Information)) {
            hidenDecoration();
            return;
        }
        showDecoration(issue);
    }

    protected final void hidenDecoration() {
        if (decoration != null) {
            decoration.hide();
        }
    }

    protected final void showDecoration(IIssue issue) {
        // Repeats the refreshDecoration guard, so a direct call with a null or Information issue
        // leaves the marker unchanged.
        if (null == issue || issue.getType().equals(SeverityType.Information)) {
            return;
        }

        // The decoration is created on the first shown issue, and its image follows each shown
        // issue: Error gets ERROR_IMAGE and any other shown type gets WARNING_IMAGE.
        if (null == decoration) {
            decoration = new ControlDecoration(button, SWT.RIGHT | SWT.CENTER);
        }
        decoration.setImage(issue.getType().equals(SeverityType.Error) ? Constants.ERROR_IMAGE
                : Constants.WARNING_IMAGE);
        decoration.setDescriptionText(issue.getDescription());
        decoration.show();
    }

    public void disconnect() {
        if (button == null || item == null) {
            return;
        }
        // Listeners are removed while item and button are still set, since unstallListeners reads
        // both.
        unstallListeners();
        this.button = null;
        this.item = null;
        if (decoration != null) {
            decoration.hide();
            decoration.dispose();
        }
    }

    private void installListeners() {
        // Listens on the option's issue checker rather than the item's, so any issue event of the
        // option refreshes this button. With no checker adapter, only the dispose listener is
        // installed.
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(
                IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.addIssueListener(this.optionIssueCheckerListener);
        }
        button.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(
                IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.removeIssueListener(this.optionIssueCheckerListener);
        }
        button.removeDisposeListener(this.disposeListener);
    }

    private void synRefreshDecoration() {
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshDecoration();
            }
        });
    }

    private IOptionIssueCheckerListener optionIssueCheckerListener = (OptionIssueEvent event) -> synRefreshDecoration();
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
}
