/*
 * Defines the TAU PWM master component: its ID, name and type from the master channel, its panel
 * source, the three generated code units and its option masking. Slave children are F23F24TAUSlave
 * instances keyed by their Level2 channel. initializeOptionSource builds an
 * F23F24SlaveItemIssueChecker and masks the slave options below the first usable slave. It hooks
 * the checker to that slave's Enable and Disable items, then masks slaves 4 to 7 and clock items
 * for the narrower configurations.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui.F23F24TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TAUPWM extends AbstractPWM {

	//channel equal 1 small package
	protected String[] childchannelnumsmall = {"0","1","2","3"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24TAUPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// For master channel 1, the ID and the name are both TAU1.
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
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {

		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * The slave's Level2 channel is set before the slave joins the parent; channel 3 gives a child
	 * whose ID is Slave3.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable, String chandelNum) {
		F23F24TAUSlave cmd = new F23F24TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, chandelNum);
		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return F23F24PWMConstants.F23F24TAUID;
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		//add h file code
		ICode code = new F23F24PWMConfigCHeadCode(this);
		// The header, body and user C units each take their template from the RL78F23F24 folder of
		// the bundle that PWMUtility returns.
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));
		codeSource.addCode(code);

		//add c file code
		code = new F23F24PWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));
		codeSource.addCode(code);

		//add user c file code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs first. The checker is then built from this master, so it applies the
		// same small-package test as initialchannelnum.
		super.initializeOptionSource(optionSource);

		F23F24SlaveItemIssueChecker issueck = new F23F24SlaveItemIssueChecker(this);
		maskedslaveoption(optionSource,issueck);


		// slaveendchannel is 3 when initialchannelnum chose the small package, which leaves slaves
		// 4 to 7 unavailable.
		if (slaveendchannel == 3) {
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").setMasked(true);

		}

		// On RL78F23 with master 1 and a Level1 channel of 0 or 2, the CK2 and CK3 items of
		// Operation are masked.
		if(F23F24PWMConstants.getDeviceGroupName(getProject()).equals("RL78F23") && getAllocator().getChannelLevel0().equals("1") && (getAllocator().getChannelLevel1().equals("0") || getAllocator().getChannelLevel1().equals("2"))) {
			optionSource.getOption("Operation").getItem("CK2").setMasked(true);
			optionSource.getOption("Operation").getItem("CK3").setMasked(true);
		}

	}

	/**
	 * Masks the slave options numbered up to the Level1 channel and attaches the checker to the
	 * next one, which is the first a user can pick. For example, Level1 4 masks slavechannel1 to
	 * slavechannel4 and checks slavechannel5. Any other Level1 value, such as 0, masks nothing and
	 * checks slavechannel1.
	 */
	private void maskedslaveoption(AllocatableOptionSource optionSource,
			F23F24SlaveItemIssueChecker issueck) {
		// mask the slaves no used
		if(getAllocator().getChannelLevel1().equals("2")) {
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);

			optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
		}else if(getAllocator().getChannelLevel1().equals("4")) {
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);

			optionSource.getOption("slavechannel5").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel5").getItem("Disable").setIssueChecker(issueck);
		}else if(getAllocator().getChannelLevel1().equals("6")) {
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);


			optionSource.getOption("slavechannel7").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel7").getItem("Disable").setIssueChecker(issueck);
		}
		else{
			optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
		}

	}

	protected void initialchannelnum()
	{
		// Same test as in F23F24SlaveItemIssueChecker, but based on pinCount: master 1 on RL78F23,
		// or on a 32-pin RL78F24, narrows the children to 0 to 3 and ends the slaves at 3.
		if((getAllocator().getChannelLevel0().equals("1")) && ((F23F24PWMConstants.getDeviceGroupName(getProject()).equals("RL78F23")) || ((F23F24PWMConstants.getDeviceGroupName(getProject()).equals("RL78F24")) && (pinCount.intValue() == 32)))) {
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 3;
		}
	}
}
