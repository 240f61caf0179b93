/*
 * Builds a TAU pulse output whose options, slave channels and pins depend on the device pin count
 * and on the master's level-0 and level-1 channels. initializeOptionSource hides input-source and
 * slave options and picks a default slave, and initialchannelnum picks the matching child channel
 * list and slaveendchannel. initializeCode registers head, body and user C templates, and
 * initializePin drops the pin binding on 16-pin parts. Slaves are added as G22TAUSlave children on
 * channel level 2 through addSlaveChild.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui.G22TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.AbstractPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * 
 * Defines a pulse output for TAU in RL78G22.
 */
public class G22TAUPulseOutput extends AbstractPulseOutput {
	// the child channels of master for small pin G22
	protected String[] childchannumsmall0 = { "2" }; // 16G22
	/**
	 * Child lists used by initialchannelnum: this one (slave 3 only) serves a level-1 channel 2
	 * master on 24 or 25 pins, and the list above (slave 2 only) serves level-1 channel 0 on 16
	 * pins.
	 */
	protected String[] childchannelnumsmall0 = { "3" }; // 24-25G22
	/**
	 * Slaves 1 and 2, chosen for a level-1 channel 0 master on 20 pins.
	 */
	protected String[] childchannelnumsmall1 = { "1", "2" }; // 20G22
	/**
	 * Slaves 1 to 3, chosen for a level-1 channel 0 master on 24 or 25 pins.
	 */
	protected String[] childchannelnumsmall2 = { "1", "2", "3" }; // 24-25G22

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22TAUPulseOutputCompositeSource(this);
	}

	/**
	 * Default slave children are built the same way as any other, through the static
	 * addSlaveChild.
	 */
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * Add a child.
	 * 
	 * @param parentAllocatable
	 *            the parentallocatable for adding child.
	 * @param childChannel
	 *            the child channel added by parent channel
	 */
	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// The child channel goes on level 2, which G22TAUSlave uses for its id and parses as an
		// integer in initialize, so it must be a decimal string such as "2".
		G22TAUSlave cmd = new G22TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected String getSettingId() {
		return G22PulseOutputConstants.SETTINGID;
	}

	protected String getBindingId() {
		return G22PulseOutputConstants.BINDINGTAUDID;
	}

	/**
	 * Id and name both read "TAU" followed by the level-0 channel, for example TAU0.
	 */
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
	 * Registers the head, body and user C codes in that order, each bound to its RL78G22 template
	 * from the pulse output bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G22TAUConfigCHeadCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau.h"));
		codeSource.addCode(code);

		code = new G22TAUConfigCBodyCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseOutputUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited option setup runs before any masking below, so the changes here are
		// applied on top of it.
		super.initializeOptionSource(optionSource);
		// Only a master on level-0 channel 0 and level-1 channel 0 keeps the input source choice,
		// with its Elc item hidden and ELCInput carrying a static issue checker that reports
		// textELCError; any other master hides the whole InputSrc option.
		if (getAllocator().getChannelLevel0().equals("0")
				&& getAllocator().getChannelLevel1().equals("0")) {
			optionSource.getOption("InputSrc").getItem("Elc").setMasked(true);
			optionSource.getOption("InputSrc").getItem("ELCInput")
					.setIssueChecker(
							new StaticItemIssueChecker(Messages.textELCError,
									"ELCInput"));
		} else {
			optionSource.getOption("InputSrc").setMasked(true);
		}

		// On 16 pins the TI input is hidden, so ELCInput becomes both default and selection, noise
		// filtering is hidden and the edge option's name swaps TI00 for ELC; of slaves 1 to 7 only
		// slavechannel2 stays visible.
		if (pinCount == 16) {
			optionSource.getOption("InputSrc").getItem("Tin").setMasked(true);
			optionSource.getOption("InputSrc").setDefaultSelection("ELCInput");
			optionSource.getOption("InputSrc").setSelection("ELCInput");
			optionSource.getOption("EnNoise").setMasked(true);
			String edgeSelectName = optionSource.getOption("EdgeSelect")
					.getName().replace("TI00", "ELC");
			optionSource.getOption("EdgeSelect").setName(edgeSelectName);
			optionSource.getOption("SelSlave").getItem("slavechannel1")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel3")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel7")
					.setMasked(true);
			// only slave channel 2 remains available
			optionSource.getOption("SelSlave").setSelection("slavechannel2");
		} else if (pinCount == 20) {
			// On 20 pins slaves 3 to 7 are hidden; slavechannel1 is selected unless slave 1 or 2
			// is already active.
			optionSource.getOption("SelSlave").getItem("slavechannel3")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel7")
					.setMasked(true);
			if (!optionSource.getOption("SelSlave").isActive("slavechannel1")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel2")) {
				optionSource.getOption("SelSlave").setSelection(
						"slavechannel1");
			}
		} else if (pinCount == 24 || pinCount == 25) {
			// On 24 or 25 pins slaves 4 to 7 are hidden, and the rest depends on the level-1
			// channel; other level-1 values leave slaves 1 to 3 as they are.
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel5")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel6")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel7")
					.setMasked(true);
			if (getAllocator().getChannelLevel1().equals("0")) {
				if (!optionSource.getOption("SelSlave").isActive("slavechannel1")
						&& !optionSource.getOption("SelSlave").isActive(
								"slavechannel2")
								&& !optionSource.getOption("SelSlave")
										.isActive("slavechannel3"))
					optionSource.getOption("SelSlave").setSelection(
							"slavechannel1");
			} else if (getAllocator().getChannelLevel1().equals("2")) {
				// A level-1 channel 2 master can only drive slave 3, so slaves 1 and 2 are hidden
				// when present and slavechannel3 is selected outright.
				if (optionSource.getOption("SelSlave").getItem("slavechannel1") != null) {
					optionSource.getOption("SelSlave").getItem("slavechannel1")
							.setMasked(true);
				}
				if (optionSource.getOption("SelSlave").getItem("slavechannel2") != null) {
					optionSource.getOption("SelSlave").getItem("slavechannel2")
							.setMasked(true);
				}
				optionSource.getOption("SelSlave").setSelection(
						"slavechannel3");
			}

		} else {
			// Any other pin count falls back to masking by the level-1 channel alone.
			maskedslaveoption(optionSource);
		}
	}

	/**
	 * Masks the slave channels that are not available for the master channel
	 * and selects a default slave channel.
	 * 
	 * @param optionSource
	 *            the option source whose slave options are masked
	 */
	protected void maskedslaveoption(AllocatableOptionSource optionSource) {
		// if root channel Sel1=2
		if (getAllocator().getChannelLevel1().equals("2")) {
			// Slaves 1 and 2 are hidden when present; slavechannel3 becomes the selection only
			// when none of slaves 4 to 7 is active, so an existing higher choice is kept.
			if (optionSource.getOption("SelSlave").getItem("slavechannel1") != null) {
				optionSource.getOption("SelSlave").getItem("slavechannel1")
						.setMasked(true);
			}
			if (optionSource.getOption("SelSlave").getItem("slavechannel2") != null) {
				optionSource.getOption("SelSlave").getItem("slavechannel2")
						.setMasked(true);
			}
			if (!optionSource.getOption("SelSlave").isActive("slavechannel4")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel5")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel6")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel7")) {
				optionSource.getOption("SelSlave").setSelection(
						"slavechannel3");
			}
		} else if (getAllocator().getChannelLevel1().equals("4")) {
			// if root root number =4
			optionSource.getOption("SelSlave").getItem("slavechannel1")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel2")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel3")
					.setMasked(true);
			optionSource.getOption("SelSlave").getItem("slavechannel4")
					.setMasked(true);
			// Level-1 channel 4 leaves slaves 5 to 7; slavechannel5 is selected unless slave 6 or
			// 7 is already active.
			if (!optionSource.getOption("SelSlave").isActive("slavechannel6")
					&& !optionSource.getOption("SelSlave").isActive(
							"slavechannel7")) {
				optionSource.getOption("SelSlave").setSelection(
						"slavechannel5");
			}
		} else if (getAllocator().getChannelLevel1().equals("6")) {
			// if root root number =6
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
			// Level-1 channel 6 leaves only slave 7, so it is always selected; any other level-1
			// value masks nothing in this method.
			optionSource.getOption("SelSlave").setSelection("slavechannel7");
		}
	}

	/**
	 * Picks the slave channel list and slaveendchannel, which equals that list's length: level-1
	 * channel 2 on 24 pins gives {"3"} and 1, and level-1 channel 0 on 20 pins gives {"1","2"} and
	 * 2. Combinations not listed leave both fields as they were.
	 */
	@Override
	protected void initialchannelnum() {

		if (getAllocator().getChannelLevel1().equals("0")
				&& (pinCount == 24 || pinCount == 25)) {

			// slave: 1 2 3
			childchannelnum = childchannelnumsmall2;
			slaveendchannel = 3;
		} else if (getAllocator().getChannelLevel1().equals("2")
				&& (pinCount == 24 || pinCount == 25)) {
			// slave: 3
			childchannelnum = childchannelnumsmall0;
			slaveendchannel = 1;
		} else if (getAllocator().getChannelLevel1().equals("0")
				&& pinCount == 20) {

			// slave: 1 2

			childchannelnum = childchannelnumsmall1;
			slaveendchannel = 2;
		} else if (getAllocator().getChannelLevel1().equals("0")
				&& pinCount == 16) {
			// slave: 2
			childchannelnum = childchannumsmall0;
			slaveendchannel = 1;

		}
	}

	/**
	 * Registers the given pin binding, except on 16-pin parts, where the method returns early and
	 * the pin source stays without it.
	 */
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// TI00 is not added when pin=16
		if (pinCount == 16) {
			return;
		}
		pinSource.addBinding(binding);
	}
}
