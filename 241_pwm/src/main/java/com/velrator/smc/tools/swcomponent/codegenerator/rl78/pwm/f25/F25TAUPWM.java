/*
 * Allocatable for a TAU PWM unit whose id and name are "TAU" plus the level 0 channel. It builds
 * its settings panel, registers three code generators (header, body and user C) with their
 * templates, and adds default slaves as F25TAUSlave children on channel level 2. When options are
 * set up, the base options are created first. The slave channel options up to the level 1 channel
 * are then masked, and the next slave channel's Enable and Disable items get an issue checker. A
 * slaveendchannel of 3 also masks slave channels 4 to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.ui.F25TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * The Class F25TAUPWM.
 */
public class F25TAUPWM extends AbstractPWM
{
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // A new composite source wrapping this allocatable is built on each call.
        return new F25TAUPWMCompositeSource(this);
    }
    
    /**
     * (non-Javadoc)
     * 
     * @return the component id
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getId()
     */
    @Override
    public String getId()
    {
        // getId and getName return the same string; with level 0 channel "1", both are "TAU1".
        return "TAU" + this.getAllocator().getChannelLevel0();
    }
    
    /**
     * Gets the name.
     * 
     * @return the name
     */
    public String getName()
    {
        return "TAU" + this.getAllocator().getChannelLevel0();
    }
    
    /**
     * Gets the type.
     * 
     * @return the type
     */
    @Override
    public String getType()
    {
        return "TAU";
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM#addDefaultslaveChild(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, java.lang.String)
     */
    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel)
    {
    	// Delegates to addSlaveChild, so default slaves are built the same way as slaves added
    	// through that public helper.
    	addSlaveChild(parentAllocatable, childChannel);
    }
    
    /**
     * Adds the slave child.
     * 
     * @param parentAllocatable
     *            the parent allocatable
     * @param childChannel
     *            the child channel
     */
    public static void addSlaveChild(Allocatable parentAllocatable,String childChannel)
    {
        // F25TAUSlave.initialize parses this channel with Integer.parseInt, so childChannel must
        // be numeric text such as "3".
        F25TAUSlave cmd = new F25TAUSlave();
        cmd.setChannel(ChannelLevel.Level2, childChannel);
        parentAllocatable.addChild(cmd);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM#getBindingId()
     */
    protected String getBindingId()
    {
        return F25PWMConstants.F25TAUID;
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Each code object gets its template from the PWM bundle before it is added. The header,
        // body and user files are registered in that order.
        ICode code = new F25PWMConfigCHeadCode(this);
        
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
        codeSource.addCode(code);
        
        code = new F25PWMConfigCBodyCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
        codeSource.addCode(code);

    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The base options must exist first, because the masking below looks them up by name with
        // getOption and calls methods on the results.
        super.initializeOptionSource(optionSource);
        F25SlaveItemIssueChecker issueck = new F25SlaveItemIssueChecker(this);
        
        maskedslaveoption(optionSource, issueck);  
        
        // slaveendchannel is inherited. At 3, channels 4 to 7 are masked whatever the level 1
        // branch did, so with level 1 "2" only slavechannel3 stays usable.
        if (slaveendchannel == 3)
        {
        	optionSource.getOption("slavechannel4").setMasked(true);
        	optionSource.getOption("slavechannel5").setMasked(true);
        	optionSource.getOption("slavechannel6").setMasked(true);
        	optionSource.getOption("slavechannel7").setMasked(true); 
        }
	}

	/**
	 * Mark as masked slave option for variable channel
	 *
	 * @param optionSource  the option source
	 * @param issueck  the issueck
	 */
    private void maskedslaveoption(AllocatableOptionSource optionSource, F25SlaveItemIssueChecker issueck)
    {
    	// The level 1 channel must be non-null because equals is called on it. For example, level
    	// 1 "4" masks slavechannel1 to slavechannel4 and puts the issue checker on both items of
    	// slavechannel5. Any value other than "2", "4" or "6", such as "0", masks nothing and
    	// checks slavechannel1.
    	if (this.getAllocator().getChannelLevel1().equals("2"))
        {
     	 optionSource.getOption("slavechannel1").setMasked(true);
     	 optionSource.getOption("slavechannel2").setMasked(true);
     	 // A single checker instance serves both the Enable and Disable items of the first slave
     	 // channel left unmasked.
     	 optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
     	 optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
        }
    	else if (this.getAllocator().getChannelLevel1().equals("4"))
        {
     	 optionSource.getOption("slavechannel1").setMasked(true);
     	 optionSource.getOption("slavechannel2").setMasked(true);
     	 optionSource.getOption("slavechannel3").setMasked(true);
     	 optionSource.getOption("slavechannel4").setMasked(true);
     	 optionSource.getOption("slavechannel5").getItem("Enable").setIssueChecker(issueck);
     	 optionSource.getOption("slavechannel5").getItem("Disable").setIssueChecker(issueck);
        }
    	else if (this.getAllocator().getChannelLevel1().equals("6"))
        {
     	 // Level 1 "6" masks the most options, six of them, and leaves only slavechannel7 with the
     	 // checker.
     	 optionSource.getOption("slavechannel1").setMasked(true);
     	 optionSource.getOption("slavechannel2").setMasked(true);
     	 optionSource.getOption("slavechannel3").setMasked(true);
     	 optionSource.getOption("slavechannel4").setMasked(true);
     	 optionSource.getOption("slavechannel5").setMasked(true);
     	 optionSource.getOption("slavechannel6").setMasked(true);
     	 optionSource.getOption("slavechannel7").getItem("Enable").setIssueChecker(issueck);
     	 optionSource.getOption("slavechannel7").getItem("Disable").setIssueChecker(issueck);
        }
        else
        {
     	 optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
     	 optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
        }
	}
}
