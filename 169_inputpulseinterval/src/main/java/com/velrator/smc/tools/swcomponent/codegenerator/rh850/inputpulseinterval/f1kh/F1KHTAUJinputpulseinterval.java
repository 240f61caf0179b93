/*
 * Describes an F1KH TAUJ input pulse interval allocatable. It supplies its own TAUJ panel source,
 * binding id, identity strings and three tauj code templates. Instead of rewriting a function id,
 * it attaches a condition to one pin binding before handing that binding to the parent. Id and
 * name are "TAUJ" plus unit and channel, so unit 2 channel 3 gives "TAUJ23".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui.F1KHTAUJinputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.AbstractInputpulseinterval;

public class F1KHTAUJinputpulseinterval extends AbstractInputpulseinterval {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Uses a TAUJ-specific panel source, unlike the TAUB and TAUD allocatables.
        return new F1KHTAUJinputpulseintervalCompositeSource(this);
    }

    protected String getBindingId() {
        return F1KHInputpulseintervalConstants.TAUJBINDINGID;
    }

    @Override
    public String getId() {
        return "TAUJ" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUJ" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUJ";
    }

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The id has the form "TAUJ" + unit + channel, which the contains checks below match
        // against.
        String tauname = this.getId();
        // Only this binding, matched ignoring case, gets a condition; all others reach the parent
        // unchanged.
        if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
            // Ids containing "TAUJ02", "TAUJ03", "TAUJ22" or "TAUJ23" go to the else branch.
            if (!tauname.contains("TAUJ02") && !tauname.contains("TAUJ03") 
            		&& !tauname.contains("TAUJ22") && !tauname.contains("TAUJ23")) {
                // For all other channels the binding gets a TrueCondition.
                binding.setCondition(new TrueCondition());
            } else {
                // For those four channels the binding is conditioned on option "TAUJTTINselection"
                // with selection "taujport".
                binding.setCondition(new SelectionCondition("TAUJTTINselection","taujport"));
            }
        }
        // Runs after the condition is set, so the parent sees it.
        super.initializePin(pinSource, binding);
	}


    /**
     * Registers header, body and user code in that order from the tauj templates.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));
        codeSource.addCode(code);
    }

}
