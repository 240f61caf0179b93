/*
 * Binds a Text widget to a dynamic item's input string in both directions. User edits are pushed
 * into the item through a modify listener. Input changes reported by the item are written back
 * into the widget on the UI thread. Disposal of the widget removes all three listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemText
{
    protected Text text;
    protected IDynamicItem item;

    public TextTextBindingToItemText(Text text, IDynamicItem item)
    {
        if((text == null) || (item == null))
        {
            return;
        }

        this.text = text;
        this.item = item;

        refreshText();
        installListeners();
    }

    /**
     * The equality check breaks the loop between the two directions. setText fires the modify
     * listener, which would call setInput again. When the item reports text it has just received
     * from the widget, the strings match and nothing is written.
     */
    protected void refreshText()
    {
        String input = this.item.getInput();

        if(this.text.getText().equals(input) == false)
        {
            this.text.setText(input);
        }
    }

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

    private void installListeners()
    {
        this.item.addInputListener(this.itemInputListener);
        this.text.addModifyListener(this.listener);
        this.text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.item.removeInputListener(this.itemInputListener);
        this.text.removeModifyListener(this.listener);
        this.text.removeDisposeListener(this.disposeListener);
    }

    /**
     * Fires on every change to the widget text, including changes made by refreshText, and sends
     * the whole current text to the item.
     */
    private ModifyListener listener = new ModifyListener() {

        @Override
        public void modifyText(ModifyEvent e)
        {
            TextTextBindingToItemText.this.item.setInput(TextTextBindingToItemText.this.text.getText());
        }

    };

    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    /**
     * syncExec makes the item's notifying thread wait until the UI thread has updated the text.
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

    private IItemInputListener itemInputListener = new IItemInputListener() {

        @Override
        public void inputChanged(ItemInputEvent event)
        {
            synRefreshText();
        }
    };

}
