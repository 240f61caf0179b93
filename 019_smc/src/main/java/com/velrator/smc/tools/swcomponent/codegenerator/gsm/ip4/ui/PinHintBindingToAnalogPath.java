/*
 * Keeps an SWT label in step with an option's selected item: it shows an analog pin hint, shows a
 * different hint for three other item ids, or hides the label. The constructor fills the label at
 * once and then listens for two things. A selection change re-runs the refresh on the label's
 * display thread. Disposal of the label detaches both listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class PinHintBindingToAnalogPath
{
  /**
     * A binding to operate the visibility of each Label part when the option's
     * selected option item's id changed.
     */
    private class OptionSelectionListener implements IOptionSelectionListener
    {
        /**
         * Does not touch the label directly; the refresh is routed through the label's display.
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            synRefreshEnable();
        }
    }
    protected Label label;

    protected IOption option;

    protected OptionSelectionListener optionSelectionListener =
            new OptionSelectionListener();

    public PinHintBindingToAnalogPath(Label label, IOption option)
    {
        this.label = label;
        this.option = option;
        // Refreshing before the listeners are added gives the label its correct state even if no
        // selection change ever follows.
        refreshVisible();
        installListeners();
    }
    
    /** Refresh the label visibility and text by the selected item and channel
     */
    protected void refreshVisible()
    {
        String itemId = option.getSelection().getId();
        String chanNo = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
        
     if("ANx-Px".equals(itemId)){

           String optId = option.getId();
           // Takes only the last character of the option id; e.g. channel "1" and an id ending in
           // "3" put "103" in place of "xxx".
           String pinNo = optId.substring(optId.length()-1,optId.length());
            label.setVisible(true);
            label.setText(Messages.hintANxpin.replace("xxx", chanNo+"0"+pinNo));
        }
     else if(("-ANxPx".equals(itemId))||("ANxANxPx".equals(itemId))||("PxANxPx".equals(itemId))){
         label.setVisible(true);
         // String.replace puts the channel in place of every "x" in the message, not just the
         // first.
         label.setText(Messages.hintPGAVSSpin.replace("x", chanNo));
     }else {
         label.setVisible(false);
     }
               
    }  
    
    public void disconnect()
    {
        // The listeners are removed first because unstallListeners dereferences both fields that
        // are nulled next.
        unstallListeners();
        label = null;
        option = null;
    }
    
    private void installListeners()
    {
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }
    
    private void unstallListeners()
    {
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);

    }
    
    /** Make the visible of the label syn with the message of option change
     */
    private void synRefreshEnable()
    {
        label.getDisplay().syncExec(() -> refreshVisible());
    }
    
    /**
     * Instance initializers run before the constructor body, so this field is already set when
     * installListeners uses it.
     */
    private DisposeListener disposeListener = (e) -> disconnect();
}
