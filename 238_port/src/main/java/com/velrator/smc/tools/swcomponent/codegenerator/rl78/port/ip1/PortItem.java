/*
 * Models one bit of an RL78 I/O port as an editor-generated allocatable. It turns the pin
 * capabilities held in a PortPin into masked editor options and filtered code-template tags.
 * setPinInfo must run before initializeOptionSource and initializeTag, because both dereference
 * pininfor. initializeOptionSource keeps the option source and masks the options the pin cannot
 * use. initializeTag writes bit masks into tag values, renames the tag id for this bit, and adds
 * the binding only when no remove check rejects it. PortItemAllocatableCondition keeps the item
 * effective only while its port's PortnEnable option is Enable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class PortItem extends EditorGeneratedAllcatable {
    /**
     * Basic const
     */
    protected static final String         ITEM                   = "_Item";
    /**
     * Literal placed between PORT and the bit channel in getType, so the type does not depend on
     * the port number.
     */
    protected static final String         CHANNEL                = "x";
    protected static final String         PORT                   = "PORT";
    /**
     * Compared with PortPin capability strings. The remove checks ignore case, but the set*Control
     * methods use equals, so they only react to the exact lowercase text.
     */
    protected static final String         FALSE                  = "false";

    /**
     * Tag id constants used for compile control
     */
    //use option
    protected static final String         USEIN_TAG              = "UseIn";
    protected static final String         UNUSE_TAG              = "Unuse";
    
    //pullup option
    protected static final String         PULLUPON_TAG           = "PullupON";
    protected static final String         PULLUPOFF_TAG          = "PullupOFF";

    //ttlbuffer option
    protected static final String         TTLBUFFERON_TAG        = "TTLbufferON";
    protected static final String         TTLBUFFEROFF_TAG       = "TTLbufferOFF";

    //NchOpen option
    protected static final String         NCHON_TAG              = "NchON";
    protected static final String         NCHOFF_TAG             = "NchOFF";

     //OutHigh option
    protected static final String         OUTHIGH_TAG            = "OutHigh";
    protected static final String         OUTLOW_TAG             = "OutLow";

    //Pmc option
    protected static final String         PMCAON_TAG             = "PMCAON";
    protected static final String         PMCAOFF_TAG            = "PMCAOFF";
    
    //PmcT option
    protected static final String         PMCTON_TAG             = "PMCTON";
    protected static final String         PMCTOFF_TAG            = "PMCTOFF";
    
    //PmcE option
    protected static final String         PMCEON_TAG             = "PMCEON";
    protected static final String         PMCEOFF_TAG            = "PMCEOFF";
    
    //InputBuffer option
    protected static final String         INPUTBUFFERON_TAG      = "InputBufferON";
    protected static final String         INPUTBUFFEROFF_TAG     = "InputBufferOFF";
    
    //CurrentSet option
    protected static final String         HIZ_TAG                = "Hiz";
    protected static final String         MA2_TAG                = "2mA";
    /**
     * Because matching is by substring, an id containing "15mA" also contains "5mA". MA5_TAG
     * therefore matches 15mA tags too.
     */
    protected static final String         MA5_TAG                = "5mA";
    protected static final String         MA10_TAG               = "10mA";
    protected static final String         MA15_TAG               = "15mA";
    
    //OutputMaxCurrentSet option 
    protected static final String         MAX20_TAG              = "20mA";
    protected static final String         MAX40_TAG              = "40mA";

    //Information for port
    protected PortConfiguraitonTagCustomize customTagCollection;
    /**
     * Holds the capability flags for this pin and is assigned through setPinInfo. Every remove and
     * mask check reads it.
     */
    protected PortPin                       pininfor;
    
    //get the options from the editor
    protected AllocatableOptionSource     options;

    /**
     * Only IConfiguraitonTagCustomize gets special handling, with one cached instance per item.
     * Every other adapter type goes to the superclass. The cast is unchecked and relies on the
     * class comparison just above it.
     */
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IConfiguraitonTagCustomize.class) {
            if (customTagCollection == null)
                customTagCollection = new PortConfiguraitonTagCustomize(this);
            return (T) customTagCollection;
        }
        return super.getAdapter(adapter);
    }
    
    
    /**
     * The condition name is PORT plus the first channel level. For Level1 "1" it is "PORT1", so
     * the item's parent must have a child named PORT1_Check when the condition registers its
     * trigger.
     */
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // set the condition, this item is only effective when "PortnEnable" of the port is enabled in the editor
        setCondition(new PortItemAllocatableCondition(PORT + getChannel(ChannelLevel.Level1)));
    }


    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Supplies the editor composite for this item.
        return new PortItemCompositeSource(this);
    }



        
    protected String getSettingId() {
        // return the setting id
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem1";
    }

    protected String getBindingId() {
        // return the binding file id if you have it, otherwise return null
        return null;
    }

    @Override
    public String getId() {
        // Joins the port and bit channels. Level1 "1" and Level2 "3" give "P13".
        return "P" +getChannel(ChannelLevel.Level1) + getChannel(ChannelLevel.Level2);
    }

    /**
     * The displayed name is built exactly like getId, so name and id always match.
     */
    @Override
    public String getName() {
        // give a name that can be shown in the editor
        return "P" +getChannel(ChannelLevel.Level1) + getChannel(ChannelLevel.Level2);
    }

    /**
     * Port 1 bit 3 and port 4 bit 3 both yield "PORTx3_Item".
     */
    @Override
    public String getType() {
        // return the name of the type of this item
        return PORT + CHANNEL + getChannel(ChannelLevel.Level2) +ITEM;
    }

    /**
     * Replaces every occurrence of the Level2 placeholder sequence in value with this item's bit
     * channel.
     */
    protected String parseChannel(String value) {
        return value.replace(ChannelLevel.Level2.subSequence(), getChannel(ChannelLevel.Level2));
    }
    
    /**
     * The steps run in a fixed order. Values are filled first, then "_NN" in the id becomes the
     * bit channel, and the remove checks then test the renamed id.
     */
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        //get the bit channel of this item
        String chan = getChannel(ChannelLevel.Level2);
        
        //set tag value
        setOutputMaxCurrentTagValue(binding);
        setChanTagValue(binding, chan);
        
        //replace the _NN in the tagID with correct Channel
        String id = binding.getId().replace("_NN", chan);
        binding.setId(id);
        
        //remove the tag due to Compile Control
        if( !(removePUTag(binding) || removePIMTag(binding) || removePOMTag(binding) || removePTag(binding) || removePMCTag(binding)
                || removePMCTTag(binding) || removePMCETag(binding) || removePDIDISTag(binding)||removeCCDETag(binding)
                || removeCCS15Tag(binding) || removePTDCTag(binding))) {
            // The || chain stops at the first check that returns true. A binding is added only
            // when all eleven checks return false. Rejected bindings are simply dropped.
            tagSource.addBinding(binding);
        }
    }
    
    /**
     * Runs only for 20mA or 40mA tags. It replaces every "n" in the value with the pin name, then
     * "xx" with a fixed two-digit mask for that pin.
     */
    protected void setOutputMaxCurrentTagValue(TagBinding binding){
        // Pin names match ignoring case. For pin "P17" the value gets "P17" for each "n" and "04"
        // for "xx". A pin not in this list keeps its value unchanged.
        if (binding.getId().contains(MAX20_TAG)||binding.getId().contains(MAX40_TAG)) {
            if(pininfor.getPinName().equalsIgnoreCase("P70")){//P70
                binding.setValue(binding.getValue().replace("n","P70"));
                binding.setValue(binding.getValue().replace("xx","01"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P51")){//P51
                binding.setValue(binding.getValue().replace("n","P51"));
                binding.setValue(binding.getValue().replace("xx","02"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P17")){//P17
                binding.setValue(binding.getValue().replace("n","P17"));
                binding.setValue(binding.getValue().replace("xx","04"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P10")){//P10
                binding.setValue(binding.getValue().replace("n","P10"));
                binding.setValue(binding.getValue().replace("xx","08"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P101")){//P101
                binding.setValue(binding.getValue().replace("n","P101"));
                binding.setValue(binding.getValue().replace("xx","10"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P04")){//P04
                binding.setValue(binding.getValue().replace("n","P04"));
                binding.setValue(binding.getValue().replace("xx","20"));
            }else if(pininfor.getPinName().equalsIgnoreCase("P120")){//P120
                binding.setValue(binding.getValue().replace("n","P120"));
                binding.setValue(binding.getValue().replace("xx","40"));
            }
        }
    }
    
    /**
     * Maps bit channel "0" to "7" to a setter that writes the one-hot mask 1 << bit as two hex
     * digits. For example, "3" gives "08". Any other channel string leaves the value unchanged.
     */
    protected void setChanTagValue(TagBinding binding, String chan){
        //set the binding value in the template
        switch (chan) {
        case "0":
            setchan0Tagvalue(binding);
            break;
        case "1":
            setchan1Tagvalue(binding);
            break;
        case "2":
            setchan2Tagvalue(binding);
            break;
        case "3":
            setchan3Tagvalue(binding);
            break;
        case "4":
            setchan4Tagvalue(binding);
            break;
        case "5":
            setchan5Tagvalue(binding);
            break;
        case "6":
            setchan6Tagvalue(binding);
            break;
        case "7":
            setchan7Tagvalue(binding);
            break;
        }
    }
    
    /**
     * Replaces "xx" with the bit mask only for ids containing one of the eight listed tags. Ids
     * matching only PullupOFF, TTLbufferOFF, NchOFF, OutLow, PMCAON, InputBufferON or the current
     * tags keep "xx". The seven setters below follow the same pattern with smaller masks.
     */
    protected void setchan7Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","80"));}
    };
    
    protected  void setchan6Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","40"));}
    };
    
    protected  void setchan5Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","20"));}
    };
    
    protected  void setchan4Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","10"));}
    };
    
    protected  void setchan3Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","08"));}
    };
    
    protected  void setchan2Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","04"));}
    };
    
    protected  void setchan1Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","02"));}
    };
    
    protected  void setchan0Tagvalue(TagBinding binding){
        if (binding.getId().contains(USEIN_TAG)|| binding.getId().contains(UNUSE_TAG)|| 
                binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(NCHON_TAG)||
                binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(PMCAOFF_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)) {
            binding.setValue(binding.getValue().replace("xx","01"));}
    }
    //if the pullup option is false remove the PUTag
    protected boolean removePUTag(TagBinding binding){
    	boolean removeTag = false;
    	// When the pin has no pull-up, both the ON and OFF tags are dropped, so no pull-up code is
    	// generated for the bit.
    	if (FALSE.equalsIgnoreCase(pininfor.getPullup())) {
    	    if(binding.getId().contains(PULLUPON_TAG)|| binding.getId().contains(PULLUPOFF_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    //if the TTLbuffer option is false remove the PIMTag
    protected boolean removePIMTag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getTTLbuffer())) {
    	    if(binding.getId().contains(TTLBUFFERON_TAG)|| binding.getId().contains(TTLBUFFEROFF_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    //if the NchOpenDrain option is false remove the POMTag
    protected boolean removePOMTag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getNchOpenDrain())) {
    	    if(binding.getId().contains(NCHON_TAG)|| binding.getId().contains(NCHOFF_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    //if the In/Out is In then remove PTag
    protected boolean removePTag(TagBinding binding){
    	boolean removeTag = false;
    	// Only an input-only pin ("I", any case) drops the OutHigh and OutLow tags. "O" or any
    	// other value keeps them.
    	if ("I".equalsIgnoreCase(pininfor.getPinInputOutput())) {
    		if (binding.getId().contains(OUTHIGH_TAG)|| binding.getId().contains(OUTLOW_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    //if the PMC option is false remove the PMCTag
    protected boolean removePMCTag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getPMC())) {
    	    if(binding.getId().contains(PMCAON_TAG)|| binding.getId().contains(PMCAOFF_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    
    //if the PMCT option is false remove the PMCTTag
    protected boolean removePMCTTag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getPMCT())) {
    	    if(binding.getId().contains(PMCTON_TAG)|| binding.getId().contains(PMCTOFF_TAG)) {
                removeTag=true;
    	    }
		}
    	return removeTag;
    }
    
    //if the PMCE option is false remove the PMCETag
    protected boolean removePMCETag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getPMCE())) {
    	    if(binding.getId().contains(PMCEON_TAG)|| binding.getId().contains(PMCEOFF_TAG)) {
                removeTag=true;
            }
		}
    	return removeTag;
    }
    
    //if the Inputbuffer option is false remove the PDIDIS Tag
    protected boolean removePDIDISTag(TagBinding binding){
    	boolean removeTag = false;
    	if (FALSE.equalsIgnoreCase(pininfor.getInputBuffer())) {
    	    if(binding.getId().contains(INPUTBUFFERON_TAG)|| binding.getId().contains(INPUTBUFFEROFF_TAG)){
    	        removeTag=true;
    	    }
		}
    	return removeTag;
    }
    
    //if the outputcurrent option is false remove the CCDE Tag
    protected boolean removeCCDETag(TagBinding binding){
        boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getOutputCurrent())) {
                // Drops the Hiz, 2mA, 5mA and 10mA tags. Since "15mA" contains "5mA", a 15mA tag
                // is dropped here as well when output current is unsupported, whatever CCS15 says.
                if(binding.getId().contains(HIZ_TAG)||binding.getId().contains(MA2_TAG)||binding.getId().contains(MA5_TAG)||binding.getId().contains(MA10_TAG)){
                    removeTag=true;
                }
        }
      return removeTag;
    }
    
    //if the ccs15 option is false remove the CCS15 Tag
    protected boolean removeCCS15Tag(TagBinding binding){
        boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getCCS15())) {
                if(binding.getId().contains(MA15_TAG)){
                    removeTag=true;
                }
        }
      return removeTag;
    }
    
    //if outputmaxcurrent option is false remove the PTDC Tag
    protected boolean removePTDCTag(TagBinding binding){
        boolean removeTag = false;
        // Depends only on the overridable hasOutputMaxCurrentSetting and not on pininfor. With the
        // default true, the 20mA and 40mA tags are never dropped here.
        if (!(hasOutputMaxCurrentSetting())) {
                if(binding.getId().contains(MAX20_TAG)||binding.getId().contains(MAX40_TAG)){
                    removeTag=true;
                }
        }
      return removeTag;
    }
    
    /**
     * Uses the parent's first-level channel. Only the "Pin_Bit" binding gets "cc" replaced in both
     * name and function id, so parent channel "1" turns "cc" into "1". Every binding is added
     * whether renamed or not.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        //get the parent channel 
        String chan = getParent().getChannel(ChannelLevel.Level1);
        
        if ("Pin_Bit".equals(binding.getId())) {
            String name = binding.getName().replace("cc", chan);
            binding.setName(name);
            String id = binding.getFunctionId().replace("cc", chan);
            binding.setFunctionId(id);
        }
        
        pinSource.addBinding(binding);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass initializes first, then the source is kept and masking runs. setpingroup
        // needs options to be non-null.
        super.initializeOptionSource(optionSource);
        
        options = optionSource;
        setpingroup();
    }
    
    /**
     * Each control only sets masks to true and never clears one, so the order of these calls does
     * not change the final masking.
     */
    protected void setpingroup(){
        setInoutControl();
        setPullupControl();
        setTTLbufferControl();
        setNchControl();
        setInputBufferControl();
        setOutputCurrentControl();
        setOutputMaxCurrentControl();
       
    }
    
    protected void setInoutControl(){
        // An input-only pin hides the "Out" choice and the whole Output1 option. An output-only
        // pin hides only the "In" choice. Any other value masks nothing.
        if ("I".equals(pininfor.getPinInputOutput())) {
            options.getOption("UseStatus").getItem("Out").setMasked(true);
            options.getOption("Output1").setMasked(true);
        }else if("O".equals(pininfor.getPinInputOutput())){
            options.getOption("UseStatus").getItem("In").setMasked(true);
        }
    }
    
    protected void setPullupControl(){
        if ( FALSE.equals(pininfor.getPullup())) {
                options.getOption("Pullup").setMasked(true);
        }
    };

    protected void  setTTLbufferControl(){
        if ( FALSE.equals(pininfor.getTTLbuffer())) {
            options.getOption("TTLbuffer").setMasked(true);
        }
    };
    
    protected void setNchControl(){
        if ( FALSE.equals(pininfor.getNchOpenDrain())) {
            options.getOption("Nch").setMasked(true);
        }
    };
    
    protected void setInputBufferControl(){
        if ( FALSE.equals(pininfor.getInputBuffer())) {
            options.getOption("Inputbuffer").setMasked(true);
        }
    };
    
    /**
     * The two checks are independent. Without CCS15 only the 15mA choice is hidden. Without output
     * current both the UseStatus "OutputCurrent" choice and the whole OutputCurrentSet option are
     * hidden.
     */
    protected void setOutputCurrentControl(){
        if ( FALSE.equals(pininfor.getCCS15())) {
            options.getOption("OutputCurrentSet").getItem("15mA").setMasked(true);
        }
        if ( FALSE.equals(pininfor.getOutputCurrent())) {
            options.getOption("UseStatus").getItem("OutputCurrent").setMasked(true);
            options.getOption("OutputCurrentSet").setMasked(true);
        }
    };
    
    /**
     * Masks the option only when a subclass makes hasOutputMaxCurrentSetting return false, which
     * matches removePTDCTag dropping the 20mA and 40mA tags.
     */
    protected void setOutputMaxCurrentControl(){
        if (!(hasOutputMaxCurrentSetting())) {
            options.getOption("OutputMaxCurrentSet").setMasked(true);
        }
     }
    
    /**
     * Whether the output max current setting exists; subclasses may override this.
     * Returns true by default.
     */
    protected boolean hasOutputMaxCurrentSetting(){
        return true;
     }

    /**
     * Sets the pin information from the editor.
     */
    public void setPinInfo(PortPin pininfo){
        pininfor=pininfo;
    }
}
