/*
 * Extends the RX72M single scan mode allocatable with masking tables chosen by package pin count
 * and by channel unit (chanNo). Option setup first masks a fixed group of sampling options and
 * then applies the per-unit channel lists for 145/144, 100, 64 and 48 pins. Tag cutting uses the
 * same lists, so masked channels lose their _Sampling_Tag bindings. Pin setup adds VREFH0/VREFL0
 * only on unit 0 and the ANEX pins only on unit 1 outside 48-pin packages. On a 48-pin unit 1 it
 * also trims the ANx00 sampling option name.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx671;

import com.velrator.smc.swc.cg.rx.ssm.rx671.ui.RX671SSMCompositeSource;
import com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX671SSM  extends RX72MSSM {
    /**
     * Assigned to tempDir in initialize after the parent has run.
     */
    protected String rx671TempDir = "resource/template/RX671"; //$NON-NLS-1$

    /**
     * Masked for every pin count and unit by maskOptions, before the channel masking done by the
     * parent.
     */
    protected String[] rx671MaskList = new String[] { "ANx00DSHchk", "ANx01DSHchk", "ANx02DSHchk", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "DSH_Sampling", "ANLarger_Sampling"                                                      //$NON-NLS-1$ //$NON-NLS-2$
    };

    protected String[] ch1MaskList145_144pin = new String[] { "AN112", "AN113", "AN114", "AN115", "AN116", "AN117", "AN118", //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            "AN119", "AN120"                                                                                                    //$NON-NLS-1$ //$NON-NLS-2$
    };

    protected String[] ch1MaskList100pin = new String[] { "AN108", "AN109", "AN110", "AN111", "AN112", "AN113", "AN114", "AN115", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
            "AN116", "AN117", "AN118", "AN119", "AN120"                                                                                //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    };

    /**
     * Used both for unit 0 option masking and for unit 0 tag cutting on 64- and 48-pin packages.
     */
    protected String[] ch0MaskList64_48pin = new String[] { "ANx04", "ANx05", "ANx06", "ANx07" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    };
    protected String[] ch1MaskList64pin = new String[] { "ANx06", "ANx07", "AN108", "AN109", "AN110", "AN111", "AN112", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            "AN113", "AN114", "AN115", "AN116", "AN117", "AN118", "AN119", "AN120"                                                 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    };
    /**
     * This list includes ANx00. maskCh1Options passes it to maskADChanOptions, but
     * cutSamplingTagCheck skips ANx00 on unit 1, so ANx00_Sampling_Tag is not cut by this list.
     */
    protected String[] ch1MaskList48pin = new String[] { "ANx00", "ANx01", "ANx06", "ANx07", "AN108", "AN109", "AN110", "AN111", //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
            "AN112", "AN113", "AN114", "AN115", "AN116", "AN117", "AN118", "AN119", "AN120"                                         //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    };

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.
     * Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Replaces the tempDir value left by the RX72M initialize, so templates come from the
        // RX671 folder.
        tempDir = rx671TempDir;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new RX671SSMCompositeSource(this);
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting
     * .AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Runs after all of the parent's option setup, so only the rename is added on top.
        setSelfDiagOptName(optionSource) ;
    }




    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#maskOptions(com.velrator.smc.tools.swcomponent.codegenerator.setting.
     * AllocatableOptionSource)
     */
    @Override
    protected void maskOptions(final AllocatableOptionSource optionSource) {
        // Sampling group
        for (String opt : rx671MaskList) {
            // getOption is dereferenced without a check, so every name in rx671MaskList must exist
            // in the option source.
            optionSource.getOption(opt).setMasked(true);
        }

        // Channels
        super.maskOptions(optionSource);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#maskCh0Options(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void maskCh0Options(AllocatableOptionSource optionSource) {
        super.maskCh0Options(optionSource) ;

        // For 64 and 48 pins, ANx04 to ANx07 are masked in addition to the parent's unit 0
        // masking.
        if ("64".equals(pinCount) || "48".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$
            maskADChanOptions(optionSource, ch0MaskList64_48pin);

        }
    }

    @Override
    protected void maskCh1Options(AllocatableOptionSource optionSource) {
        // Only the first matching pin count applies, and other pin counts mask nothing here.
        // super.maskCh1Options is not called, so the parent's unit 1 masking does not run.
        if ("145".equals(pinCount) || "144".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$

            maskADChanOptions(optionSource, ch1MaskList145_144pin);
        }

        else if ("100".equals(pinCount)) { //$NON-NLS-1$
            maskADChanOptions(optionSource, ch1MaskList100pin);
        }

        else if ("64".equals(pinCount)) { //$NON-NLS-1$
            maskADChanOptions(optionSource, ch1MaskList64pin);
        }

        else if ("48".equals(pinCount)) { //$NON-NLS-1$
            maskADChanOptions(optionSource, ch1MaskList48pin);

            // Only the 48-pin unit 1 case also masks the Extendmode option.
            maskOption(optionSource, "Extendmode"); //$NON-NLS-1$
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#cutTags(com.velrator.smc.tools.swcomponent.codegenerator.tag.
     * TagBinding)
     */
    @Override
    protected boolean cutTags(TagBinding binding) {
        boolean cut = super.cutTags(binding);

        // Forces a cut for DSH_Sampling_Tag whatever the parent returned.
        if ("DSH_Sampling_Tag".equals(binding.getId())) { //$NON-NLS-1$
            cut = true;
        }

        return cut;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#cutCha0Tags(com.velrator.smc.tools.swcomponent.codegenerator.tag.
     * TagBinding)
     */
    @Override
    protected boolean cutCha0Tags(TagBinding binding) {
        boolean cut = super.cutCha0Tags(binding);


        // The pin-count check only runs when the parent kept the tag. For example, on a 64-pin
        // device ANx05_Sampling_Tag is cut because ANx05 is in ch0MaskList64_48pin.
        if (!cut) {
            if ("64".equals(pinCount) || "48".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$
                cut = cutSamplingTagCheck(binding, ch0MaskList64_48pin);
            }

        }

        return cut;
    }
    @Override
    protected boolean cutCha1Tags(TagBinding binding) {
        boolean cut = super.cutCha1Tags(binding);


        // ANLarger_Sampling_Tag is cut on every pin count. Because it sets cut, the pin-count
        // lists below are then skipped.
        if ("ANLarger_Sampling_Tag".equals(binding.getId())) { //$NON-NLS-1$
            cut = true;
        }

        // For example, on 100 pins AN110_Sampling_Tag equals "AN110" plus "_Sampling_Tag" and is
        // cut, while AN107_Sampling_Tag matches no entry and is kept.
        if (!cut) {
            if ("145".equals(pinCount) || "144".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$

                cut = cutSamplingTagCheck(binding, ch1MaskList145_144pin);
            }

            else if ("100".equals(pinCount)) { //$NON-NLS-1$
                cut = cutSamplingTagCheck(binding, ch1MaskList100pin);
            }

            else if ("64".equals(pinCount)) { //$NON-NLS-1$
                cut = cutSamplingTagCheck(binding, ch1MaskList64pin);
            }

            else if ("48".equals(pinCount)) { //$NON-NLS-1$
                cut = cutSamplingTagCheck(binding, ch1MaskList48pin);
            }

        }

        return cut;
    }


    /* (non-Javadoc)
     * @see com.velrator.smc.swc.cg.rx.ssm.rx72m.RX72MSSM#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource, com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // VREFH0 and VREFL0 are added only when chanNo is "0". Bindings with ids outside both
        // pairs are always added.
        if (("VREFH0".equals(binding.getId())) || ("VREFL0".equals(binding.getId()))) { //$NON-NLS-1$ //$NON-NLS-2$
            if ("0".equals(chanNo)) { // ch0 add VREFH0 VREFL0 pin. //$NON-NLS-1$
                pinSource.addBinding(binding);
            }
        }
        else if (("PinANEX0".equals(binding.getId())) || ("PinANEX1".equals(binding.getId()))){ //$NON-NLS-1$ //$NON-NLS-2$
        	// ANEX pins need both conditions: unit 1 and a package other than 48 pins. Unit 0
        	// never gets them.
        	if (!"48".equals(pinCount)&& "1".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$ // except 48 pin device. ch1 add ANEX pin
        		pinSource.addBinding(binding);
        	}
        }
        else {
            pinSource.addBinding(binding);
        }
    }


    /**
     * @fn cutSamplingTagCheck
     *
     * @brief update cut the sampling triggers attribute
     * @param [in] binding: Trigger tags
     * @param [in] Mask list
     * @return cut: true if binding should be cut
     */
    private boolean cutSamplingTagCheck(TagBinding binding, String[] maskList) {
        boolean cut = false;

        // Matching is exact on chan + "_Sampling_Tag", not a substring test. The loop stops at the
        // first hit.
        for (String chan : maskList) {

            // ANx00 is skipped on unit 1. So on a 48-pin unit 1 device ANx00_Sampling_Tag is kept,
            // while ANx01_Sampling_Tag is cut.
            if ("ANx00".equals(chan) && "1".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
                continue;
            }

            if (binding.getId().equals(chan + "_Sampling_Tag")) { //$NON-NLS-1$
                cut = true;
                break;
            }
        }

        return cut;
    }

    /**
     * @fn setSelfDiagOptName
     *
     * @brief set Self Diagnostic option name according to the chan No & Pin No
     *
     * @param [in ] optionSource : the option source
     */
    private void setSelfDiagOptName(AllocatableOptionSource optionSource) {

        // Applies only to unit 1 on 48 pins. String.replace removes every occurrence of AN100/
        // from the current name and leaves the name unchanged when the text is absent.
        if ("1".equals(chanNo) && "48".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$
            final Option selfdiagOpt = optionSource.getOption("ANx00_Sampling"); //$NON-NLS-1$
            selfdiagOpt.setName(selfdiagOpt.getName().replace("AN100/", "")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
