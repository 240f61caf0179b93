/*
 * Makes a request-group item effective only when the project's trigger source table names a real
 * trigger for this channel in the group chosen by the parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.DTCTriggerSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.TriggerSourceProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class RequestGroupItemValidComplexCondition extends AbstractComplexCondition
{
	/**
	 * Group index kept as text; only "0" to "3" select a group.
	 */
	private String parameter;

	@Override
	protected void parseParameter( String parameter )
	{
		this.parameter = parameter;
	}

	@Override
	protected boolean calculateEffective( )
	{
		// Level1 channel used as the index into the project's trigger source list, so it must be
		// within that list's size.
		int channel = Integer.parseInt( getAllocatalbe( ).getChannel( ChannelLevel.Level1 ) );

		ISMCProject project = getAllocatalbe( ).getProject( );
        DTCTriggerSource dtcTriggerSource = TriggerSourceProvider.getTriggerSource( project );

        DTCTriggerSource.TriggerSource triggerSource = dtcTriggerSource.getTriggerSource( ).get( channel );

        String triggerInfo = null;
        // A parameter outside "0" to "3" leaves triggerInfo null, which makes the condition false.
        switch ( parameter )
        {
            case "0" :
            	triggerInfo = triggerSource.getGroup0TriggerInfo();
                break;
            case "1" :
            	triggerInfo = triggerSource.getGroup1TriggerInfo();
                break;
            case "2" :
            	triggerInfo = triggerSource.getGroup2TriggerInfo();
                break;
            case "3" :
            	triggerInfo = triggerSource.getGroup3TriggerInfo();
                break;
        }

        // An entry containing "Reserved" counts as having no trigger.
        if ( triggerInfo != null && !triggerInfo.contains( "Reserved" ) ) //$NON-NLS-1$
        {
            return true;
        }

		return false;
	}

}
