/*
 * SPI command child for RX651 that filters which tags and option items apply. Each tag value has
 * its #n placeholder replaced by the command's Level1 channel. After that, in slave mode the tag
 * is skipped if its id starts with a prefix in tagCutSLAVECMD. On a 64-pin master it is skipped if
 * it is an SSL assert that the channel cannot use. Option setup masks the matching SSL items of
 * the SLAssert option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui.RX651SPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class RX651SPICMD.
 */
public class RX651SPICMD extends AbstractSPICMD{
    /* prefixes of the tag ids which are cut when operating as the SPI slave device */
    protected String [] tagCutSLAVECMD = {
            "BRDiv",
            "SLAssert",
            "SLNegate",
            "ClkDelay",
            "NegateDelay",
            "NextDelay"
    };
    
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX651SPICMDCompositeSource(this);
    }
    
    /**
     * Binding id for this command's tag definitions, which RX64MSPICMD inherits unchanged.
     */
    protected String getBindingId() {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx651";
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
    	//replace #n with the channel number
        String chanNo = getChannel(ChannelLevel.Level1);
        // Every #n becomes the channel, so a value holding #n on channel "1" ends up with 1 in its
        // place. This runs before the filters, so skipped tags are rewritten too.
        binding.setValue(binding.getValue().replace("#n", chanNo));
        // Returning before super.initializeTag leaves the base handling undone for this tag.
        if(isSlave && cutSlaveTag(binding.getId())){
            return;
        }
        // Only a 64-pin master is filtered here, and pinCount must be set before tags are
        // initialized, because intValue is called on it.
        if((64 == pinCount.intValue()) && !isSlave && cut64pinTag(binding.getId())){
            //the 64-pin package cannot use the specified SSL
            return;
        }
        super.initializeTag(tagSource, binding);
    }
    
    protected boolean cutSlaveTag(String id){
        boolean cut = false;
        
        // Prefix match: an id such as BRDiv_x or ClkDelay2 is cut, as is the bare prefix itself.
        for(String tagCut : tagCutSLAVECMD){
            if(id.startsWith(tagCut)){
                cut=true;
                break;
            }
        }
        
        return cut;
    }
    
    /**
     * <p>
     * Description: SSL assert tags of the current channel that the 64-pin package cannot use.
     *
     *@param id option id
     *@return  need to be cutted true, or false
     */
    protected boolean cut64pinTag(String id){
        boolean cut = false;
        // Channel 0 loses only SSL3, and channel 1 loses SSL1 to SSL3. Any other channel keeps all
        // tags, since cut stays false.
        if("0".equals(chanNo)){
            cut = "SLAssert_SSL3".equals(id);
        }else  if("1".equals(chanNo)){
            cut = "SLAssert_SSL1".equals(id)||"SLAssert_SSL2".equals(id)||"SLAssert_SSL3".equals(id);
        }
        return cut;
    }
    
    /**
     * Mirrors cut64pinTag on the option side: the same pin count, slave and channel checks mask
     * SSL items of the SLAssert option instead of dropping tags.
     */
    protected void mask64PinSSLAssertItem(AllocatableOptionSource optionSource) {
        if(64 == pinCount.intValue() && !isSlave){
            if("0".equals(chanNo)){
                optionSource.getOption("SLAssert")
                .getItem("SSL3").setMasked(true);
          }else if("1".equals(chanNo)){
                  optionSource.getOption("SLAssert")
                  .getItem("SSL1").setMasked(true);
                  optionSource.getOption("SLAssert")
                  .getItem("SSL2").setMasked(true);
                  optionSource.getOption("SLAssert")
                  .getItem("SSL3").setMasked(true);
          }
        } 
    }

    protected AllocatableOptionSource initializeOptions() {

        AllocatableOptionSource optionSource = super.initializeOptions();
        // Masking runs after the parent builds the options, so the SLAssert option and its items
        // already exist when they are looked up.
        mask64PinSSLAssertItem(optionSource);
        return optionSource;
    }
}
