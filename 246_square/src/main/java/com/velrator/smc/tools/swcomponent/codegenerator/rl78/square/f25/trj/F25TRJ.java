/*
 * Models a TRJ timer as an allocatable pulse output named by its Level0 channel only, e.g. "TRJ0".
 * It supplies its binding id and UI composite. It registers head, body and user code generators
 * loaded from the RL78F25 TRJ templates in the square bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.trj.ui.F25TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.AbstractTRJPulse;

public class F25TRJ extends AbstractTRJPulse {

	/**
	 * Public so the id can be referenced outside this class. getBindingId returns this same
	 * constant.
	 */
	public final static String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.trj";

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	public String getId() {
		// Level1 is not part of the id, so the name depends on Level0 alone.
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25TRJCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The parent's initializeCode is not called, so this method registers only the three codes
		// below.
		ICode code = null;

		// These are the generic head and body code classes. The include and init globals that the
		// TAU subclasses add are not produced here.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/trj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/trj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/trj_user.c"));
		codeSource.addCode(code);
	}
}
