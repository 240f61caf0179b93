/*
 * Extends the timer model with its own rules for options, interrupts, pins and code generation.
 * The priority tag is never added, option source setup is skipped, and each interrupt binding is
 * added unfiltered. maskOpt always hides the 130 interrupt option and hides the A/D option on
 * channels 1 and 3. Before the head, body and user code entries are registered, tagInfoPrepare
 * refreshes the dynamic tags. It then writes a register name into a tag for each of three
 * interrupts, derived from that interrupt's vector number. Pin setup depends on the 8-bit or
 * 16-bit mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m.ui.RX72MTMRCompositeSource;

public class RX72MTMR extends RX66TTMR
{
    /**
     * Left empty so that no priority tag is added for this family.
     */
    @Override
    protected void addRX113PrirotyTag(AllocatableTagSource tagSource)
    {
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX72MTMRCompositeSource(this);
    }

    @Override
    protected void maskOpt(Option option)
    {
        // super is not called, so none of the parent's masking applies. Only the two rules here
        // do.
        if (option.getId().equals("130InterruptOption"))
        {
            option.setMasked(true);
        }
        
        // Mask the AD Convert Interface Settings for TMR1/3
        if (option.getId().equals("S12ADEnable"))
        {
            // On every other channel the A/D option stays as it is.
            if ("1".equals(chNo) || "3".equals(chNo))
            {
                option.setMasked(true);
            }
        }
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        tagInfoPrepare();
        // head
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX72M/tmr.h"));
        codeSource.addCode(code);

        // body
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX72M/tmr.c"));
        codeSource.addCode(code);

        // userfunction
        code = new ConfigurationCUserCode(this);
        code.setTempleate(TMRPlugin.getEntry("resource/template/RX72M/tmr_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * Empty so that the inherited option source setup does not run.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        /* Do nothing */
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
    {
        // Each binding is added as given, with no channel or mode check.
        interruptSource.addBinding(binding);
    }
    

    /**
     * Decides the register name from the vector number of dynamic interrupt B.<br>
     * 
     * @param vectNumber is the dynamic interrupt B vector number
     * @return "SLIBXR" for 128-143, "SLIBR" for 144-207, otherwise an empty string.
     */
    protected String checkVectNumberOfDynamicInterruptB(String vectNumber)
    {
        // Stays empty for a non-numeric vector or one outside 128 to 207.
        String registerName = "";
        try
        {
            Integer vectNo = Integer.parseInt(vectNumber);

            // For example, "130" gives "SLIBXR", "150" gives "SLIBR", and "208" gives an empty
            // string.
            if ((128 <= vectNo) && (vectNo <= 143))
                registerName = "SLIBXR";
            else if ((144 <= vectNo) && (vectNo <= 207))
                registerName = "SLIBR";
        }
        catch (NumberFormatException e)
        {
            // Do nothing
        }
        return registerName;
    }
    
    protected void tagInfoPrepare()
    {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        this.getMode();
        // The dynamic A tags are refreshed first, then the dynamic B tags.
        refreshDynamicATag(tags, options);
        refreshDynamicBTag(tags, options);
        
        IAllocatableTagSource tagsCMIA = getAdapter(IAllocatableTagSource.class);
        // The same pattern repeats for compare match A, compare match B and overflow: read the
        // vector-number tag, then store the derived register name in the matching tag. Each tag is
        // cast to TagBinding.
        TagBinding tagCMIA = (TagBinding) tagsCMIA.getTag("VECT_CMIANo");
        String vectCMIA = tagCMIA.getValue();
        TagBinding tagIntBofCMIA = (TagBinding) tagsCMIA.getTag("tagSLIBR_CMIA");
        tagIntBofCMIA.setValue(checkVectNumberOfDynamicInterruptB(vectCMIA));
        
        IAllocatableTagSource tagsCMIB = getAdapter(IAllocatableTagSource.class);
        TagBinding tagCMIB = (TagBinding) tagsCMIB.getTag("VECT_CMIBNo");
        String vectCMIB = tagCMIB.getValue();
        TagBinding tagIntBofCMIB = (TagBinding) tagsCMIB.getTag("tagSLIBR_CMIB");
        tagIntBofCMIB.setValue(checkVectNumberOfDynamicInterruptB(vectCMIB));
        
        IAllocatableTagSource tagsOVI = getAdapter(IAllocatableTagSource.class);
        TagBinding tagOVI = (TagBinding) tagsOVI.getTag("VECT_OVINo");
        String vectOVI = tagOVI.getValue();
        TagBinding tagIntBofOVI = (TagBinding) tagsOVI.getTag("tagSLIBR_OVI");
        tagIntBofOVI.setValue(checkVectNumberOfDynamicInterruptB(vectOVI));
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // getMode is called before is8Bit is read below.
        this.getMode();
        String id = binding.getId();
        boolean cut;
        
        // Uses the isCutPin of the runtime class, so a subclass override decides which pins are
        // dropped.
        cut = isCutPin(id);

        if (!cut)
        {
            // The binding is set up for the current bit width and then added. Cut pins skip both
            // steps.
            if (is8Bit)
            {
                initializePinfor8Bit(binding);
            }
            else
            {
                initializePinfor16bit(binding);
            }
            pinSource.addBinding(binding);
        }
    }
}
