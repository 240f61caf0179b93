/*
 * Specializes RX64MMTU by rebuilding the clock-source, external-noise and pin-input channel tables
 * and adding two priority names. Once the parent has built the option set, it masks a fixed list
 * of options. It masks A/D delay settings by resource name, skips the parent's priority masking,
 * and registers code from the RX130 template set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui.RX130NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX130MTU extends RX64MMTU {

    /**
     * Option ids that initializeOptions masks; "TRG0N" also returns true from maskADSetting.
     */
    protected String[] disOpts = new String[] {

        "ExtNoiseA", "ExtNoiseB", "ExtNoiseC", "ExtNoiseD", "ExtNoiseClk", "SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D", "SynClr1A",
        "SynClr1B", "SynClr2A", "SynClr2B", "TRG0N",

        "PrioA", "PrioB", "PrioC", "PrioD", "PrioE", "PrioF", "PrioV",
    };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130NMCompositeSource(this);
    }

    /**
     * None of RX113MTU, RX111MTU or RX110MTU overrides this, so all report this binding id.
     */
    @Override
    protected String getBindingId() {
        return RX130MTUConstants.RX130MTU_BINDING;
    }

    /**
     * Does not call super, so the parent's version of this step never runs. Twelve clock sources
     * are entered, each mapped to channel-number strings; for example "Div256" lists 1, 3 and 4,
     * while "Div2" gets an empty array.
     */
    @Override
    protected void initClkItemChans() {
        clkItemChans.put("Div2", new String[] {});
        clkItemChans.put("Div8", new String[] {});
        clkItemChans.put("Div32", new String[] {});
        clkItemChans.put("Div256", new String[] { "1", "3", "4" });
        clkItemChans.put("Div1024", new String[] { "2", "3", "4" });
        clkItemChans.put("Div4096", new String[] {});
        clkItemChans.put("ExtC", new String[] { "0", "2" });
        clkItemChans.put("ExtD", new String[] { "0" });
        clkItemChans.put("Pin1A", new String[] {});
        clkItemChans.put("CasMtu2", new String[] { "1" });
        clkItemChans.put("CasTpu2", new String[] {});
        clkItemChans.put("CasTpu5", new String[] {});
    }

    /**
     * Puts all five noise-filter keys with empty channel arrays, without calling super.
     */
    @Override
    protected void initExtNoiseChans() {

        extNoiseChans.put("ExtNoiseClk", new String[] {});
        extNoiseChans.put("ExtNoiseA", new String[] {});
        extNoiseChans.put("ExtNoiseB", new String[] {});
        extNoiseChans.put("ExtNoiseC", new String[] {});
        extNoiseChans.put("ExtNoiseD", new String[] {});
    }

    /**
     * Adds two priority names without calling super.
     */
    @Override
    protected void initPriOpts() {

        optsPri.add("PrioInt1");
        optsPri.add("PrioInt2");
    }

    /**
     * Left empty, so the parent's priority masking does not run here or in any subclass.
     */
    @Override
    protected void maskPri(AllocatableOptionSource options) {
    }

    /**
     * An A/D delay id is masked on every resource but "MTU4": it returns true for "MTU3" and false
     * for "MTU4". Any other id is masked only when it is "TRG0N".
     */
    @Override
    protected boolean maskADSetting(final String id) {

        if (isADdelayOption(id)) {
            return !"MTU4".equals(resource);
        }

        if (id.equals("TRG0N")) {
            return true;
        }

        return false;
    }

    /**
     * RX113MTU overrides this again with the RX11x set.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX130/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX130/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX130/mtu_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {

        // The parent builds the whole option set first, so the masks below apply on top of it.
        final AllocatableOptionSource options = super.initializeOptions();

        for (String mask : disOpts) {

            // Ids from disOpts that this set lacks are skipped, not dereferenced as null.
            if (options.getOption(mask) != null) {

                options.getOption(mask).setMasked(true);
            }
        }

        return options;
    }

    @Override
    protected void initPinInAItemChans() {
        // Parent entries go in first, so these puts override any parent value under the same key.
        super.initPinInAItemChans();
        pinInAItemChans.put("InMTU8", new String[] {});
        pinInAItemChans.put("InDis", new String[] { "1", "2", "3", "4" });
    }

    @Override
    protected void initPinInBItemChans() {
        // Same order as for pin A: parent entries first, then "InMTU8" with no channels.
        super.initPinInBItemChans();
        pinInBItemChans.put("InMTU8", new String[] {});
    }
}
