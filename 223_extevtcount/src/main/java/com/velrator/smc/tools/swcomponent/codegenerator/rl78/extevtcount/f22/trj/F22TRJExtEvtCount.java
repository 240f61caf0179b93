/*
 * Describes the TRJ variant of the F22 external event counter: its type, id and name strings
 * derive from the level-0 channel, it supplies the F22 TRJ settings panel, and it registers
 * header, body and user C code built from RL78F22 TRJ templates on top of whatever the inherited
 * class registers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.trj.ui.F22TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount;

public class F22TRJExtEvtCount extends AbstractTRJExtEvtCount {
	/**
	 * Equal to the f22 package name; returned by getBindingId.
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22";

	public String getType() {
		return "TRJ";
	}

	protected String getBindingId() {
		return BINDING_ID;
	}

	/**
	 * Id and name are identical: level-0 channel "0" gives "TRJ0".
	 */
	public String getId() {
		return "TRJ" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "TRJ" + this.getChannel(ChannelLevel.Level0);
	}

	protected ICompositeSource initializeComposite() {
		return new F22TRJCompositeSource(this);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited codes are added first, so these three follow them in the code source; the
		// single variable can be reused because each code is registered before it is replaced.
		super.initializeCode(codeSource);
		ICode code;

		// configuration file
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/trj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/trj.c"));
		codeSource.addCode(code);

		// configuration_user file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78F22/trj_user.c"));
		codeSource.addCode(code);
	}
}
