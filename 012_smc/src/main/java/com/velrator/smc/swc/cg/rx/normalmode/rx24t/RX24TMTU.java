/*
 * Defines the RX24T MTU channel on top of RX66TMTU, with its own binding id, RX24T panel source,
 * option masking, interrupt priority wiring and code templates. maskOpt hides options and items by
 * package pin count and channel, then passes every option to maskComOpt. On MTU7, maskComOpt keeps
 * PrioC and ties it and PrioInt1 to interrupt enables. initializeInt attaches PrioC to MTU7's C
 * and D interrupts. initializeCode emits header, body and user sources from RX24T templates.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx24t;

import com.velrator.smc.swc.cg.rx.normalmode.rx24t.ui.RX24TNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMMTUDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

import java.util.Arrays;

public class RX24TMTU extends RX66TMTU {

    /*
     * (non-Javadoc)
     * 
     * @seecom.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.
     * RX66TMTU#getBindingId()
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.mtu.rx24t";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.NMIP3#
     * initializeComposite()
     */
    protected AbstractCompositeSource initializeComposite() {
        return new RX24TNMCompositeSource(this);
    }

    protected void maskOpt(Option option) {

        // Mask the Option By PinCount
        if (Constants.getPinCount(getProject()) == 64) {
            if (option.getId().equals("ExtNoiseB")) {
                option.setMasked(true);
            }
            if (option.getId().equals("CntClk")) {
                option.getItem("ExtB").setMasked(true);
            }
            if ("0".equals(chanNo)) {
                if (option.getId().equals("IOD")) {
                    for (String itemId : maskPinItems) {
                        Item item = option.getItem(itemId);
                        item.setMasked(true);
                    }
                } else if (option.getId().equals("NoiseD")) {
                    option.setMasked(true);
                }
            } else if ("9".equals(chanNo)) {
                if (option.getId().equals("IOB")) {
                    for (String itemId : maskPinItems) {
                        Item item = option.getItem(itemId);
                        item.setMasked(true);
                    }
                } else if (option.getId().equals("NoiseB")) {
                    option.setMasked(true);
                }
            }
        }
        // Common masking and the TRG4AorBN item of AdSrc0 apply at every pin count.
        maskComOpt(option);
        if (option.getId().equals("AdSrc0")) {
            Item item = option.getItem("TRG4AorBN");
            item.setMasked(true);
        }
    }

    protected void maskComOpt(Option option) {
        // Ids containing Prio but not PrioInt are masked, except PrioC on MTU7; e.g. PrioA on MTU7
        // is masked, PrioC stays, and PrioInt1 is never touched here.
        if (option.getId().contains("Prio") && !option.getId().contains("PrioInt")) {
            if(!"MTU7".equals(resource)){
                option.setMasked(true);
            }else if(!option.getId().equals("PrioC")){
                option.setMasked(true);
            }
            
        }
        // On MTU7 each remaining priority becomes conditional on either of its two interrupts
        // being set to Enable: PrioInt1 on Tgia/Tgib, PrioC on Tgic/Tgid.
        if("MTU7".equals(resource)){
            if(option.getId().equals("PrioInt1")){
                OrCondition condition = new OrCondition("Tgia", "Enable", "Tgib", "Enable");
                option.setCondition(condition);
            }
            if(option.getId().equals("PrioC")){
                OrCondition condition = new OrCondition("Tgic", "Enable", "Tgid", "Enable");
                option.setCondition(condition);
            }
        }
    }

    protected void maskIOitems(Option option) {
        // shouldMask marks items to keep: every item whose flag stays false is masked at the end.
        for (IItem i : option.getItems()) {

            String itemId = i.getId();
            boolean shouldMask = false;

            if (Arrays.asList(commonIOitems).contains(itemId)) {
                shouldMask = true;
            } else if (itemId.equals("InMTU1")) {
                shouldMask = ("0".equals(chanNo) || "9".equals(chanNo)) ? true : false;
            }

            // These checks run last and overwrite the earlier result, so for IOA the InMTU0 item
            // is kept only on channel 1, even if commonIOitems lists it.
            if (option.getId().equals("IOA") && itemId.equals("InMTU0")) {
                shouldMask = "1".equals(chanNo) ? true : false;
            }

            if (option.getId().equals("IOB") && itemId.equals("InMINB1RC")) {
                shouldMask = "1".equals(chanNo) ? true : false;
            }

            if (!shouldMask) {
                // Each item is cast to Item, so every entry of getItems must be one.
                Item item = (Item) i;
                item.setMasked(true);
            }
        }
    }

    /**
     * Does nothing for this device; no interrupt source number is set dynamically.
     */
    protected void setDynamicIntSrcNo() {
    }

    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        // Only Tgic and Tgid on MTU7 get the PrioC priority; every binding, changed or not, is
        // added to the source.
        if("MTU7".equals(resource)&&
                ("Tgic".equals(binding.getId())||("Tgid".equals(binding.getId())))){

            binding.setInterruptPriority(new InterruptPriority("PrioC"));
        }
        interruptSource.addBinding(binding);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        String[] txtValueIds = { "TGRAValue", "TGRBValue", "TGRCValue",
                "TGRDValue", "TGREValue", "TGRFValue", "CycAValue",
                "CycAbValue", "CycBValue", "CycBbValue" };
        // The ten timer and cycle values are passed to setRegValue before any code object is
        // created.
        for (String valueId : txtValueIds) {
            setRegValue(valueId);
        }
        // create configuration head
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX24T/mtu.h"));
        codeSource.addCode(code);

        // create configuration body
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX24T/mtu.c"));
        codeSource.addCode(code);

        // create configuration user
        code = new ConfigurationCUserCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX24T/mtu_user.c"));
        codeSource.addCode(code);
    }

    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        // Settings are read back through the MTU deserializer bound to this channel.
        return new NMMTUDeserializer(this);
    }

}
