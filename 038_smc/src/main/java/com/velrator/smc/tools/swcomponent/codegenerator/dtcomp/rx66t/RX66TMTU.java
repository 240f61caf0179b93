/*
 * Fits the RX71MMTU setup to the pins the project's package actually has. initializeOption masks
 * single option items and whole options by option id and pin count. initializeOptionSource calls
 * checkPinLost, which sets one flag for each of the MTIC5U, MTIC5V and MTIC5W functions that the
 * pin info lacks. maskNonexistOption and cutNoExistPinBinding then read those flags. The flags
 * start false, so initializePin removes no binding unless checkPinLost has already run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx66t.ui.RX66TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX66TMTU extends RX71MMTU {
    
    /**
     * Each flag becomes true only in checkPinLost and is never reset to false.
     */
    private boolean noMTIC5U = false;
    private boolean noMTIC5V = false;
    private boolean noMTIC5W = false;
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TMTUCompositeSource(this);
    }
    
    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);

        String id = option.getId();
        
        // InTGRC8 is masked on the U, V and W TGR options for every pin count.
        if (id.equals("TgrU") || id.equals("TgrV") || id.equals("TgrW")) {
            option.getItem("InTGRC8").setMasked(true);
        }
        
        // On 64/80 pin packages, mask the input capture items of U and V and their noise filter options
        String[] maskPinItems = {
                "InRise", "InFall", "InBoth",
                "In0Trough", "In0Crest", "In0Both",
                "In1Trough", "In1Crest", "In1Both"};
        // This local value is read from the project, and inside this method it hides the inherited
        // pinCount field that initializeOptionSource uses.
        int pinCount = Constants.getPinCount(getProject());
        if(pinCount == 64 || pinCount == 80){
        	// Only channels U and V are limited here; on 64 or 80 pins the TgrW and NFPinW options
        	// stay as they are.
        	if (id.equals("TgrU") || id.equals("TgrV")) {
        		for (String itemId : maskPinItems) {
                    option.getItem(itemId).setMasked(true);
                }
            }
        	if(id.equals("NFPinU")||id.equals("NFPinV")){
        		option.setMasked(true);
        	}
        }
    }

    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
            RequirementBinding binding) {
        if (binding.getId().equals("MTU_PCLK")) {
            binding.setDependenceKey("pclkc");
        }
        super.initializeInputBinding(dependenceSource, binding);
    }

    /**
     * checkPinLost runs for every package, so the flags are set even when nothing is masked.
     * Options are masked only on 48 pins, but cutNoExistPinBinding still reads the flags for any
     * package.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource){
        checkPinLost();
        if (pinCount == 48) {
            maskNonexistOption(optionSource);
        }
    }
    
    /**
     * check lack of pin data
     */
    protected void checkPinLost(){
        // The pin info entry is looked up again for each function, and a missing function (a null
        // result) is what sets its flag.
        if(null == Constants.getPinInfoEntry(getProject()).getFun("MTIC5U")){
            noMTIC5U = true;
        }
        if(null == Constants.getPinInfoEntry(getProject()).getFun("MTIC5V")){
            noMTIC5V = true;
        }
        if(null == Constants.getPinInfoEntry(getProject()).getFun("MTIC5W")){
            noMTIC5W = true;
        }
    }
    
    /**
     * mask noFunction Option
     * @param optionSource [in] AllocatableOptionSource 
     */
    protected void maskNonexistOption(AllocatableOptionSource optionSource){
        String[] maskPinItems = {
                "InRise", "InFall", "InBoth",
                "In0Trough", "In0Crest", "In0Both",
                "In1Trough", "In1Crest", "In1Both"};
        // For example, if only MTIC5W is missing, TgrW loses its nine capture items and NFPinW is
        // masked. NFClk stays, because it is masked only when all three functions are missing.
        if(noMTIC5U){
            maskItems(optionSource, "TgrU", maskPinItems);
            maskOptions(optionSource, "NFPinU");
        }
        if(noMTIC5V){
            maskItems(optionSource, "TgrV", maskPinItems);
            maskOptions(optionSource, "NFPinV");
        }
        if(noMTIC5W){
            maskItems(optionSource, "TgrW", maskPinItems);
            maskOptions(optionSource, "NFPinW");
        }
        if(noMTIC5U && noMTIC5V && noMTIC5W){
            maskOptions(optionSource, "NFClk");
        }
    }
    
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	// A binding that cutNoExistPinBinding marks for removal is never added, and every other
    	// binding is added unchanged.
    	if(false == cutNoExistPinBinding(binding)){
    	    pinSource.addBinding(binding);
    	}
    }
    
    /**
     * cut not existing pin
     * @param binding
     * @return cutting result(true:cutting) 
     */
    protected boolean cutNoExistPinBinding(PinBinding binding){
        // Calling equals on the literal keeps a null id from throwing. For example, "PinV" with
        // noMTIC5V set returns true, "PinV" with only noMTIC5U set returns false, and any other id
        // returns false.
        boolean cut = false;
        if("PinU".equals(binding.getId()) && noMTIC5U){
            cut = true;
        }
        if("PinV".equals(binding.getId()) && noMTIC5V){
            cut = true;
        }
        if("PinW".equals(binding.getId()) && noMTIC5W){
            cut = true;
        }
        return cut;
    }
}
