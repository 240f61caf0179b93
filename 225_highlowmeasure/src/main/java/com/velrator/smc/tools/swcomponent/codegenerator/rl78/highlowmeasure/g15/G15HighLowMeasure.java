/*
 * Configures one high/low measurement channel for G15: its id and name, panel, pins, code
 * templates and options. Pin setup forces the TImn condition true except on channel 1. Code setup
 * adds header, body and user files after the base code. Option setup masks clock and input-source
 * choices by channel and renames the noise-filter option on channel 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15.ui.G15HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G15HighLowMeasure extends AbstractHighLowMeasure {
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.g15";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15";
    }

    @Override
    public String getId() {
        // Unit then channel, e.g. Level0 "0" and Level1 "1" give "TAU01"; getName returns the same
        // text.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G15HighLowCompositeSource(this);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

        // only channel 1 keeps the TImn pin's own condition
		if (1 != channel && binding.getId().equals("TImn")) {
			binding.setCondition(new TrueCondition());
		}

        // Every binding is added, whether or not its condition was replaced.
        pinSource.addBinding(binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base code is added first; the three G15 files then follow in header, body, user order,
        // each with its own template from the bundle.
        super.initializeCode(codeSource);

        ICode code = new G15HLMConfigurationCHeadCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G15/tau.h"));
        codeSource.addCode(code);

        code = new G15HLMConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G15/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G15/tau_user.c"));
        codeSource.addCode(code);

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base runs first; everything after it only masks or renames options looked up by
        // name, and adds none.
        super.initializeOptionSource(optionSource);

        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        // Only channels 1 and 3 keep the CK2 and CK3 operation-clock items unmasked.
        if (1 != channel && 3 != channel) {
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }

        adjustInputSrcOptSrc(optionSource, channel);
        modifyEnableNoise(optionSource);
    }

    private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, int channel) {
        // The InputSource option stays visible only on channel 1.
        if (1 != channel) {
            optionSource.getOption("InputSource").setMasked(true);
        }
    }

    private void modifyEnableNoise(AllocatableOptionSource optionSource) {
        Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
        // When no NoiseFilter option exists, the method leaves everything unchanged.
        if (optEnableNoise == null) {
            return;
        }

        String channel = getChannel(ChannelLevel.Level1);
        if ("1".equals(channel)) {
            String name = optEnableNoise.getName();
            // On channel "1", "TI01" in the name becomes "TI01/RxD0"; the string compare means
            // "01" would not match here even though parseInt treats it as 1.
            optEnableNoise.setName(name.replace("TI0" + channel, "TI0" + channel + "/RxD0"));

        }
    }
}
