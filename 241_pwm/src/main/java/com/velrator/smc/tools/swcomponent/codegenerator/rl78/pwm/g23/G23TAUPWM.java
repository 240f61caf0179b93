/*
 * Represents one TAU unit set up for PWM on the G23 device. It supplies the settings page and
 * registers header, body and user code files built from the RL78G23 templates. It also creates
 * G23TAUSlave children. When options are initialized, slave options that cannot apply are masked.
 * A shared G23SlaveItemIssueChecker is attached to the Enable and Disable items of the first slave
 * channel left open. The masking depends on the level-0 unit, the level-1 master channel and the
 * device pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.ui.G23TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G23TAUPWM extends AbstractPWM{

	/**
	 * Replaces the inherited child channel list in initialchannelnum, only for unit 1 on 80- or
	 * 100-pin devices.
	 */
	protected String[] childchannelnumsmall ={"0","1","2","3"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23TAUPWMCompositeSource(this);
	}	
	@Override
		protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel){
			addSlaveChild(parentAllocatable,childChannel);
	    }	

	/**
	 * Creates a G23TAUSlave with level-2 channel childChannel and attaches it to
	 * parentAllocatable; for example, "3" yields a child whose id and name are "Slave3".
	 */
	public static  void addSlaveChild(Allocatable parentAllocatable,String childChannel){
		G23TAUSlave cmd = new G23TAUSlave();
		cmd.setChannel(ChannelLevel.Level2,childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected String getBindingId() {
		return G23PWMConstants.BINDINGTAUDID;
	}

	/**
	 * The id and name are both "TAU" plus the level-0 channel; for example, unit 1 gives "TAU1".
	 */
	@Override
	public String getId() {
		return "TAU"+getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU"+getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}

	/**
	 * The codes are registered as header, body and user code, in that order, and each reads its
	 * template from the PWM bundle.
	 */
	protected void initializeCode(AllocatableCodeSource allocatableCodeSource) {
		ICode code = new G23PWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
		allocatableCodeSource.addCode(code);
		
		code = new G23PWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
		allocatableCodeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
		allocatableCodeSource.addCode(code);
	}


	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// One checker instance is shared by every item it is attached to below.
		G23SlaveItemIssueChecker issueck = new G23SlaveItemIssueChecker(this);
		// On unit 1 with a pin count other than 128, slave options 4 to 7 are always masked. With
		// master "2", options 1 and 2 are masked too and slave 3 gets the checker. Any other
		// master leaves slave 1 with the checker.
		if(this.getAllocator().getChannelLevel0().equals("1")){
			if(this.pinCount==128){
				maskedslaveoption(optionSource,issueck);
			}else{
				optionSource.getOption("slavechannel4").setMasked(true);
				optionSource.getOption("slavechannel5").setMasked(true);
				optionSource.getOption("slavechannel6").setMasked(true);
				optionSource.getOption("slavechannel7").setMasked(true);
				if(this.getAllocator().getChannelLevel1().equals("2")){
					optionSource.getOption("slavechannel1").setMasked(true);
					optionSource.getOption("slavechannel2").setMasked(true);
					optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
					optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
				}else{
					optionSource.getOption("slavechannel1").getItem("Enable").setIssueChecker(issueck);
					optionSource.getOption("slavechannel1").getItem("Disable").setIssueChecker(issueck);
				}	
			}
			
		}else{
			maskedslaveoption(optionSource,issueck);
		}
	}
	
	/**
	 * Every slave number at or below the level-1 master channel is masked, and the checker goes on
	 * the next one. For example, master "4" masks 1 to 4 and checks 5, and master "6" masks 1 to 6
	 * and checks 7. Any other master value masks nothing and checks slave 1.
	 */
	private void maskedslaveoption(AllocatableOptionSource optionSource,G23SlaveItemIssueChecker issueck) {
		if(this.getAllocator().getChannelLevel1().equals("2")){
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel3").getItem("Disable").setIssueChecker(issueck);
		}else if(this.getAllocator().getChannelLevel1().equals("4")){
			optionSource.getOption("slavechannel1").setMasked(true);
			optionSource.getOption("slavechannel2").setMasked(true);
			optionSource.getOption("slavechannel3").setMasked(true);
			optionSource.getOption("slavechannel4").setMasked(true);
			optionSource.getOption("slavechannel5").getItem("Enable").setIssueChecker(issueck);
			optionSource.getOption("slavechannel5").getItem("Disable").setIssueChecker(issueck);
		}else if(this.getAllocator().getChannelLevel1().equals("6")){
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
		// Only unit 1 on 80- or 100-pin devices changes the defaults: child channels become "0" to
		// "3" and the last slave channel becomes 3. Every other case keeps the inherited values.
		if ((this.getAllocator().getChannelLevel0().equals("1")) && (this.pinCount==80 || this.pinCount==100)) {
			childchannelnum = childchannelnumsmall;
			slaveendchannel=3;
		}
		
	}
	
	
}
