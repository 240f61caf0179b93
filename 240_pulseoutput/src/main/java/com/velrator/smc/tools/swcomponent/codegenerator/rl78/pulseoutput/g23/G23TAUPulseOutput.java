/*
 * Describes the G23 TAU pulse output allocatable. It provides its settings panel source and names
 * itself "TAU" plus the level 0 unit. It registers header, body and user code generators from G23
 * templates. It masks and preselects input-source and slave-channel options according to unit,
 * level 1 channel and pin count. Slave children are G23TAUSlave objects that carry only a level 2
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui.G23TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G23TAUPulseOutput extends AbstractPulseOutput {
	/**
	 * Reduced child channel list that initialchannelnum assigns for unit 1 on 80 or 100 pin
	 * devices.
	 */
	protected String[] childchannelnumsmall = { "0", "1", "2", "3" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23TAUPulseOutputCompositeSource(this);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// Delegates to the static helper, which needs no instance.
		addSlaveChild(parentAllocatable, childChannel);
	}

	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// Only the level 2 channel is set on the new slave, e.g. "3", before it is attached to the
		// parent.
		G23TAUSlave cmd = new G23TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);

	}

	protected String getBindingId() {
		return G23PulseOutputConstants.BINDINGTAUDID;
	}

	@Override
	public String getId() {
		// Unit "0" yields "TAU0"; getName returns the same string.
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Generators are added in this order: header, body, then user code, each from a template
		// under resource/template/RL78G23.
		ICode code = new G23TAUConfigCHeadCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau.h"));
		codeSource.addCode(code);

		code = new G23TAUConfigCBodyCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options come first; "InputSrc" then stays unmasked only for unit 0 channel 0, so
		// unit 0 channel 2 or any channel of unit 1 masks it.
		super.initializeOptionSource(optionSource);
		if ("0".equals(getAllocator().getChannelLevel0())) {
			if (!"0".equals(getAllocator().getChannelLevel1())) {
				optionSource.getOption("InputSrc").setMasked(true);
			}
		} else {
			optionSource.getOption("InputSrc").setMasked(true);
		}

		if (getAllocator().getChannelLevel0().equals("1")) {

			// On unit 1, 128 pin devices use the shared masking rule; other pin counts simply mask
			// slave channels 4 to 7.
			if(pinCount== 128){
				maskedslaveoption(optionSource);
			}else{
				optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel7")
					.setMasked(true);
			}
			

			// For unit 1 channel 2, slaves 1 and 2 are masked if present and "slavechannel3" is
			// selected unconditionally, even after maskedslaveoption has run for 128 pins.
			if (getAllocator().getChannelLevel1().equals("2")) {
				if (optionSource.getOption("SelSlave").getItem("slavechannel1") != null) {
					optionSource.getOption("SelSlave").getItem("slavechannel1")
							.setMasked(true);
				}
				if (optionSource.getOption("SelSlave").getItem("slavechannel2") != null) {
					optionSource.getOption("SelSlave").getItem("slavechannel2")
							.setMasked(true);
				}

				optionSource.getOption("SelSlave").setSelection("slavechannel3");

			}

		} else {
			maskedslaveoption(optionSource);
		}

	}

	/**
	 * Masks every slave item at or below the master channel and picks a default. For channel 2,
	 * "slavechannel3" is picked unless 4 to 7 is active. For channel 4, "slavechannel5" is picked
	 * unless 6 or 7 is active. For channel 6, "slavechannel7" is always picked. Other channels are
	 * left untouched.
	 */
	private void maskedslaveoption(AllocatableOptionSource optionSource) {

		if (getAllocator().getChannelLevel1().equals("2")) {
			optionSource.getOption("SelSlave").getItem("slavechannel1")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel2")
					.setMasked(true);

			if (!optionSource.getOption("SelSlave").isActive("slavechannel4")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel5")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel6")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel7"))

			{
				optionSource.getOption("SelSlave").setSelection("slavechannel3");
			}

		} else if (getAllocator().getChannelLevel1().equals("4")) {

			optionSource.getOption("SelSlave").getItem("slavechannel1")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel2")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel3")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);

			// Example: master channel 4 with "slavechannel6" active keeps that selection; with
			// neither 6 nor 7 active, the selection becomes "slavechannel5".
			if (!optionSource.getOption("SelSlave").isActive("slavechannel6")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel7")) {
				optionSource.getOption("SelSlave").setSelection("slavechannel5");
			}

		} else if (getAllocator().getChannelLevel1().equals("6")) {
			optionSource.getOption("SelSlave").getItem("slavechannel1")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel2")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel3")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").setSelection("slavechannel7");

		}

	}

	@Override
	protected void initialchannelnum() {
		// Only unit 1 on 80 or 100 pin devices narrows children to channels 0 to 3 and ends slaves
		// at 3; every other case keeps the inherited values.
		if (getAllocator().getChannelLevel0().equals("1")) {

			if (pinCount == 80 || pinCount == 100) {
				childchannelnum = childchannelnumsmall;
				slaveendchannel = 3;

			}
		}

	}

}
