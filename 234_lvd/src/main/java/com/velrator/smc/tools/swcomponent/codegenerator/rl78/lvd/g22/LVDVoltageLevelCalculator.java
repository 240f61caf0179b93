/*
 * Item calculator that G22LVD attaches to three channel 1 voltage items. It watches the voltage
 * option and, when present, the LVD1Input socket. On each recalculation it sets an
 * invalid-selection issue if lvd_1630, lvd_1740 or lvd_1840 is selected while the inherited
 * checkIssue reports nothing for LVD1Input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class LVDVoltageLevelCalculator extends AbstractItemValueCalculator
{
    /**
     * Both fields are assigned in registerCalculateTriggers, which has to run before
     * calculateInput; the socket stays null when the option source has no LVD1Input.
     */
    private IInputSocket lvdInputSocket;
    private IOption optVoltage;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        lvdInputSocket = optionSource.getInputSocket( "LVD1Input" );
        if ( lvdInputSocket != null )
        {
            this.registerCalculateTrigger( lvdInputSocket );
        }
        optVoltage = getItem().getOption();
        this.registerCalculateTrigger( optVoltage );
    }

    protected void calculateInput()
    {
        setIssue( issueChecking( lvdInputSocket ) );
    }

    private IIssue issueChecking( IInputSocket lvd1socket )
    {
        String voltageItemId = optVoltage.getSelection().getId();
        if ( voltageItemId.equals( "lvd_1630" ) || voltageItemId.equals( "lvd_1740" )
                || voltageItemId.equals( "lvd_1840" ) )
        {
            // A null result from checkIssue is what triggers the error; the issue carries
            // LVDnComposite_ErrorMessage with an empty second argument.
            if ( this.checkIssue( lvd1socket ) == null )
            {
                InvalidSelectionIssue issue = new InvalidSelectionIssue();
                issue.setSelection( Messages.LVDnComposite_ErrorMessage, "" );
                return issue;
            }
        }
        return null;
    }

    protected void calculateRegisterValue()
    {

    }

    protected void calculateActualInput()
    {

    }

}
