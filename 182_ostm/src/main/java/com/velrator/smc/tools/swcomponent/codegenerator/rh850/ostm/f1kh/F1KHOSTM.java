/*
 * Builds the OSTM allocatable for the F1KH variant. When the code source is initialised, it adds a
 * header, a body and a user-code generator, each given a template from the plugin's F1kh resource
 * folder. It builds its settings page through F1KHOSTMCompositeSource. The id and the name both
 * join the "OSTM" prefix to the level-0 channel, so channel 0 gives "OSTM0". The type stays "OSTM"
 * for every channel. The setting id is inherited from AbstractOSTM, so only the binding id and the
 * templates set this variant apart.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh.ui.F1KHOSTMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.AbstractOSTM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.IP1Constants;

public class F1KHOSTM extends AbstractOSTM {

	@Override
	protected void initializeCode(AllocatableCodeSource result) {
		// Whatever the base class adds to the result is added before the three template-driven
		// codes below.
		super.initializeCode(result);
		ICode head = new ConfigurationCHeadCode(this);
		head.setTempleate(OSTMPlugin
				.getEntry("resource/template/F1kh/ostm.h"));
		result.addCode(head);
		ICode body = new ConfigurationCBodyCode(this);
		body.setTempleate(OSTMPlugin
				.getEntry("resource/template/F1kh/ostm.c"));
		result.addCode(body);
		ICode code = new ConfigurationCUserCode(this);
		code.setTempleate(OSTMPlugin
				.getEntry("resource/template/F1kh/ostm_user.c"));
		result.addCode(code);
	}

	protected String getBindingId() {
		return F1KHOSTMConstants.F1KH_OSTMID;
	}

	/**
	 * Channel "5" gives "OSTM5". getName builds the same string from equal prefixes, so the id and
	 * the name always match.
	 */
	public String getId() {
		return IP1Constants.ID_OSTM + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return IP1Constants.NAME_OSTM + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return IP1Constants.TYPE_OSTM;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHOSTMCompositeSource(this);
	}
}
