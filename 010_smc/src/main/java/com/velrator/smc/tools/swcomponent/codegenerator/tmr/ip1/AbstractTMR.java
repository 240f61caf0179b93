/*
 * Configures a timer allocatable whose options come from the setting ID below and whose editor UI
 * is a TMRCompositeSource. initializeOptions reads the CountMode selection from the allocator
 * context's filter and calls getMode to set the shared is8Bit/is16Bit flags. It then builds the
 * base option source, copies the mode into its CountMode option and hides that option from
 * relocation. initializeOption masks options and clock-source items by channel and counter width.
 * initializeTagSource adds one COUNTER_DIVISION tag per PCLK clock-source item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;

public abstract class AbstractTMR extends EditorGeneratedAllcatable
{
    protected String mode;
    /**
     * Counter-width flags, set only by getMode; both keep their previous value (initially null)
     * when the filter's CountMode selection is neither 16bitMode nor 8bitMode.
     */
    protected Boolean is8Bit;
    protected Boolean is16Bit;
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new TMRCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1";
    }    
    
    /**
     * Substitutes this allocatable's level-0 channel for every occurrence of the Level0
     * placeholder sequence in the given text.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }   
        
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Falls back to 16bitMode when the filter has no option whose ID is exactly CountMode; the
        // first matching option wins.
        String curMode = "16bitMode";//default
        RX64MTMRFilter filter = (RX64MTMRFilter)getAllocator().getContext().getFilter();
        
        for(FilterOption opt : filter.getOptions())
        {
            if(opt.getId().equals("CountMode"))
            {
                curMode = opt.getSelection().getId();
                break;
            }
        }    
        
        // Sets is8Bit and is16Bit from the filter before the option source is built;
        // maskClkSourceItem reads is16Bit.
        getMode();
        AllocatableOptionSource optSrc = super.initializeOptions();
        Option optMode = optSrc.getOption("CountMode");
        // CountMode mirrors the filter's selection and gets a hidden OptionRelocateProperty
        // adapter.
        optMode.setSelection(curMode);
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);
        return optSrc;
        
    }  


    
    /**
     * Channels 1 and 3 mask S12ADEnable; every option then goes through the clock-source masking.
     */
    protected void initializeOption(Option option) {
        String chan = getChannel(ChannelLevel.Level0);
        if(("1".equals(chan)||"3".equals(chan))&&option.getId().equals("S12ADEnable"))
        {
            option.setMasked(true);
        }
        maskClkSourceItem(option);
    }
    
    protected void maskClkSourceItem(Option option) {
        if (option.getId().equals("ClockSourceOption"))
        {
            boolean mask = false;
            // Example: 8-bit mode on channel 1 or 3 leaves both compare-match items selectable,
            // while 16-bit mode, or channel 0 or 2 in any mode, masks them.
            if(is16Bit)
            {
                mask = true;
            }
            else if("0".equals(getChannel(ChannelLevel.Level0))||"2".equals(getChannel(ChannelLevel.Level0)))
            {
                mask = true;
            }
            
            if(mask)
            {
                option.getItem("TMR0CompareMatchA").setMasked(true);
                option.getItem("TMR2CompareMatchB").setMasked(true);
            }
        }
    }

    protected void getMode()
    {
        String activeMode = "";
        String filterName = "CountMode";
        // Matches the filter ID case-insensitively, unlike initializeOptions, and keeps the first
        // matching option's selection.
        for(FilterOption item : getAllocator().getContext().getFilter().getOptions())
        {
            if(filterName.equalsIgnoreCase(item.getId()))
            {
                activeMode = item.getSelection().getId();
                break;
            }
        }
        
        if("16bitMode".equals(activeMode))
        {
           is8Bit = false;
           is16Bit = true;
        }
        else if("8bitMode".equals(activeMode))
        {
            is8Bit = true;
            is16Bit = false;            
        }
    }
    
    protected void initializeTagSource(AllocatableTagSource tagSource) {

        String key = "COUNTER_DIVISION";

        String counterOptionId = "ClockSourceOption";

        String divItemPrefix = "PCLK";

        
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IOption option = options.getOption(counterOptionId);
        
        // Without a ClockSourceOption no tags are added.
        if (option==null) {
            return;
        }
        
        // Each ClockSourceOption item whose ID starts with PCLK yields one COUNTER_DIVISION
        // binding that holds only while that item is selected. Its value is the item ID's digits,
        // so PCLK1024 gives ID COUNTER_DIVISIONPCLK1024 with value 1024, and a bare PCLK with no
        // digits gives 1.
        for (IItem item : option.getItems()) {
            if (item.getId().startsWith(divItemPrefix)) {

                TagBinding tag = new TagBinding();
                tag.setId(key + item.getId());
                tag.setKey(key);
                String value = item.getId().replaceAll("\\D+", "");
                if (value.isEmpty()) {
                    value = "1";
                }

                tag.setValue(value);

                SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
                tag.setCondition(cond);

                tagSource.addBinding(tag);

            }
        }
    }
}
