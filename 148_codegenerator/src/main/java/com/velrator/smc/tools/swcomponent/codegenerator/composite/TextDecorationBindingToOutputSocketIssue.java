/*
 * Marks an SWT Text widget red, with an error icon and tooltip, while its output socket is enabled
 * and has an issue of Error severity, and clears both in every other case. The constructor saves
 * the widget's color and draws the current state. It then subscribes to the socket's enable
 * events, the issue checker's update events, and the text's dispose and mouse events. Socket and
 * checker events are moved onto the UI thread, where refreshDecoration runs all its checks again.
 * Double-clicking the text sends the current issue's message to the message service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocketEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOutputSocketIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutputSocketIssueEvent;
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

public class TextDecorationBindingToOutputSocketIssue
{
    protected Text text;

    protected IOutputSocket outputSocket;

    /**
     * Null arguments leave every field null, so a later disconnect does nothing. The color is
     * saved before refreshDecoration can paint the text red. The listener fields are already set
     * at this point because field initializers run before the constructor body.
     */
    public TextDecorationBindingToOutputSocketIssue(Text text, IOutputSocket outputSocket)
    {
        if((text == null) || (outputSocket == null))
        {
            return;
        }

        this.text = text;
        this.outputSocket = outputSocket;
        this.defaultForegroundColor = this.text.getForeground();

        refreshDecoration();
        installListeners();
    }

    /**
     * Four guards run in order, and the first one that fails hides the decoration: socket
     * disabled, no issue checker adapter, no issue, or severity other than Error. For example, an
     * enabled socket whose checker reports a warning stops at the severity check, and the text
     * goes back to its saved color.
     */
    protected void refreshDecoration()
    {
        if(this.outputSocket.getEnabled() == false)
        {
            hidenDecoration();
            return;
        }

        IOutputSocketIssueChecker issueChecker = this.outputSocket
            .getAdapter(IOutputSocketIssueChecker.class);
        if(issueChecker == null)
        {
            hidenDecoration();
            return;
        }

        IIssue issue = issueChecker.getIssue();
        if(issue == null)
        {
            hidenDecoration();
            return;
        }

        if(issue.getType() != SeverityType.Error)
        {
            hidenDecoration();
            return;
        }

        showDecoration(issue.getDescription());
    }

    /**
     * Before the first error there is no decoration yet, so only the color is restored.
     */
    protected final void hidenDecoration()
    {
        // set the text color to default color
        this.text.setForeground(this.defaultForegroundColor);

        if(this.decoration != null)
        {
            this.decoration.hide();
        }
    }

    private Color defaultForegroundColor;

    /**
     * The decoration is created on the first error and reused after that. Each call replaces its
     * description text with the current issue description.
     */
    protected final void showDecoration(String decoration)
    {
        // set the text color to red
        this.text.setForeground(this.text.getDisplay().getSystemColor(SWT.COLOR_RED));

        if(this.decoration == null)
        {
            this.decoration = new ControlDecoration(this.text, SWT.CENTER | SWT.RIGHT);
            this.decoration.setImage(errorImage);
        }

        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

    /**
     * The null guard makes a second call, or a call after a constructor that got null arguments,
     * return at once.
     */
    public void disconnect()
    {
        if((this.text == null) || (this.outputSocket == null))
        {
            return;
        }

        unstallListeners();
        this.text = null;
        this.outputSocket = null;
        this.decoration = null;
    }

    /**
     * Issue events come from the checker found through the socket's adapter. When the socket has
     * no checker, only enable changes cause a refresh.
     */
    private void installListeners()
    {
        IOutputSocketIssueChecker checker = this.outputSocket
            .getAdapter(IOutputSocketIssueChecker.class);
        if(checker != null)
        {
            checker.addIssueListener(this.outputSocketIssueListener);
        }

        this.outputSocket.addEnableListener(this.outputSocketEnalbeListener);
        this.text.addDisposeListener(this.disposeListener);
        this.text.addMouseListener(this.mouseListener);
    }

    /**
     * The checker is looked up again here, so its listener is removed only if the adapter still
     * returns the checker used at install time.
     */
    private void unstallListeners()
    {
        IOutputSocketIssueChecker checker = this.outputSocket
            .getAdapter(IOutputSocketIssueChecker.class);
        if(checker != null)
        {
            checker.removeIssueListener(this.outputSocketIssueListener);
        }

        this.outputSocket.removeEnableListener(this.outputSocketEnalbeListener);
        this.text.removeDisposeListener(this.disposeListener);
        this.text.removeMouseListener(this.mouseListener);
    }

    /**
     * syncExec runs the refresh on the text's display thread and blocks the thread that sent the
     * event until the refresh is done.
     */
    private void synRefreshDecoration()
    {
        this.text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run()
            {
                refreshDecoration();
            }
        });
    }

    private ControlDecoration decoration;

    /**
     * Loaded once by the static initializer and shared by every instance.
     */
    private static final Image errorImage;

    static
    {
        ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(CGPlugin
            .getEntry("/resource/icons/Icons_16x16_Error.png")); //$NON-NLS-1$

        errorImage = errorDescriptor.createImage();
    }

    /**
     * After the widget is disposed, the socket and checker no longer call back into it.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }

    };

    /**
     * Only a double-click does anything. Press and release are empty because the interface
     * requires them.
     */
    private MouseListener mouseListener = new MouseListener() {

        @Override
        public void mouseDoubleClick(MouseEvent e)
        {
            outputMessage();
        }

        @Override
        public void mouseDown(MouseEvent e)
        {

        }

        @Override
        public void mouseUp(MouseEvent e)
        {

        }

    };

    /**
     * Sends the message of any issue, whatever its severity and whether or not the socket is
     * enabled. It returns without sending when there is no checker or no issue. The message is
     * stored in a final local so the anonymous ServiceWriter can capture it.
     */
    private void outputMessage()
    {
        IOutputSocketIssueChecker issueChecker = this.outputSocket
            .getAdapter(IOutputSocketIssueChecker.class);
        if(issueChecker == null)
        {
            return;
        }

        IIssue issue = issueChecker.getIssue();

        if(issue == null)
        {
            return;
        }

        final String message = issue.getMessage();
        ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(
            IMessageService.class) {

            @Override
            protected void operation(IMessageService service)
            {
                service.sendMessage(message);
            }

        };

        outputErrorMessage.run();
    }

    private IOutputSocketEnableListener outputSocketEnalbeListener = new IOutputSocketEnableListener() {
        @Override
        public void enableChanged(OutputSocketEnableEvent event)
        {
            synRefreshDecoration();
        }

    };

    private IOutputSocketIssueCheckerListener outputSocketIssueListener = new IOutputSocketIssueCheckerListener() {

        @Override
        public void issueUpdated(OutputSocketIssueEvent event)
        {
            synRefreshDecoration();
        }

    };
}
