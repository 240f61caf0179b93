/*
 * Shows which source triggers the output cutoff by filling a placeholder in an info label from the
 * cutoffSource option's selection. At construction the label's current text is saved as a
 * template, then refreshText writes that template with xxx replaced by the source name, or hides
 * the label when no name applies. The option's selection listener reruns refreshText on the UI
 * thread, and the label's dispose listener calls disconnect, which unregisters both listeners and
 * clears the label and option references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/***********************************************************************************************************************
 * File Name : CutoffSourceInfoBinding.java<br>
 * Contents : CutoffSourceInfoBinding <br>
 ***********************************************************************************************************************/

public class CutoffSourceInfoBinding
{

    private Label lblCutoffSourceInfo;

    private IOption optCutoffSource;

    /**
     * Stored as one instance so removeDisposeListener can match the listener that was added.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * One stored instance, so unregisterRefreshTrigger removes exactly the listener that was
     * registered.
     */
    private IOptionSelectionListener optSelectionListener = e -> synRefreshText();

    /**
     * Template read once from the label; it must contain xxx for the source name to appear. Kept
     * apart because refreshText overwrites the label text, after which the placeholder would be
     * gone.
     */
    private String labelText = null;

    /***********************************************************************************************************************
     * Function Name: CutoffSourceInfoBinding
     * Description : CutoffSourceInfoBinding
     * Arguments : Label, IOption
     * Return Value : None
     ***********************************************************************************************************************/

    public CutoffSourceInfoBinding(Label lblCutoffSourceInfo, IOption optCutoffSource)
    {
        // A null argument leaves the binding inert: no fields, no listeners, and disconnect later
        // returns at its guard.
        if (lblCutoffSourceInfo == null || optCutoffSource == null)
        {
            return;
        }

        this.lblCutoffSourceInfo = lblCutoffSourceInfo;
        this.optCutoffSource = optCutoffSource;

        // Captured before the first refreshText, which replaces the label text; reading it
        // afterwards would save an already filled string.
        labelText = lblCutoffSourceInfo.getText();
        // new binding, refresh
        refreshText();
        // install listener
        installListeners();
    }

    /***********************************************************************************************************************
     * Function Name: refreshText
     * Description : Refresh the text of 'lblCutoffSourceInfo'
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    private void refreshText()
    {
        // A null info text means no source name to show: the label is hidden and its text is left
        // unchanged.
        String infoText = getInfoText();
        if (infoText == null)
        {
            lblCutoffSourceInfo.setVisible(false);
            return;
        }
        lblCutoffSourceInfo.setVisible(true);
        // Replacement always starts from the saved template, so switching sources works
        // repeatedly: with a template 'Source: xxx' and intp0Input selected the label reads
        // 'Source: INTP0', and a later eventELC selection gives 'Source: ELC'. Every occurrence of
        // xxx is replaced.
        String text = labelText.replace("xxx", infoText);
        lblCutoffSourceInfo.setText(text);
    }

    /***********************************************************************************************************************
     * Function Name: getInfoText
     * Description : Get the Info Text according to the selected source.
     * Arguments : None
     * Return Value : String
     ***********************************************************************************************************************/

    private String getInfoText()
    {
        // No selection yields null, which refreshText turns into a hidden label.
        IItem selectItem = optCutoffSource.getSelection();
        if (selectItem == null)
            return null;

        // Maps the selected id to the shown name: the comparator name comes from the localized
        // bundle, INTP0 and ELC are fixed strings, and any other id returns null and hides the
        // label.
        switch (selectItem.getId())
        {
            case IP1Constants.ITM_COMPARATOR0_OUTPUT:
                return Messages.AbstractPWMOPAComposite_comparator;
            case IP1Constants.ITM_INTP0_INPUT:
                return "INTP0";
            case IP1Constants.ITM_EVENT_ELC:
                return "ELC";
            default:
                return null;
        }
    }

    /***********************************************************************************************************************
     * Function Name: disconnect
     * Description : disconnect
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    public void disconnect()
    {
        // Repeat calls do nothing, because the first call leaves both fields null.
        if (lblCutoffSourceInfo == null || optCutoffSource == null)
        {
            return;
        }
        // Listeners are removed before the fields are cleared, since unstallListeners reads both
        // fields.
        unstallListeners();
        // reset to null
        lblCutoffSourceInfo = null;
        optCutoffSource = null;
    }

    /***********************************************************************************************************************
     * Function Name: synRefreshText
     * Description : synRefreshText
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    private void synRefreshText()
    {
        // The refresh must touch the label on its display thread; syncExec runs it there and
        // blocks the caller until done.
        lblCutoffSourceInfo.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshText();
            }
        });
    }

    /***********************************************************************************************************************
     * Function Name: installListeners
     * Description : installListeners
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    protected void installListeners()
    {
        // Dispose listener first, so the label's disposal is what triggers disconnect and releases
        // the option listener.
        lblCutoffSourceInfo.addDisposeListener(disposeListener);
        registerRefreshTrigger(optCutoffSource);
    }

    /***********************************************************************************************************************
     * Function Name: unstallListeners
     * Description : unstallListeners
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    protected void unstallListeners()
    {
        // The option listener is removed first so no selection event arrives during teardown.
        unregisterRefreshTrigger(optCutoffSource);
        lblCutoffSourceInfo.removeDisposeListener(disposeListener);
    }

    /***********************************************************************************************************************
     * Function Name: registerRefreshTrigger
     * Description : registerRefreshTrigger
     * Arguments : option
     * Return Value : None
     ***********************************************************************************************************************/

    protected void registerRefreshTrigger(IOption option)
    {
        // A null option is skipped rather than throwing; only subclass callers can pass one.
        if (option == null)
        {
            return;
        }
        option.addSelectionListener(optSelectionListener);
    }

    /***********************************************************************************************************************
     * Function Name: unregisterRefreshTrigger
     * Description : unregisterRefreshTrigger
     * Arguments : option
     * Return Value : None
     ***********************************************************************************************************************/

    protected void unregisterRefreshTrigger(IOption option)
    {
        if (option == null)
        {
            return;
        }
        option.removeSelectionListener(optSelectionListener);
    }
}
