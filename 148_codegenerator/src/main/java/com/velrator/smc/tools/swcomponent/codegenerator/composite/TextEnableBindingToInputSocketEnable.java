/*
 * Keeps a Text widget's enabled state equal to its input socket's enabled flag. The constructor
 * applies the current flag and then registers two listeners. Socket enable changes are replayed on
 * the UI thread. Disposal of the widget removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocketEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextEnableBindingToInputSocketEnable
{
    protected Text text;

    protected IInputSocket inputSocket;

    /**
     * Null arguments leave the binding unconnected. The listener fields are initialized before
     * this body runs, so installListeners can register them.
     */
    public TextEnableBindingToInputSocketEnable(Text text, IInputSocket inputSocket)
    {
        if((text == null) || (inputSocket == null))
        {
            return;
        }

        this.text = text;
        this.inputSocket = inputSocket;

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable()
    {
        this.text.setEnabled(this.inputSocket.getEnabled());
    }

    /**
     * Can be called more than once: after the first call the fields are null, so later calls
     * return immediately. The same happens after a constructor that got null arguments.
     */
    public void disconnect()
    {
        if((this.text == null) || (this.inputSocket == null))
        {
            return;
        }

        unstallListeners();
        this.text = null;
        this.inputSocket = null;
    }

    private void installListeners()
    {
        this.inputSocket.addEnableListener(this.inputSocketEnableListener);

        this.text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.inputSocket.removeEnableListener(this.inputSocketEnableListener);

        this.text.removeDisposeListener(this.disposeListener);
    }

    /**
     * Socket events may arrive on another thread. syncExec runs refreshEnable on the text's
     * display thread and makes the notifying thread wait until it finishes.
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

    private IInputSocketEnableListener inputSocketEnableListener = new IInputSocketEnableListener() {

        @Override
        public void enableChanged(InputSocketEnableEvent event)
        {
            synRefreshEnable();
        }

    };
}
