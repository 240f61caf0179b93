/*
 * Defines the RH850U2A variant of the sub-function model on top of AbstractSOMI. It supplies the
 * binding id, builds its id and name from the level-0 and level-1 channel values, and creates the
 * settings composite source. It also registers three code objects, each tied to a template, for
 * the header, the configuration body and the user code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.SOMIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1.AbstractSOMI;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a.ui.U2ASOMICompositeSource;

/**
 * 
 * Sub-function model for RH850U2A
 *
 */
public class U2ASOMI extends AbstractSOMI {
	@Override
	protected String getBindingId() {
		return U2ASOMIConstants.U2A_SOMI_BINDING_ID;
	}

	/**
	 * Puts the level-0 channel in place of [#n] and the level-1 channel in place of [#m]; with
	 * channels "1" and "3" the result is ATOM1_3. getName builds the identical string.
	 */
	public String getId() {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		return "ATOM[#n]_[#m]".replace("[#n]", unit)
				.replace("[#m]", channel);
	}

	public String getName() {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		return "ATOM[#n]_[#m]".replace("[#n]", unit)
				.replace("[#m]", channel);
	}
	
	protected ICompositeSource initializeComposite() {
		return new U2ASOMICompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Keeps the base class's code registration; the three U2A codes below are added after it.
		super.initializeCode(codeSource);

		// Each code object is given its template from the plugin's RH850U2A resource folder and
		// then added to the code source; the variable is reused for all three.
		ICode code = new U2ASOMICHeadCode(this);
		code.setTempleate(SOMIPlugin.getEntry("resource/template/RH850U2A/somi.h"));
		codeSource.addCode(code); 

		code = new U2ASOMIConfigCBody(this);
		code.setTempleate(SOMIPlugin.getEntry("resource/template/RH850U2A/somi.c"));
		codeSource.addCode(code); 

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SOMIPlugin.getEntry("resource/template/RH850U2A/somi_user.c"));
		codeSource.addCode(code); 

	}
}
