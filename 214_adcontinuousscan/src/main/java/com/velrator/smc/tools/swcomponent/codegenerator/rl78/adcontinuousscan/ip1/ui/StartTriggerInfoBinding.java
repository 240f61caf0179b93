/*
 * Keeps an info label in step with a trigger source option. The label's initial text is kept as a
 * template whose "xxx" is replaced by the selected item's id, and the software trigger shows empty
 * text. Selection changes refresh the label on its display thread, and disposing the label
 * disconnects the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the start trigger info text for the selected trigger source; the text is empty for the software trigger.
 * 
 */
public class StartTriggerInfoBinding 
{
    protected Label   lblInfo;
    protected IOption optSelection;
    
    protected String infoText;
    
    
    private IOptionSelectionListener optionSelectionListener = event -> synRefreshText();
    
    private DisposeListener disposeListener = event -> disconnect();
    
    
    public StartTriggerInfoBinding(Label lblInfo, IOption optSelection) 
    {
        this.lblInfo = lblInfo;
        this.optSelection = optSelection;
        
        // Kept as the template before refreshText overwrites the label.
        infoText = lblInfo.getText();
        
        // Unlike the conversion-time bindings, the text here is refreshed before the listeners are
        // installed.
        refreshText();
        installListeners();
    }
    
    private void refreshText()
    {
        // Note: The text value of label should contain the placeholder 'xxx'
        if (lblInfo == null || optSelection == null) return;
        
        // The null guard above makes a refresh after disconnect do nothing. Example: a selected id
        // of "trigger1" puts "trigger1" in place of "xxx" in the template.
        String selectedId = optSelection.getSelection().getId();
        String text = selectedId.equals("softwareTrigger") ? "" : infoText.replace("xxx", selectedId);
        
        lblInfo.setText(text);
    }
    
    
    public void disconnect() 
    {
        // Repeated calls return at once; listeners are removed before the fields are cleared
        // because unstallListeners reads them.
        if (lblInfo == null || optSelection == null) return;
        
        unstallListeners();
        
        lblInfo = null;
        optSelection = null;
    }
    
    
    private void installListeners() 
    {
        registerRefreshTrigger(optSelection);
        
        if (lblInfo != null)
        {
            lblInfo.addDisposeListener(disposeListener);
        }
    }
    
    private void unstallListeners() 
    {
        unregisterRefreshTrigger(optSelection);
        
        if (lblInfo != null)
        {
            lblInfo.removeDisposeListener(disposeListener);
        }
    }
    
    
    private void registerRefreshTrigger(IOption option) 
    {
        if (option == null) return;
        option.addSelectionListener(optionSelectionListener);
    }
    
    private void unregisterRefreshTrigger(IOption option) 
    {
        if (option == null) return;
        option.removeSelectionListener(optionSelectionListener);
    }
    
    
    private void synRefreshText() 
    {
        // syncExec runs the refresh on the label's display thread and blocks the caller until it
        // is done.
        lblInfo.getDisplay().syncExec(new Runnable() 
        {
            @Override
            public void run() 
            {
                refreshText();
            }
        });
    }
}
