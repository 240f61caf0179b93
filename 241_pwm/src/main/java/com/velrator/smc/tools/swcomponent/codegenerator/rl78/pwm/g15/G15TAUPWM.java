/*
 * Describes a TAU PWM master for the RL78/G15 to the code generator. It names the master from its
 * level-0 channel, builds slave child allocatables, registers the header, body and user C
 * templates, and fits the slave options to the device pin count. The pin count drives two paths
 * that have to agree. initialchannelnum picks which slave channel numbers exist, and
 * initializeOptionSource masks the slave options that are absent or sit at or below the master
 * channel. The G15TAUPWMCompositeSource it returns builds the settings panel, whose checkboxes
 * follow the same pin-count and master-channel rules.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui.G15TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G15TAUPWM extends AbstractPWM {
	/**
	 * small package have only 2 PWM output
	 */
	protected String[] childchannelnumsmall0 = { "1", "2" };
	/**
	 * Slave channel numbers for 16-pin devices. Channels 4 and 6 are absent, which matches the
	 * options masked for 16 pins in initializeOptionSource; slaveendchannel is set to its entry
	 * count, 5.
	 */
	protected String[] childchannelnumsmall = { "1", "2", "3", "5", "7" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15TAUPWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// The identifier is the level-0 channel prefixed with "TAU", so a unit on channel 0 gives
		// "TAU0"; getName builds the same string.
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected void addDefaultslaveChild(Allocatable abstractParentAllocatable,
			String initalchild) {
		addSlaveChild(abstractParentAllocatable, initalchild);
	}

	/**
	 * Static, so it can be called without a master instance. It creates a G15TAUSlave whose
	 * level-2 channel is the given number and appends it to the parent. G15TAUSlave.initialize
	 * later parses that channel as an int, so initalchild must be a decimal string such as "3".
	 */
	public static void addSlaveChild(Allocatable abstractParentAllocatable,
			String initalchild) {
		G15TAUSlave cmd = new G15TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, initalchild);

		abstractParentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.tau";
	}

	/**
	 * Adds three generated files in this order: the header from tau.h, the body from tau.c and the
	 * user file from tau_user.c, each template read from the PWM bundle.
	 */
	protected void initializeCode(AllocatableCodeSource source) {

		// master config h file
		ICode code = new G15PWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau.h"));
		source.addCode(code);

		code = new G15PWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau.c"));
		source.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau_user.c"));
		source.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource option) {
		// Base options are set up first, so the slave options looked up below already exist when
		// they are masked or given a checker.
		super.initializeOptionSource(option);

		// One checker instance is shared by the Enable and Disable items of a single slave option.
		// On 20 and 16 pins that is the channel after the master: master 2 gives slave 3, master 4
		// gives 5, master 6 gives 7, and any other master gives 1. On other pin counts it is
		// always channel 1.
		G15SlaveItemIssueChecker issueck = new G15SlaveItemIssueChecker(this);
		// 20 pin MCU
		if (pinCount == 20) {
			// 20-pin devices keep all seven slave options and only hide those at or below the
			// master channel.
			maskedslaveoption(option, issueck);

		} else if (pinCount == 16) {

			// 16-pin devices have no slave channels 4 or 6, so these are masked whatever the
			// master channel is.
			option.getOption("slavechannel4").setMasked(true);
			option.getOption("slavechannel6").setMasked(true);
			// master is channel 2
			if (getAllocator().getChannelLevel1().equals("2")) {
				option.getOption("slavechannel1").setMasked(true);
				option.getOption("slavechannel2").setMasked(true);

				option.getOption("slavechannel3").getItem("Enable")
						.setIssueChecker(issueck);
				option.getOption("slavechannel3").getItem("Disable")
						.setIssueChecker(issueck);
			}
			// master is channel 4
			else if (getAllocator().getChannelLevel1().equals("4")) {
				// Channel 4 is already masked above, so only slaves 1 to 3 remain to hide here.
				option.getOption("slavechannel1").setMasked(true);
				option.getOption("slavechannel2").setMasked(true);
				option.getOption("slavechannel3").setMasked(true);

				option.getOption("slavechannel5").getItem("Enable")
						.setIssueChecker(issueck);
				option.getOption("slavechannel5").getItem("Disable")
						.setIssueChecker(issueck);
			}
			// master is channel 6
			else if (getAllocator().getChannelLevel1().equals("6")) {

				option.getOption("slavechannel1").setMasked(true);
				option.getOption("slavechannel2").setMasked(true);
				option.getOption("slavechannel3").setMasked(true);
				option.getOption("slavechannel5").setMasked(true);

				option.getOption("slavechannel7").getItem("Enable")
						.setIssueChecker(issueck);
				option.getOption("slavechannel7").getItem("Disable")
						.setIssueChecker(issueck);
			} else {
				// master is channel 0
				option.getOption("slavechannel1").getItem("Enable")
						.setIssueChecker(issueck);
				option.getOption("slavechannel1").getItem("Disable")
						.setIssueChecker(issueck);

			}
		} else {
			// other MCUs have only slave channels 1 and 2
			option.getOption("slavechannel3").setMasked(true);
			option.getOption("slavechannel4").setMasked(true);
			option.getOption("slavechannel5").setMasked(true);
			option.getOption("slavechannel6").setMasked(true);
			option.getOption("slavechannel7").setMasked(true);

			option.getOption("slavechannel1").getItem("Enable")
					.setIssueChecker(issueck);
			option.getOption("slavechannel1").getItem("Disable")
					.setIssueChecker(issueck);
		}

	}

	/**
	 * For a 20-pin device, masks every slave option numbered at or below the master channel and
	 * attaches the checker to the first slave left. For example, master 4 hides slaves 1 to 4 and
	 * leaves 5 to 7. A master value other than 2, 4 or 6 masks nothing.
	 */
	private void maskedslaveoption(AllocatableOptionSource option,
			G15SlaveItemIssueChecker issueck) {
		// master is channel 2
		if (getAllocator().getChannelLevel1().equals("2")) {
			option.getOption("slavechannel1").setMasked(true);
			option.getOption("slavechannel2").setMasked(true);
			option.getOption("slavechannel3").getItem("Enable")
					.setIssueChecker(issueck);
			option.getOption("slavechannel3").getItem("Disable")
					.setIssueChecker(issueck);
		}
		// master is channel 4
		else if (getAllocator().getChannelLevel1().equals("4")) {
			option.getOption("slavechannel1").setMasked(true);
			option.getOption("slavechannel2").setMasked(true);
			option.getOption("slavechannel3").setMasked(true);

			option.getOption("slavechannel4").setMasked(true);

			option.getOption("slavechannel5").getItem("Enable")
					.setIssueChecker(issueck);
			option.getOption("slavechannel5").getItem("Disable")
					.setIssueChecker(issueck);
		}
		// master is channel 6
		else if (getAllocator().getChannelLevel1().equals("6")) {

			option.getOption("slavechannel1").setMasked(true);
			option.getOption("slavechannel2").setMasked(true);
			option.getOption("slavechannel3").setMasked(true);

			option.getOption("slavechannel4").setMasked(true);

			option.getOption("slavechannel5").setMasked(true);
			option.getOption("slavechannel6").setMasked(true);

			option.getOption("slavechannel7").getItem("Enable")
					.setIssueChecker(issueck);
			option.getOption("slavechannel7").getItem("Disable")
					.setIssueChecker(issueck);
		} else {
			// master is channel 0
			option.getOption("slavechannel1").getItem("Enable")
					.setIssueChecker(issueck);
			option.getOption("slavechannel1").getItem("Disable")
					.setIssueChecker(issueck);

		}
	}

	/**
	 * Only 16-, 10- and 8-pin devices replace childchannelnum and slaveendchannel; any other pin
	 * count, such as 20, keeps whatever values they already hold.
	 */
	@Override
	protected void initialchannelnum() {
		/**
		 * for 16 pin MCU, slave is channel 1, 2, 3, 5, 7
		 */
		if (pinCount == 16) {
			childchannelnum = childchannelnumsmall;
			slaveendchannel = 5;
		}
		/**
		 * for 10 and 8 pin MCU, slave is channel 1, 2
		 */
		else if (pinCount == 10 || pinCount == 8) {
			childchannelnum = childchannelnumsmall0;
			slaveendchannel = 2;
		}

	}

}
