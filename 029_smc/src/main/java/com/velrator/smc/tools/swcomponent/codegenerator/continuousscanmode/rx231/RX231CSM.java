/*
 * Configures the S12AD continuous scan mode for RX231 on top of the shared IP2 base. It sets the
 * ANxx and power pins to mask, fills the StartTrigger option with thirteen triggers, and adds TRSA
 * tag bindings for eleven of them. It registers the RX231 header, body and user templates for code
 * generation and attaches a sampling-time calculator to the per-channel sampling options. The
 * methods override base class hooks. The three trigger arrays and the tag array are matched by
 * index, so their entries must stay aligned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.AbstractCSMIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui.RX231CSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RX231CSM extends AbstractCSMIP2 {
    // Power pins to mask.
    private String[] maskPowerPins = {"VREFH0", "VREFL0" };
    // Data Sampling Value
    private SortedMap<String, IDynamicItem> valRX231Samplingtime = new TreeMap<String, IDynamicItem>();
    /**
     * Display names for the StartTrigger items, matched by index to valuesRX231Trigger; both
     * arrays hold 13 entries, so adding a trigger means editing both at the same position.
     */
    private static final String[] RX231TriggerItems = { Messages.itemSoftware, Messages.itemADTRG,
            Messages.itemTRGA0N, Messages.itemTRGB0N, Messages.itemTRGAN, Messages.itemTRG0N,
            Messages.itemTRG0FN, Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN,
            Messages.itemTRGAN1, Messages.itemTRG4ABN1, Messages.itemELC };
    /**
     * Trigger ids that get a TRSA tag: valuesRX231Trigger without Software and ADTRG, so selecting
     * either of those adds no binding in addADTriggerTag.
     */
    private static final String[] valuesRX231Trigger_Sync = { "TRGA0N", "TRGB0N", "TRGAN", "TRG0N", "TRG0FN",
            "TRG4AN", "TRG4BN", "TRG4ABN", "TRGAN1", "TRG4ABN1", "ELC" };
    private static final String[] valuesRX231Trigger = { "Software", "ADTRG", "TRGA0N", "TRGB0N", "TRGAN",
            "TRG0N", "TRG0FN", "TRG4AN", "TRG4BN", "TRG4ABN", "TRGAN1", "TRG4ABN1", "ELC" };
    /**
     * TRSA tag values paired by index with valuesRX231Trigger_Sync; e.g. index 0 binds TRGA0N to
     * _0100_AD_TRSA_TRG0AN and index 10 binds ELC to _0900_AD_TRSA_ELCTRG0N.
     */
    private static final String[] RX231TriggerTag_Sync = { "_0100_AD_TRSA_TRG0AN", "_0200_AD_TRSA_TRG0BN",
            "_0300_AD_TRSA_TRGAN", "_0400_AD_TRSA_TRG0EN", "_0500_AD_TRSA_TRG0FN", "_0600_AD_TRSA_TRG4AN",
            "_0700_AD_TRSA_TRG4BN", "_0800_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRGAN1", "_0E00_AD_TRSA_TRG4ABN1",
            "_0900_AD_TRSA_ELCTRG0N" };

    /**
     * Replaces the inherited per-package channel mask lists; the 48-pin list holds every 64-pin
     * entry plus ANx03, ANx04, ANx16 and ANx21.
     */
    public RX231CSM() {
        //Mask ANxx.
        ch1MaskList64pinIp2 = new String[] { "ANx05", "ANx07", "ANx22", "ANx23", "ANx24", "ANx25", "ANx26",
                "ANx27", "ANx28", "ANx29", "ANx30", "ANx31" };
        ch1MaskList48pinIp2 = new String[] { "ANx03", "ANx04", "ANx05", "ANx07", "ANx16", "ANx21", "ANx22",
                "ANx23", "ANx24", "ANx25", "ANx26", "ANx27", "ANx28", "ANx29", "ANx30", "ANx31" };
        
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // Base setup runs first, so the power pin list assigned below is what maskPins holds when
        // initialize returns.
        super.initialize(parent, allocator);
        maskPins = maskPowerPins;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231CSMCompositeSource(this);
    }
    
    @Override
    public String getId() {
        return "S12AD";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130";
    }

    @Override
    protected void setTriggerOptionItems(Option option) {
        // Only the StartTrigger option is filled, and any other option passes through unchanged.
        // Each item takes its id from valuesRX231Trigger and its label from RX231TriggerItems at
        // the same index, and every item is enabled.
        if (option.getId().equals("StartTrigger")) {
            for (int i = 0; i < valuesRX231Trigger.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX231Trigger[i]);// Define trigger
                item.setName(RX231TriggerItems[i]);
                item.setEnabled(true);
                option.addValue(item);
            }
            return;
        }
    }

    @Override
    protected void setANLargerSamplingOption(Option option) {
        if (option.getId().equalsIgnoreCase("ANLarger_Sampling")) {
            // pinCount is compared as a string. The xxxx placeholder in the option name becomes
            // the AN range for 100, 64 or 48 pins, e.g. "64" gives AN016-AN021. Any other count
            // leaves the name unchanged.
            if ("100".equals(pinCount)) {
                option.setName(option.getName().replace("xxxx", "AN016-AN031"));
            } else if ("64".equals(pinCount)) {
                option.setName(option.getName().replace("xxxx", "AN016-AN021"));
            } else if ("48".equals(pinCount)) {
                option.setName(option.getName().replace("xxxx", "AN017-AN020"));
            }

            // The selection is cast to IDynamicItem and takes the rewritten name, so it must be a
            // dynamic item or a ClassCastException follows.
            IDynamicItem item = (IDynamicItem) option.getSelection();
            item.setName(option.getName());
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // Base tags are built first, then the TRSA bindings are appended to the same source before
        // it is returned.
        AllocatableTagSource tagSource = super.initializeTags();
        addADTriggerTag(tagSource);
        return tagSource;
    }

    @Override
    protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
        // Each trigger in valuesRX231Trigger_Sync gets one binding with id TRSA_<trigger> and the
        // shared key TRSA. Its value applies only while StartTrigger selects that trigger.
        for (int i = 0; i < valuesRX231Trigger_Sync.length; i++) {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + valuesRX231Trigger_Sync[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(RX231TriggerTag_Sync[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTrigger", valuesRX231Trigger_Sync[i]);
            tagTRSA.setCondition(condTRSA);
            tagSource.addBinding(tagTRSA);
        }
        return tagSource;
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Finds the first key, in sorted order, that the binding id contains. The binding value is
        // then replaced by that item's value written as at least two uppercase hex digits, e.g. 12
        // becomes 0C and 255 becomes FF. With no match the value stays as it is.
        for (Map.Entry<String, IDynamicItem> valueSampling : valRX231Samplingtime.entrySet()) {
            if (binding.getId().contains(valueSampling.getKey())) {
                String newValue = String.format(Locale.ENGLISH, "%02X",
                        Long.valueOf(valRX231Samplingtime.get(valueSampling.getKey()).getValue()));
                binding.setValue(newValue);
                break;
            }
        }
        // The base handling runs in every case, after any hex rewrite above.
        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Three generated files are registered in order: header, body and user source, each from
        // the RX231 template folder in the plugin. The one code variable is reused for all three.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX231/s12ad.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX231/s12ad.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX231/s12ad_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOption(Option option) {
        // Base option setup runs first; the sampling options then get their calculator.
        super.initializeOption(option);

        // Option for Sampling
        if (option.getId().equalsIgnoreCase("ANx00_Sampling")) {
            setItemValueCalculator(option, "ANx00_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx01_Sampling")) {
            setItemValueCalculator(option, "ANx01_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx02_Sampling")) {
            setItemValueCalculator(option, "ANx02_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx03_Sampling")) {
            setItemValueCalculator(option, "ANx03_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx04_Sampling")) {
            setItemValueCalculator(option, "ANx04_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx05_Sampling")) {
            setItemValueCalculator(option, "ANx05_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx06_Sampling")) {
            setItemValueCalculator(option, "ANx06_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANx07_Sampling")) {
            setItemValueCalculator(option, "ANx07_Sampling");
        } else if (option.getId().equalsIgnoreCase("ANLarger_Sampling")) {
            setItemValueCalculator(option, "ANLarger_Sampling");
        }
    }

    private void setItemValueCalculator(Option option, String itemId) {
        // The item is cast to DynamicItem. Each call installs a fresh
        // RX231InputSamplingValueCalculator, so no calculator state is shared between options.
        DynamicItem dynItem = (DynamicItem) option.getItem(itemId);
        IItemValueCalculator itemCalculator = new RX231InputSamplingValueCalculator();
        dynItem.setValueCalculator(itemCalculator);
    }
}
