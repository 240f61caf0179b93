/*
 * Supplies the RX26T variant of the RX671 MTU component, trimming options and pin bindings for
 * capture and clock pins that the project's pin table lacks. checkPinLost looks up MTIC5U, MTIC5V,
 * MTIC5W and MTIOC1A and records each missing one in a flag. maskNonexistOption and
 * cutNoExistPinBinding read those flags, so they only act after it has run. MTU_PCLK is rekeyed to
 * pclkc, and the InTGRC8 item of every trigger option is masked regardless of pins.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx26t;

import com.velrator.smc.swc.cg.rx.dtcomp.rx26t.ui.RX26TMTUCompositeSource;
import com.velrator.smc.swc.cg.rx.dtcomp.rx671.RX671MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX26TMTU extends RX671MTU {
    /**
     * Set to true by checkPinLost when the pin function is absent, and never cleared back to
     * false.
     */
    private boolean noMTIC5U = false;
    private boolean noMTIC5V = false;
    private boolean noMTIC5W = false;
    private boolean noMTIOC1A = false;
    
    private String[] tgrFunction = {"TgrU", "TgrV", "TgrW"};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX26TMTUCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The flags must be set before maskNonexistOption reads them.
        checkPinLost();
        maskNonexistOption(optionSource);   
        maskDeviceDiff(optionSource);
    }

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
	    if (binding.getId().equals("MTU_PCLK")) {
            binding.setDependenceKey("pclkc");
        }
	    super.initializeInputBinding(dependenceSource, binding);
	}

    private void maskDeviceDiff(AllocatableOptionSource optionSource) {
        for (String id : tgrFunction) {
            // There is no null check here, so each trigger option and its InTGRC8 item are
            // expected to exist.
            optionSource.getAnyOption(id).getAnyItem("InTGRC8").setMasked(true);
        }
    }
    
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Until checkPinLost has set the flags, no binding is cut and all bindings are added.
        if (!cutNoExistPinBinding(binding)) {
            pinSource.addBinding(binding);
        }
    }

    protected void checkPinLost() {
        // Each check queries the pin table again; a null result means the device has no such pin
        // function.
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIC5U") == null) {
            noMTIC5U = true;
        }
        
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIC5V") == null) {
            noMTIC5V = true;
        }
        
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIC5W") == null) {
            noMTIC5W = true;
        }
        
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC1A") == null) {
            noMTIOC1A = true;
        }
    }
    
    protected void maskNonexistOption(AllocatableOptionSource optionSource) {
        String[] maskPinItems =  {
                "InRise", "InFall", "InBoth", "In0Trough", "In0Crest", "In0Both", 
                "In1Trough", "In1Crest", "In1Both"
                };
                    
        if (noMTIC5U) {
            maskItems(optionSource, "TgrU", maskPinItems);
            maskOptions(optionSource, "NFPinU");
        }
        if (noMTIC5V) {
            maskItems(optionSource, "TgrV", maskPinItems);
            maskOptions(optionSource, "NFPinV");
        }
        if (noMTIC5W) {
            maskItems(optionSource, "TgrW", maskPinItems);
            maskOptions(optionSource, "NFPinW");
        }
        // NFClk is passed for masking only when all three capture pins are missing. For example,
        // with MTIC5U and MTIC5V absent but MTIC5W present, the TgrU and TgrV items and NFPinU and
        // NFPinV are masked while NFClk stays.
        if (noMTIC5U && noMTIC5V && noMTIC5W) {
            maskOptions(optionSource, "NFClk");
        }
        
        // Without MTIOC1A, the clock-edge options and the Pin1A count-clock item of each channel
        // are passed for masking.
        if (noMTIOC1A) {
            maskOptions(optionSource, 
                    "ClkEdgU", "ClkEdgV", "ClkEdgW");
            
            maskItems(optionSource, 
                    "CntClkU", "Pin1A");
            maskItems(optionSource, 
                    "CntClkV", "Pin1A");
            maskItems(optionSource, 
                    "CntClkW", "Pin1A");
            
        }
        
        
    }

    protected boolean cutNoExistPinBinding(PinBinding binding) {
        boolean cut = false;
        
        // PinU, PinV and PinW follow the three MTIC5 flags, and PinMTIOC1A follows the MTIOC1A
        // flag; any other id is never cut.
        if ("PinU".equals(binding.getId()) && noMTIC5U) {
            cut = true;
        }
        
        if ("PinV".equals(binding.getId()) && noMTIC5V) {
            cut = true;
        }
        
        if ("PinW".equals(binding.getId()) && noMTIC5W) {
            cut = true;
        }
        
        if ("PinMTIOC1A".equals(binding.getId()) && noMTIOC1A) {
            cut = true;
        }
        
        return cut;
    }
    
}
