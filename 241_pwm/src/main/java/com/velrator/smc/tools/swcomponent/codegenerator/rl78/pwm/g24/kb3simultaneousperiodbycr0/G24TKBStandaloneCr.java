/*
 * Sets up one "TKB" channel child of the simultaneous start/stop mode, with its Level1 channel set
 * by G24SimulStartStopCr. Channel by channel, it masks the INTP and comparator options that do not
 * apply and skips the matching tag bindings, so options and tags stay in step. On channels other
 * than 0, each clock-source item gets a condition tied to TKB0 and the clock range issue checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.ui.G24TKB3SimulChildCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.AbstractKB3SimulChildMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24TKBStandaloneCr extends AbstractKB3SimulChildMode {

    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24TKB3SimulChildCompositeSource(this);
	}

	@Override
	public String getType() {
		return "TKB";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simstartstopbyreg.channel";
	}

	/**
	 * super runs first so that the options named below exist before they are masked or given
	 * conditions.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		

		String channel = this.getChannel(ChannelLevel.Level1);
		// Channel 0 masks the INTP20 and Comparator3 options for both outputs and both functions,
		// eight options in all, and its clock items keep their base conditions.
		if (channel.equals("0")) {
			optionSource.getOption("TKBO0Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO0Fun2INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun2INTP20").setMasked(true);
			optionSource.getOption("TKBO0Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO0Fun2Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun2Comparator3").setMasked(true);
		} else {
            // Each clock item gets a condition that names TKB0 as brother together with its own
            // clock. For example, the clk4 item's children select clk4, clk2 or clk. The checker
            // then reports that a slave clock cannot be faster than the master clock.
            Option optClock = optionSource.getOption("clockSource");
            optClock.getItem("clk16").setCondition(
            		new ClockSettingAttachToBrotherCond("TKB0/clk16"));
            optClock.getItem("clk16").setIssueChecker(
            		new ClockItemIssueChecker());

            optClock.getItem("clk8").setCondition(
            		new ClockSettingAttachToBrotherCond("TKB0/clk8"));
            optClock.getItem("clk8").setIssueChecker(
            		new ClockItemIssueChecker());

            optClock.getItem("clk4").setCondition(
            		new ClockSettingAttachToBrotherCond("TKB0/clk4"));
            optClock.getItem("clk4").setIssueChecker(
            		new ClockItemIssueChecker());

            optClock.getItem("clk2").setCondition(
            		new ClockSettingAttachToBrotherCond("TKB0/clk2"));
            optClock.getItem("clk2").setIssueChecker(
            		new ClockItemIssueChecker());

            optClock.getItem("clk").setCondition(
            		new ClockSettingAttachToBrotherCond("TKB0/clk"));
            optClock.getItem("clk").setIssueChecker(
            		new ClockItemIssueChecker());
			// Channel "1" masks INTP21 and Comparator0. Any other channel, for example "2", masks
			// INTP21 and Comparator1.
			if (channel.equals("1")) {
				optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun1Comparator0").setMasked(true);
				optionSource.getOption("TKBO0Fun2Comparator0").setMasked(true);
				optionSource.getOption("TKBO1Fun1Comparator0").setMasked(true);
				optionSource.getOption("TKBO1Fun2Comparator0").setMasked(true);
			} else {
				optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun1Comparator1").setMasked(true);
				optionSource.getOption("TKBO0Fun2Comparator1").setMasked(true);
				optionSource.getOption("TKBO1Fun1Comparator1").setMasked(true);
				optionSource.getOption("TKBO1Fun2Comparator1").setMasked(true);
			}
		}

		return;
	}

	/**
	 * A binding whose id contains a name masked for this channel returns before super, so no tag
	 * is made for it. For example, on channel 1, an id containing "Comparator0" is skipped. The
	 * names checked here must stay in step with those masked in initializeOptionSource.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String channel = this.getChannel(ChannelLevel.Level1);
		if (channel.equals("0")) {
			if (binding.getId().contains("INTP20")
					|| binding.getId().contains("Comparator3"))
				return;
		} else if (channel.equals("1")) {
			if (binding.getId().contains("INTP21")
					|| binding.getId().contains("Comparator0"))
				return;
		} else {
			if (binding.getId().contains("INTP21")
					|| binding.getId().contains("Comparator1"))
				return;
		}
		super.initializeTag(tagSource, binding);
	}

	/**
	 * The name uses Level1, unlike the parent's Level0. Because the parent sets both levels alike,
	 * channel 2 is named "TKB2".
	 */
	@Override
	public String getName() {
		return "TKB" + this.getChannel(ChannelLevel.Level1);
	}
}
