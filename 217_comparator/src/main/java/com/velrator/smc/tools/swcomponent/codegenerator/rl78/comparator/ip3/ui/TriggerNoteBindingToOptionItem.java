/*
 * Keeps a label's text and visibility in step with the selected item of one option. The label is
 * shown only while the selection's id contains DA_Ouput, and the #n in its message is filled with
 * 1, 2 or 0. The constructor refreshes once and then listens for selection changes, re-running the
 * refresh on the label's display thread. Disposing the label disconnects both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Bind label to Option and observe option item selection  to synchronize refresh the 
 * visible of label according to item.
 * 
 * 
 */
public class TriggerNoteBindingToOptionItem
{
    /**
     * Both fields are null when construction got a null argument, and again after disconnect.
     */
    protected Label        label ;
    protected IOption     option ;
    
    /**
     * Bind label to Option
     * @param label
     * @param option
     */
    public TriggerNoteBindingToOptionItem(Label label,IOption option)
    {
        // If either argument is null, nothing is bound and both fields stay null, so a later
        // disconnect does nothing.
        if (null != label && null != option )
        {
            this.label  = label;
            this.option = option;
            // Refreshing before listening makes the label match the option's current selection
            // right away, not only after the first change.
            refreshVisible();
            installListeners();
        }
    }
    
    /**
     * If is need to show label for DA ouput selection
     */
    protected void refreshVisible()
    {
        // An id containing DA_Ouput2 yields the message with #n replaced by 2 and a visible label.
        // An id without DA_Ouput yields 0 and a hidden label.
        if(option.getSelection().getId().contains("DA_Ouput1"))
        {
        	label.setText(Messages.ReferenceHotTraclabel.replace("#n", "1"));
        }
        else if(option.getSelection().getId().contains("DA_Ouput2"))
        {
        	label.setText(Messages.ReferenceHotTraclabel.replace("#n", "2"));
        }
        else
        {
        	label.setText(Messages.ReferenceHotTraclabel.replace("#n", "0"));
        }
        label.setVisible(option.getSelection().getId().contains("DA_Ouput"));

    }
    
    /**
     * Deactive the data binding 
     */
    public void disconnect()
    {
        if (null != label && null != option )
        {
            // The fields are nulled after the listeners are removed, so a second call, such as
            // from the dispose listener after an explicit disconnect, does nothing.
            unstallListeners();
            label = null;
            option = null;
        }
    }
    
    /**
     * Bind the data
     */
    private void installListeners()
    {
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }
    
    /**
     * Deactive the data
     */
    private void unstallListeners()
    {
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }
    
    /**
     * Refresh the label synchronously on the UI thread
     */
    private void synRefreshVisible()
    {
        // syncExec makes the notifying thread wait until the refresh has run on the label's
        // display thread, since SWT widgets may only be changed there.
        label.getDisplay().syncExec(new Runnable() 
        {
            @Override
            public void run() 
            {
                refreshVisible();
            }
        });
    }
    
    private DisposeListener disposeListener = new DisposeListener() 
    {
        public void widgetDisposed(DisposeEvent e) 
        {
            // Without this, the option would keep calling refreshVisible on a disposed label after
            // the page closes.
            disconnect();
        }
    };
    
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() 
    {
        public void selectionChanged( OptionSelectionEvent event) 
        {
            synRefreshVisible();
        }
    };
}
