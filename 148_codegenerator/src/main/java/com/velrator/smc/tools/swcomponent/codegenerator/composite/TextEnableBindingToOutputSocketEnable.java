/*
 * Mirrors an output socket's enabled flag onto a Text widget. The flag is copied at construction
 * and again on every socket enable event, on the UI thread. Widget disposal triggers disconnect,
 * which removes both listeners so the socket no longer calls into a disposed widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocketEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextEnableBindingToOutputSocketEnable
{
    protected Text text;

    protected IOutputSocket outputSocket;

    /**
     * Null arguments leave the binding unconnected with null fields, and later disconnect calls do
     * nothing.
     */
    public TextEnableBindingToOutputSocketEnable(Text text, IOutputSocket outputSocket)
    {
        if((text == null) || (outputSocket == null))
        {
            return;
        }

        this.text = text;
        this.outputSocket = outputSocket;

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable()
    {
        this.text.setEnabled(this.outputSocket.getEnabled());
    }

    /**
     * The two fields are cleared only after unstallListeners has used them. Once they are null,
     * any further call stops at the guard.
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
    }

    private void installListeners()
    {
        this.outputSocket.addEnableListener(this.outputSocketEnableListener);

        this.text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.outputSocket.removeEnableListener(this.outputSocketEnableListener);

        this.text.removeDisposeListener(this.disposeListener);
    }

    /**
     * The socket may send events from a worker thread. syncExec moves refreshEnable onto the
     * text's display thread and waits until it completes.
     */
    private void synRefreshEnable()
    {
        this.text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run()
            {
                refreshEnable();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    private IOutputSocketEnableListener outputSocketEnableListener = new IOutputSocketEnableListener() {
        @Override
        public void enableChanged(OutputSocketEnableEvent event)
        {
            synRefreshEnable();
        }
    };
}
