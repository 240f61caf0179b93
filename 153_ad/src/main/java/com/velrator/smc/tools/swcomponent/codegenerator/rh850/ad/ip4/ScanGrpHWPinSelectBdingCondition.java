/*
 * Decides whether a hardware trigger input pin choice applies. It is effective when any
 * hardware-triggered "Scan group" child has a "triggerInputSignalADCK" selection equal to the raw
 * parameter string. It owns five ScanGrpHWTriggerBdingCondition children, for groups "0" to "4",
 * and each reports whether its group is in use and set to a hardware trigger mode.
 * calculateEffective pairs every scan group child with the sub-condition of the same channel. The
 * triggers registered here cover each group's input signal option, while the sub-conditions watch
 * their own options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWPinSelectBdingCondition extends AbstractComplexCondition
{
    /**
     * Kept unparsed and compared whole against the selected id of each group's input signal
     * option.
     */
    private String parameter;

	public ScanGrpHWPinSelectBdingCondition()
	{
		super();

		initCondition();
	}

	@Override
	protected void parseParameter(String parameter)
	{
		this.parameter = parameter;
	}

	private String getParameter()
	{
		return parameter;
	}

	@Override
	protected void registerConditionTriggers()
        {
		super.registerConditionTriggers();

        for (Allocatable child : getAllocatalbe().getChildren())
        {
            if (!child.getType().equals("Scan group"))
            {
                continue;
            }

            IAllocatableOptionSource optionSource =
                child.getAdapter(IAllocatableOptionSource.class);
            IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");
            if (optTriggerInputSignal != null)
            {
            	this.registerConditionTrigger(optTriggerInputSignal);
            }
        }
	}

	/**
	 * The sub-conditions are created in the constructor, so they exist before triggers are
	 * registered. A scan group channel outside "0" to "4" has no sub-condition and is skipped.
	 */
	private void initCondition()
	{
        addChild(new ScanGrpHWTriggerBdingCondition("0"));
        addChild(new ScanGrpHWTriggerBdingCondition("1"));
        addChild(new ScanGrpHWTriggerBdingCondition("2"));
        addChild(new ScanGrpHWTriggerBdingCondition("3"));
        addChild(new ScanGrpHWTriggerBdingCondition("4"));
	}
	
	protected boolean calculateEffective()
	{
        for (Allocatable child : getAllocatalbe().getChildren())
        {
            if (!child.getType().equals("Scan group"))
            {
                continue;
            }

            // The first-level channel string is the key for finding the matching sub-condition; a
            // null channel finds none.
            String scanGrpChan = child.getChannel(ChannelLevel.Level1);
            
            ICondition scanGrpHWTriggerCondition = getScanGrpHWTriggerCondition(scanGrpChan);
            // A group that is not in use or not hardware-triggered cannot make the pin selection
            // effective, so it is passed over.
            if ((scanGrpHWTriggerCondition == null) || (!scanGrpHWTriggerCondition.getEffective()))
            {
            	continue;
            }
            
            IAllocatableOptionSource optionSource =
                child.getAdapter(IAllocatableOptionSource.class);
            IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");
            if ((optTriggerInputSignal != null)
                    && optTriggerInputSignal.getSelection().getId().equals(getParameter()))
            {
                return true;
            }
        }
        return false;
	}

	private ICondition getScanGrpHWTriggerCondition(String scanGrpChan)
	{
		ICondition result = null;
		if (scanGrpChan == null)
		{
			return null;
		}

		// The cast relies on every child having been added by initCondition; the first child with
		// an equal channel string wins.
		for (ICondition child : this.getChildren())
		{
            ScanGrpHWTriggerBdingCondition scanGrpHWTriggerCondition = (ScanGrpHWTriggerBdingCondition) child;
            if ((scanGrpHWTriggerCondition != null)
                    && (scanGrpHWTriggerCondition.getScanGrpChan().equals(scanGrpChan)))
            {
                result = child;
                break;
            }
        }
        
        return result;
    }

}
