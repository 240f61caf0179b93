/*
 * Specializes the RX24U group scan mode for the RX24T. It swaps in its own trigger tables on chip
 * version A, hides extra analog channel and sampling options on 64- and 80-pin packages, limits
 * the amplifier gain choices, and leaves three pins out of the pin source. Most hooks run the
 * inherited version first or last. The exceptions are maskCh2Options, which replaces it, and
 * initTriggerSource, which falls back to it only when the chip is not version A. initializeOptions
 * also renames the channel 2 self-diagnosis option after the inherited options are built.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx24t;

import com.velrator.smc.swc.cg.rx.gsm.rx24u.RX24UGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX24TGSM extends RX24UGSM {

    /**
     * Gain values passed to maskdiffOptItems for each of the three AmpGain options in
     * maskAmpGainItems.
     */
    protected String[] rx24tGainMaskList = {"5_000", "6_667", "8_000", "10_000", "13_333"};

    /**
     * Display names for chip A triggers. This array and the four below have 31 entries each and
     * line up by position: index 7, for example, is TRG0N in every one of them, and the last entry
     * is the deselected choice. An edit to one array must keep the same length and order in all
     * five.
     */
    private static final String[] RX24TChipATriggerItems = new String[] {
        Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N, 
        Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN, 
        Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN, 
        Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN, Messages.itemTRGA9N, Messages.itemTRG9N, 
        Messages.itemTRGA0NORTRG0N, Messages.itemTRGA9NORTRG9N, Messages.itemTRGA0NORTRGA9N, Messages.itemTRG0NORTRG9N,
        Messages.itemTRG9AEN, Messages.itemTRG0AEN, Messages.itemTRGA09N, Messages.itemTRG09N, 
        Messages.itemTMTRG0AN_02, Messages.itemTMTRG0AN_12, Messages.itemTMTRG0AN_2, Messages.itemTMTRG0AN_3,
        Messages.itemTRIGDESELECTED
    };
    
    /**
     * Value strings shared by trigger groups A, B and C; only the tag arrays differ between the
     * groups.
     */
    private static final String[] valuesRX24TChipATrigger_Sync = new String[] {
        "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N",
        "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN", 
        "TRG4ANorTRG4BN","TRG4ABN", "TRG7AN", "TRG7BN",
        "TRG7ANorTRG7BN", "TRG7ABN", "TRGA9N", "TRG9N",
        "TRGA0NORTRG0N","TRGA9NORTRG9N", "TRGA0NORTRGA9N", "TRG0NORTRG9N",
        "TRG9AEN", "TRG0AEN", "TRGA09N", "TRG09N",
        "TMTRG0AN_0", "TMTRG0AN_1", "TMTRG0AN_2", "TMTRG0AN_3",
        "TRIGDESELECTED"
    };
    
    /**
     * Tag strings for group A. The B and C arrays below name the same triggers in the same order,
     * using their TRSB and TRSC forms.
     */
    private static final String[] RX24TChipATriggerTag_Sync = new String[] {
        "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N", "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N", "_0500_AD_TRSA_TRGA4N", 
        "_0600_AD_TRSA_TRGA6N", "_0700_AD_TRSA_TRGA7N", "_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN", 
        "_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRG7AN", "_0E00_AD_TRSA_TRG7BN", 
        "_0F00_AD_TRSA_TRG7AN_TRG7BN", "_1000_AD_TRSA_TRG7ABN", "_1300_AD_TRSA_TRGA9N", "_1400_AD_TRSA_TRG9N", 
        "_1900_AD_TRSA_TRGA0N_TRG0N", "_1A00_AD_TRSA_TRGA9N_TRG9N", "_1B00_AD_TRSA_TRGA0N_TRGA9N", "_1C00_AD_TRSA_TRG0N_TRG9N",
        "_2100_AD_TRSA_TRG9AEN", "_2200_AD_TRSA_TRG0AEN", "_2300_AD_TRSA_TRGA09N", "_2400_AD_TRSA_TRG09N",
        "_1D00_AD_TRSA_TMTRG0AN_0", "_1E00_AD_TRSA_TMTRG0AN_1", "_1F00_AD_TRSA_TMTRG0AN_2", "_2000_AD_TRSA_TMTRG0AN_3",
        "0x3F00U"
    };
    
    private static final String[] RX24TChipATriggerTagB_Sync = new String[] {
        "_0001_AD_TRSB_TRGA0N", "_0002_AD_TRSB_TRGA1N", "_0003_AD_TRSB_TRGA2N", "_0004_AD_TRSB_TRGA3N", "_0005_AD_TRSB_TRGA4N", 
        "_0006_AD_TRSB_TRGA6N", "_0007_AD_TRSB_TRGA7N", "_0008_AD_TRSB_TRG0N", "_0009_AD_TRSB_TRG4AN", "_000A_AD_TRSB_TRG4BN", 
        "_000B_AD_TRSB_TRG4AN_TRG4BN", "_000C_AD_TRSB_TRG4ABN", "_000D_AD_TRSB_TRG7AN", "_000E_AD_TRSB_TRG7BN", 
        "_000F_AD_TRSB_TRG7AN_TRG7BN", "_0010_AD_TRSB_TRG7ABN", "_0013_AD_TRSB_TRGA9N", "_0014_AD_TRSB_TRG9N", 
        "_0019_AD_TRSB_TRGA0N_TRG0N", "_001A_AD_TRSB_TRGA9N_TRG9N", "_001B_AD_TRSB_TRGA0N_TRGA9N", "_001C_AD_TRSB_TRG0N_TRG9N",
        "_0021_AD_TRSB_TRG9AEN", "_0022_AD_TRSB_TRG0AEN", "_0023_AD_TRSB_TRGA09N", "_0024_AD_TRSB_TRG09N",
        "_001D_AD_TRSB_TMTRG0AN_0", "_001E_AD_TRSB_TMTRG0AN_1", "_001F_AD_TRSB_TMTRG0AN_2", "_0020_AD_TRSB_TMTRG0AN_3",
        "0x003FU"
    };
    
    private static final String[] RX24TChipATriggerTagC_Sync = new String[] {
        "_01_AD_TRSC_TRGA0N", "_02_AD_TRSC_TRGA1N", "_03_AD_TRSC_TRGA2N", "_04_AD_TRSC_TRGA3N", "_05_AD_TRSC_TRGA4N", 
        "_06_AD_TRSC_TRGA6N", "_07_AD_TRSC_TRGA7N", "_08_AD_TRSC_TRG0N", "_09_AD_TRSC_TRG4AN", "_0A_AD_TRSC_TRG4BN", 
        "_0B_AD_TRSC_TRG4AN_TRG4BN", "_0C_AD_TRSC_TRG4ABN", "_0D_AD_TRSC_TRG7AN", "_0E_AD_TRSC_TRG7BN", 
        "_0F_AD_TRSC_TRG7AN_TRG7BN", "_10_AD_TRSC_TRG7ABN", "_13_AD_TRSC_TRGA9N", "_14_AD_TRSC_TRG9N", 
        "_19_AD_TRSC_TRGA0N_TRG0N", "_1A_AD_TRSC_TRGA9N_TRG9N", "_1B_AD_TRSC_TRGA0N_TRGA9N", "_1C_AD_TRSC_TRG0N_TRG9N",
        "_21_AD_TRSC_TRG9AEN", "_22_AD_TRSC_TRG0AEN", "_23_AD_TRSC_TRGA09N", "_24_AD_TRSC_TRG09N",
        "_1D_AD_TRSC_TMTRG0AN_0", "_1E_AD_TRSC_TMTRG0AN_1", "_1F_AD_TRSC_TMTRG0AN_2", "_20_AD_TRSC_TMTRG0AN_3",
        "0x3FU"
    };
    
    
    /**
     * Extra channel 0 and channel 1 options that maskCh0Options and maskCh1Options hide on 64-pin
     * packages.
     */
    protected String[] ch0ANChanMaskList64pin = new String[] {"ANx03", "ANx16" };
    protected String[] ch1ANChanMaskList64pin = new String[] {"ANx03" };
    /**
     * Channel 2 lists that maskCh2Options applies on top of the inherited ch2ANChanMaskList; the
     * 64-pin list hides more channels than the 80-pin list.
     */
    protected String[] ch2ANChanMaskList64pin = new String[] {"ANx00", "ANx01", "ANx02", "ANx03",
            "ANx04", "ANx05", "ANx11" };
    protected String[] ch2ANChanMaskList80pin = new String[] {"ANx00", "ANx01", "ANx03",
            "ANx04", "ANx05" };

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The rename runs after the inherited build, because the option is looked up in the source
        // that build returns.
        AllocatableOptionSource optionSource = super.initializeOptions();
        setSelfDiagOptName(optionSource);
        return optionSource;
    }

    private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
        // Only channel 2 on 80- or 64-pin packages loses the "AN200/" part, so a name "AN200/X"
        // becomes "X". Other channels and pin counts keep the name unchanged.
        if ("2".equals(chanNo) && ("80".equals(pinCount) || "64".equals(pinCount))) {
            Option selfdiagOpt = optionSource.getOption("ANx00SDF_Sampling");
            selfdiagOpt.setName(selfdiagOpt.getName().replace("AN200/", ""));
        }
    }
    
    @Override
    protected void initTriggerSource() {
        // On chip version A, all three groups share one value list but each takes its own tag
        // list. Any other version keeps the RX24U tables.
        if ("A".equals(getChipVersion(deviceId))) {
            triggerNames = RX24TChipATriggerItems;
            valTriggerA = valuesRX24TChipATrigger_Sync;
            valTriggerB = valuesRX24TChipATrigger_Sync;
            valTriggerC = valuesRX24TChipATrigger_Sync;
            tagTriggerA = RX24TChipATriggerTag_Sync;
            tagTriggerB = RX24TChipATriggerTagB_Sync;
            tagTriggerC = RX24TChipATriggerTagC_Sync;
        } else {
            super.initTriggerSource();
        }
    }

    @Override
    protected void maskCh0Options(AllocatableOptionSource optionSource) {
        // The inherited masks apply first; 64-pin parts then also lose ANx03, ANx16 and
        // ANLarger_Sampling.
        super.maskCh0Options(optionSource);

        if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch0ANChanMaskList64pin);
            maskOption(optionSource, "ANLarger_Sampling");
        }
    }

    @Override
    protected void maskCh1Options(AllocatableOptionSource optionSource) {
        super.maskCh1Options(optionSource);

        if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch1ANChanMaskList64pin);
        }
    }

    @Override
    protected void maskCh2Options(AllocatableOptionSource optionSource) {
        // Unlike the channel 0 and channel 1 methods, this one does not call the inherited method,
        // so every channel 2 mask is listed here. It applies the shared channel list, the dsh and
        // pga lists and ANLarger_Sampling, then the pin-count list.
        maskOptions(optionSource, ch2ANChanMaskList);

        maskdiffOpts(optionSource, dshMaskList);
        maskdiffOpts(optionSource, pgaMaskList);
        maskOption(optionSource, "ANLarger_Sampling");

        if ("64".equals(pinCount)) {
            maskOptions(optionSource, ch2ANChanMaskList64pin);
        } else if ("80".equals(pinCount)) {
            maskOptions(optionSource, ch2ANChanMaskList80pin);
        }
    }

    @Override
    protected void maskOptions(AllocatableOptionSource optionSource) {
        // mask all Gain item that are not supported in RX24T.
        maskAmpGainItems(optionSource);
        super.maskOptions(optionSource);
    }
    
    
    /**
     * Applies the same gain list to AmpGain0, AmpGain1 and AmpGain2 in turn; each getOption result
     * goes straight to maskdiffOptItems.
     */
    protected void maskAmpGainItems(AllocatableOptionSource optionSource) {
        // Mask all Gain Items that are not supported on current device. 
        maskdiffOptItems(optionSource.getOption("AmpGain0"), rx24tGainMaskList);
        maskdiffOptItems(optionSource.getOption("AmpGain1"), rx24tGainMaskList);
        maskdiffOptItems(optionSource.getOption("AmpGain2"), rx24tGainMaskList);
    }

    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The PGA VSS, VREFH and VREFL pin bindings are dropped without calling the inherited
        // initializePin. Every other binding goes to the pin source unchanged.
        if ("PinPGAVSS".equals(binding.getId()) || "PinVREFH".equals(binding.getId()) || "PinVREFL".equals(binding.getId())) {
            return;
        }
        pinSource.addBinding(binding);
    }

}
