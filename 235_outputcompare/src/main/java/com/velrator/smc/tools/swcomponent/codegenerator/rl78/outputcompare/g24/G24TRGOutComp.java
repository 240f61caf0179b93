/*
 * Configures one TRG output-compare unit on G24: it picks the panel and dependency binding. On
 * 20-pin devices it hides the output, initial-output, compare-match and cutoff options and drops
 * the matching pin and tag bindings. Other devices keep all options, pins and tags. Code comes
 * from the shared head, body and user classes with G24 TRG templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui.G24TRGOutCompCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.TRGAbstractOutComp;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Definition for g24 TRG Configurator<br/>
 * 
 *
 */
public class G24TRGOutComp extends TRGAbstractOutComp {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24TRGOutCompCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return G24TRGConstants.TRG_IP2G24_BINDING;
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource context) {

        // The pin count is read on each call; unboxing to int means a null count would throw
        // NullPointerException.
        int pinCount = OutputCompareUtility.getPinCounts(this.getProject());

        // Options to hide on 20-pin devices; ids missing from the option tree are skipped by the
        // null check below.
        String[] maskList = new String[] { "TRDIOAPin", "TRDIOBPin",
                "TRDIOAInitialOutput", "TRDIOBInitialOutput", "TRDIOACompareMatch",
                "TRDIOBCompareMatch", "INTP0Cutoff",
                "TRGIOACutoff", "TRGIOBCutoff" };

        // mask some visibility for 20-pins
        if (20 == pinCount) {
            for (String optionId : maskList) {
                Option outputOpt = context.getOption(optionId);
                if (null != outputOpt) {
                    outputOpt.setMasked(true);
                }
            }
        }
    }

    @Override
    protected void initializePin(final AllocatablePinSource context, final PinBinding binding) {

        int pinCount = OutputCompareUtility.getPinCounts(this.getProject());

        // Only the TRGIOA and TRGIOB pins are dropped, and only on 20-pin devices.
        if (20 == pinCount
                && (binding.getId().equals("TRGIOA") || binding.getId().equals(
                        "TRGIOB"))) {
            return;
        }
        context.addBinding(binding);
    }

    @Override
    protected void initializeTag(final AllocatableTagSource context, final TagBinding binding) {
        int pinCount = OutputCompareUtility.getPinCounts(this.getProject());

        // The tests overlap. An id like "AInitialOutput" sets both this flag (it contains
        // "Initial") and initTag, and any id containing "AComp" counts here as well as in
        // compareMatchTag.
        boolean outputPinTag = binding.getId().startsWith("TRGIOAPin")
                || binding.getId().startsWith("TRGIOBPin")
                || binding.getId().contains("Initial")
                || binding.getId().contains("AComp");
        boolean initTag = binding.getId().startsWith("AInitial")
                || binding.getId().startsWith("BInitial");
        boolean compareMatchTag = binding.getId().startsWith("AComp")
                || binding.getId().startsWith("BComp");
        // Any id containing "Cutoff", for example "TRGIOACutoff", is caught here.
        boolean cutoffTag = binding.getId().contains("Cutoff");

        // On 20-pin devices a tag matching any flag is dropped; on other devices every tag is
        // bound.
        if (20 == pinCount && (outputPinTag || initTag || compareMatchTag || cutoffTag)) {
            return;
        }
        context.addBinding(binding);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource context) {
        // Header, body and user code are registered in that order with the plain configuration
        // classes, so the G24 TRD-specific include and init globals are not added here.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trg.h"));

        context.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trg.c"));

        context.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78G24/trg_user.c"));

        context.addCode(code);
    }
}
