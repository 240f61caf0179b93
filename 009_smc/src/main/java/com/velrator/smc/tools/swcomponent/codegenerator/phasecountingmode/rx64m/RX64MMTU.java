/*
 * Configures the RX64M form of the MTU phase-counting component. initializeOption captures the
 * TGRA/TGRB option items and attaches a listener that rewrites their tags whenever the values
 * change. initializeTag adapts tags to the channel: it fills in current TGR values, replaces
 * group-number placeholders, renames the external-noise tags and cuts unused input tags.
 * initializeCode finds the vector number of each of four dynamic interrupts in the project's
 * interrupt data, stores them in tags and registers the C templates. Pins and syn bindings for
 * clock and noise inputs are renamed or skipped by channel. initializeTag reads tgraValue and
 * tgrbValue, so the matching options must be initialized before the TGR tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.ui.RX64MPCMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.Locale;

@SuppressWarnings("restriction")
public class RX64MMTU extends AbstractMTU {
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MPCMCompositeSource(this);
    }
    
    /**
     * Returns the same string as RX64MMTUConstants.bindingId_MTU.
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.mtu.rx64m";
    }
    
    /**
     * Besides the base setup, this keeps the TGRAValue and TGRBValue selections in fields and
     * registers the shared listener on each. Later edits to either value then update their tags.
     */
    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        
        if (option.getId().equals("TGRAValue"))
        {
            tgraValue = (IDynamicItem) option.getSelection();
            
            tgraValue.addValueListener(TgrValueListener);
        }
        if (option.getId().equals("TGRBValue"))
        {
            tgrbValue = (IDynamicItem) option.getSelection();
            
            tgrbValue.addValueListener(TgrValueListener);
        }
    }
    
    /**
     * Formats the changed item's value as at least four uppercase hex digits, for example 255 as
     * "00FF". The text goes to tagTGRA or tagTGRB according to the item id; items with other ids
     * are ignored.
     */
    private IItemValueListener TgrValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            IDynamicItem itemIntervalValue = (IDynamicItem) event.getItem();
            String regValue = String.format(Locale.ENGLISH, 
                    "%04X", itemIntervalValue.getValue());
            
            IAllocatableTagSource tags = RX64MMTU.this.getAdapter(IAllocatableTagSource.class);
            if (itemIntervalValue.getId().equals("TGRAValue"))
            {
                TagBinding tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTGRA);
                tag.setValue(regValue);
            }
            else if (itemIntervalValue.getId().equals("TGRBValue"))
            {
                TagBinding tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTGRB);
                tag.setValue(regValue);
            }
        }
    };
    
    /**
     * Rewrites the binding for the current channel before passing it to the base class. Cut tags
     * return early and are never handed to super.initializeTag.
     */
    @Override
    protected void initializeTag(
                AllocatableTagSource tagSource, TagBinding binding) {
        
        if (this.cutUnusedTags(binding.getId())) {
            return;
        }
        // Sets the TGR tags from the stored option items, in the same four-digit hex form the
        // listener uses.
        if (binding.getId().equals(RX64MMTUConstants.tagTGRA))
        {
            String newValue = String.format(Locale.ENGLISH, "%04X", tgraValue.getValue());
            binding.setValue(newValue);
        }
        if (binding.getId().equals(RX64MMTUConstants.tagTGRB))
        {
            String newValue =  String.format(Locale.ENGLISH, "%04X", tgrbValue.getValue());
            binding.setValue(newValue);
        }
        // Replaces every "XX" in the group-number tag values with a two-digit hex code. On channel
        // 1 the codes are TGIA 08, TGIB 09, TCIV 0A and TCIU 0B. On channel 2 they are 0C, 0D, 0E
        // and 0F. Any other channel leaves "XX" in place.
        if (binding.getId().equals(RX64MMTUConstants.tagTGIA_GroupNo))
        {
            if (chanNo.equals("1"))
            {
                binding.setValue(binding.getValue().replace("XX", "08"));
            }
            else if (chanNo.equals("2"))
            {
                binding.setValue(binding.getValue().replace("XX", "0C"));
            }
        }
        if (binding.getId().equals(RX64MMTUConstants.tagTGIB_GroupNo))
        {
            if (chanNo.equals("1"))
            {
                binding.setValue(binding.getValue().replace("XX", "09"));
            }
            else if (chanNo.equals("2"))
            {
                binding.setValue(binding.getValue().replace("XX", "0D"));
            }
        }
        if (binding.getId().equals(RX64MMTUConstants.tagTCIV_GroupNo))
        {
            if (chanNo.equals("1"))
            {
                binding.setValue(binding.getValue().replace("XX", "0A"));
            }
            else if (chanNo.equals("2"))
            {
                binding.setValue(binding.getValue().replace("XX", "0E"));
            }
        }
        if (binding.getId().equals(RX64MMTUConstants.tagTCIU_GroupNo))
        {
            if (chanNo.equals("1"))
            {
                binding.setValue(binding.getValue().replace("XX", "0B"));
            }
            else if (chanNo.equals("2"))
            {
                binding.setValue(binding.getValue().replace("XX", "0F"));
            }
        }
        // On channel 2 the A and B noise tags become C and D. Each gets a condition on the renamed
        // option being "Enable". The checks after a rename compare against the new id, so they no
        // longer match it.
        if (binding.getId().equals("ExtNoiseA") && "2".equals(chanNo))
        {
            binding.setId("ExtNoiseC");
            SelectionCondition cond = 
                new SelectionCondition("ExtNoiseC", "Enable");
            binding.setCondition(cond);
        }
        if (binding.getId().equals("ExtNoiseB") && "2".equals(chanNo))
        {
            binding.setId("ExtNoiseD");
            SelectionCondition cond = 
                new SelectionCondition("ExtNoiseD", "Enable");
            binding.setCondition(cond);
        }
        
        // Receives the binding after any renaming and value changes made above.
        super.initializeTag(tagSource, binding);
    }
    
    /**
     * Returns true only for the three input-capture ids, and only when the channel is "2". Every
     * other id, and every id on other channels, returns false. For example, "pinB_InputTGRC8" on
     * channel 2 is cut.
     */
    protected boolean cutUnusedTags(String id) {
        if (!id.equals(RX64MMTUConstants.INPUTA_TGRA0) && 
            !id.equals(RX64MMTUConstants.INPUTB_TGRC0) &&
            !id.equals(RX64MMTUConstants.INPUTB_TGRC8)) {
            return false;
        }
        
        return "2".equals(chanNo);
    }
    
    /**
     * Resolves the vector numbers of TGIA, TGIB, TCIV and TCIU by looking up each interrupt
     * binding's name under this peripheral's id. It writes them into the matching VectNo tags and
     * then registers the templates. A vector that cannot be found is stored as an empty string.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        String peripheral = this.getId();
        String intName = "";
        String vectTgia, vectTgib, vectTciv, vectTciu;

        IAllocatableInterruptSource interrupts = this.getAdapter(IAllocatableInterruptSource.class);
        
        InterruptBinding interrupt = (InterruptBinding)interrupts.getBinding(RX64MMTUConstants.intTGIA);
        intName = interrupt.getName();
        vectTgia = this.getVectNumberOfDynamicInterrupt(peripheral, intName);

        interrupt = (InterruptBinding)interrupts.getBinding(RX64MMTUConstants.intTGIB);
        intName = interrupt.getName();
        vectTgib = this.getVectNumberOfDynamicInterrupt(peripheral, intName);

        interrupt = (InterruptBinding)interrupts.getBinding(RX64MMTUConstants.intTCIV);
        intName = interrupt.getName();
        vectTciv = this.getVectNumberOfDynamicInterrupt(peripheral, intName);

        interrupt = (InterruptBinding)interrupts.getBinding(RX64MMTUConstants.intTCIU);
        intName = interrupt.getName();
        vectTciu = this.getVectNumberOfDynamicInterrupt(peripheral, intName);

        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag;
        
        tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTGIA_VectNo);
        tag.setValue(vectTgia);

        tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTGIB_VectNo);
        tag.setValue(vectTgib);

        tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTCIV_VectNo);
        tag.setValue(vectTciv);

        tag = (TagBinding)tags.getTag(RX64MMTUConstants.tagTCIU_VectNo);
        tag.setValue(vectTciu);
        
        initializeTemplateCode(codeSource);
    }
    
    /**
     * Adds the header, body and user C codes, in that order, from the RX64M template folder.
     */
    private void initializeTemplateCode(AllocatableCodeSource codeSource) {
        ICode code;
        
        // Create the C Head Module
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/mtu.h"));
        codeSource.addCode(code);

        // Create the C Module
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/mtu.c"));
        codeSource.addCode(code);
        
        // Create the C user Module
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCMPlugin.getEntry("resource/template/RX64M/mtu_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * Scans the project's interrupt information and expects every item to be an
     * IRX600InterruptInformation. Among dynamic interrupts it looks for a function whose
     * peripheral name and interrupt name both match and that has an allocation. It returns that
     * allocation's number as a decimal string, or "" if no such function exists.
     */
    private String getVectNumberOfDynamicInterrupt(String peripheralName, 
                                                   String intName) {
        String vectNumber = "";

        // Get interrupt information
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        Collection<IInterruptInformation> interruptInfos = 
            getInterruptInfos(smcProject);
        
        IRX600InterruptInformation intRX600Item;
        Collection<IRX600InterruptFunction> dynamicFuncs;
        IInterruptInformation intInfo;
        
        for (IInterruptInformation intItem : interruptInfos)
        {
            intRX600Item = (IRX600InterruptInformation)intItem;
            // Only dynamic interrupts are searched; items of any other type are passed over.
            if (intRX600Item.getType() == InterruptType.Dynamic)
            {
                dynamicFuncs = intRX600Item.getDynamicFunctions();
                for(IRX600InterruptFunction funcItem : dynamicFuncs)
                {
                    if (funcItem.getPeripheralName().equals(peripheralName) && 
                        funcItem.getName().equals(intName)) {
                        intInfo = funcItem.getAllocate();
                        // A matching function with no allocation is skipped, and the search
                        // continues.
                        if (intInfo != null)
                        {
                            vectNumber = String.valueOf(intInfo.getNumber());
                            // The break leaves only the inner loop, so the remaining dynamic
                            // interrupts are still scanned and a later match replaces this number.
                            break;
                        }
                    }
                }
            }
        }
        
        return vectNumber;
    }
    
    /**
     * On channel 2 the A and B clock pins are renamed to C and D, including their display name and
     * function id, before the base class sees them. On other channels the bindings are left as
     * they are.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        if (binding.getId().equals(RX64MMTUConstants.tagPinMTCLKA) && "2".equals(chanNo))
        {
            binding.setId(RX64MMTUConstants.PIN_MTCLKC);
            binding.setName(Messages.MTCLKC);
            binding.setFunctionId(Messages.MTCLKC);
        }
        if (binding.getId().equals(RX64MMTUConstants.tagPinMTCLKB) && "2".equals(chanNo))
        {
            binding.setId(RX64MMTUConstants.PIN_MTCLKD);
            binding.setName(Messages.MTCLKD);
            binding.setFunctionId(Messages.MTCLKD);
        }
        super.initializePin(pinSource, binding);
    }
    
    /**
     * Uses the channel from getChannel(ChannelLevel.Level0) in a local variable. On channel 2 the
     * A/B noise syn bindings are skipped; on channel 1 the C/D ones are. This mirrors the renaming
     * of the noise tags in initializeTag.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding){
        String id = synBinding.getId();
        String chanNo = this.getChannel(ChannelLevel.Level0);
        if ("2".equals(chanNo) && (id.equals("synExtNoiseA") || id.equals("synExtNoiseB")))
        {
            return;
        }

        if ("1".equals(chanNo) && (id.equals("synExtNoiseC") || id.equals("synExtNoiseD")))
        {
            return;
        }
        super.initializeSyn(synSource, synBinding);
    }
    
    /**
     * Set from the TGRAValue option in initializeOption and read in initializeTag; null until that
     * option has been initialized.
     */
    private IDynamicItem tgraValue;
    
    /**
     * Counterpart of tgraValue for the TGRBValue option.
     */
    private IDynamicItem tgrbValue;
}
