/*
 * Describes one G23 TAU channel used as a divider. It names the channel from its two channel
 * levels and links to the G23 form and binding id. It also registers three generated sources: a
 * header, a body and a user file. Each source is filled from its template in the DividerUtility
 * bundle, and the G23 code classes add their own globals on top of the base ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23.ui.G23DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.AbstractClockDivider;

public class G23Divider extends AbstractClockDivider {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23DividerCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G23DividerConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// The id joins "TAU" with the Level0 and Level1 channel strings, so channels "0" and "1"
		// give "TAU01"; getName builds the same string.
		return "TAU"+ this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU"+ this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAU";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Header, body and user code are added in that order, each with its template set before it
		// is added to codeSource.
		ICode code= new G23DividerConfigCHeadCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
		codeSource.addCode(code);

		code = new G23DividerConfigCBodyCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Fixed setting id for the G23 variant of this divider.
	 */
	protected String getSettingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.g23";
	}

}
