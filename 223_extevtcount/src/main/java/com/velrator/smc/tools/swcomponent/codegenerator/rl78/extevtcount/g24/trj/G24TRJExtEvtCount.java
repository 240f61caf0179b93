/*
 * Describes the TRJ event-count allocatable for the G24 variant. It reports its type, binding ID
 * and a channel-based ID and name, and it supplies the G24 composite source for its settings page.
 * On top of the parent's option setup it masks options the variant does not offer and attaches a
 * G24TRJCountClockActualValueCalculator to each of the three SamplingClock items. After the
 * parent's code it adds three templates from the bundle: a configuration header, a body and a user
 * file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj.ui.G24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24TRJExtEvtCount extends AbstractTRJExtEvtCount {

	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj";


	@Override
	public String getType() {
		return "TRJ";
	}

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	public String getId() {
		// The ID and the name are built the same way, so they are always equal; for example,
		// channel "0" at level 0 gives "TRJ0" for both.
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}


	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}
	@Override
	protected ICompositeSource initializeComposite() {
		return new G24TRJCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// The parent's setup runs first, and the masks and calculators below are applied to the
		// options it has prepared.
		super.initializeOptionSource(optionSource);
		// mask intp4 for 20, 24 and 25 pin devices
		if (ExtEvtCountUtility.getPinCounts(getProject()).intValue() == 20
				|| ExtEvtCountUtility.getPinCounts(getProject()).intValue() == 24
				|| ExtEvtCountUtility.getPinCounts(getProject()).intValue() == 25) {
			// Any other pin count leaves intp4 unmasked.
			optionSource.getOption("EventInput").getItem("intp4").setMasked(true);
		}

		// SlowMode is masked for every pin count, not only for the pin counts checked above.
		optionSource.getOption("SlowMode").setMasked(true);

		// Each item gets a separate calculator instance, because a calculator works on the item
		// returned by its own getItem() and stores the fCLK socket it looks up.
		optionSource.getOption("SamplingClock").getItem("fclk0")
				.setValueCalculator(new G24TRJCountClockActualValueCalculator());
		optionSource.getOption("SamplingClock").getItem("fclk1")
				.setValueCalculator(new G24TRJCountClockActualValueCalculator());
		optionSource.getOption("SamplingClock").getItem("fclk2")
				.setValueCalculator(new G24TRJCountClockActualValueCalculator());
	}
	@Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent's code entries are added first, then the G24 head, body and user templates,
        // in that order.
        super.initializeCode(codeSource);

        ICode code = new ConfigurationCHeadCode(this);
        // Template paths are bundle entries under resource/template/RL78G24, matched to the code
        // kind created just above.
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/trj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/trj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
                "resource/template/RL78G24/trj_user.c"));
        codeSource.addCode(code);
    }
}
