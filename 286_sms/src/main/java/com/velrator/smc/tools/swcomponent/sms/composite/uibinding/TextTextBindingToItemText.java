/*
 * Binds a text field and a dynamic item's input in both directions: typing writes the text into
 * the item, and input changes reported by the item are written back to the text on its display
 * thread. Disposing the text removes all three listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ItemInputEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

public class TextTextBindingToItemText
{
    protected org.eclipse.swt.widgets.Text text;
    protected IDynamicItem item;

    public TextTextBindingToItemText(final org.eclipse.swt.widgets.Text text, final IDynamicItem item)
    {
        if (text != null && item != null)
        {
            this.text = text;
            this.item = item;
            // install listener and refresh UI
            refreshText();
            installListeners();
        }
    }

    // REFRESH METHOD
    protected void refreshText()
    {
        String input = item.getInput();
        // The equality check breaks the round trip. If setInput from the modify listener makes the
        // item report an input change, the refresh finds the same text and does not call setText
        // again, so no further modify event fires.
        if (!text.getText().equals(input))
        {
            text.setText(input);
        }
    }

    // DISCONNECT METHOD
    public void disconnect()
    {
        // A second call finds the fields null and does nothing.
        if (text != null && item != null)
        {
            unstallListeners();
            text = null;
            item = null;
        }
    }

    // INSTALL AND UNINSTALL
    private void installListeners()
    {
        item.addInputListener(itemInputListener);
        text.addModifyListener(modifyListener);
        text.addDisposeListener(disposeListener);
    }

    private void unstallListeners()
    {
        item.removeInputListener(itemInputListener);
        text.removeModifyListener(modifyListener);
        text.removeDisposeListener(disposeListener);
    }

    // REFRESH SYNC METHOD
    private void synRefreshText()
    {
        text.getDisplay().syncExec(new Runnable()
        {
            public void run()
            {
                refreshText();
            }
        });
    }

    // LISTENER AND ADAPTER
    private ModifyListener modifyListener = new ModifyListener()
    {
        public void modifyText(final ModifyEvent e)
        {
            // Every edit, including one made by refreshText's setText, is pushed to the item as
            // the full current text.
            item.setInput(text.getText());
        }
    };

    private DisposeListener disposeListener = new DisposeListener()
    {
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    private IItemInputListener itemInputListener = new IItemInputListener()
    {
        public void inputChanged(ItemInputEvent event)
        {
            synRefreshText();
        }
    };
}
