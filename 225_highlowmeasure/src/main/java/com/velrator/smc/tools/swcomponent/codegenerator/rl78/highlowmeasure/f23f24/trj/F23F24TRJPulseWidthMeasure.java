/*
 * Defines the TRJ pulse-width measurement allocatable for the F23/F24 group. It supplies an id and
 * a name from the Level0 channel, and a binding id for lookup. It builds a UI composite source
 * bound to this instance. It adjusts clock-source options for the platform group and registers
 * three code templates (header, body and user) from the plug-in bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.trj;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.trj.ui.F23F24TRJPulseWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.AbstractPulseWidthMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TRJPulseWidthMeasure extends AbstractPulseWidthMeasure {

	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.trj";

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	public String getId() {
		// Id and name are built the same way, so the Level0 channel alone decides both. For
		// example, channel "0" yields "TRJ0".
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F23F24TRJPulseWidthCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		IPlatform platform = HighLowMeasureUtility.getPlatform(this.getProject());
		String platformGroup = platform.getGroup();
		// Only the RL78F23 group masks the ELC item of the ClockSource option. Other groups, F24
		// among them, keep ELC selectable.
		if ("RL78F23".equals(platformGroup)) {
			optionSource.getOption("ClockSource").getItem("ELC").setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The same variable is reused for each code object, and codeSource receives them in head,
		// body and user order, each with its own template entry.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/trj_user.c"));
		codeSource.addCode(code);
	}

}
