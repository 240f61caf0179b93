/*
 * Defines the TRJ external event count allocatable for RL78F23F24: it reports type TRJ, an id and
 * name built from its Level0 channel, its own binding id, and a composite source for its settings.
 * When code is initialized it adds three code objects after the parent's, each loaded with a
 * template from the bundle: a header, a C body and a user C file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj.ui.F23F24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount;

/**
 * TRJ external event count allocatable. Including TRJ source file.
 * 
 */

public class F23F24TRJExtEvtCount extends AbstractTRJExtEvtCount {
	
	@Override
	public String getType() {
		return "TRJ";
	}

	/**
	 * Binding identifier returned by getBindingId; being public and static it can be read without
	 * an instance.
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj";

	protected String getBindingId() {
		return BINDING_ID;
	}

	/**
	 * Id and name are built identically; with Level0 channel 0 both give TRJ0.
	 */
	public String getId() {
		return "TRJ" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "TRJ" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F23F24TRJCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource acs) {
		// The parent's codes are added first, so these three follow them in the code source.
		super.initializeCode(acs);
		//Header file
		ICode headCode = new ConfigurationCHeadCode(this);
		// Each template is looked up by path in the bundle from ExtEvtCountUtility; the header,
		// body and user templates sit side by side under resource/template/RL78F23F24.
		headCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.h"));
		acs.addCode(headCode);

		//Body file
		ICode bodyCode = new ConfigurationCBodyCode(this);
		bodyCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.c"));
		acs.addCode(bodyCode);
		
		//User file
		ICode userCode = new ConfigurationCUserCode(this);
		userCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F23F24/trj_user.c"));
		acs.addCode(userCode);
	}
}
