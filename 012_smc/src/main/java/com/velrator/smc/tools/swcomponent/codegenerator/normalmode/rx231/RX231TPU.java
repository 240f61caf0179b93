/*
 * Configures TPU settings for RX231 on top of the RX64M TPU behaviour. Each option passes through
 * initializeOption: the inherited setup runs, options listed in disOpts are masked, then
 * pin-dependent items are masked from the platform's PinCount property and the channel number.
 * RX231NMComposite repeats the same pin rules to hide the noise check boxes. Generated code comes
 * from three RX231 templates, for the header, the body and the user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231.ui.RX231NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX231TPU extends RX64MTPU {

    /**
     * disableOption masks these option ids outright, whatever the channel or pin count, and
     * matching is by exact id.
     */
    protected String[] disOpts= {"ExtNoiseA","ExtNoiseB","ExtNoiseC",
            "ExtNoiseD","ExtNoiseClk","SynClr0A","SynClr0B","SynClr0C","SynClr0D",
            "SynClr1A","SynClr1B","SynClr2A","SynClr2B","TRG0N","PrioA","PrioB",
            "PrioC","PrioD","PrioE","PrioF","PrioV"};
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231NMCompositeSource(this);
    }
    
    @Override
    protected String getBindingId() {
        return RX231TPUConstants.RX231TPU_BINDING;
    }
    
    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        // Runs after the inherited setup; maskNonexistPinOption sets masks both on and off, so for
        // the options and items it handles it decides the final masked state.
        disableOption(option);
        maskNonexistPinOption(option);
    }
    
    @Override
    protected void maskPri(Option option){
        // Priority options are left unmasked.
    }
    
    /**
     * Checks the whole list even after a match, and an option whose id is not listed keeps its
     * current mask state.
     */
    protected void disableOption(Option opt) {
        for (String optId : disOpts) {
            if (opt.getId().equals(optId)) {
                opt.setMasked(true);
            }
        }
    }
    
    protected void maskNonexistPinOption(Option option) {
        // On 48 pins, channels 0 and 5 have no A pin; on 48 or 64 pins, channel 4 has no A pin and
        // channels 0 and 3 have no C pin. For example, chanNo "3" with PinCount "64" makes noIOC
        // true and the other flags false. Any other PinCount value, null included, leaves every
        // flag false, which unmasks the items below.
        String pinCount = getPlatform().getProperty("PinCount");
        boolean noIOA0 = "0".equals(this.chanNo) && "48".equals(pinCount);
        boolean noIOA5 = "5".equals(this.chanNo) && "48".equals(pinCount);
        boolean noIOA4 = "4".equals(this.chanNo) && ("48".equals(pinCount) || "64".equals(pinCount));
        boolean noIOC = ("0".equals(this.chanNo) || "3".equals(this.chanNo)) && ("48".equals(pinCount) || "64".equals(pinCount));
        // For Tgra only the Input item follows noIOA5, that is channel 5 on 48 pins.
        if( option.getId().equals("Tgra")){
            option.getItem("Input").setMasked(noIOA5);
        }
        if (option.getId().equals("IOA")) {
            boolean masked = noIOA0 || noIOA4 || noIOA5;
            for (IItem item : option.getItems()) {
                // OutDis, InMTU1 and InTINA4RA keep their state, and every other Item in IOA
                // follows the A-pin flags.
                if (!item.getId().equals("OutDis") && !item.getId().equals("InMTU1")
                        && !item.getId().equals("InTINA4RA")) {
                    if (item instanceof Item) {
                        ((Item) item).setMasked(masked);
                    }
                }
            }
        }
        if (option.getId().equals("IOB")) {
            boolean masked = noIOA0 || noIOA4 || noIOA5;
            for (IItem item : option.getItems()) {
                // In IOB only the InAR, InAF and InAB items are set from the A-pin flags, and
                // other items are left alone.
                if (item.getId().equals("InAR") || item.getId().equals("InAF")
                        || item.getId().equals("InAB") && item instanceof Item) {
                    ((Item) item).setMasked(masked);
                }
            }
        }
        if (option.getId().equals("IOC")) {
            boolean masked = noIOC;
            for (IItem item : option.getItems()) {
                // In IOC every item except OutDis and InMTU1 follows noIOC.
                if (!item.getId().equals("OutDis") && !item.getId().equals("InMTU1")) {
                    if (item instanceof Item) {
                        ((Item) item).setMasked(masked);
                    }
                }
            }
        }
        if (option.getId().equals("IOD")) {
            for (IItem item : option.getItems()) {
                // In IOD only InCR, InCF and InCB follow noIOC.
                if (item.getId().equals("InCR") || item.getId().equals("InCF")
                        || item.getId().equals("InCB") && item instanceof Item) {
                    ((Item) item).setMasked(noIOC);
                }
            }
        }
        if (option.getId().equals("NoiseA")) {
            // The whole NoiseA option is masked when the A pin is absent, and NoiseC when the C
            // pin is absent, which matches the check boxes that RX231NMComposite hides.
            boolean masked = noIOA0 || noIOA4 || noIOA5 ;
            option.setMasked(masked);
        }
        if (option.getId().equals("NoiseC")) {
            boolean masked = noIOC;
            option.setMasked(masked);
        }
    }
    
    @Override
    protected void initPriOpts(){
        // Registers PrioInt1 and PrioInt2 as the priority options in the inherited optsPri list.
        optsPri.add("PrioInt1");
        optsPri.add("PrioInt2");
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Creates one code object per template and adds them as header, body, then user file,
        // reusing the same local for each.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX231/tpu.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX231/tpu.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX231/tpu_user.c"));
        codeSource.addCode(code);
    }
}
