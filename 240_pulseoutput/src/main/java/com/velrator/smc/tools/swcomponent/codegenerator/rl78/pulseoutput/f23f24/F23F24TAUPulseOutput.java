/*
 * Defines the TAU master component for this device family. It covers the component's ID and name
 * from the unit number, its three generated code files, the way default slave children are added,
 * and option masks that depend on unit, channel, pin count and device group. initialchannelnum can
 * narrow the slave channel list and set slaveendchannel to 3. ChannelMaskOpt reads
 * slaveendchannel, so its unit 1 masks depend on that narrowing having already run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui.F23F24TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TAUPulseOutput extends AbstractPulseOutput {

	/**
	 * Slave channel list for narrowed units; initialchannelnum assigns it to childchannelnum.
	 */
	protected String[] childchannelnumsmall = { "0", "1", "2", "3" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24TAUPulseOutputCompositeSource(this);
	}

	/**
	 * get instantiated component's ID
	 */
	@Override
	public String getId() {
		// Unit 1 gives "TAU1"; getName builds the same string.
		return "TAU" + getAllocator().getChannelLevel0();
	}

	/**
	 * get instantiated component's name,which is displayed in the tree.
	 */
	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	/**
	 * get instantiated component's type.The function is used in binding.
	 */
	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// Delegates to the public static addSlaveChild, so default slaves are built exactly as for
		// any other caller.
		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * The level-2 channel is set before addChild. F23F24TAUSlave.initialize parses this channel
	 * with Integer.parseInt, so childChannel must be a decimal number string.
	 */
	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		F23F24TAUSlave cmd = new F23F24TAUSlave();

		cmd.setChannel(ChannelLevel.Level2, childChannel);

		parentAllocatable.addChild(cmd);
	}
	

	
	@Override
	protected String getBindingId() {
		return F23F24PulseOutputConstants.IP2TAUID;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three codes are registered in this order: header, C body, then user C. Each takes its
		// template from the plug-in bundle, and the header and body use the subclasses in this
		// package.
		ICode code = new F23F24TAUConfigCHeadCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau.h"));

		codeSource.addCode(code);

		code = new F23F24TAUConfigCBodyCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau.c"));

		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options are built first; ChannelMaskOpt then renames or masks entries inside
		// them.
		super.initializeOptionSource(optionSource);
		ChannelMaskOpt(optionSource);

	}

	/**
	 * Only unit 0 channel 4 keeps InputSrc unmasked. There, the noise and edge option names have
	 * "TI04" widened to "TI03/TI04". Every other unit/channel pair masks InputSrc instead.
	 */
	protected void ChannelMaskOpt(AllocatableOptionSource optionSource) {
		// option mask deal with unit, channel and device group
		if ("0".equals(getAllocator().getChannelLevel0())
				&& "4".equals(getAllocator().getChannelLevel1())) {
			String enNoiseName = optionSource.getOption("EnNoise").getName()
					.replace("TI04", "TI03/TI04");
			optionSource.getOption("EnNoise").setName(enNoiseName);
			String edgeSelectName = optionSource.getOption("EdgeSelect")
					.getName().replace("TI04", "TI03/TI04");
			optionSource.getOption("EdgeSelect").setName(edgeSelectName);

		} else {
			optionSource.getOption("InputSrc").setMasked(true);
		}

		// Runs only for unit 1 once initialchannelnum has set the end channel to 3. It masks slave
		// choices 4 to 7, matching the four-entry channel list.
		if (getAllocator().getChannelLevel0().equals("1")
				&& slaveendchannel == 3) {
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel7")
					.setMasked(true);
			if(getAllocator().getChannelLevel1().equals("2")){
				// the items may not exist
				if(null !=optionSource.getOption("SelSlave").getItem("slavechannel1")){
					optionSource.getOption("SelSlave").getItem("slavechannel1").setMasked(true);
					}
				if(null !=optionSource.getOption("SelSlave").getItem("slavechannel2")){
					optionSource.getOption("SelSlave").getItem("slavechannel2").setMasked(true);					
				}
				// On channel 2, after the lower slave items are masked, the selection is forced to
				// slavechannel3.
				optionSource.getOption("SelSlave").setSelection("slavechannel3");
			}
		}

		// For the first device group named here, unit 1 channels 0 and 2 lose the CK2 and CK3
		// operation items. This lookup goes through the platform service on each call.
		if (F23F24PulseOutputConstants.getDeviceGroupName(getProject()).equals(
				"RL78F23")
				&& getAllocator().getChannelLevel0().equals("1")
				&& (getAllocator().getChannelLevel1().equals("0") || getAllocator()
						.getChannelLevel1().equals("2"))) {
			optionSource.getOption("Operation").getItem("CK2").setMasked(true);
			optionSource.getOption("Operation").getItem("CK3").setMasked(true);
		}

	}

	/**
	 * Unit 1 is narrowed to slave channels 0–3 with end channel 3 in two cases: on the first
	 * device group tested, or on the second group when pinCount is 32. Otherwise childchannelnum
	 * and slaveendchannel keep the values they already hold. The group name may be fetched twice,
	 * and each fetch is a service lookup.
	 */
	@Override
	protected void initialchannelnum() {
		// device group and pin count checkup
		if (getAllocator().getChannelLevel0().equals("1")
				&& (F23F24PulseOutputConstants.getDeviceGroupName(getProject())
						.equals("RL78F23") || (F23F24PulseOutputConstants
						.getDeviceGroupName(getProject()).equals("RL78F24") && (pinCount == 32)))) {
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 3;
		}

	}

}
