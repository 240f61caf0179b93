/*
 * Sets up one TRJ channel for input pulse interval or delay counting on the G24. Its id and name
 * are both TRJ followed by the level-0 channel, so channel 0 gives TRJ0. initializeOptionSource
 * gives each ClockSource item its own G24ClockSourceCalculator and relabels the FSL item.
 * initializeCode adds header, body and user code built from the G24 TRJ templates after the code
 * of the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj.ui.G24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.AbstractTRJ;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

/**
 * <b>G24TRJ</b> is specification of RL78 TRJ allocated input pulse interval or delay
 * counter.<br>
 * 
 * @see Allocatable, AllocatableCode, AllocatableCompositeSource, AllocatableOptionSource
 */
public class G24TRJ extends AbstractTRJ
{  
    /**
     * Returned by getBindingId as this channel's binding id.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj";

    protected String getBindingId()
    {
        return BINDING_ID;
    }
    public String getId()
    {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }
    
    public String getName()
    {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }
    
    protected ICompositeSource initializeComposite()
    {
        return new G24TRJCompositeSource(this);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
    	// A separate calculator instance is set on each of the five items, so each one keeps its
    	// own socket fields and issue.
    	optionSource.getOption("ClockSource").getAnyItem(G24TRJConstants.ITM_FCLK1).setValueCalculator(new G24ClockSourceCalculator());
    	optionSource.getOption("ClockSource").getAnyItem(G24TRJConstants.ITM_FCLK2).setValueCalculator(new G24ClockSourceCalculator());
    	optionSource.getOption("ClockSource").getAnyItem(G24TRJConstants.ITM_FCLK8).setValueCalculator(new G24ClockSourceCalculator());
    	optionSource.getOption("ClockSource").getAnyItem(G24TRJConstants.ITM_FIL).setValueCalculator(new G24ClockSourceCalculator());
    	optionSource.getOption("ClockSource").getAnyItem(G24TRJConstants.ITM_FSL).setValueCalculator(new G24ClockSourceCalculator());
    	// Uses the same id as ITM_FSL; the null check skips the rename when the option has no such
    	// item.
    	Item fSX= optionSource.getOption("ClockSource").getAnyItem("FSL");
    	if(fSX != null)
    	{
    		// Only the name changes, so the item id stays FSL and still matches ITM_FSL in
    		// G24ClockSourceCalculator; every occurrence of fSL in the name is replaced by fSX.
    		fSX.setName(fSX.getName().replace("fSL", "fSX"));
    	}
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
    	// The parent's code is added before the three G24 code objects.
    	super.initializeCode(codeSource);
        
        ICode code = new ConfigurationCHeadCode(this);
        // Each template is read from the input pulse bundle by its path under
        // resource/template/RL78G24.
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/trj.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/trj.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G24/trj_user.c"));
        codeSource.addCode(code);
    }

}
