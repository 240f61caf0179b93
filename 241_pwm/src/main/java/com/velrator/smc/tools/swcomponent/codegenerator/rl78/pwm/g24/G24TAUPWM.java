/*
 * Models one G24 TAU PWM master channel, whose ID and name come from the Level0 channel. It
 * supplies the G24 panel source, three code generators and default slave children at Level2. It
 * masks or checks slave options according to the Level1 channel, and initialchannelnum sets
 * childchannelnum and slaveendchannel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui.G24TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * RL78 PWM model
 */
public class G24TAUPWM extends AbstractPWM {
	/**
	 * String channels "0" to "3" that initialchannelnum installs as childchannelnum.
	 */
	protected String childchannelnumsmall[] = {"0","1","2","3"};
	protected AbstractCompositeSource initializeComposite() {
		return new G24TAUPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// With Level0 "1", both the ID and the name are "TAU1".
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getType() {
		return "TAU";
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addSlaveChild(parentAllocatable, childChannel);

	}

	/**
	 * Static so that other code can add a slave too. The new G24TAUSlave gets its Level2 channel
	 * before it is attached to the parent.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		G24TAUSlave cmd = new G24TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return G24PWMConstants.G24TAUID;
	}

	/**
	 * Adds header, body and user code in that order, each bound to its template under
	 * resource/template/RL78G24.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G24PWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.h"));
		codeSource.addCode(code);

		code = new G24PWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode (this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau_user.c"));
		codeSource.addCode(code);
	}
	
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	super.initializeOptionSource(optionSource);
    	// One checker instance is shared by every Enable and Disable item it is attached to.
    	G24SlaveItemIssueChecker issueck = new G24SlaveItemIssueChecker(this);
    	maskedslaveoption(optionSource, issueck);
        
    }
    private void maskedslaveoption(AllocatableOptionSource optionSource, G24SlaveItemIssueChecker issueck) {

    	// Level1 "2" masks slavechannel1 and slavechannel2 and checks only slavechannel3, while
    	// any other Level1 checks slavechannel1. If getOption or getItem yields null, this throws
    	// NullPointerException.
    	if(getAllocator().getChannelLevel1().equals("2")) {
			optionSource.getOption("slavechannel1").setMasked(true);
    		optionSource.getOption("slavechannel2").setMasked(true);
    		optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
    		optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);

    	}else{
    		optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
    		optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
    	}
		
	}
    
    protected void initialchannelnum() {
		this.childchannelnum = childchannelnumsmall;
		// Same end channel 3 as G24SlaveItemIssueChecker, whose channel list is {0, 2}.
		this.slaveendchannel = 3;
    }

}
