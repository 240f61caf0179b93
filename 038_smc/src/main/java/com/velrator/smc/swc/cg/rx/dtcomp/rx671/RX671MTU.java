/*
 * Describes the MTU timer to the code generator for one device family, turning option choices into
 * tag bindings and templates. initializeTags extends the inherited tags with sixteen priority
 * bindings for each of channels U, V and W, stored through the shared tagSource field.
 * initializeCode fetches the tag source through the adapter, rewrites the three period tags from
 * the chosen option values, and registers the header, body and user C templates.
 * initializeOptionSource hides the edge options and the pin-input clock choice when the project's
 * pin information has no MTIOC1A.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx671;

import com.velrator.smc.swc.cg.rx.dtcomp.rx671.ui.RX671MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX671MTU extends AbstractMTU {

    /**
     * Prefix joined directly with the template file names in initializeCode, so it must keep its
     * trailing slash.
     */
    protected String templateFolder = "resource/template/RX671/";

    /**
     * Written by initializeTags and again by initializeCode; addPriTags and setPeriodValue both
     * read it, so it must be set before either runs.
     */
    protected AllocatableTagSource tagSource;

    /**
     * Sixteen level strings; the array index doubles as the numeric suffix of each priority tag
     * built in addPriTags.
     */
    protected static final String[] VALS_PRI = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7",
            "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };

    @Override
    public String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.rx651";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX671MTUCompositeSource(this);
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // Assigned before the addPriTags calls because each of them adds its bindings into this
        // field.
        tagSource = super.initializeTags();

        addPriTags("PRIOU", "PriU");
        addPriTags("PRIOV", "PriV");
        addPriTags("PRIOW", "PriW");

        return tagSource;
    }

    protected void addPriTags(String tagKey, String priId) {
        // Adds one binding per level, so each call yields sixteen bindings sharing one key and
        // differing in id, value and condition.
        for (int i = 0; i < VALS_PRI.length; i++) {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // %01X gives exactly one uppercase hex digit for 0..15; for i = 10 and key PRIOU the
            // id is PRIOU10 and the value _0A_MTU_PRIORITY_LEVEL10. Locale.ENGLISH keeps the
            // digits ASCII.
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
            tag.setValue(value);
            // Pairs the binding with the option priId and the level string at the same index, e.g.
            // PriU with Level10 for i = 10.
            SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The tag source is read back through the adapter here, and the period tags below are
        // written into it, so this line must come first.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        setPeriodValue();

        // Three templates are registered in order: header, body, then user code, each resolved
        // from the plugin bundle under templateFolder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DTCOMPlugin.getEntry(templateFolder + "mtu.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DTCOMPlugin.getEntry(templateFolder + "mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DTCOMPlugin.getEntry(templateFolder + "mtu_user.c"));
        codeSource.addCode(code);
    }

    protected void setPeriodValue() {
        setPeriodValue(Constants.PERIOD_U);
        setPeriodValue(Constants.PERIOD_V);
        setPeriodValue(Constants.PERIOD_W);
    }

    protected void setPeriodValue(String id) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        // The cast expects the selection of the period option to be a DynamicItem; any other item
        // type throws ClassCastException.
        DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
        TagBinding tag = tagSource.getTag(id);
        // %04X pads to four uppercase hex digits, e.g. a value of 1000 becomes 03E8; values above
        // FFFF simply produce more digits.
        String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
        tag.setValue(tagValue);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskPinPakageDifference(optionSource);
    }

    /**
     * ピン数の違いによる差を吸収する。
     */
    protected void maskPinPakageDifference(AllocatableOptionSource optionSource) {
        // With no MTIOC1A, edge detection is masked on all three channels and Pin1A is removed
        // from each channel's counter clock choices.
        if (!isSupportMTIOC1A()) {
            // MTIOC1Aが使用できないときはU,V,Wすべてでエッジ検出ができない
            maskOptions(optionSource, Constants.OPT_EDGU, Constants.OPT_EDGV, Constants.OPT_EDGW);
            // 端子入力をカウンタクロックの選択肢から外す
            maskItems(optionSource, Constants.OPT_CLKU, Constants.VAL_PIN1A);
            maskItems(optionSource, Constants.OPT_CLKV, Constants.VAL_PIN1A);
            maskItems(optionSource, Constants.OPT_CLKW, Constants.VAL_PIN1A);
        }
    }

    /**
     * return true if Pin Information set supports MTIOC1A.
     *
     * @return true if contains MTIOC1A, otherwise false.
     */
    protected boolean isSupportMTIOC1A() {
        // MTIOC1A counts as supported when the project's pin information entry returns a non-null
        // function for that name.
        return Constants.getPinInfoEntry(getProject()).getFun("MTIOC1A") != null;
    }
}
