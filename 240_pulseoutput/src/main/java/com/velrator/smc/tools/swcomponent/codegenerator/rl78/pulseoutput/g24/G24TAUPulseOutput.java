/*
 * Models a G24 pulse output unit. Its id and name come from the Level0 channel, its children are
 * G24TAUSlave objects on Level2 channels, and it registers header, source and user source
 * templates for code generation. Option setup hides InputSrc unless the Level1 channel is 0 and,
 * for channel 2, hides the first two slave choices. For unit 1 it swaps in a four-entry child
 * channel list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui.G24TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24TAUPulseOutput extends AbstractPulseOutput {
	/**
	 * These child channels replace the inherited childchannelnum only for unit "1".
	 */
	protected String[] childchannelnumsmall = {"0","1","2","3"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24TAUPulseOutputCompositeSource(this);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * Creates a slave and sets its Level2 channel before adding it to the parent, so the child
	 * already carries its channel when it is attached.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		G24TAUSlave cmd = new G24TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);

	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.tau";
	}

	@Override
	public String getId() {
		// Unit "0" gives id and name "TAU0".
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
	 * Templates are read from the bundle under resource/template/RL78G24. The head, body and user
	 * codes are added in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new G24TAUConfigCHeadCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/"
                + "RL78G24"+ "/" + "tau" + ".h"));
		codeSource.addCode(code);

		code = new G24TAUConfigCBodyCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/"
                + "RL78G24"+ "/" + "tau" + ".c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/"
                + "RL78G24"+ "/" + "tau" + "_user" + ".c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Any Level1 channel other than "0" masks InputSrc.
		if (!"0".equals(getAllocator().getChannelLevel1())) {
			optionSource.getOption("InputSrc").setMasked(true);
		}
		// For channel "2", slavechannel1 and slavechannel2 are masked when present, and the
		// selection moves to slavechannel3 so it does not stay on a masked choice.
		if(getAllocator().getChannelLevel1().equals("2")){
		    if(optionSource.getOption("SelSlave").getItem("slavechannel1") != null){
		        optionSource.getOption("SelSlave").getItem("slavechannel1").setMasked(true);}
		    if(optionSource.getOption("SelSlave").getItem("slavechannel2") != null){
		    optionSource.getOption("SelSlave").getItem("slavechannel2").setMasked(true);}
		    optionSource.getOption("SelSlave").setSelection("slavechannel3");}
	}

	@Override
	protected void initialchannelnum() {
	    // Only unit "1" changes the child list and sets the end channel to 3. Other units keep the
	    // inherited values.
	    if(getAllocator().getChannelLevel0().equals("1")){
	        childchannelnum = childchannelnumsmall;
	        slaveendchannel = 3;
	    }
	}

}
