/*
 * Represents one RX64M DTC transfer setting. initializeOption keeps the selected items for the
 * source address, destination address, transfer count and block size. initializeTag turns the two
 * addresses into eight-digit uppercase hex with no prefix, and passes the count and block size
 * through as typed. Options must be initialised before tags, because the tag step reads the stored
 * items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.AbstractDTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * DTC item component class for RX64M
 */
public class RX64MDTCItem extends AbstractDTCItem {
    
    /**
     * Each of these four is null until the option with the matching id is initialised.
     */
    private IDynamicItem optSourceAddressValue;
    private IDynamicItem optDestinationAddressValue;
    private IDynamicItem optCountValueActual;
    private IDynamicItem optBlockSizeValueActual;
    
    protected String getBindingId(){
        return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.item.rx64m";
    }
    
    /**
     *  Initialize composite
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MDTCItemCompositeSource(this);
    }
    
    /**
     * Initialize options
     */
    @Override
    protected void initializeOption(Option option) {
        // The superclass handles its own options first. This class only records the four
        // selections it needs for tags.
        super.initializeOption(option);
        if (option.getId().equals("sourceAddress")) {
            optSourceAddressValue = (IDynamicItem)option.getSelection();
        } else 
            if (option.getId().equals("destinationAddress")) {
                optDestinationAddressValue = (IDynamicItem)option.getSelection();
            } else
                if (option.getId().equals("transferCount1")) {
                    optCountValueActual = (IDynamicItem)option.getSelection();
                } else 
                    if (option.getId().equals("transferBlockSize1")) {
                        optBlockSizeValueActual = (IDynamicItem)option.getSelection();
                        
                    }
    }
    
    /**
     * Initialize tags
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        super.initializeTag(tagSource, binding);
        if (binding.getId().equals("sourceAddress")){
            try {
                // The catch also covers an unset item, since that raises an exception too.
                // Example: "0x1000" gives "00001000", while "abc" or a blank input gives
                // "00000000".
                Long value = Long.decode(optSourceAddressValue.getInput().trim());
                String srcValue = String.format(Locale.ENGLISH, "%08X", value);
                binding.setValue(srcValue);
            } catch (Exception e){
                binding.setValue("00000000");
            }
        } else if (binding.getId().equals("destinationAddress")){
            try {
                Long value = Long.decode(optDestinationAddressValue.getInput().trim());
                String srcValue = String.format(Locale.ENGLISH, "%08X", value);
                binding.setValue(srcValue);
            } catch (Exception e){
                binding.setValue("00000000");
            }
        } else
            if (binding.getId().equals("transferCount")){
                // The text is copied without parsing or formatting, unlike the two address tags.
                binding.setValue(optCountValueActual.getInput());
            } else 
                if (binding.getId().equals("transferBlockSize")){
                    binding.setValue(optBlockSizeValueActual.getInput());
                }
    }
}
