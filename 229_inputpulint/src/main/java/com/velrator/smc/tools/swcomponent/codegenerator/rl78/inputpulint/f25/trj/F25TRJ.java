/*
 * Defines the F25 variant of the TRJ allocatable. It reports its binding ID, names itself TRJ plus
 * its Level0 channel, and supplies the F25 settings composite. It also registers three generated
 * code units. initializeCode runs the parent's setup first. It then adds header, body and user C
 * code, each bound to its own RL78F25 template from the bundle, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj.ui.F25TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.AbstractTRJ;

/**
 * F25TRJ
 *
 */
public class F25TRJ extends AbstractTRJ {

	/*=============================================================================================
	 *                                        Member Variables
	 *===========================================================================================*/

	/**
	 * <p>IPlatform</p>
	 */
	private IPlatform platform;

	/** バインドID */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator"
			+ ".rl78.inputpulint.f25.trj";


	/*=============================================================================================
	 *                                         Override
	 *===========================================================================================*/

	/**
	 * getBindingId
	 *
	 * @return　バインドID
	 */
	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	/**
	 * getId
	 *
	 * @return　id
	 */
	public String getId() {
		// getId and getName build the same string, so for Level0 channel 0 both return TRJ0.
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * getName
	 *
	 * @return　Name
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	@Override
	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * initializeComposite
	 *
	 * @return ICompositeSource
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		// Passes this allocatable to the composite source, which hands it on to its base class.
		return new F25TRJCompositeSource(this);
	}

	/**
	 * initializeCode
	 *
	 * @param codeSource　AllocatableCodeSource
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The parent's code setup runs before the three F25 codes are added to the same code
		// source.
		super.initializeCode(codeSource);

		// One variable is reused for all three codes; each object is added to codeSource before
		// the variable is reassigned, so none is dropped.
		ICode code;

		// trj.h
		code = new ConfigurationCHeadCode(this);
		// Each code object gets its template from the plug-in bundle by path before it is added;
		// the three paths differ only in file name.
		code.setTempleate(InputPulIntUtility.getBundle().
				getEntry("resource/template/RL78F25/trj.h"));

		codeSource.addCode(code);

		// trj.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().
				getEntry("resource/template/RL78F25/trj.c"));
		codeSource.addCode(code);

		// trj_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().
				getEntry("resource/template/RL78F25/trj_user.c"));
		codeSource.addCode(code);
	}
}
