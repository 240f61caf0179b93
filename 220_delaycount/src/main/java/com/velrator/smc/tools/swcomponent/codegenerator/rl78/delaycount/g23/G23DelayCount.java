/*
 * Describes one RL78/G23 timer-array channel used as a delay counter. The unit and channel numbers
 * form its id and name. They also decide which input source, clock and mode options are masked. It
 * also registers the three code generators, each paired with its template from the plugin bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23.ui.G23DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G23DelayCount extends AbstractDelayCount {
    /**
     * Filled from channel levels 0 and 1 in initializeOptionSource; null before that call.
     */
    protected String unitNo;
    protected String channelNo;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return  new G23DelayCountCompositeSource(this);
    }

    @Override
    public String getId() {
        // Unit number followed by channel number, for example unit 0 and channel 5 give "TAU05";
        // getName returns the same text.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "TAU";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options must exist before the lookups below mask parts of them.
        super.initializeOptionSource(optionSource);
        unitNo = getChannel(ChannelLevel.Level0);
        channelNo = getChannel(ChannelLevel.Level1);
        // Only unit 0 channels 0, 1 and 5 keep the InputSrc option, with just its ELCInput item
        // masked; every other unit and channel masks the whole option.
        if ("0".equals(unitNo)) {
            if ("0".equals(channelNo) || "1".equals(channelNo) || "5".equals(channelNo)) {
                optionSource.getOption("InputSrc").getAnyItem("ELCInput").setMasked(true);
            } else {
                optionSource.getOption("InputSrc").setMasked(true);
            }
        } else {
            optionSource.getOption("InputSrc").setMasked(true);
        }
        // Channels other than 1 and 3 lose clocks CK2 and CK3 and the whole ModeSetting option.
        if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            optionSource.getOption("ModeSetting").setMasked(true);
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Header, body and user code are added in that order, each with its G23 template.
        ICode code = new G23TAUConfigurationCHeadCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
        codeSource.addCode(code);

        code = new G23TAUConfigurationCBodyCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
        codeSource.addCode(code);
    }
}
