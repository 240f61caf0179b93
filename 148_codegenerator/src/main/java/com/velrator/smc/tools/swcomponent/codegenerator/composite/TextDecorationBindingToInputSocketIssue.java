/*
 * Marks a Text widget when its input socket has an error. The text turns red and an error icon
 * shows the issue's description. The constructor records the widget's original foreground color,
 * draws the current state, and registers listeners. Issue updates and socket enable changes re-run
 * refreshDecoration on the display thread. Double-clicking the text sends the issue message to the
 * message service. Disposing the widget calls disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocketEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IInputSocketIssueCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IInputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueEvent;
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

public class TextDecorationBindingToInputSocketIssue {
    protected Text text;
    protected IInputSocket inputSocket;
    private ControlDecoration decoration;
    private final static Image errorImage;
    static {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
        errorImage = errorDescriptor.createImage();
    }
    /**
     * Recorded once in the constructor, so hiding can restore the widget's own color after
     * showDecoration has turned it red.
     */
    private Color defaultForegroundColor;

    public TextDecorationBindingToInputSocketIssue(Text text, IInputSocket inputSocket) {

        if(text == null || inputSocket == null) {
            return;
        }

        this.text = text;
        this.inputSocket = inputSocket;
        
        defaultForegroundColor = this.text.getForeground();
        
        refreshDecoration();
        
        installListeners();
    }

    /**
     * The first matching case decides the result. A disabled socket, a missing checker, no issue,
     * or a non-error issue all hide the decoration, and only an enabled socket with an Error issue
     * shows it. For example, a warning on an enabled socket leaves the text in its default color
     * with no icon.
     */
    protected void refreshDecoration() {
        if(!inputSocket.getEnabled()) {
            hidenDecoration();
            return;
        }

        IInputSocketIssueChecker issueChecker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        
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
     * Restores the foreground even if no decoration was ever created, so it is safe to call before
     * any issue has appeared.
     */
    protected final void hidenDecoration() {
        text.setForeground(defaultForegroundColor);
        if(decoration != null) {
            decoration.hide();
        }
    }

    /**
     * The decoration is built only for the first error and reused afterwards. The text color is
     * set on every call.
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
     * Listeners must be removed while text and inputSocket are still set, because unstallListeners
     * reads both. The guard turns repeated calls into no-ops.
     */
    public void disconnect() {
        if(text == null || inputSocket == null) {
            return;
        }
        unstallListeners();
        text = null;
        inputSocket = null;
        decoration = null;
    }

    private void installListeners() {
        
        IInputSocketIssueChecker checker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if(checker != null) {
            checker.addIssueListener(inputSocketIssueListener);
        }
        
        inputSocket.addEnableListener(inputSocketEnalbeListener);
        text.addDisposeListener(disposeListener);
        // The mouse listener exists only so the user can double-click to have the issue message
        // sent.
        text.addMouseListener(mouseListener);
    }

    private void unstallListeners() {
        IInputSocketIssueChecker checker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        if(checker != null) {
            checker.removeIssueListener(inputSocketIssueListener);
        }
        
        inputSocket.removeEnableListener(inputSocketEnalbeListener);
        text.removeDisposeListener(disposeListener);
        text.removeMouseListener(mouseListener);
    }
    
    /**
     * syncExec runs refreshDecoration on the widget's display thread and blocks the caller until
     * it is done, so socket events from any thread can update the widget.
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
     * Sends the issue's message rather than the description shown on the decoration. This happens
     * for any severity, even while the socket is disabled and nothing is decorated. With no
     * checker or no issue it returns without sending anything.
     */
    private void outputMessage() {
        IInputSocketIssueChecker issueChecker = inputSocket.getAdapter(IInputSocketIssueChecker.class);
        
        if(issueChecker == null) {
            return;
        }
        
        IIssue issue = issueChecker.getIssue();
        if(issue == null) {
            return;
        }
        
        // Declared final so the anonymous ServiceWriter subclass can capture it.
        final String message = issue.getMessage();
        
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            protected void operation(IMessageService service) {
                service.sendMessage(message);
            }
        };
        // The send happens inside the ServiceWriter's operation callback, which receives an
        // IMessageService.
        outputErrorMessage.run();
    }
    
    private IInputSocketEnableListener inputSocketEnalbeListener = new IInputSocketEnableListener() {
        public void enableChanged(InputSocketEnableEvent event) {
            synRefreshDecoration();
        }
    };

    private IInputSocketIssueCheckListener inputSocketIssueListener = new IInputSocketIssueCheckListener() {
        public void issueUpdated(InputSocketIssueEvent event) {
            synRefreshDecoration();
        }
    };
}
