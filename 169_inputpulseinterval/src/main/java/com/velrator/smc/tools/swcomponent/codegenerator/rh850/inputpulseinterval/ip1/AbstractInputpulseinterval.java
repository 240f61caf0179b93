/*
 * Shapes the settings of one input pulse interval allocatable from its id and channel numbers. Ids
 * containing TAUB, TAUD or TAUJ get different setting ids, input bindings and masked options,
 * while the Level0 and Level1 channel strings fill placeholders in labels. initializeOption fills
 * labels first and then calls initializeOptionTAUJ, so masking comes after renaming. Option source
 * masking also consults the current project's pin functions through the plugin's pin information
 * service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputpulseinterval extends EditorGeneratedAllcatable
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new InputpulseintervalCompositeSource(this);
    }


    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
    {
    	
		// For TAUJ ids the Level0 channel picks one binding: units 0 and 2 keep only CKtaujinput,
		// units 1 and 3 only CountingCKSCLKIPERI1; any other unit or binding id adds nothing. Ids
		// without TAUJ add every binding.
		if (getId().contains("TAUJ"))
		{
			if (("0".equals(getChannel(ChannelLevel.Level0)) || 
				"2".equals(getChannel(ChannelLevel.Level0))) && 
				"CKtaujinput".equals(binding.getId()))
			{
				dependenceSource.addRequirement(binding);
			}
			
			if (("1".equals(getChannel(ChannelLevel.Level0)) || 
				"3".equals(getChannel(ChannelLevel.Level0))) && 
				"CountingCKSCLKIPERI1".equals(binding.getId()))
			{
				dependenceSource.addRequirement(binding);
			}
		}
	
		else
        {           
				dependenceSource.addRequirement(binding);
        }
    }	

protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
		// The pin information entry belongs to the project of the allocator's context, so masking
		// depends on the pins that project offers.
		ISMCProject smcProject = getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = InputpulseintervalPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        {   
	        // Replaceinput is masked for TAUB08 when pin function TAUB0I9 is absent, and below for
	        // TAUB010 when TAUB0I11 is absent; the two checks are independent and neither unmasks.
	        if ("TAUB08".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9"))
	        {
	            optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
	        }
        }
        {   
            if ("TAUB010".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11"))
            {
                optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
            }
        }
    }
    

protected void initializeOption(Option option)
{
		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);
		// Both channel strings are parsed for every option, before any id check, so a non-numeric
		// channel throws NumberFormatException whatever the option.
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		int unitNotauj = Integer.parseInt(unitNo) + 1; 
	
	if(IP1Constants.OPTION_REPLACEINPUT.equals(option.getId()))
	{
		
		String cbinputtext = option.getName();
		
		// #q names the partner channel of a pair: channel 4 gives 5 and channel 3 gives 2, while
		// #p keeps the channel itself and #n the unit.
		if (channelNOint % 2 == 0)
		{
			option.setName(cbinputtext.replace("#n", unitNo).
					replace("#q", Integer.toString(channelNOintm)).
					replace("#p", channelNo));    
		}
		else	
		{
			option.setName(cbinputtext.replace("#n", unitNo).
					replace("#q", Integer.toString(channelNOintn)).
					replace("#p", channelNo));
	  	}
   	}
	
	if (getId().contains("TAUJ") && isOptionOrDirectory(option))
	{
		String taujinput = option.getItem(IP1Constants.ITEM_TAUJOUT).getName();
		// The taujout label gets the unit number plus one, so unit 0 puts 1 in place of #n.
		option.getItem(IP1Constants.ITEM_TAUJOUT).setName(taujinput.replace("#n", Integer.toString(unitNotauj)));
	}
	
	// The check uses contains rather than equals, so the IPERI1Bauevalue and TAUJBauevalue options
	// are masked for TAUB ids too.
	if (getId().contains("TAUB") && option.getId().contains(IP1Constants.OPTION_BAUEVALUE))
	{
		option.setMasked(true);
	}
	
	initializeOptionTAUJ(option);
}


private void initializeOptionTAUJ(Option option)
{
	
		// For TAUJ ids Replaceinput is hidden even though its label was already filled in.
		if (getId().contains("TAUJ") && IP1Constants.OPTION_REPLACEINPUT.equals(option.getId()))
    	{
        option.setMasked(true);
    	}
	
	// The TTIN selection is masked for every id not containing TAUJ02, TAUJ03, TAUJ22 or TAUJ23,
	// non-TAUJ ids included; for TAUJ22 and TAUJ23 only its taujrtc item is masked below.
	if (isOptionOrDirectoryTAUJ())
	{
		if (isOptionOrDirectory(option))
		{
			option.setMasked(true);
		}
	}
	
	if (getId().contains("TAUJ22") || getId().contains("TAUJ23"))
	{
		if (isOptionOrDirectory(option))
		{
			option.getItem(IP1Constants.ITEM_TAUJRTC).setMasked(true);
		}
	}

	}

private boolean isOptionOrDirectoryTAUJ()
{
	String tauname = getId();
	return !tauname.contains("TAUJ02") &&
		   !tauname.contains("TAUJ03") &&
		   !tauname.contains("TAUJ22") &&
           !tauname.contains("TAUJ23");
}


private static boolean isOptionOrDirectory(Option option)
	{
		// The && skips getItem on options other than the TTIN selection, so the item lookup only
		// runs on that option.
		if (IP1Constants.OPTION_TAUJTTINSELE.equals(option.getId()) && IP1Constants.ITEM_TAUJOUT.equals(option.getItem(IP1Constants.ITEM_TAUJOUT).getId()))
			
		{
			return true;

		}
		return false;

	}
    
    protected String getSettingId()
    {
        String ip = IP1Constants.IP1INPUTIT;
		
        // Ids are checked in the order TAUB, TAUD, TAUJ; ids matching none keep the ip1 default.
        if (getId().contains("TAUB"))
        {
            ip = IP1Constants.IP1INPUTIT;
        }
        else if (getId().contains("TAUD"))
        {
            ip = IP1Constants.TAUDIP1INPUTIT;
        }
        else if (getId().contains("TAUJ"))
        {
            ip = IP1Constants.TAUJIP1INPUTIT;
        }
        return ip;
    }
    
 
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
    
        return new PinSettingProblemChecker(this);
    }

    
    protected String parseChannel(String string)
    {
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0)).replace(ChannelLevel.Level1.subSequence(),
                this.getChannel(ChannelLevel.Level1));
    }
    
        
}
