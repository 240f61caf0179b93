/*
 * Marks a Text widget when its dynamic item has an error. The text turns red and an error icon
 * carries the issue's description. The constructor remembers the original foreground color, draws
 * the current state, and then listens for issue updates, enable changes of the item's option,
 * disposal and double-clicks. Each update re-runs refreshDecoration on the display thread. A
 * double-click sends the issue message to the message service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

public class TextDecorationBindingToItemIssue {
    protected Text text;
    protected IDynamicItem item;
    private ControlDecoration decoration;
    private final static Image errorImage;
    static {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
        errorImage = errorDescriptor.createImage();
    }
    /**
     * Taken from the widget at construction and written back by hidenDecoration to undo the red
     * error color.
     */
    private Color defaultForegroundColor;

    /**
     * With a null text or item nothing is stored or registered, and disconnect later returns
     * immediately.
     */
    public TextDecorationBindingToItemIssue(Text text, IDynamicItem item) {

        if(text == null || item == null) {
            return;
        }

        this.text = text;
        this.item = item;
        
        defaultForegroundColor = this.text.getForeground();
        
        refreshDecoration();
        
        installListeners();
    }

    /**
     * Enablement is read from the item's option, not the item. The checks run in order: disabled
     * option, absent checker, no issue, then severity. Only an Error reaches showDecoration; a
     * warning is handled like no issue at all.
     */
    protected void refreshDecoration() {
        if(!item.getOption().getEnabled()) {
            hidenDecoration();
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
            return;
        }
        else {
            if(issue.getType() != SeverityType.Error) {
                hidenDecoration();
                return;
            }
            showDecoration(issue.getDescription());
        }
    }

    /**
     * Safe before the first error, since the color is reset and the hide call is skipped when no
     * decoration exists yet.
     */
    protected final void hidenDecoration() {
        text.setForeground(defaultForegroundColor);
        if(decoration != null) {
            decoration.hide();
        }
    }

    /**
     * The decoration is built once, on the first error, and then only its text and visibility
     * change.
     */
    protected final void showDecoration(String decoration) {
        
        text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
        
        if(this.decoration == null) {
            this.decoration = new ControlDecoration(text, 16908288);
            this.decoration.setImage(errorImage);
        }
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

    /**
     * Fields are cleared only after unstallListeners, which still needs text and item. A second
     * call, such as the dispose listener after a manual disconnect, stops at the guard.
     */
    public void disconnect() {
        if(text == null || item == null) {
            return;
        }
        unstallListeners();
        text = null;
        item = null;
        decoration = null;
    }

    private void installListeners() {
        
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null) {
            checker.addIssueListener(itemIssueListener);
        }
        
        // The enable listener is registered on the option, so any enable change of the option
        // refreshes this item's decoration.
        item.getOption().addEnableListener(optionEnalbeListener);
        text.addDisposeListener(disposeListener);
        text.addMouseListener(mouseListener);
    }

    private void unstallListeners() {
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        if(checker != null) {
            checker.removeIssueListener(itemIssueListener);
        }
        
        item.getOption().removeEnableListener(optionEnalbeListener);
        text.removeDisposeListener(disposeListener);
        text.removeMouseListener(mouseListener);
    }
    
    /**
     * syncExec blocks the caller until refreshDecoration has run on the widget's display thread.
     */
    private void synRefreshDecoration(){
        text.getDisplay().syncExec(new Runnable(){
            public void run() {
                refreshDecoration();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener(){
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };


    private MouseListener mouseListener = new MouseListener() {
        public void mouseDoubleClick(MouseEvent e) {
            outputMessage();
        }
        public void mouseDown(MouseEvent e) {
        }
        public void mouseUp(MouseEvent e) {
        }
    };
    
    /**
     * Sends issue.getMessage() whatever the severity or enable state, so a double-click can report
     * a warning that has no visible decoration. With no checker or no issue, nothing is sent.
     */
    private void outputMessage() {
        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
        
        if(issueChecker == null) {
            return;
        }
        
        IIssue issue = issueChecker.getIssue();
        if(issue == null) {
            return;
        }
        
        // Made final so the anonymous ServiceWriter can capture it.
        final String message = issue.getMessage();
        
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            protected void operation(IMessageService service) {
                service.sendMessage(message);
            }
        };
        outputErrorMessage.run();
    }
    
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
