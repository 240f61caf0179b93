/*
 * Sets up the POE component for the RX140. Options are masked and tags disabled for each of POE1#,
 * POE2# and POE3# when the pin info service has no function for that pin. initializeCode then
 * fetches the tag source into poeTags, fills the OEI priority tags and the NEED_PIN text that
 * lists unassigned MTIOC pins, and adds three code objects built from RX140 templates. The UI
 * comes from RX140POECompositeSource.
 */
package com.velrator.smc.swc.cg.rx.poe.rx140;

import com.velrator.smc.swc.cg.rx.poe.rx140.ui.RX140POECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX140POE extends AbstractPOEPOEG {
    /**
     * Prefix joined with poe.h, poe.c and poe_user.c in initializeCode to locate each template, so
     * it must end with a slash.
     */
    protected String templateFolder = "resource/template/RX140/";

    /**
     * Pins checked by setPinTag; each name must also be a tag id in poeTags, because setPinTag
     * calls getEffective directly on the tag it gets back.
     */
    protected String[] pinsMTU = new String[] { "MTIOC0A", "MTIOC0B", "MTIOC0C", "MTIOC0D", "MTIOC3B", "MTIOC3D", "MTIOC4A", "MTIOC4C", "MTIOC4B",
            "MTIOC4D" };

    @Override
    public String getId() {
        return "POE";
    }

    @Override
    public String getType() {
        return "POE";
    }

    public String getName() {
        return "POE";
    }

    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.poe.ip2a";
    }

    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.poe.ip2a.rx140";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX140POECompositeSource(this);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // NA pin
        maskNApinOptions(optionSource, "POE1#", "cbpoe1", "poe1mode");
        maskNApinOptions(optionSource, "POE2#", "cbpoe2", "poe2mode");
        maskNApinOptions(optionSource, "POE3#", "cbpoe3", "poe3mode");
    }

    /**
     * Masks the given options only when getFun returns null for pinName; for example, with no
     * function for POE2#, cbpoe2 and poe2mode become masked, and ids not found in the source are
     * skipped.
     */
    protected void maskNApinOptions(AllocatableOptionSource optionSource, String pinName, String... optionIds) {
        if(getPinInfoService(getProject()).getFun(pinName) != null) {
            // The pin exists, so the relevant options don't need to be masked.
            return;
        }

        for (String optId : optionIds) {
            Option opt = optionSource.getOption(optId);
            if (opt != null) {
                opt.setMasked(true);
            }
        }
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // NA pin
        disableNApinTags(tagSource, "POE1#", "POE1F");
        disableNApinTags(tagSource, "POE2#", "POE2F");
        disableNApinTags(tagSource, "POE3#", "POE3F");
    }

    /**
     * Uses the same test as maskNApinOptions, but gives each found tag a FalseCondition instead of
     * masking it, so with no function for POE1# the POE1F tag gets a FalseCondition.
     */
    protected void disableNApinTags(AllocatableTagSource tagSource, String pinName, String... tagIds) {
        if(getPinInfoService(getProject()).getFun(pinName) != null) {
            // The pin exists, so the relevant tags don't need to be disabled.
            return;
        }

        for (String tagId : tagIds) {
            TagBinding tag = tagSource.getTag(tagId);
            if (tag != null) {
                tag.setCondition(new FalseCondition());
            }
        }
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // poeTags is set first because setPOEprityTags and setPinTag both read it.
        poeTags = getAdapter(IAllocatableTagSource.class);
        setPOEprityTags();
        setPinTag();
        // Header, body and user code objects are added in this order, each with its template taken
        // from templateFolder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry(templateFolder + "poe.h"));
        codeSource.addCode(code);

        code = new POEConfigCBodyCode2(this);
        code.setTempleate(POEPlugin.getEntry(templateFolder + "poe.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry(templateFolder + "poe_user.c"));
        codeSource.addCode(code);
    }

    protected void setPOEprityTags() {

        // Each priority option is paired with its tag, oei1Priority with OEI1_PRI and oei2Priority
        // with OEI2_PRI, through the inherited setPrtyTag.
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
        // Priority
        setPrtyTag(optionSource.getOption("oei1Priority"), poeTags.getTag("OEI1_PRI"));
        setPrtyTag(optionSource.getOption("oei2Priority"), poeTags.getTag("OEI2_PRI"));
    }

    protected void setPinTag() {
        StringBuilder builder = new StringBuilder();

        for (String pin : pinsMTU) {
            if (poeTags.getTag(pin).getEffective() && getAllocatedPinNum(pin) == null) {
                builder.append("    /* Please assign " + pin + " pin */" + System.lineSeparator());
            }
        }

        String comment = builder.toString();
        // With no qualifying pins the tag gets the literal "empty" rather than an empty string.
        if (comment.isEmpty()) {
            comment = "empty";
        }

        ((TagBinding) poeTags.getTag("NEED_PIN")).setValue(comment);
    }
}
