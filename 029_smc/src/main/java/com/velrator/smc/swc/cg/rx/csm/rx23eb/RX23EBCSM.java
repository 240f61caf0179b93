/*
 * Adapts the RX23EA continuous scan mode generator to RX23E-B devices by filtering which options,
 * tags and pins reach the generated configuration. After the parent is initialised, a channel mask
 * list is built from the project and channel number and the template directory is switched. The
 * channel mask list and the fixed ANx16 to ANx31 list then drive option masking and the dropping
 * of tag and pin bindings whose ids contain any listed entry. The channel info file is chosen by
 * whether the device id marks a high-voltage part, and every channel's sampling input is preset to
 * 0.406.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23eb;

import com.velrator.smc.swc.cg.rx.csm.rx23ea.RX23EACSM;
import com.velrator.smc.swc.cg.rx.csm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class RX23EBCSM.
 */
public class RX23EBCSM extends RX23EACSM {
    
    /** The mask list chan. */
    protected String[] maskListChan = {};
    
    /** The rx23eb maskpin opts. */
    private String[] rx23ebMaskpinOpts = { "ANx16", "ANx17", "ANx18", "ANx19", "ANx20",
            "ANx21", "ANx22", "ANx23", "ANx24", "ANx25", "ANx26", "ANx27", "ANx28",
            "ANx29", "ANx30", "ANx31" };

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The parent runs first, so the mask list and template directory assigned below replace
        // anything it set.
        super.initialize(parent, allocator);
        maskListChan = S12ADUtility.createListMaskChan(getProject(),chanNo,"100");
        tempDir = "resource/template/RX23E-B";
    }
    
    /**
     * Checks if is high vol.
     *
     * @param deviceId the device id
     * @return true, if is high vol
     */
    protected boolean isHighVol(String deviceId){
        boolean isHighVol = false;
        if(deviceId != null){
            // Only the ninth character is checked; an id shorter than nine characters makes
            // substring throw, while a null id returns false.
            String key = deviceId.substring(8, 9);
            if("K".equals(key)||"L".equals(key)){
                isHighVol = true;
            }
        }
        return isHighVol;
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Sampling inputs are set after the parent's setup, so they override any default it gave.
        super.initializeOptionSource(optionSource);
        setInputSampling(optionSource);
    }
    
    @Override
    protected String getAdInfoPath(){
        String deviceId = getPlatform(getProject()).getId();
        if(isHighVol(deviceId)){
            // With deviceName "D" and pinCount "48", a high-voltage id gives
            // resource/ADChannelInfor/D/ADInfo_48pin_HV.xml, otherwise ADInfo_48pin.xml.
            return "resource/ADChannelInfor/" + deviceName + "/ADInfo_"+pinCount+"pin_HV.xml";
        }else{
            return "resource/ADChannelInfor/" + deviceName + "/ADInfo_"+pinCount+"pin.xml";
        }
    }
    
    @Override
    protected void maskOptions(AllocatableOptionSource optionSource) {
        maskOptions(optionSource, maskListChan);
        maskOptions(optionSource, rx23ebMaskpinOpts);
        // ANLarger_Sampling is masked on every RX23E-B device, whatever the channel lists hold.
        optionSource.getAnyOption("ANLarger_Sampling").setMasked(true);
        // If the pin info has no function named "AN" + chanNo + "00" (e.g. AN000 for chanNo "0"),
        // channel 00 is relabelled as self-diagnosis rather than masked.
        if(CSMConstants.getPinInfoEntry(getProject()).getFun("AN" + chanNo + "00") == null){
            optionSource.getAnyOption("ANx00_Sampling").setName(Messages.ANx00Selfdiagnosis);
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        boolean cut = false;
        cut = cutdiffTags(binding, maskListChan);
        // The second check runs only when the first found no match; a cut binding never reaches
        // the parent's tag setup.
        cut = cut || cutdiffTags(binding, rx23ebMaskpinOpts);

        if (!cut) {
            super.initializeTag(tagSource, binding);
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {
        boolean cut = false;
        cut = cutPinBinding(binding, maskListChan);
        cut = cut || cutPinBinding(binding, rx23ebMaskpinOpts);

        if (!cut) {
            // The parent's pin handling is bypassed; surviving bindings are added straight to the
            // pin source.
            pinSource.addBinding(binding);
        }
    }
    
    /**
     * Sets the input sampling.
     *
     * @param optionSource the new input sampling
     */
    private void setInputSampling(AllocatableOptionSource optionSource){
        for (int i=0;i<s12adChaninfor.size();i++){
            String samplingID = s12adChaninfor.get(i).getSamplingID();
            // Each channel's option and item share the id samplingID + "_Sampling", e.g.
            // ANx00_Sampling.
            Item sampDynamicItem = optionSource.getOption(samplingID+"_Sampling").getAnyItem(samplingID+"_Sampling");
            sampDynamicItem.setDefaultInput("0.406");
            sampDynamicItem.setInput("0.406");
        }
    }
    
    /**
     * cut difference tags.
     *
     * @param binding : the tag binding object
     * @param options : the options need cut
     */
    protected boolean cutdiffTags(TagBinding binding, String[] options){
        boolean needCut = false;
        if(options != null){
            for(String opt : options){
                String bindingId = binding.getId();
                // ANx00_Sampling is never cut, even when a listed entry is a substring of it, so
                // the relabelled channel 00 option keeps its tag.
                if("ANx00_Sampling".equals(bindingId)){
                    continue;
                }
                if(bindingId.contains(opt)){
                    needCut = true;
                    break;
                }
            }
        }
        return needCut;
    }
    
    /**
     * cut difference pins.
     *
     * @param binding : the pin binding object
     * @param cutPins : the pins need cut
     */
    protected boolean cutPinBinding(PinBinding binding, String[] cutPins){
        boolean cut = false;
        if(cutPins != null){
            for(String pin : cutPins){
                // Matching is by substring, so a binding is dropped when its id contains any
                // listed pin name, e.g. an id containing "ANx16".
                if(binding.getId().contains(pin)){
                    cut = true;
                    break;
                }
            }
        }
        return cut;
    }
}
