/*
 * Configures the RX23W group scan mode on top of AbstractGSMIP2 by choosing, from the pin count,
 * which analog channel options and tags are hidden. initialize sets the template directory and
 * fills maskpinOpts, which the inherited steps read. initializeOptionSource masks channel options
 * from the same per-package arrays, and on 56-pin parts it also renames the self-diagnosis option.
 * The UI composite source and binding id are the RX231 ones.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.AbstractGSMIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.ui.RX231GSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX23W GSM
 * 
 */
public class RX23WGSM extends AbstractGSMIP2 {

    private String rx23wTempDir = "resource/template/RX23W";

    private String[] mask85pinOpts = {
            "AN021", "AN022", "AN023", "AN024", "AN025", "AN026",
            "AN028", "AN029", "AN030", "AN031" };

    private String[] mask56pinOpts = {
            "ANx00", "ANx02", "ANx03", "ANx04",
            "AN016", "AN017",
            "AN021", "AN022", "AN023", "AN024", "AN025", "AN026",
            "AN028", "AN029", "AN030", "AN031" };
    private String[] maskAnalogPins = new String[] {"VREFL0", "VREFH0"};


    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        tempDir = rx23wTempDir;

        // The 83- and 85-pin packages share one list. Any other pin count leaves maskpinOpts as it
        // stood after super.initialize, and the VREF names below are appended in every case.
        if ("85".equals(pinCount) || "83".equals(pinCount)) {
            maskpinOpts = mask85pinOpts;
        } else if ("56".equals(pinCount)) {
            maskpinOpts = mask56pinOpts;
        }
        
        // Mask the items related to VREFH, VREFL items
        maskpinOpts = combine2StringArrays(maskpinOpts, maskAnalogPins);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Reuses the RX231 composite source, so the RX23W form is the RX231 form.
        return new RX231GSMCompositeSource(this);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231"; //$NON-NLS-1$
    }

    @Override
    protected void initializeOption(Option option) {
     
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        if ("85".equals(pinCount) || "83".equals(pinCount)) {
            maskADChanOptions(optionSource, mask85pinOpts);
        } else if ("56".equals(pinCount)) {
            maskADChanOptions(optionSource, mask56pinOpts);
            updateSDFOptionName(optionSource);
        }
    }

    protected void updateSDFOptionName(AllocatableOptionSource optionSource) {
        // Drops the "AN000/" part of the option name wherever it occurs, so a name "AN000/X"
        // becomes "X".
        Option selfdiagOpt = optionSource.getOption("ANx00SDF_Sampling");
        selfdiagOpt.setName(selfdiagOpt.getName().replace("AN000/", ""));
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        addTriggerTagX(tagSource, "A");
        addTriggerTagX(tagSource, "B");
    }

    @Override
    protected boolean cutdiffTags(TagBinding binding, String[] options) {
        boolean needCut = false;
        if (options != null) {
            for (String opt : options) {
                String bindingId = binding.getId();
                if (!"ANx00SDF_Sampling".equals(bindingId) && bindingId.contains(opt)) {
                    needCut = true;
                    break;
                }
            }
        }

        return needCut;
    }
}
