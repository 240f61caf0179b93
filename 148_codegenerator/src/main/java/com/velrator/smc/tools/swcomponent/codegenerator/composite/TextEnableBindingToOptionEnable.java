/*
 * Makes a Text widget's enabled state follow an option's enabled flag. The current flag is applied
 * once in the constructor, and after that on every option enable event, which is moved onto the UI
 * thread. When the widget is disposed, both listeners are removed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextEnableBindingToOptionEnable
{
    protected Text text;

    protected IOption option;

    /**
     * With a null argument the fields stay null and no listeners are registered, so disconnect
     * does nothing.
     */
    public TextEnableBindingToOptionEnable(Text text, IOption option)
    {
        if((text == null) || (option == null))
        {
            return;
        }

        this.text = text;
        this.option = option;

        refreshEnable();
        installListeners();
    }

    protected void refreshEnable()
    {
        this.text.setEnabled(this.option.getEnabled());
    }

    /**
     * Listeners are removed before the references are cleared because unstallListeners needs both
     * fields. Setting the fields to null makes any repeated call return early.
     */
    public void disconnect()
    {
        if((this.text == null) || (this.option == null))
        {
            return;
        }

        unstallListeners();
        this.text = null;
        this.option = null;
    }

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

    /**
     * syncExec runs the refresh on the widget's display thread and blocks the option's notifying
     * thread until the refresh is done.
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

    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent event)
        {
            synRefreshEnable();
        }

    };
}
