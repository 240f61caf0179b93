/*
 * Describes one interval-timer channel pair. Its id and name come from the level-0 and level-1
 * channels. It registers three code generators, each with a template taken from the bundle. It
 * also adjusts the inherited options by the FilterMode choice. 16-bit count mode hides the split
 * high/low interval settings. 8-bit count mode hides the 16-bit settings, forces operation clock
 * CK2 and clock source FCLK2, and seeds both interval inputs with 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui.G22TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G22TAUIntervaltimer extends AbstractTAUIntervaltimer {
	/**
	 * Clock-source items hidden in 8-bit count mode. Ids the ClockSource option lacks are skipped.
	 */
	String[] listCK0CK1 = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512",
			"FCLK2048", "FCLK8192", "FCLK32768" };

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g22";
	}

	/**
	 * Id and name are built the same way. For example, level-0 channel 0 and level-1 channel 1
	 * give TAU01.
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);

	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	protected ICompositeSource initializeComposite() {
		return new G22TAUCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;

		// Each generator is bound to this allocatable and given its template before being added,
		// in the order header, configuration source, user source.
		code = new G22TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau.h"));
		codeSource.addCode(code);

		code = new G22TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry(
				"resource/template/RL78G22/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs the inherited setup first; the lookups below read from the same option source.
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.Level1);
		Option filterMode = optionSource
				.getOption("FilterMode");
		
		Option operationClock = optionSource
				.getOption("OperationClock");
		Option intervalValueH = optionSource
				.getOption("IntervalValueH");
		Option intervalValueL = optionSource
				.getOption("IntervalValueL");
		Option clockSource = optionSource
				.getOption("ClockSource");
		
		// Modes other than 16bitCountMode and 8bitCountMode leave the inherited options as they
		// are.
		if (filterMode.isActive("16bitCountMode")) {

			optionSource.getOption("ModeSetting")
					.setMasked(true);
			// In 16-bit count mode, CK2 and CK3 stay selectable only when the level-1 channel is 1
			// or 3.
			if (!channel.equals("1") && !channel.equals("3")) {
			operationClock.getItem("CK2").setMasked(true);
			operationClock.getItem("CK3").setMasked(true);
			}
			intervalValueH.setMasked(true);
			optionSource.getOption(
					"IntervalUnitH").setMasked(true);
			intervalValueL.setMasked(true);
			optionSource.getOption(
					"IntervalUnitL").setMasked(true);

			optionSource
					.getOption("InterruptHEnable")
					.setMasked(true);
			optionSource
					.getOption("PriorityH")
					.setMasked(true);
		} else if (filterMode
				.isActive("8bitCountMode")) {
			
			operationClock.getItem("CK0").setMasked(true);
			operationClock.getItem("CK1").setMasked(true);
			// With CK0 and CK1 masked, both the current and the default selection move to CK2.
			operationClock.setSelection("CK2");
			operationClock.setDefaultSelection("CK2");
			
			maskCK0CK1Items(clockSource, listCK0CK1);
			clockSource
					.setSelection("FCLK2");
			clockSource
					.setDefaultSelection("FCLK2");
			
			optionSource.getOption(
					"IntervalValue16bits").setMasked(
					true);
			optionSource.getOption(
					"IntervalUnit16bits").setMasked(true);

			// Both interval inputs get 10 as their current and default value.
			intervalValueH.getItem("intervalValueTextH")
					.setDefaultInput(
							"10");
			intervalValueH.getItem("intervalValueTextH")
					.setInput(
							"10");

			intervalValueL.getItem("intervalValueTextL")
					.setDefaultInput(
							"10");
			intervalValueL.getItem("intervalValueTextL")
					.setInput(
							"10");
		}
		
	}
	/**
	 * Masks each listed item of the option, skipping any id for which the option returns null.
	 */
	private void maskCK0CK1Items(Option clockSource, String[] listCK0CK1) {
		for (String itemid : listCK0CK1) {
			Item item = clockSource.getItem(itemid);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}
}
