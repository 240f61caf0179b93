/*
 * Configures the RL78/F22 TRD output compare component. It supplies the F22 settings composite and
 * binding id, masks the TRDIOCSlow option when the Level0 channel is "1", and registers three code
 * units. Each unit is paired with a template loaded from this plugin's bundle and added in this
 * order: header, driver body, user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22.ui.F22OutCompCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.AbstractOutComp;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The output compare component for the RL78/F22 TRD timer.
 * 
 * 
 */
public class F22OutComp extends AbstractOutComp {

	/** {@inheritDoc} */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22OutCompCompositeSource(this);
	}

	/** {@inheritDoc} */
	@Override
	protected String getBindingId() {
		return F22Constants.BINDING_ID;
	}

	/** {@inheritDoc} */
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// The base setup runs before the lookup below, so the masking works on the option source
		// after the superclass has set it up.
		super.initializeOptionSource(optionSource);
		// get group number.
		String unit = getChannel(ChannelLevel.Level0);

		// the TRDIOCSlow option is masked for unit 1.
		if (unit.equals("1")) {
			Option optTRDGRCSlow = optionSource.getOption(F22Constants.OPTION_TRDGRCSLOW);
			// If the option source has no TRDIOCSlow entry, getOption returns null and no masking
			// takes place.
			if (optTRDGRCSlow != null) {
				optTRDGRCSlow.setMasked(true);
			}
		}
	}

	/** {@inheritDoc} */
	protected void initializeCode(final AllocatableCodeSource codeSource) {

		ICode code = new F22TRDConfigCHeadCode(this);
		// getEntry resolves the path inside this plugin's bundle, and each template is attached to
		// its code unit before the unit is added to the code source.
		code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F22/trd.h"));
		codeSource.addCode(code);

		code = new F22TRDConfigCBodyCode(this);
		code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F22/trd.c"));
		codeSource.addCode(code);

		// The user file uses the generic ConfigurationCUserCode instead of an F22-specific class.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F22/trd_user.c"));
		codeSource.addCode(code);
	}
}
