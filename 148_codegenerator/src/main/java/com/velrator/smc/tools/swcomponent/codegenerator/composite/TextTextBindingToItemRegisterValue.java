/*
 * Shows an item's numeric value as uppercase hexadecimal in a read-only Text widget and copies the
 * enabled state of the item's option onto it. Both are rewritten each time the item reports a
 * value change. Enable changes on the option are not listened to here, so they appear only at the
 * next value change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemRegisterValue
{
    protected Text text;

    protected IItem item;

    public TextTextBindingToItemRegisterValue(Text text, IItem item)
    {
        if((text == null) || (item == null))
        {
            return;
        }

        this.text = text;
        this.text.setEditable(false);
        this.item = item;

        refreshText();
        installListeners();
    }

    /**
     * Long.toHexString treats the value as unsigned: 255 gives ff, shown as FF, and -1 gives
     * sixteen F digits. No leading zeros are added, and the text is set on every call even when it
     * has not changed.
     */
    protected void refreshText()
    {
        this.text.setEnabled(this.item.getOption().getEnabled());
        this.text.setText(Long.toHexString(this.item.getValue()).toUpperCase());
    }

    private void installListeners()
    {
        this.item.addValueListener(this.itemValueListener);

        this.text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.item.removeValueListener(this.itemValueListener);

        this.text.removeDisposeListener(this.disposeListener);
    }

    /**
     * Listeners are removed first because unstallListeners needs both fields. The cleared fields
     * make later calls return early.
     */
    public void disconnect()
    {
        if((this.text == null) || (this.item == null))
        {
            return;
        }

        unstallListeners();

        this.text = null;
        this.item = null;
    }

    /**
     * syncExec runs the refresh on the widget's display thread and blocks the item's notifying
     * thread until it finishes.
     */
    private void synRefreshText()
    {
        this.text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run()
            {
                refreshText();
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

    private IItemValueListener itemValueListener = new IItemValueListener() {

        @Override
        public void valueChanged(ItemValueEvent event)
        {
            synRefreshText();
        }

    };
}
