/*
 * Describes the F25 TAU master component: its id and name come from the Level0 unit. It adds slave
 * children on Level2 and registers three code outputs, built from the tau.h, tau.c and tau_user.c
 * templates. After the base option setup, it masks input and slave options depending on the unit,
 * the channel and how far the slaves reach.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui.F25TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25TAUPulseOutput extends AbstractPulseOutput{

	/**
	 * Channel numbers "0" to "3", kept for subclasses and for code outside this class.
	 */
	protected String[] childchannelnumsmall = {"0", "1", "2", "3" };

	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new F25TAUPulseOutputCompositeSource(this);
	}
	@Override
	public String getId() 
	{
		// Example: unit "1" gives "TAU1", and getName returns the same string.
		return "TAU"+getAllocator().getChannelLevel0();
	}

	public String getName() 
	{
		return "TAU"+getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() 
	{
		return "TAU";
	}
	/**
	 * Default slave creation goes straight to the shared static helper.
	 */
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel)
	{
		addSlaveChild(parentAllocatable,childChannel);
	}
  
	/**
	 * Creates a slave on the given Level2 channel and attaches it under the parent. Being static,
	 * it can also be called without a master instance.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable, String childChannel) 
	{
		F25TAUSlave cmd = new F25TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected String getBindingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.tau";
	}

	/**
	 * Registers the header, body and user code in that order, each with its own template from this
	 * bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new F25TAUConfigCHeadCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);
		
		code = new F25TAUConfigCBodyCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);
	}
	  /**
	   * The base options are set up first, so ChannelMaskOpt can rename or mask options that
	   * already exist.
	   */
	  protected void initializeOptionSource(AllocatableOptionSource optionSource)
	  {
	    super.initializeOptionSource(optionSource);
	    ChannelMaskOpt(optionSource);
	  }
	  
	  protected void ChannelMaskOpt(AllocatableOptionSource optionSource)
	  {
		  // Only unit 0, channel 4 keeps InputSrc. Here the EnNoise and EdgeSelect option names
		  // change from TI04 to TI03/TI04.
		  if ("0".equals(getAllocator().getChannelLevel0()) && "4".equals(getAllocator().getChannelLevel1()))
		  {
			  String enNoiseName = optionSource.getOption("EnNoise").getName().replace("TI04", "TI03/TI04");
			  optionSource.getOption("EnNoise").setName(enNoiseName);
			  String edgeSelectName = optionSource.getOption("EdgeSelect").getName().replace("TI04", "TI03/TI04");
			  optionSource.getOption("EdgeSelect").setName(edgeSelectName);
		  }
		  else
		  {
			  // On every other unit and channel, InputSrc is masked.
			  optionSource.getOption("InputSrc").setMasked(true);
		  }
		  // On unit 1 where the slaves end at channel 3, slave choices 4 to 7 are masked.
		  if (this.getAllocator().getChannelLevel0().equals("1") && this.slaveendchannel == 3){
			  optionSource.getOption("SelSlave").getItem("slavechannel4").setMasked(true);
			  optionSource.getOption("SelSlave").getItem("slavechannel5").setMasked(true); 
			  optionSource.getOption("SelSlave").getItem("slavechannel6").setMasked(true); 
			  optionSource.getOption("SelSlave").getItem("slavechannel7").setMasked(true);
			  // On channel 2 slaves 1 and 2 are also masked, each only if it exists. The selection
			  // is then forced to slave 3.
			  if (this.getAllocator().getChannelLevel1().equals("2")){
				  if (optionSource.getOption("SelSlave").getItem("slavechannel1") != null){
					  optionSource.getOption("SelSlave").getItem("slavechannel1").setMasked(true); 
				  }
				  if (optionSource.getOption("SelSlave").getItem("slavechannel2") != null){
					  optionSource.getOption("SelSlave").getItem("slavechannel2").setMasked(true);
				  }
				  optionSource.getOption("SelSlave").setSelection("slavechannel3");
			  }
		  }
	  }
}
