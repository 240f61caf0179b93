/*
 * Describes a TAU PWM master allocatable for this device family and wires up its panel, generated
 * code and option rules. Its id and name are "TAU" plus the level-0 channel. initializeCode
 * registers header, body and user-code generators with their templates. initializeOptionSource
 * masks the slave-channel options ruled out by pin count or level-1 channel, then attaches one
 * shared slave issue checker to the first usable slave option. initialchannelnum picks the default
 * child slave channels, and new slaves are G22TAUSlave children keyed by level-2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui.G22TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G22TAUPWM extends AbstractPWM{
	/**
	 * Candidate child slave channel lists, chosen by initialchannelnum from the level-1 channel
	 * and pin count.
	 */
	protected String childchannumsmall0[] = {"2"};//slave2
	protected String childchannelnumsmall0[] = {"3"};//slave3
	protected String childchannelnumsmall1[] = {"1","2"};//slave1 slave2
	protected String childchannelnumsmall2[] = {"1","2","3"};//slave1 slave2 slave3
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new G22TAUPWMCompositeSource(this);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addSlaveChild(parentAllocatable,childChannel);
	}

	/**
	 * Creates a G22TAUSlave, sets its level-2 channel to childChannel and attaches it to the
	 * parent; for example childChannel "3" yields a child with id Slave3. The channel must be a
	 * decimal number, since the slave parses it in initialize.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable, String childChannel) {
		G22TAUSlave cmd = new G22TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return G22PWMConstants.BINDINGTAUDID;
	}

	@Override
	public String getId() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}

	/**
	 * Registers three code generators in order: header from tau.h, body from tau.c and user code
	 * from tau_user.c, all taken from the RL78G22 template folder in this plug-in's bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new G22PWMConfigCHeadCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G22/tau.h"));
        codeSource.addCode(code);
        code = new G22PWMConfigCBodyCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G22/tau.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
        codeSource.addCode(code);
	}	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// One checker instance is shared by every Enable and Disable item it is attached to below.
		G22SlaveItemIssueChecker issueck = new G22SlaveItemIssueChecker(this);
	    // On 16-pin devices, of slave channels 1 to 7 only slavechannel2 stays visible, and it is
	    // forced to Enable both as default and as current selection.
	    if(pinCount==16){
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").setMasked(true);
			optionSource.getOption("slavechannel2").setDefaultSelection("Enable");
			optionSource.getOption("slavechannel2").setSelection("Enable");
			optionSource.getOption("slavechannel2").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel2").getItem("Disable").setIssueChecker(issueck);
	    }else if(pinCount==20){	    	
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").setMasked(true);
			optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
	    }else if(pinCount==24||pinCount==25){	    	
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").setMasked(true);
	    	if (getAllocator().getChannelLevel1().equals("0")) {  
				optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
				optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
	       }else if (getAllocator().getChannelLevel1().equals("2")) {      				 
				optionSource.getOption("slavechannel1").setMasked(true);
				optionSource.getOption("slavechannel2").setMasked(true);
				optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
				optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
	       }
	  }else{
	    	// Other pin counts defer to maskedslaveoption.
	    	maskedslaveoption(optionSource,issueck);
	  }
	}
	
	/**
	 * For a level-1 channel k of 2, 4 or 6, hides slave channels 1 to k and attaches the checker
	 * to channel k+1; for example "4" hides 1 to 4 and checks 5. Any other value hides nothing and
	 * checks channel 1.
	 */
	protected void maskedslaveoption(AllocatableOptionSource optionSource,G22SlaveItemIssueChecker issueck){
      	if (getAllocator().getChannelLevel1().equals("2")) {      	
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
		} else if (getAllocator().getChannelLevel1().equals("4")) { 
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel5").getItem("Disable").setIssueChecker(issueck);
  		} else if (getAllocator().getChannelLevel1().equals("6")) {
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").setMasked(true);
			optionSource.getOption("slavechannel6").setMasked(true);
			optionSource.getOption("slavechannel7").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel7").getItem("Disable").setIssueChecker(issueck);	
		}else{
			optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
		}
	}
	@Override
	protected void initialchannelnum() {
		if (getAllocator().getChannelLevel1().equals("0")&&(pinCount==24||pinCount==25)) {
		  this.childchannelnum = childchannelnumsmall2;
		  slaveendchannel = 3;
		} else if (getAllocator().getChannelLevel1().equals("2")&&(pinCount==24||pinCount==25)) {
		  this.childchannelnum = childchannelnumsmall0;
		  slaveendchannel = 1;
		}else if (getAllocator().getChannelLevel1().equals("0")&&pinCount==20) {
		  this.childchannelnum = childchannelnumsmall1;
		  slaveendchannel = 2;
		}else if (getAllocator().getChannelLevel1().equals("0")&&pinCount==16) {
		  this.childchannelnum = childchannumsmall0;
		  slaveendchannel = 1;
		}
	}
}
