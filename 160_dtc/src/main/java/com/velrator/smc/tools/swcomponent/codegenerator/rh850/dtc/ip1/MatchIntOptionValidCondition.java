/*
 * Decides whether a setting attached to a parent allocatable applies by checking the Level1
 * channels of its children against a 32-channel window that starts at the configured parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

public class MatchIntOptionValidCondition extends AbstractAttachToChildrenCondition
{
    /**
     * Start of the window, parsed from the condition parameter; for example, 32 selects child
     * channels 32 to 63.
     */
    private int parameter;

    @Override
    protected String getOption( ) {
        return "transferCountMatchIntEnable"; //$NON-NLS-1$
    }

    @Override
    protected String getItem( ) {
        return "checked"; //$NON-NLS-1$
    }

    @Override
    protected void parseParameter( String parameter ) {
        this.parameter = Integer.parseInt( parameter );
    }

    @Override
    protected boolean calculateEffective( ) {
        // Returns true at the first child inside the window whose own inherited check passes; with
        // no children, or none in range, the result is false.
        for ( Allocatable childAllocatable : getAllocatalbe( ).getChildren( ) ) {
            int childChannel = Integer.parseInt( childAllocatable.getChannel( ChannelLevel.Level1 ) );
            if ( childChannel < parameter + 32 && childChannel >= parameter ) {
                if ( calculateEffective( childAllocatable ) ) {
                    return true;
                }
            }
        }

        return false;
    }
}
