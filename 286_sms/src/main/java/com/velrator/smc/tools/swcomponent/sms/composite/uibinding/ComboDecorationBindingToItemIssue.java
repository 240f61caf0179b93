/*
 * Marks a combo control with an issue marker and red text, and sends the item's issue message when
 * the control is double-clicked. refreshDecoration runs in the constructor and again, on the UI
 * thread through syncExec, on each event of the option's issue checker. It takes the issue from
 * the item when the option contains that item, and otherwise from the option itself. The control's
 * original foreground is captured at construction and restored whenever the marker is hidden.
 * disconnect, also triggered by disposal, removes the issue, dispose and mouse listeners, clears
 * the fields and disposes the marker.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.sms.issue.OptionIssueEvent;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceWriter;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;

public class ComboDecorationBindingToItemIssue {
    protected Control control;
    protected IOption option;
    protected IDynamicItem item;
    /**
     * Captured before any refresh can turn the text red, so hiding can restore it.
     */
    protected Color defaultForegroundColor;
    protected ControlDecoration decoration;

    public ComboDecorationBindingToItemIssue(Control control, IOption option, IDynamicItem item) {
        if (control == null || option == null) {
            return;
        }
        this.control = control;
        this.option = option;
        // item may be null; refreshDecoration then falls back to the option's own issue.
        this.item = item;
        this.defaultForegroundColor = control.getForeground();

        refreshDecoration();

        installListeners();
    }

    public void disconnect() {
        if (control == null || option == null) {
            return;
        }
        unstallListeners();
        this.control = null;
        this.item = null;
        this.option = null;
        if (decoration != null) {
            decoration.hide();
            decoration.dispose();
        }
    }

    private void installListeners() {
        IOptionIssueChecker optIssueChecker = option.getAdapter(IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.addIssueListener(this.optionIssueCheckerListener);
        }
        control.addDisposeListener(this.disposeListener);
        control.addMouseListener(this.mouseAdapter);
    }

    private void unstallListeners() {
        IOptionIssueChecker optIssueChecker = option.getAdapter(IOptionIssueChecker.class);
        if (optIssueChecker != null) {
            optIssueChecker.removeIssueListener(this.optionIssueCheckerListener);
        }
        control.removeDisposeListener(this.disposeListener);
        control.removeMouseListener(mouseAdapter);
    }

    protected void refreshDecoration() {
        if (!option.getEnabled()) {
            hidenDecoration();
            return;
        }

        IIssue issue = null;
        // A null item, or one whose id the option does not contain, falls through to the
        // option-level checker.
        if (item != null && option.containsItem(item.getId())) {
            IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
            // A contained item without a checker hides the marker without consulting the option
            // checker.
            if (issueChecker == null) {
                hidenDecoration();
                return;
            }
            issue = issueChecker.getIssue();
            if (null == issue || issue.getType() == SeverityType.Information) {
                hidenDecoration();
                return;
            }
        } else {
            IOptionIssueChecker optionIssueChecker = option.getAdapter(IOptionIssueChecker.class);
            if (optionIssueChecker != null) {
                issue = optionIssueChecker.getIssue();
            }
            // A missing option checker leaves issue null, which hides the marker, as does an
            // Information issue.
            if (null == issue || issue.getType() == SeverityType.Information) {
                hidenDecoration();
                return;
            }
        }

        showDecoration(issue);
    }

    protected void hidenDecoration() {
        // Restores the captured foreground even when no marker exists, undoing red text left by an
        // item issue.
        control.setForeground(defaultForegroundColor);
        if (decoration != null) {
            decoration.hide();
        }
    }

    protected void showDecoration(IIssue issue) {
        if (null == issue || issue.getType().equals(SeverityType.Information)) {
            return;
        }

        // Red text marks only item-level issues; an option-level issue shows the marker with the
        // default colour.
        if (item != null && option.containsItem(item.getId())) {
            control.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_RED));
        } else {
            control.setForeground(defaultForegroundColor);
        }

        if (null == decoration) {
            // Created lazily on the first shown issue. The image follows each shown issue
            // (ERROR_IMAGE for Error, WARNING_IMAGE otherwise).
            decoration = new ControlDecoration(control, SWT.RIGHT | SWT.CENTER);
        }
        decoration.setImage(issue.getType().equals(SeverityType.Error) ? Constants.ERROR_IMAGE
                : Constants.WARNING_IMAGE);
        decoration.setDescriptionText(issue.getDescription());
        decoration.show();
    }

    private void synRefreshDecoration() {
        control.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshDecoration();
            }
        });
    }

    /**
     * Only double-clicks act; other mouse events keep the MouseAdapter's empty defaults.
     */
    private MouseAdapter mouseAdapter = new MouseAdapter() {

        @Override
        public void mouseDoubleClick(MouseEvent e) {
            outputMessage();
        }
    };

    /**
     * Sends the issue message of the item only, regardless of severity and of the option's enabled
     * state, so an Information issue is sent too. With no item, checker or issue, nothing is sent.
     */
    private void outputMessage() {
        if (item == null) {
            return;
        }
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        if (issueChecker == null) {
            return;
        }
        IIssue issue = issueChecker.getIssue();

        if (null == issue) {
            return;
        }
        String message = issue.getMessage();

        // The anonymous ServiceWriter captures message, which is effectively final, and passes it
        // to the IMessageService from its operation override.
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                service.sendMessage(message);
            }
        };
        outputErrorMessage.run();
    }

    private IOptionIssueCheckerListener optionIssueCheckerListener = (OptionIssueEvent event) -> synRefreshDecoration();
    private DisposeListener disposeListener = (DisposeEvent e) -> disconnect();
}
