/*
 * Configures RX66T continuous scan mode. It fills the StartTrigger option with the RX66T trigger
 * list, binds each synchronous trigger to a TRSA tag value, and renames or masks options by pin
 * count and channel number. For 48-pin devices, initialize loads the channel mask list that
 * initializeOptions later passes to maskOptions. initializeOptionSource renames the SDFVolt items
 * and attaches the AmpInput issue checker. initializeCode computes the WAIT5US tag from the
 * CountClockI input socket before it registers the header, body and user code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t;

import com.velrator.smc.swc.cg.rx.csm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.AbstractCSM5;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.RX651CSMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.ui.RX66TCSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TCSM extends AbstractCSM5 {

    /**
     * Filled in initialize only when pinCount is "48" and stays null otherwise; initializeOptions
     * reads it only under that same condition.
     */
    private String[] maskListChan48pin;
    private String[] maskList48pinCh0 = { "ANLarger_Sampling" };
    /**
     * Channel 1 hides more options on 48-pin devices than channels 0 and 2, which hide only
     * ANLarger_Sampling.
     */
    private String[] maskList48pinCh1 = { "AN001DSHchk", "AN002DSHchk", "ANLarger_Sampling", "AmpPath1", "AmpPath2", "AmpGain1", "AmpGain2" };
    private String[] maskList48pinCh2 = { "ANLarger_Sampling" };

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        if ("48".equals(pinCount)) {
            maskListChan48pin = S12ADUtility.createListMaskChanFullName(getProject(), chanNo, "ADInfo_144pin_withPGA.xml");
        }
    }

    /**
     * Display names paired by index with valuesRX66TTrigger; both arrays hold 35 entries. The loop
     * in setTriggerOptionItems indexes this array with the other array's length, so adding an
     * entry to only one of them breaks the pairing or throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] RX66TTriggerItems = {
            Messages.itemSoftware, Messages.itemADTRG, Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N, Messages.itemTRGA6N,
            Messages.itemTRGA7N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN,
            Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN, Messages.itemTRGA9N, Messages.itemTRG9N, Messages.itemTRGA0NORTRG0N, Messages.itemTRGA9NORTRG9N, Messages.itemTRGA0NORTRGA9N,
            Messages.itemTRG0NORTRG9N, Messages.itemTRG9AEN, Messages.itemTRG0AEN, Messages.itemTRGA09N, Messages.itemTRG09N, Messages.itemTMTRG0AN_02, Messages.itemTMTRG0AN_12,
            Messages.itemTMTRG0AN_2, Messages.itemTMTRG0AN_3, Messages.itemELCTRGX0N, Messages.itemELCTRGX1N, Messages.itemELCTRGX01N };

    /**
     * Same as valuesRX66TTrigger without Software and ADTRG, so those two selections get no TRSA
     * binding from addADTriggerTag.
     */
    private static final String[] valuesRX66TTrigger_Sync = { "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N", "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN",
            "TRG4ABN", "TRG7AN", "TRG7BN", "TRG7ANorTRG7BN", "TRG7ABN", "TRGA9N", "TRG9N", "TRGA0NORTRG0N", "TRGA9NORTRG9N", "TRGA0NORTRGA9N", "TRG0NORTRG9N", "TRG9AEN", "TRG0AEN",
            "TRGA09N", "TRG09N", "TMTRG0AN_0", "TMTRG0AN_1", "TMTRG0AN_2", "TMTRG0AN_3", "ELCTRGX0N", "ELCTRGX1N", "ELCTRGX01N" };
    private static final String[] valuesRX66TTrigger = { "Software", "ADTRG", "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N", "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN",
            "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN", "TRG7ANorTRG7BN", "TRG7ABN", "TRGA9N", "TRG9N", "TRGA0NORTRG0N", "TRGA9NORTRG9N", "TRGA0NORTRGA9N", "TRG0NORTRG9N", "TRG9AEN",
            "TRG0AEN", "TRGA09N", "TRG09N", "TMTRG0AN_0", "TMTRG0AN_1", "TMTRG0AN_2", "TMTRG0AN_3", "ELCTRGX0N", "ELCTRGX1N", "ELCTRGX01N" };

    /**
     * Tag values paired by index with valuesRX66TTrigger_Sync (33 entries each); for example,
     * index 0 binds selection TRGA0N to "_0100_AD_TRSA_TRGA0N".
     */
    private static final String[] RX66TTriggerTag_Sync = { "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N", "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N", "_0500_AD_TRSA_TRGA4N", "_0600_AD_TRSA_TRGA6N", "_0700_AD_TRSA_TRGA7N", "_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN", "_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRG7AN", "_0E00_AD_TRSA_TRG7BN", "_0F00_AD_TRSA_TRG7AN_TRG7BN", "_1000_AD_TRSA_TRG7ABN", "_1300_AD_TRSA_TRGA9N", "_1400_AD_TRSA_TRG9N", "_1900_AD_TRSA_TRGA0N_TRG0N", "_1A00_AD_TRSA_TRGA9N_TRG9N", "_1B00_AD_TRSA_TRGA0N_TRGA9N", "_1C00_AD_TRSA_TRG0N_TRG9N", "_2100_AD_TRSA_TRG9AEN", "_2200_AD_TRSA_TRG0AEN", "_2300_AD_TRSA_TRGA09N", "_2400_AD_TRSA_TRG09N", "_1D00_AD_TRSA_TMTRG0AN_0", "_1E00_AD_TRSA_TMTRG0AN_1", "_1F00_AD_TRSA_TMTRG0AN_2", "_2000_AD_TRSA_TMTRG0AN_3", "_3200_AD_TRSA_ELCTRGX0N", "_3300_AD_TRSA_ELCTRGX1N", "_3A00_AD_TRSA_ELCTRGX01N" };

    /**
     * Left empty, so the single-Option variant adds no items; the option-source variant below adds
     * the trigger items.
     */
    @Override
    protected void setTriggerOptionItems(Option option) {
    }

    @Override
    protected void setTriggerOptionItems(AllocatableOptionSource options) {
        Option triggerOpt = options.getOption("StartTrigger");

        // When the option source has no StartTrigger option, no items are added and no error is
        // raised.
        if (triggerOpt != null) {
            for (int i = 0; i < valuesRX66TTrigger.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX66TTrigger[i]);
                item.setName(RX66TTriggerItems[i]);
                item.setEnabled(true);
                triggerOpt.addValue(item);
            }
        }
    }

    @Override
    protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
        // Adds one binding per synchronous trigger. Each binding sets key TRSA only while
        // StartTrigger holds that trigger's id, and all bindings share the key, so at most one of
        // them applies at a time.
        for (int i = 0; i < valuesRX66TTrigger_Sync.length; i++) {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + valuesRX66TTrigger_Sync[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(RX66TTriggerTag_Sync[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTrigger", valuesRX66TTrigger_Sync[i]);
            tagTRSA.setCondition(condTRSA);
            tagSource.addBinding(tagTRSA);
        }
        return tagSource;
    }

    /**
     * Left empty; the option-source variant below does the renaming.
     */
    @Override
    protected void setANLargerSamplingOption(Option option) {
    }

    @Override
    protected void setANLargerSamplingOption(AllocatableOptionSource options) {
        Option anLargerOpt = options.getOption("ANLarger_Sampling");
        if (anLargerOpt != null) {
            // Replaces the "xxxx" placeholder in the option name with the pin range; a name that
            // has no "xxxx" stays unchanged.
            anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN216-AN217"));
            // Assumes the current selection is an IDynamicItem; otherwise the cast throws
            // ClassCastException. The item takes the rewritten option name.
            IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
            item.setName(anLargerOpt.getName());
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // Runs before the templates are registered, so the WAIT5US tag already holds the computed
        // value when the code is generated.
        refreshWaitTimeTag(tags);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX66T/s12ad.h"));
        codeSource.addCode(code);

        // The RX651 body-code class is reused here with the RX66T body template.
        RX651CSMConfigCBodyCode rx66tBodyCode = new RX651CSMConfigCBodyCode(this);
        rx66tBodyCode.setTempleate(CSMPlugin.getEntry("resource/template/RX66T/s12ad.c"));
        codeSource.addCode((ConfigurationCode) rx66tBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX66T/s12ad_user.c"));
        codeSource.addCode(code);

    }

    protected void refreshWaitTimeTag(IAllocatableTagSource tags) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // calculate
        IInputSocket iclkSocket = options.getInputSocket("CountClockI");
        // The socket value must be a non-null Double; otherwise the cast or unboxing throws.
        Double iclkFrequency = (Double) iclkSocket.getValue();
        iclkFrequency /= 1000000;
        // The clock value is converted from Hz to MHz, then ceil((5 * MHz + 1) / 5) is taken.
        // Example: 160,000,000 Hz gives 160, (800 + 1) / 5 = 160.2, ceil 161.
        Double wait5us = Math.ceil((5 * iclkFrequency + 1) / 5);
        TagBinding tagWait5us = (TagBinding) tags.getTag("WAIT5US");
        // Written as at least four uppercase hex digits with zero padding, so 161 becomes "00A1".
        tagWait5us.setValue(String.format("%04X", wait5us.intValue()));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TCSMCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Both steps expect the SDFVolt and AmpInput options to exist; getItem and setName on a
        // missing option throw NullPointerException.
        setSDFVoltItemName(optionSource);
        updateAmpInputIssueChecker(optionSource);
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        // Only 48-pin devices are changed. Pin-function checks run first, then the channel mask
        // list, then the per-channel list. A channel number other than 0, 1 or 2 gets only the
        // first two steps.
        if ("48".equals(pinCount)) {
            handlePinFunctionLoss(optionSource);
            maskOptions(optionSource, maskListChan48pin);
            if ("0".equals(chanNo)) {
                maskdiffOpts(optionSource, maskList48pinCh0);
            } else if ("1".equals(chanNo)) {
                maskdiffOpts(optionSource, maskList48pinCh1);
            } else if ("2".equals(chanNo)) {
                maskdiffOpts(optionSource, maskList48pinCh2);
                setSelfDiagOptName(optionSource);
            }
        }
        return optionSource;
    }

    private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
        // Builds the function name from the channel, for example "2" becomes "AN200".
        String funcName = String.format("AN%s00", chanNo);
        if (S12ADUtility.getPinInfoEntry(getProject()).getFun(funcName) == null) {
            Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
            // When the pin info lacks that function, its "AN200/" prefix is removed from the
            // ANx00_Sampling option name.
            selfdiagOpt.setName(selfdiagOpt.getName().replace(funcName + "/", ""));
        }
    }

    protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
        Option sdfVoltOpt = optionSource.getOption("SDFVolt");
        // Channel 0 uses AVCC0 and channel 1 uses AVCC1; any other value, including null, falls
        // through to AVCC2.
        if ("0".equals(chanNo)) {
            sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");
            sdfVoltOpt.getItem("VREFH0").setName("AVCC0");
        } else if ("1".equals(chanNo)) {
            sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
            sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
        } else {
            sdfVoltOpt.getItem("VREFH01_2").setName("AVCC2 x 1/2");
            sdfVoltOpt.getItem("VREFH0").setName("AVCC2");
        }
    }

    protected void updateAmpInputIssueChecker(AllocatableOptionSource optionSource) {
        Option optAmpInput = optionSource.getOption("AmpInput");
        // Only the "single" item gets the checker, and only when that item exists.
        if (optAmpInput.getItem("single") != null) {
            optAmpInput.getItem("single").setIssueChecker(new StaticItemIssueCheckerRX66T());
        }
    }

    private void handlePinFunctionLoss(AllocatableOptionSource optionSource) {

        // Each check looks up a pin function built from the channel number; for channel "1" the
        // names are "ADTRG1#", "ADST1" and "PGAVSS1". When a function is missing, the option or
        // item that depends on it is masked.
        if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADTRG" + chanNo + "#") == null) {
            optionSource.getAnyOption("StartTrigger").getItem("ADTRG").setMasked(true);
        }
        if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo) == null) {
            optionSource.getAnyOption("ADSTpin").setMasked(true);
        }
        // Channel 2 skips the PGAVSS check, so handlePGAVSSpinLoss is never called for it.
        if (!"2".equals(chanNo)) {
            if (S12ADUtility.getPinInfoEntry(getProject()).getFun("PGAVSS" + chanNo) == null) {
                handlePGAVSSpinLoss(optionSource);
            }
        }
    }
}
