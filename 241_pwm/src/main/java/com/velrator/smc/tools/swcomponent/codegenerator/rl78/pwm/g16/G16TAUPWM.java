/*
 * Describes a TAU PWM master channel. Its id, name and type come from the allocator's level-0
 * channel, its UI from a composite source, and its generated code from header, body and user
 * templates. When options are set up, it masks the slave channel options that cannot follow this
 * master. It then attaches a G16SlaveItemIssueChecker to the first option that can, so at least
 * one later slave must be enabled. On 10-pin devices the slave range is cut down.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui.G16TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G16TAUPWM extends AbstractPWM {

	/**
	 * These lists replace the inherited childchannelnum; the first is used on 10-pin devices (see
	 * initialchannelnum).
	 */
	protected String[] childchannelnumsmall0 ={"1","2"};
	protected String[] childchannelnumsmall = {"1","2","3","5","7"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16TAUPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// Example: level-0 channel "0" gives the id "TAU0"; getName returns the same text.
		return "TAU" + this.getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addSlaveChild(parentAllocatable,childChannel);
	}
	
	/**
	 * Static, so a slave child can be added without a master instance. The child carries only its
	 * level-2 channel, which it later uses for its id and its condition.
	 */
	public static  void addSlaveChild(Allocatable parentAllocatable, String childChannel) {
		G16TAUSlave cmd = new G16TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected String getBindingId() {
		return G16PWMConstants.G16TAUID;
	}

	/**
	 * Codes are added as header, then body, then user file, and each takes its template from the
	 * PWM bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G16PWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		codeSource.addCode(code);

		code = new G16PWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// mask slave channels that cannot follow this master and check the rest
		G16SlaveItemIssueChecker issueck = new G16SlaveItemIssueChecker(this);
		// pinCount is inherited state. With 10 pins, slave channels 3 to 7 are masked, leaving 1
		// and 2, and slavechannel1 gets the checker.
		if (pinCount==10)
		{
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").setMasked(true);
			optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
		}
		else
		{  
			maskedslaveoption(optionSource, issueck);
		}
	}

	/**
	 * Masks every slave option numbered at or below the master's level-1 channel and puts the
	 * checker on the next one. For example, master "4" masks 1 to 4 and checks slavechannel5. Any
	 * other master channel, such as "0", masks nothing and checks slavechannel1.
	 */
	private void maskedslaveoption(AllocatableOptionSource optionSource, G16SlaveItemIssueChecker issueck) {
		if (this.getAllocator().getChannelLevel1().equals("2"))
		{
			 optionSource.getOption("slavechannel1").setMasked(true);
			 optionSource.getOption("slavechannel2").setMasked(true);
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

	/**
	 * On 10-pin devices this swaps in the two-entry channel list and lowers the last slave channel
	 * to 2. Otherwise the inherited values stay unchanged.
	 */
	@Override
	protected void initialchannelnum() {
		if (pinCount==10)
		{
			childchannelnum=childchannelnumsmall0;   
			slaveendchannel=2;
		}
	}
}
