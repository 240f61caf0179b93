/*
 * Keeps a cutoff-release info label's visibility in step with the TRDIOC0 input option, showing
 * the label only while the selected item id is checked. The constructor stores the label and
 * option, applies the current state once, then registers a dispose listener on the label and a
 * selection listener on the option. Each selection event re-evaluates visibility on the UI thread
 * through syncExec. Disposing the label calls disconnect, which removes both listeners and clears
 * the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/***********************************************************************************************************************
 * File Name : CutoffReleaseInfoBinding.java<br>
 * Contents : CutoffReleaseInfoBinding <br>
 ***********************************************************************************************************************/

public class CutoffReleaseInfoBinding
{

    private Label lblCutoffReleaseInfo;

    private IOption optTRDIOC0PinInput;

    /**
     * Kept in a field so the same instance goes to addDisposeListener and removeDisposeListener; a
     * fresh lambda at removal would not match the registered one.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * One stored instance, so unregisterRefreshTrigger removes exactly the listener
     * registerRefreshTrigger added.
     */
    private IOptionSelectionListener optSelectionListener = e -> synRefreshVisable();

    /***********************************************************************************************************************
     * Function Name: CutoffReleaseInfoBinding
     * Description : CutoffReleaseInfoBinding
     * Arguments : Label, IOption
     * Return Value : None
     ***********************************************************************************************************************/

    public CutoffReleaseInfoBinding(Label lblCutoffReleaseInfo, IOption optTRDIOC0PinInput)
    {
        // With a null argument the binding stays inert: fields remain null, nothing is registered,
        // and a later disconnect stops at its own guard.
        if (lblCutoffReleaseInfo == null || optTRDIOC0PinInput == null)
        {
            return;
        }

        // Both fields are set before refreshVisable and installListeners run, because those
        // methods dereference them.
        this.lblCutoffReleaseInfo = lblCutoffReleaseInfo;
        this.optTRDIOC0PinInput = optTRDIOC0PinInput;
        // new binding, refresh
        refreshVisable();
        // install listener
        installListeners();
    }

    /***********************************************************************************************************************
     * Function Name: refreshVisable
     * Description : Refresh the visable of 'lblCutoffReleaseInfo'
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    private void refreshVisable()
    {
        // For example, selecting checked shows the label; unchecked or any other id hides it.
        boolean visable = optTRDIOC0PinInput.getSelection().getId().equals(IP1Constants.ITM_CHECKED);
        lblCutoffReleaseInfo.setVisible(visable);
    }

    /***********************************************************************************************************************
     * Function Name: disconnect
     * Description : disconnect
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    public void disconnect()
    {
        // Makes disconnect idempotent: after the first call both fields are null, so a repeat call
        // from the dispose listener or a caller does nothing.
        if (lblCutoffReleaseInfo == null || optTRDIOC0PinInput == null)
        {
            return;
        }
        // Listeners are removed while the fields still hold the label and option, since
        // unstallListeners reads them; the fields are cleared only afterwards.
        unstallListeners();
        // reset to null
        lblCutoffReleaseInfo = null;
        optTRDIOC0PinInput = null;
    }

    /***********************************************************************************************************************
     * Function Name: synRefreshVisable
     * Description : synRefreshVisable
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    private void synRefreshVisable()
    {
        // syncExec runs the refresh on the label's display thread, which SWT requires for widget
        // access, and blocks the caller until it finishes.
        lblCutoffReleaseInfo.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshVisable();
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
        // The dispose listener makes the label's disposal trigger disconnect, so the option's
        // listener does not outlive the label.
        lblCutoffReleaseInfo.addDisposeListener(disposeListener);
        registerRefreshTrigger(optTRDIOC0PinInput);
    }

    /***********************************************************************************************************************
     * Function Name: unstallListeners
     * Description : unstallListeners
     * Arguments : None
     * Return Value : None
     ***********************************************************************************************************************/

    protected void unstallListeners()
    {
        // Reverse of installListeners: the option listener goes first so no further selection
        // event reaches this binding.
        unregisterRefreshTrigger(optTRDIOC0PinInput);
        lblCutoffReleaseInfo.removeDisposeListener(disposeListener);
    }

    /***********************************************************************************************************************
     * Function Name: registerRefreshTrigger
     * Description : registerRefreshTrigger
     * Arguments : option
     * Return Value : None
     ***********************************************************************************************************************/

    protected void registerRefreshTrigger(IOption option)
    {
        // A null option is ignored rather than failing; the constructor already rejects null, so
        // this matters for subclass callers.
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
