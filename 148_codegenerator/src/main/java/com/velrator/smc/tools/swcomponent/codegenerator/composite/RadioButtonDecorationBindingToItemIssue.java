/*
 * Shows an error icon next to a radio button whenever the item bound to it reports an issue. The
 * constructor draws the current state once and then registers three listeners. Issue-checker
 * updates and option enable changes re-run refreshDecoration on the display thread, and disposing
 * the button calls disconnect. The decoration object is created the first time an issue appears,
 * then hidden or shown again as the issue clears or returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

public class RadioButtonDecorationBindingToItemIssue {
    protected Button button;
    protected IItem item;
    private ControlDecoration decoration;
    /**
     * One image shared by every instance, created once when the class initializes from the
     * plugin's bundled error icon.
     */
    private final static Image errorImage;
    static {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
        errorImage = errorDescriptor.createImage();
    }

    /**
     * With a null button or item the object stays inert: both fields stay null, no listener is
     * attached, and disconnect returns at once.
     */
    public RadioButtonDecorationBindingToItemIssue(Button button, IItem item) {

        if(button == null || item == null) {
            return;
        }

        this.button = button;
        this.item = item;

        refreshDecoration();
        
        installListeners();
    }

    /**
     * Unlike the text bindings, any issue severity is shown here, using the issue's description as
     * the decoration text. With no checker or no issue, the decoration is hidden.
     */
    protected void refreshDecoration() {
        if(!item.getOption().getEnabled()) {
            return;
        }
    	
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        
        if(issueChecker == null) {
            hidenDecoration();
            return;
        }

        IIssue issue = issueChecker.getIssue();
        if(issue == null) {
            hidenDecoration();
        }
        else {
            showDecoration(issue.getDescription());
        }
    }

    protected final void hidenDecoration() {
        if(decoration != null) {
            decoration.hide();
        }
    }

    /**
     * The decoration is created on the first issue and reused afterwards, so later updates only
     * change its text and visibility.
     */
    protected final void showDecoration(String decoration) {
        if(this.decoration == null) {
            this.decoration = new ControlDecoration(button, 16908288);
            this.decoration.setImage(errorImage);
        }
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

    /**
     * Listeners are removed before the fields are cleared because unstallListeners needs both
     * button and item. The null guard makes a second call harmless, for example when the dispose
     * listener fires after an explicit disconnect.
     */
    public void disconnect() {
        if(button == null || item == null) {
            return;
        }
        unstallListeners();
        button = null;
        item = null;
        decoration = null;
    }

    private void installListeners() {
        // The issue checker is optional. Without one, the binding still reacts to enable changes
        // and disposal but never receives issue updates.
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null) {
            checker.addIssueListener(itemIssueListener);
        }
        
        item.getOption().addEnableListener(optionEnalbeListener);
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null) {
            checker.removeIssueListener(itemIssueListener);
        }
        
        item.getOption().removeEnableListener(optionEnalbeListener);
        button.removeDisposeListener(disposeListener);
    }
    
    /**
     * syncExec runs the refresh on the button's display thread and blocks the calling thread until
     * it finishes, so model callbacks from any thread can touch the widget.
     */
    private void synRefreshDecoration(){
        button.getDisplay().syncExec(new Runnable(){
            public void run() {
                refreshDecoration();
            }
        });
    }

    /**
     * Disposing the button detaches this binding from the item, the checker and the option without
     * any caller action.
     */
    private DisposeListener disposeListener = new DisposeListener(){
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
        public void enableChanged(OptionEnableEvent event) {
            synRefreshDecoration();
        }
    };

    private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
        public void issueUpdated(ItemIssueEvent event) {
            synRefreshDecoration();
        }
    };
}
