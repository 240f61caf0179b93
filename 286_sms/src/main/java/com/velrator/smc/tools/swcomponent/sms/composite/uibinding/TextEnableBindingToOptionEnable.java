/*
 * Keeps a text field's enabled state equal to an option's enabled flag. It sets the state once on
 * construction, then re-applies it on the display thread whenever the option reports an enable
 * change. Disposing the text removes both listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

public class TextEnableBindingToOptionEnable
{
    protected org.eclipse.swt.widgets.Text text;
    protected IOption option;

    public TextEnableBindingToOptionEnable(final org.eclipse.swt.widgets.Text text, final IOption option)
    {
        // With a null argument nothing is stored or registered, so the object stays inert and
        // disconnect returns at once.
        if ((text != null) && (option != null))
        {
            this.text = text;
            this.option = option;

            // install listener and refresh UI
            refreshEnable();
            installListeners();
        }
    }

    // REFRESH METHOD
    /**
     * Enable widget
     */
    protected void refreshEnable()
    {
        this.text.setEnabled(this.option.getEnabled());
    }

    // DISCONNECT METHOD
    /**
     * uninstall listener and set null
     */
    public void disconnect()
    {
        // This check makes repeated calls harmless, e.g. an explicit disconnect followed later by
        // the text's dispose event.
        if ((this.text == null) || (this.option == null))
        {
            return;
        }

        unstallListeners();
        this.text = null;
        this.option = null;
    }

    // INSTALL AND UNINSTALL
    private void installListeners()
    {
        this.option.addEnableListener(this.optionEnableListener);
        this.text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.option.removeEnableListener(this.optionEnableListener);
        this.text.removeDisposeListener(this.disposeListener);
    }

    // SYNC REFRESH METHOD
    /**
     * syncExec call, refreshEnable();
     */
    private void synRefreshEnable()
    {
        // syncExec applies the change on the text's UI thread and holds the notifying thread until
        // done, since SWT widgets may only be changed from that thread.
        this.text.getDisplay().syncExec(new Runnable()
        {

            @Override
            public void run()
            {
                TextEnableBindingToOptionEnable.this.refreshEnable();

            }
        });
    }

    // LISTENER AND ADAPTER
    /**
     * When text.dispose, call disconnect method
     */
    private DisposeListener disposeListener = new DisposeListener()
    {

        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();

        }
    };

    private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
    {

        @Override
        public void enableChanged(OptionEnableEvent event)
        {
            synRefreshEnable();

        }
    };
}
