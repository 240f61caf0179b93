/*
 * Describes an F1KH TAUD input pulse interval allocatable. Its panel source, templates and pin
 * handling mirror the TAUB allocatable, differing only in the binding id, the "TAUD" prefix, the
 * taud template names and the pin binding id it rewrites. Id and name are both "TAUD" plus unit
 * and channel, so unit 0 channel 7 gives "TAUD07".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui.F1KHinputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.AbstractInputpulseinterval;

public class F1KHTAUDinputpulseinterval extends AbstractInputpulseinterval {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The same panel source class as the TAUB allocatable, built around this allocatable.
        return new F1KHinputpulseintervalCompositeSource(this);
    }

    protected String getBindingId() {
        return F1KHInputpulseintervalConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    /**
     * Adds header, body and user code in that order; each ICode gets its template before it is
     * added to the code source.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String channelNo0 = this.getChannel(ChannelLevel.Level0);
        String channelNo1 = this.getChannel(ChannelLevel.Level1);
        // Throws NumberFormatException for a non-numeric channel, for every binding and not only
        // the one rewritten below.
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // Only the binding with this id is rewritten, matched ignoring case; every other binding
        // passes through unchanged.
        if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
            if (Integer.parseInt(channelNo1) % 2 == 0) {
                // "#y" becomes the unit and "#x" the partner channel: for unit 0 channel 2, "#x"
                // becomes 3; for channel 3, it becomes 2.
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
                        Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
                        Integer.toString(channelNOintn)));
            }
        }

        // The parent receives the binding after its function id has been rewritten.
        super.initializePin(pinSource, binding);
    }

}
