/*
 * Top-level DTC allocatable for G24. initialize loads the activation-source table for the device's
 * pin count from an XML resource and creates 24 G24DTCDn children with channels "0" to "23".
 * initializeOptionSource fills each channel's actsrc option from that table and attaches the G24
 * base-address calculator, so it relies on the table being loaded already. The tag and value
 * calculators read the same table back through getSrcInfo. Code generation uses three RL78G24
 * templates for the header, the body and the user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.GetDTCInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.ui.G24DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.IP1DTCDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.SelectIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;
import java.util.Locale;

/**
 * This class is allocatalbe for G24 DTC
 * 
 *
 */
public class G24DTC extends EditorGeneratedAllcatable {

    /**
     * Decided once per instance from the default locale: when the language is Japanese the
     * activation-source items show their Japanese names, otherwise their English names.
     */
    protected boolean isJa = Locale.getDefault().getLanguage()
            .equals(new Locale("ja").getLanguage());

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G24DTCCompositeSource(this);
    }

    protected AllocatableTagSource tagSource;

    /**
     * The variable pinCount.
     */
    protected int pinCount;

    /**
     * Number of DTCDn channels; it bounds both the child creation loop and the per-channel actsrc
     * setup, which keeps the two in step.
     */
    protected int slaveendchannel = 24;

    /**
     * Activation-source table loaded in initialize and shared with the tag calculators; it is null
     * until initialize has run.
     */
    protected List<DTCSrcInfo> srcInfo;

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getBindingId() {
        return G24DTCConstants.BINDINGTCID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        return "DTC";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "DTC";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return "DTC";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        // Each code object takes its template from the DTC bundle; the body uses
        // DTCConfigCBodyCode so that the section addresses are added to the generated globals.
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G24/dtc.h"));
        codeSource.addCode(code);
        code = new DTCConfigCBodyCode(this);
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G24/dtc.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G24/dtc_user.c"));
        codeSource.addCode(code);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        pinCount = DTCUtility.getPlatform(getProject()).getPinCount();

        // Initialize activation source and vector table address information
        GetDTCInfo dtcInfoGetter = new GetDTCInfo("resource/DTCActSourceInfo/DTCInfo_RL78G24.xml",
                pinCount);
        // Must be set before initializeOptionSource runs, since addSrcEventItems iterates this
        // list for every channel.
        this.srcInfo = dtcInfoGetter.getSrcInfo();

        for (int channel = 0; channel < slaveendchannel; channel++) {
            G24DTCDn cmd = new G24DTCDn();
            // The channel is stored as a decimal string; G24DTCDn and the calculators parse it
            // back with Integer.parseInt and use it to find the option named "actsrc" plus the
            // channel.
            cmd.setChannel(ChannelLevel.Level2, String.valueOf(channel));
            addChild(cmd);
        }

    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        for (int channel = 0; channel < slaveendchannel; channel++) {
            addSrcEventItems(optionSource, channel);
        }

        // Replaces the value calculator of the BaseValue item so that base-address input is
        // checked against the G24 address windows.
        optionSource.getAnyOption("BaseValue").getAnyItem("BaseValue")
                .setValueCalculator(new G24BaseAddressCalculator());
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new IP1DTCDeserializer(this);
    }

    /**
     * Add an activation source option Event items
     * 
     * @param optionSource
     *            DTC option source
     * @param channel
     *            DTCDn Channel
     */
    protected void addSrcEventItems(AllocatableOptionSource optionSource, int channel) {
        Option optSrcEvt = optionSource.getOption("actsrc" + channel);

        for (int itemIndex = 0; itemIndex < srcInfo.size(); itemIndex++) {
            DTCSrcInfo info = srcInfo.get(itemIndex);
            String name = isJa ? info.getJpName() : info.getEnName();
            addOptItem(optSrcEvt, info.getItemId(), name);
            /* Set default value of actsrc */
            if (itemIndex == channel
                    || ((srcInfo.size() - 1) < channel && itemIndex == srcInfo.size() - 1)) {
                optSrcEvt.setDefaultSelection(info.getItemId());
                optSrcEvt.setSelection(info.getItemId());
            }
        }

    }

    private void addOptItem(Option opt, String itemId, String itemName) {
        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        // Each item gets a SelectIssueChecker bound to the option that owns it.
        optItem.setIssueChecker(new SelectIssueChecker(opt));

        opt.addValue(optItem);
    }

    public List<DTCSrcInfo> getSrcInfo() {
        return srcInfo;
    }
}
