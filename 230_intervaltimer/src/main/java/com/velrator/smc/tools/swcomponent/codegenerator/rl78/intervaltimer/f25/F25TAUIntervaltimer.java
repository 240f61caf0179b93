/*
 * Interval timer for one TAU channel on F25. It gives the binding id, panel and code templates,
 * and builds its id from the unit and channel. When options are set up, the active FilterMode
 * decides which options are masked: 16-bit mode hides the split high/low settings, and 8-bit mode
 * hides the 16-bit interval and forces clock CK2. Tag bindings whose id contains "_TPS1" are
 * dropped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui.F25TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
* Main class for the interval timer TAU (Timer Array Unit)
*/

public class F25TAUIntervaltimer extends AbstractTAUIntervaltimer {

	/**
	 * Three fixed tables of FCLK divider names, held per instance. Nothing in this class changes
	 * them.
	 */
	String[] listCK0CK1 = new String[] { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
	String[] listCK0CK1CK2 = new String[] { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };
	String[] listCK0CK1CK3 = new String[] { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

	
	@Override
	protected String getBindingId() {
		return F25Constants.TAU_BINDING_ID;
	}
	
	/**
	 * For example, unit "0" with channel "1" gives "TAU01". getName returns the same string.
	 */
	public String getId() {
		//Use the channel-level to IDs to generate the ID, to make it unique
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		//Use the channel-level to IDs to generate the ID, to make it unique
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new F25TAUCompositeSource(this);
	}
	
	/**
	 * The base class parts are registered first. After them come the header, body and user-code
	 * parts, in that order, each filled from its RL78F25 template in the plug-in bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		//Add head code part <=== З файлу resource/template/.../tau.h
		ICode code = new F25TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);
		//Add configuration code part <=== З файлу resource/template/.../tau.с
		code = new F25TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);
		//Add user code part <=== З файлу resource/template/.../tau_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * The base options are set up first, so the options looked up below already exist. If neither
	 * count mode is active, nothing is masked.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option filterMode = optionSource.getOption("FilterMode");
		if (filterMode.isActive("16bitCountMode")) {
			set16BitModeMasked(optionSource);
		} else if (filterMode.isActive("8bitCountMode")) {
			set8BitModeMasked(optionSource);
		}
	}

	/**
	 * In 16-bit mode, the mode setting and all high/low byte interval, unit, interrupt and
	 * priority options are hidden, which leaves the 16-bit interval options visible.
	 */
	private void set16BitModeMasked(AllocatableOptionSource optionSource) {
		optionSource.getOption("ModeSetting").setMasked(true);
		optionSource.getOption("IntervalValueH").setMasked(true);
		optionSource.getOption("IntervalUnitH").setMasked(true);
		optionSource.getOption("IntervalValueL").setMasked(true);
		optionSource.getOption("IntervalUnitL").setMasked(true);
		optionSource.getOption("InterruptHEnable").setMasked(true);
		optionSource.getOption("PriorityH").setMasked(true);
	}

	/**
	 * In 8-bit mode, CK0 and CK1 are hidden, and both the selection and the default are moved to
	 * CK2, so the current choice never rests on a hidden item.
	 */
	private void set8BitModeMasked(AllocatableOptionSource optionSource) {
		optionSource.getOption("OperationClock").getItem("CK0").setMasked(true);
		optionSource.getOption("OperationClock").getItem("CK1").setMasked(true);
		optionSource.getOption("OperationClock").setSelection("CK2");
		optionSource.getOption("OperationClock").setDefaultSelection("CK2");

		// The single 16-bit interval is hidden because the high and low byte intervals replace it.
		optionSource.getOption("IntervalValue16bits").setMasked(true);
		optionSource.getOption("IntervalUnit16bits").setMasked(true);

		// Both the default and the current input are set, so the high and low byte intervals start
		// at "8" and a reset to defaults also gives "8".
		optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setDefaultInput("8");
		optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setInput("8");
		optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setDefaultInput("8");
		optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setInput("8");
	}

	/**
	* overridden method to skip tag bindings whose id contains "_TPS1"
	* @param tagSource
	* @param binding
	*/
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// contains tests for a substring, so an id with "_TPS1" anywhere in it is skipped. Because
		// super is not called, each kept binding is simply added to the tag source.
		if (!binding.getId().contains("_TPS1")) {
			tagSource.addBinding(binding);
		}
	}

}
