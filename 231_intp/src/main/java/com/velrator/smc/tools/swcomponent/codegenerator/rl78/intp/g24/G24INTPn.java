/*
 * Represents one G24 external interrupt channel. Its id, name and type are all "INTP" plus its
 * Level1 channel. It uses the G24 INTPn panel and binding, and it masks the extra edge, filter and
 * route options on every channel except 0, 20 and 21.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24.ui.G24INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.AbstractINTPn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24INTPn extends AbstractINTPn {
    @Override
    public String getId() {
        // Example: channel "20" gives "INTP20"; the same string is used for the name and the type.
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24INTPnCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return G24Constants.BINDINGIDINTPN;
    }

    /**
     * Masking applies only to the seven options listed below; channels 0, 20 and 21 leave all of
     * them unmasked.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        String irqNo = this.getChannel(ChannelLevel.Level1);
        // Example: channel "5" masks all seven options, while channel "21" masks none.
        if (!(irqNo.equals("0") || irqNo.equals("20") || irqNo.equals("21"))) {
        	optionSource.getOption("enableRestartKB3").setMasked(true);
        	optionSource.getOption("enableEliminateDigitalFilter").setMasked(true);
        	optionSource.getOption("enableNoiseFilter").setMasked(true);
        	optionSource.getOption("sampleSel").setMasked(true);
        	optionSource.getOption("outPolarity").setMasked(true);
        	optionSource.getOption("edgeDetect").setMasked(true);
        	optionSource.getOption("routeSel").setMasked(true);
        }
    }
}
