/*
 * Models one pin of a port as an editor-generated allocatable and fits its generated tags, pins
 * and options to what the pin supports. Its identity comes from two channel levels: the parent's
 * Level1 channel gives the port and this item's Level2 channel gives the bit. During tag setup
 * each binding gets its "xx" value placeholder filled with a string chosen by channel and tag
 * group, and its "_NN" id segment replaced by the channel. A binding is then dropped if a remove
 * check finds that the pin lacks the feature. Option setup masks the settings the pin cannot use.
 * Both paths read the PortPin held in pininfor, so setPinInfo has to be called before tags or
 * options are initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PortItemAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class PortItem extends EditorGeneratedAllcatable {

    /**
     * item id
     */
     protected static final String ITEM = "_Item" ;

     /**
     * port chanel id
     */
     protected static final String CHANNEL = "x" ;

     /**
     * port id
     */
     protected static final String PORT = "PORT" ;

     /**
     * Value of name for false item
     */
     protected static final String FALSE = "false";
     /**
     * tag ids
     */
     protected static final String USEOUT_TAG = "UseOut_Tag";
     protected static final String PULLUPON_TAG = "PullupON_Tag";
     protected static final String PULLUPOFF_TAG = "PullupOFF_Tag";
     protected static final String OUTHIGH_TAG = "OutHigh_Tag";
     protected static final String OUTLOW_TAG = "OutLow_Tag";
     /**
      * Only the highdrive-on id is matched by checkHighDrive, so highdrive-off values keep their
      * "xx"; removeDSCRTag drops both ids together.
      */
     private static final String  HIGHDRIVEON_TAG = "HighdriveON_Tag";
     private static final String  HIGHDRIVEOFF_TAG = "HighdriveOFF_Tag";
     /**
      * The NMOS, PMOS and HIZ ids choose their own fill strings in the setchanN methods, while
      * CMOS_TAG is only used by removeODRTag and never gets a value filled.
      */
     protected static final String NMOS_TAG = "NMOS_Tag";
     protected static final String PMOS_TAG = "PMOS_Tag";
     protected static final String CMOS_TAG = "CMOS_Tag";
     protected static final String HIZ_TAG = "HIZ_Tag";

     /**
      * Created lazily by getAdapter and then reused, so every IConfiguraitonTagCustomize request
      * on this item returns the same instance.
      */
     protected PortConfiguraitonTagCustomize customTagCollection = null;

    /**
     * Pin capabilities read by the remove*Tag and set*control methods; it is null until setPinInfo
     * is called, and those methods dereference it without a null check.
     */
    protected PortPin pininfor;
	/**
	 * Kept by initializeOptionSource so that the set*control methods can look up options by id.
	 */
	protected AllocatableOptionSource options;

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T getAdapter( Class<T> adapterType ) {
        // Compares the class objects by identity; any other adapter type is passed on to the
        // superclass.
        if( adapterType == IConfiguraitonTagCustomize.class ) {
            if (customTagCollection == null) {
                customTagCollection = new PortConfiguraitonTagCustomize( this );
            }
            return ( T )customTagCollection;
        }

        return super.getAdapter( adapterType );
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize( Allocatable parent, Allocator allocator ) {
        super.initialize( parent, allocator );
        // The condition key is "PORT" plus the parent's Level1 channel, e.g. "PORT3" when the
        // parent is on channel 3; getParent is read only after super.initialize has run.
        this.setCondition( new PortItemAllocatableCondition ("PORT" + getParent().getChannel(ChannelLevel.Level1)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PortItemCompositeSource(this);
    }


    /**
     * {@inheritDoc}
     */
    protected void initializeOption( Option option ) {
        // Whatever the pin supports, the option whose id matches HighdriveSelect in any letter
        // case is always masked.
        if (option.getId().equalsIgnoreCase("HighdriveSelect")) {
            option.setMasked(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.portitem";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1b";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // With Level2 channel "5" this gives "PORTx5_Item", using the literal "x" and not the
        // parent channel; getType builds the same string.
        return PORT + CHANNEL + getChannel(ChannelLevel.Level2) + ITEM;
    }


    public String getName() {
        // Unlike getId, this uses the parent's real Level1 channel, e.g. parent "1" and bit "5"
        // give "PORT15".
        return PORT + getParent().getChannel(ChannelLevel.Level1) + getChannel(ChannelLevel.Level2);
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public String getType() {
        return PORT + CHANNEL + getChannel(ChannelLevel.Level2) + ITEM;
    }

    /**
     * {@inheritDoc}
     */
    protected String parseChannel( String string ) {
        // Every occurrence of the Level2 placeholder sequence is replaced with this item's Level2
        // channel.
        return string.replace( ChannelLevel.Level2.subSequence(), getChannel(ChannelLevel.Level2) );
    }

    /**
     * {@inheritDoc}
     */
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding ){

        // The value is filled while the id is still the template; only afterwards does "_NN" in
        // the id become the channel, e.g. channel "2" turns "_NN" into "_2".
        String channel = getChannel(ChannelLevel.Level2);
        setChanTagValue(binding,channel);
        binding.setId(binding.getId().replace("_NN", channel));
        //delete useless tag from source file
        if (!this.removeDSCRTag(binding) && !this.removeODRTag(binding)
        		&& !this.removePCRTag(binding) && !this.removePODRTag(binding)) {
        	 // Reached only when none of the four remove checks claims the binding; the && chain
        	 // stops at the first check that returns true.
        	 tagSource.addBinding(binding);
        }
    }

    protected void setChanTagValue(TagBinding binding ,String channel) {
        // Only the channels "0" through "7" are handled; with any other channel the value keeps
        // its "xx" placeholder.
        switch(channel) {
    	case"0": setchan0Tagvalue(binding);break;
    	case"1": setchan1Tagvalue(binding);break;
    	case"2": setchan2Tagvalue(binding);break;
    	case"3": setchan3Tagvalue(binding);break;
    	case"4": setchan4Tagvalue(binding);break;
    	case"5": setchan5Tagvalue(binding);break;
    	case"6": setchan6Tagvalue(binding);break;
        case"7": setchan7Tagvalue(binding);break;
        }

    }
    protected boolean checkHighDrive( TagBinding binding) {
    	return binding.getId().contains(HIGHDRIVEON_TAG);
    }
    /**
     * Each setchanN method fills "xx" with a fixed string per tag group: UseOut, PullupON, OutHigh
     * and highdrive-on share one string, and NMOS, PMOS and HIZ each have their own. On channel 7,
     * for example, an OutHigh value gets "80" and an NMOS value gets "40". String.replace swaps
     * every "xx" at once, so if an id matches two groups, the earlier if wins and the later ones
     * find nothing to replace.
     */
    protected void setchan7Tagvalue(TagBinding binding){
     	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
     			||checkHighDrive(binding)) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }
        if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "40"));
        }
        if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }
        if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "C0"));
        }
    }
    protected void setchan6Tagvalue(TagBinding binding){
      	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
      			||checkHighDrive(binding)) {
      		binding.setValue(binding.getValue().replace("xx", "40"));
      	}
        if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "10"));

        }
        if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "20"));
        }
        if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "30"));
        }
    }
    /**
     * Channel 5 fills "20" for the output group and "04", "08" and "0C" for NMOS, PMOS and HIZ.
     */
    protected void setchan5Tagvalue(TagBinding binding){
      	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
      			||checkHighDrive(binding)) {
           binding.setValue(binding.getValue().replace("xx", "20"));
        }if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "04"));
         }
         if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "08"));
         }
         if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "0C"));
         }

    }
    protected void setchan4Tagvalue(TagBinding binding){
      	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
      			||checkHighDrive(binding)) {
           binding.setValue(binding.getValue().replace("xx", "10"));
         }
         if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "01"));
         }
         if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "02"));
         }
         if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "03"));
        }

    }
    protected void setchan3Tagvalue(TagBinding binding){
     	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
     			||checkHighDrive(binding)) {
          binding.setValue(binding.getValue().replace("xx", "08"));
        }
        if (binding.getId().contains(NMOS_TAG)) {
           binding.setValue(binding.getValue().replace("xx", "40"));
        }
        if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }
        if (binding.getId().contains(HIZ_TAG)) {
           binding.setValue(binding.getValue().replace("xx", "C0"));
        }

    }
    protected void setchan2Tagvalue(TagBinding binding){
       	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
       			||checkHighDrive(binding)) {
            binding.setValue(binding.getValue().replace("xx", "04"));
         }
         if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "10"));
         }
         if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "20"));
         }
         if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "30"));
         }


    }
    protected void setchan1Tagvalue(TagBinding binding){
       	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
       			||checkHighDrive(binding)) {
            binding.setValue(binding.getValue().replace("xx", "02"));
         }
         if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "04"));
         }
         if (binding.getId().contains(PMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "08"));
        }
        if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "0C"));
         }
    }
    /**
     * Channel 0 fills "01" for both the output group and NMOS, so those two groups cannot be told
     * apart by value on this channel.
     */
    protected void setchan0Tagvalue(TagBinding binding){
       	if (binding.getId().contains(USEOUT_TAG)||binding.getId().contains(PULLUPON_TAG) ||binding.getId().contains(OUTHIGH_TAG)
       			||checkHighDrive(binding)) {
           binding.setValue(binding.getValue().replace("xx", "01"));
         }
         if (binding.getId().contains(NMOS_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "01"));
         }
         if (binding.getId().contains(PMOS_TAG)) {
           binding.setValue(binding.getValue().replace("xx", "02"));
         }
         if (binding.getId().contains(HIZ_TAG)) {
            binding.setValue(binding.getValue().replace("xx", "03"));
       }
    }


    /**
     * Returns true, which drops the binding, for both highdrive tags when the pin reports
     * highdrive as "false" in any letter case.
     */
    protected boolean removeDSCRTag (TagBinding binding) {

    	boolean removeTag = false;
        if (this.FALSE.equalsIgnoreCase(pininfor.getHighDrive())) {
        /**
        * Delete useless tag about highDrive
        */
            if (binding.getId().contains(HIGHDRIVEON_TAG)
                    || binding.getId().contains(HIGHDRIVEOFF_TAG)) {              
                removeTag = true;
            }

        }
        return removeTag;
    }
    /**
     * If the pin has no Nch open drain, every drive-mode tag (CMOS, NMOS, PMOS, HIZ) is dropped;
     * if it has Nch but no Pch open drain, only the PMOS and HIZ tags are dropped.
     */
    protected boolean removeODRTag (TagBinding binding) {
    	boolean removeTag = false;
        /**
         * Delete useless tag about nch opendrain
         */
        if (this.FALSE.equalsIgnoreCase(pininfor.getNchOpenDrain())) {
             if (binding.getId().contains(CMOS_TAG)
                     || binding.getId().contains(NMOS_TAG)
                     || binding.getId().contains(PMOS_TAG)
                     || binding.getId().contains(HIZ_TAG)) {
                removeTag = true;
             }
        } else {
            /**
             * Delete useless tag about Pch opendrain
             */
            if (this.FALSE.equalsIgnoreCase(pininfor.getPchOpenDrain())) {
                if (binding.getId().contains(PMOS_TAG)
                        || binding.getId().contains(HIZ_TAG)) {
                    removeTag = true;
                }
            }
        }
        return removeTag;
    }
    /**
     * If the pin has no pull-up resistor, both the PullupON and PullupOFF tags are dropped.
     */
    protected boolean removePCRTag (TagBinding binding) {
       boolean removeTag = false;
    	// Delete useless tag about pull-up
        if (this.FALSE.equalsIgnoreCase(pininfor.getPullupRegistor())) {
            if (binding.getId().contains(PULLUPON_TAG)
                    || binding.getId().contains(PULLUPOFF_TAG)) {
            	removeTag =true;
            }
        }
        return removeTag;

    }
    protected boolean removePODRTag (TagBinding binding) {
        boolean removeTag = false;
        // An input-only pin ("I" in any case) gets no OutHigh or OutLow tags; any other direction
        // value keeps them.
        if ("I".equalsIgnoreCase(pininfor.getPinInputOutpute())) {
            if (binding.getId().contains(OUTHIGH_TAG)
                    || binding.getId().contains(OUTLOW_TAG)) {
                removeTag = true;
            }
        }
        return removeTag;
    }
    /**
     * {@inheritDoc}
     */
    protected void initializePin( AllocatablePinSource pinSource, PinBinding binding ){
        //set pin info
        String parentChannel = getParent().getChannel(ChannelLevel.Level1);
        // Only the binding whose id is exactly "Pin_Bit" has "cc" in its name and function id
        // replaced by the parent's Level1 channel; every binding is added, whether changed or not.
        if ("Pin_Bit".equals(binding.getId())){

            binding.setName(binding.getName().replace("cc", parentChannel));
            binding.setFunctionId(binding.getFunctionId().replace("cc", parentChannel));
        }
        //bind pin file
        pinSource.addBinding(binding);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass prepares the source first; the reference is then kept for setpingroup,
        // which also needs pininfor to be set already.
        super.initializeOptionSource(optionSource);
    	options = optionSource;
    	setpingroup();
    }

    /**
     * Each control only sets masks and never clears them, so the calls give the same result in any
     * order.
     */
    protected void setpingroup (){
    	setInoutcontrol();
    	setPullcontrol();
    	setOpendraincontrol();
    	setHighdrivecontrol();
    }
    protected void setInoutcontrol() {
    	// Here the direction and the "false" flags are compared case-sensitively, unlike in the
    	// remove checks. An input pin hides the Out choice and the Output1 option, an output pin
    	// hides the In choice, and any other value masks nothing.
    	if ("I".equals(pininfor.getPinInputOutpute())) {
    		options.getOption("UseStatus").getItem("Out").setMasked(true);
    		options.getOption("Output1").setMasked(true);
    	} else if ("O".equals(pininfor.getPinInputOutpute())) {
    		options.getOption("UseStatus").getItem("In").setMasked(true);
    	}
    }
    protected void setPullcontrol(){
    	if ("false".equals(pininfor.getPullupRegistor())) {
    		options.getOption("Pullup").setMasked(true);
    	}
    }
    protected void setOpendraincontrol(){
    	// Without Nch open drain the whole Opendrain option is masked. Otherwise single items are
    	// masked: PChanel when Pch is "false", and HiZ when its flag is "false" or empty.
    	if ("false".equals(pininfor.getNchOpenDrain())) {
    		options.getOption("Opendrain").setMasked(true);
    	} else {
    		if ("false".equals(pininfor.getPchOpenDrain())) {
        		options.getOption("Opendrain").getItem("PChanel").setMasked(true);
        	}
    		if ("false".equals(pininfor.getHizOpenDrain())||"".equals(pininfor.getHizOpenDrain())) {
        		options.getOption("Opendrain").getItem("HiZ").setMasked(true);
        	}
    	}
    }
    protected void setHighdrivecontrol(){
    	if ("false".equals(pininfor.getHighDrive())) {
    		options.getOption("Highdrive").setMasked(true);
    	}
    }
    /**
     * Must be called before initializeTag and initializeOptionSource run, because both read
     * pininfor.
     */
    public void setPinInfo(PortPin pininfo) {
          pininfor = pininfo;
    }
    public PortPin getPinInfo() {
        return pininfor;
  }
    protected void addPSRtag(AllocatableTagSource tagSource, String tagValue) {
        // The expected pin name, e.g. parent channel "1" and bit "5" give "P15".
        String pin = "P" + getParent().getChannel(ChannelLevel.Level1) + getChannel(ChannelLevel.Level2);
        // tagValue must split on "_" into at least five parts, or indexing throws. Part 4 must
        // equal the pin name and part 3 becomes both id and key: "a_b_c_KEY_P15" adds tag KEY on
        // pin P15 and is ignored on every other pin.
        String[] tagItems = tagValue.split("_");
        if (!pin.equals(tagItems[4])) {
            return ;
        }
        TagBinding tag = new TagBinding();
        String key = tagItems[3];
        tag.setId(key);
        tag.setKey(key);
        tag.setValue(tagValue);
        // This tag is added directly, without the value filling or remove checks that
        // initializeTag applies.
        tag.setCondition(new PinCondition());
        tagSource.addBinding(tag);
    }

}
