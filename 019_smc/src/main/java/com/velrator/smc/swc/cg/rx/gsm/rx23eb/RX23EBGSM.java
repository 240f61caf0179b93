/*
 * RX23EBGSM adapts the RX23EA group scan setup to the RX23E-B. initialize computes a channel mask
 * list, sets the template directory and clears maskpinOpts. Option setup attaches conversion-time
 * calculators to the double-trigger items, sets every sampling input to 0.406, masks trigger items
 * and ends by masking channel options. Tag and pin bindings whose ids contain any masked channel
 * name are dropped. The AD info file is chosen from the device id's ninth character.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23eb;

import com.velrator.smc.swc.cg.rx.gsm.rx23ea.RX23EAGSM;
import com.velrator.smc.swc.cg.rx.gsm.ultility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EBGSM extends RX23EAGSM {

    /**
     * Stays empty until initialize fills it from the project and chanNo.
     */
    protected String[] maskListChan = new String[] {};
    /**
     * Masked unconditionally, in addition to maskListChan, in options, tags and pins alike.
     */
    private String[] rx23ebMaskpinOpts = new String[] { "AN016", "AN017", "AN018", "AN019",
            "AN020", "AN021", "AN022", "AN023", "AN024", "AN025",
            "AN026", "AN027", "AN028", "AN029", "AN030", "AN031" };

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, "100");
        tempDir = "resource/template/RX23E-B";
        // Replaces whatever super.initialize left here, so masking in this class relies on the two
        // arrays above.
        maskpinOpts = null;
    }

    protected boolean isHighVol(String deviceId) {
        boolean isHighVol = false;
        if (deviceId != null) {
            // Requires an id of at least nine characters; a K or L at index 8 selects the HV file.
            String key = deviceId.substring(8, 9);
            if ("K".equals(key) || "L".equals(key)) {
                isHighVol = true;
            }
        }
        return isHighVol;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Calculators and sampling defaults are attached first, and masking runs last, after the
        // analog pin output socket is added.
        setTotalSamplingTimeCalculator(optionSource);
        setInputSampling(optionSource);
        setSamplingTimeCalculator(optionSource);
        Option optTrigA = optionSource.getOption("StartTriggerA");
        Option optTrigB = optionSource.getOption("StartTriggerB");
        maskdiffOptItems(optTrigA, maskedTriggerItems);
        maskdiffOptItems(optTrigB, maskedTriggerItems);
        updateTriggerName(optTrigA);
        updateTriggerName(optTrigB);
        addAnalogPinOutputSocket(optionSource);
        maskOptions(optionSource);
    }

    @Override
    protected String getAdInfoPath() {
        String deviceId = getPlatform(getProject()).getId();
        if (isHighVol(deviceId)) {
            // For example, pinCount 48 gives ADInfo_48pin_HV.xml under the device's folder.
            return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount + "pin_HV.xml";
        }
        return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount + "pin.xml";
    }

    protected void maskOptions(AllocatableOptionSource optionSource) {
       maskADChanOptions(optionSource, maskListChan);
       maskADChanOptions(optionSource,rx23ebMaskpinOpts);
       optionSource.getAnyOption("ANLarger_Sampling").setMasked(true);
       // For example, with chanNo 0 this looks up AN000; if there is no function for it, the ANx00
       // sampling option is relabelled as self-diagnosis.
       if(IP1GRPSConstants.getPinInfoEntry(getProject()).getFun("AN" + chanNo + "00") == null) {
           optionSource.getAnyOption("ANx00SDF_Sampling").setName(Messages.ANx00Selfdiagnosis);
       }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
       boolean cut = false;
       cut = cutdiffTags(binding, maskListChan);
       // The short-circuit skips the second check once the first has cut; the binding is added
       // only when neither list matches.
       cut = cut  || cutdiffTags(binding, rx23ebMaskpinOpts);
       if(!cut){
           tagSource.addBinding(binding);
       }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        boolean cut = false;
        cut = cutPinBinding(binding, maskListChan);
        // Same rule as for tags: a pin is kept only if neither list matches its id.
        cut = cut  || cutPinBinding(binding, rx23ebMaskpinOpts);
        if(!cut){
            pinSource.addBinding(binding);
        }
    }

    private void setTotalSamplingTimeCalculator(AllocatableOptionSource optionSource) {
        Option samplingOpt = optionSource.getOption("DoubleTriggermode");
        if (samplingOpt != null) {
            Item unuseItem = samplingOpt.getItem("Unuse");
            Item useItem = samplingOpt.getItem("Use");
            if (unuseItem != null) {
                // Unuse gets the group B calculator, whose input comes from timeSCANB, and Use
                // gets the group A one.
                unuseItem.setValueCalculator(new ConvertTimeGrpBCalculatorRX23EB());
            }
            if (useItem != null) {
                useItem.setValueCalculator(new ConvertTimeGrpACalculatorRX23EB());
            }
        }
    }

    private void setInputSampling(AllocatableOptionSource optionSource) {
        // Every sampling item, the masked channels' and the self-diagnosis one included (their
        // setting default is below the range the issue checker asks for), starts at 0.406.
        for (Option samplingOpt : optionSource.getAnyOptions()) {
            // The item is looked up by the option's own id, and options lacking it are left
            // untouched.
            Item sampDynamicItem = samplingOpt.getAnyItem(samplingOpt.getId());
            if (samplingOpt.getId().endsWith("_Sampling") && sampDynamicItem != null) {
                sampDynamicItem.setDefaultInput("0.406");
                sampDynamicItem.setInput("0.406");
            }
        }
    }

    protected boolean cutPinBinding(PinBinding binding, String[] cutPins) {
        boolean cut = false;
        if (cutPins != null) {
            for (String pin : cutPins) {
                // This is a substring match, so any id merely containing a name, such as AN016
                // inside a longer id, is cut. A null list cuts nothing.
                if (binding.getId().contains(pin)) {
                    cut = true;
                    break;
                }
            }
        }
        return cut;
    }

}
