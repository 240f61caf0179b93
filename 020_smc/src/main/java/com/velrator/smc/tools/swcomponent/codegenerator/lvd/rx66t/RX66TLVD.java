/*
 * Configures the RX66T LVD driver on top of the RX71M behaviour. It fills the LVD_VoltLvl option
 * with a different list of voltage levels for channel 0 than for the other channels, and it adds
 * LVDnLVL tag bindings only for channels other than 0. It also supplies its own composite and code
 * source. The channel is read from the inherited channo field, and the value and text arrays are
 * read together by index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx66t.ui.RX66TLVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.RX71MLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The RX66T LVD Driver
 *
 */
public class RX66TLVD extends RX71MLVD {

    /**
     * Option IDs offered on channel 0; entry i pairs with voltLvlRX66TChan0Text[i].
     */
    private String[] voltLvlRX66TChan0 = {RX66TLVDConstants.VAL_422, RX66TLVDConstants.VAL_283};

    private String[] voltLvlRX66TChan0Text = {Messages.item422, Messages.item283};

    /**
     * Option IDs for the other channels; these, the text array and the tag array are read by the
     * same index, so all three must keep the same order and length.
     */
    private String[] voltLvlRX66TChan12 = {RX66TLVDConstants.VAL_457, RX66TLVDConstants.VAL_447,
            RX66TLVDConstants.VAL_432, RX66TLVDConstants.VAL_293, RX66TLVDConstants.VAL_288};

    private String[] voltLvlRX66TChan12Text = {Messages.item457, Messages.item447, Messages.item432, Messages.item293, Messages.item288};

    /**
     * Register tag values, one per voltLvlRX66TChan12 entry; for example, index 2 pairs lvd_432
     * with 0x6U.
     */
    private String[] tagLvlRX66TChan12 = {RX66TLVDConstants.TAG_457, RX66TLVDConstants.TAG_447, RX66TLVDConstants.TAG_432, RX66TLVDConstants.TAG_293,
            RX66TLVDConstants.TAG_288};

    public RX66TLVD() {
        // Replaces the 10 assigned by the RX71MLVD field initializer, because superclass field
        // initializers run before this constructor body; RX71MLVD.initializeCode passes the value
        // as the LVD_STABLE_WAIT_VALUE tag on channels other than 0.
        stableTime = 20;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new RX66TLVDCompositeSource(this);
    }

    @Override
    protected void initializeVol(Option option) {

        // Any other option ID is left untouched.
        if (option.getId().equals("LVD_VoltLvl")) {

            // Channel 0 offers its own set of voltage levels
            if ("0".equals(channo)) {

                // Items are appended to whatever values the option already holds.
                for (int i = 0; i < voltLvlRX66TChan0.length; i++) {
                    StaticItem item = new StaticItem();
                    item.setId(voltLvlRX66TChan0[i]);
                    item.setName(voltLvlRX66TChan0Text[i]);
                    item.setEnabled(true);
                    option.addValue(item);
                }
                // The default and the current selection both start at the first channel 0 entry.
                option.setDefaultSelection(RX66TLVDConstants.VAL_422);
                option.setSelection(RX66TLVDConstants.VAL_422);
            } else {

                for (int i = 0; i < voltLvlRX66TChan12.length; i++) {
                    StaticItem item = new StaticItem();
                    item.setId(voltLvlRX66TChan12[i]);
                    item.setName(voltLvlRX66TChan12Text[i]);
                    item.setEnabled(true);
                    option.addValue(item);
                }

                // The default here is VAL_432, which is the third of the five entries, not the
                // first.
                option.setDefaultSelection(RX66TLVDConstants.VAL_432);
                option.setSelection(RX66TLVDConstants.VAL_432);

            }

        }

    }

    @Override
    protected void addVoltLevelTags(AllocatableTagSource tagSource) {
        // Channel 0 gets no voltage-level tags. Any other channo, including null, gets the five
        // channel 1 and 2 bindings.
        if (!"0".equals(channo)) {
            addLVDVoltLevelTags(tagSource, voltLvlRX66TChan12, tagLvlRX66TChan12);
        }
    }

    /**
     * Builds one binding per level. For lvd_432, the ID is "LVD_VoltLvl_lvd_432", the key is
     * LVDnLVL and the value is 0x6U, and the binding applies only while LVD_VoltLvl selects
     * lvd_432. voltLevelTags needs at least as many entries as voltLevels.
     */
    protected void addLVDVoltLevelTags(AllocatableTagSource tagSource, String[] voltLevels, String[] voltLevelTags) {
        for (int i = 0; i < voltLevels.length; i++) {
            TagBinding tagVolt = new TagBinding();
            tagVolt.setId("LVD_VoltLvl_" + voltLevels[i]);
            tagVolt.setKey("LVDnLVL");
            tagVolt.setValue(voltLevelTags[i]);

            SelectionCondition cond = new SelectionCondition("LVD_VoltLvl", voltLevels[i]);
            tagVolt.setCondition(cond);

            tagSource.addBinding(tagVolt);
        }
    }

    @Override
    protected AllocatableCodeSource initializeCodes() {

        AllocatableCodeSource codeSource = new RX66TLVDCodeSource(this);
        // The inherited initializeCode refreshes the stable-wait and LOCO-wait tags on channels
        // other than 0 before running the RX64M setup.
        initializeCode(codeSource);
        return codeSource;
    }
}
