/*
 * Specializes the inherited MTU PWM allocatable for RX66T. It points at RX66T setting, binding and
 * template resources, adds channel 9 interrupt source numbers and clock tags, and hides options
 * and pin bindings the package lacks. initializeOption reads chanNo from channel level 0 and masks
 * I/O options using fixed pin-count and channel tables. initializeOptionSource probes the project
 * pin table for each MTCLK and MTIOC function and records the results in the no...pin flags, which
 * maskNonexistOption and cutNoExistPinBinding read later. checkLostPin builds its MTIOC names from
 * chanNo, so chanNo must be set first, and pins are filtered only if the flags were filled before
 * initializePin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.ui.RX66TPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TMTU extends RX71MMTU {
    /**
     * Each flag is set true by checkLostPin when the project pin table has no function of the
     * matching name; nothing here resets it to false.
     */
    protected boolean noMTCLKApin = false;
    protected boolean noMTCLKBpin = false;
    protected boolean noMTCLKCpin = false;
    protected boolean noMTCLKDpin = false;
    protected boolean noMTIOCnApin = false;
    protected boolean noMTIOCnBpin = false;
    protected boolean noMTIOCnCpin = false;
    protected boolean noMTIOCnDpin = false;

    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPWMCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
	    return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.rx66t";
	}

	@Override
	protected String getBindingId() {
	    return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx66t";
	}
	
    public RX66TMTU() {
        templateFolder = "resource/template/RX66T/";
    }
    
    @Override
    protected void initializeOption(Option option) {
    
        super.initializeOption(option);
        // The mask methods compare chanNo against channel-number strings, so it must be read
        // before they run.
        chanNo = getChannel(ChannelLevel.Level0);
        maskIOApin(option);
        maskIOBpin(option);
        maskIOCpin(option);
    }
    
    @Override
    protected void setTagVal() {
        // These channel 9 entries are added before super.setTagVal() runs, so they are already in
        // the maps during that call.
        tgiaSrcNo.put("9", "2F");
        tgibSrcNo.put("9", "30");
        tgicSrcNo.put("9", "31");
        tgidSrcNo.put("9", "32");
        tcivSrcNo.put("9", "33");
        super.setTagVal();
        
        // Channel 9 also gets TgieSrcNo and TgifSrcNo, set after the inherited call so these
        // values are the final ones on those tags.
        if ("9".equals(chanNo)) {
            TagBinding tag = tagSource.getTag("TgieSrcNo");
            tag.setValue("34");
            tag = tagSource.getTag("TgifSrcNo");
            tag.setValue("35");
        }
    }
    
    @Override
    protected void initClkTagChans() {
        // Each key is a clock tag, and the array lists the channel numbers it covers. For example,
        // CntClk_ExtA_04 covers channels 0, 1, 2 and 9, while channels 3, 4, 6 and 7 use
        // CntClk_ExtA_06 instead.
        clkTagChans.put("CntClk_Div256_06", new String[] { "1" });
        clkTagChans.put("CntClk_Div256_04", new String[] { "3", "4", "6", "7" });
        clkTagChans.put("CntClk2_Div256", new String[] { "0", "2", "9" });
        clkTagChans.put("CntClk2_Div1024_05", new String[] { "0", "9" });
        clkTagChans.put("CntClk2_Div1024_04", new String[] { "1" });
        clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
        clkTagChans.put("CntClk_Div1024_05", new String[] { "3", "4", "6", "7" });
        clkTagChans.put("CntClk_ExtA_04", new String[] { "0", "1", "2", "9" });
        clkTagChans.put("CntClk_ExtA_06", new String[] { "3", "4", "6", "7" });
        clkTagChans.put("CntClk_ExtB_05", new String[] { "0", "1", "2", "9" });
        clkTagChans.put("CntClk_ExtB_07", new String[] { "3", "4", "6", "7" });
    }
    
    @Override
    protected void setNonexistPin() {
    }
    
    protected void maskIOApin(Option option) {
        // pinCount is compared as a string. Examples: 64 pins on channel 6 gives true, 80 pins on
        // channel 6 gives true, and 80 pins on channel 1 gives false. noPin1A holds only for 64
        // pins on channel 0 or 9.
        boolean noIOA = "64".equals(pinCount) && ("1".equals(chanNo) || "2".equals(chanNo) || "6".equals(chanNo));
        noIOA = noIOA || "80".equals(pinCount) && "6".equals(chanNo);
        boolean noPin1A = "64".equals(pinCount) && ("0".equals(chanNo) || "9".equals(chanNo));
        
        // I/O A
        if (option.getId().equals("IOA") && noIOA) {
            // Every Item except OutDis is masked; entries that are not Item instances are skipped.
            for (IItem item : option.getItems()) {
                if (!item.getId().equals("OutDis") && item instanceof Item) {
                    maskOptionItem((Item) item, true);
                }
            }
        }
        // I/O BTGRB
        if (isPwm1 && option.getId().equals("IOBtgrb") && noIOA) {
            maskOption(option, true);
        }
        // External Clock Pin1A
        if (option.getId().equals("CntClk") && noPin1A) {
            // Assumes the CntClk option contains an item with the id Pin1A.
            option.getItem("Pin1A").setMasked(true);
        }
    }
    
    protected void maskIOBpin(Option option) {
        // noIOB holds for 64 or 80 pins on channel 1 or 2.
        boolean noIOB = "64".equals(pinCount) || "80".equals(pinCount);
        noIOB = noIOB && ("1".equals(chanNo) || "2".equals(chanNo));
        if (option.getId().equals("IOB") && noIOB) {
            for (IItem item : option.getItems()) {
                if (!item.getId().equals("OutDis") && item instanceof Item) {
                    maskOptionItem((Item) item, true);
                }
            }
            return;
        }
    }
    
    protected void maskIOCpin(Option option) {
        // Example: 80 pins on channel 3 gives true, while 100 pins on channel 3 gives false.
        boolean noIOC = ("64".equals(pinCount) || "80".equals(pinCount)) && ("3".equals(chanNo) || "6".equals(chanNo));
        // I/O C
        if (option.getId().equals("IOC") && noIOC) {
            for (IItem item : option.getItems()) {
                if (!item.getId().equals("OutDis") && item instanceof Item) {
                    maskOptionItem((Item) item, true);
                }
            }
        }
        // I/O DTGRD
        if (isPwm1 && option.getId().equals("IODtgrd") && noIOC) {
            maskOption(option, true);
        }
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // checkLostPin runs for every pin count, so its flags filter pin bindings in all packages,
        // but options are masked from them only at 48 pins.
        checkLostPin();
        if ("48".equals(pinCount)) {
            maskNonexistOption(optionSource);
        }
    }
    
    protected void checkLostPin() {
        // A function counts as missing when getFun returns null for its name.
        if (Constants.getPinInfoEntry(getProject()).getFun("MTCLKA") == null) {
            noMTCLKApin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTCLKB") == null) {
            noMTCLKBpin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTCLKC") == null) {
            noMTCLKCpin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTCLKD") == null) {
            noMTCLKDpin = true;
        }
        // The name is built from the channel; for example, chanNo "3" looks up MTIOC3A.
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "A") == null) {
            noMTIOCnApin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "B") == null) {
            noMTIOCnBpin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "C") == null) {
            noMTIOCnCpin = true;
        }
        if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "D") == null) {
            noMTIOCnDpin = true;
        }
    }
    
    protected void maskNonexistOption(AllocatableOptionSource optionSource) {
        if (noMTCLKApin) {
            Constants.maskItems(optionSource, "CntClk", "ExtA");
            Constants.maskOptions(optionSource, "ExtNoiseA");
        }
        if (noMTCLKBpin) {
            Constants.maskItems(optionSource, "CntClk", "ExtB");
            Constants.maskOptions(optionSource, "ExtNoiseB");
        }
        // ExtNoiseClk stays available on channels 0, 2 and 9 even when both clock pins are
        // missing.
        if (!"0".equals(chanNo) && !"2".equals(chanNo) && !"9".equals(chanNo) && noMTCLKApin && noMTCLKBpin) {
            Constants.maskOptions(optionSource, "ExtNoiseClk");
        }
        if (noMTIOCnApin) {
            maskMTIOCitems(optionSource, "IOA");
            if (isPwm1) {
                Constants.maskOptions(optionSource, "IOBtgrb");
            }
        }
        if (noMTIOCnBpin) {
            maskMTIOCitems(optionSource, "IOB");
        }
        if (noMTIOCnCpin) {
            maskMTIOCitems(optionSource, "IOC");
            if (isPwm1) {
                Constants.maskOptions(optionSource, "IODtgrd");
            }
        }
        if (noMTIOCnDpin) {
            maskMTIOCitems(optionSource, "IOD");
        }
    }
    
    protected void maskMTIOCitems(AllocatableOptionSource optionSource, String optID) {
        // Masks every item of the named option except OutDis; getAnyOption must find an option
        // with optID.
        for (Item item : optionSource.getAnyOption(optID).getAnyItems()) {
            if (!item.getId().equals("OutDis") && item instanceof Item) {
                item.setMasked(true);
            }
        }
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The binding is updated with chanNo before the check, and a binding that is cut is never
        // added to pinSource.
        Constants.updateMTIOCABinding(chanNo, binding);
        if (!cutNoExistPinBinding(binding)) {
            pinSource.addBinding(binding);
        }
    }
    
    protected boolean cutNoExistPinBinding(PinBinding binding) {
        boolean cut = false;
        // Clock pin bindings use ids prefixed with PinMTCLK, while I/O bindings use the bare ids
        // IOA to IOD. Any single match sets cut to true.
        if (noMTCLKApin && "PinMTCLKA".equals(binding.getId())) {
            cut = true;
        }
        if (noMTCLKBpin && "PinMTCLKB".equals(binding.getId())) {
            cut = true;
        }
        if (noMTCLKCpin && "PinMTCLKC".equals(binding.getId())) {
            cut = true;
        }
        if (noMTCLKDpin && "PinMTCLKD".equals(binding.getId())) {
            cut = true;
        }
        if (noMTIOCnApin && "IOA".equals(binding.getId())) {
            cut = true;
        }
        if (noMTIOCnBpin && "IOB".equals(binding.getId())) {
            cut = true;
        }
        if (noMTIOCnDpin && "IOD".equals(binding.getId())) {
            cut = true;
        }
        if (noMTIOCnCpin && "IOC".equals(binding.getId())) {
            cut = true;
        }
        return cut;
    }
}
