package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 *
 *          Abstract class of port item.
 */
public abstract class AbstractPortItem extends EditorGeneratedAllcatable
{
   private static final String CHANNEL = "x";
   private static final String ITEM = "_Item";
   /**
    * This placeholder in pin names and function ids is replaced with the parent channel by
    * initializePin.
    */
   private static final String PORTCHANNEL 	= "cc";
   private static final String FALSE = "false";
   /**
    * This is the length of "PORT". A longer portmode, such as "APORT", carries a one-character
    * prefix.
    */
   private static final int PORTLENGTH = 4;
   /** Tag customization of this allocatable. */
   private PortConfiguraitonTagCustomize customTagCollection;
   /** This is the port pin information that has been parsed. */
   protected PortPin pininfor;
   /** This represents the  modes of port */
   protected String portmode;
   protected AllocatableOptionSource options;
   /**
   * @internal
   * @param adapterType adapter type.
   * @return the customize class of each allocatable
   */
  @Override
  public <T> T getAdapter(Class<T> adapterType)
  {
     if (adapterType == IConfiguraitonTagCustomize.class)
     {
        if (customTagCollection == null)
        {
           customTagCollection = new PortConfiguraitonTagCustomize(this);
        }
        return (T) customTagCollection;
     }

     return super.getAdapter(adapterType);
  }

  /**
   * Initialize allocatable
   * @param parent it is used to access to its parent content when generating code
   * @param allocator allocator
   */
  @Override
  public void initialize(Allocatable parent, Allocator allocator)
  {
     super.initialize(parent, allocator);     
     // portmode must be set before this runs. The condition key is the mode plus the parent
     // channel, e.g. "APORT" and "0" give "APORT0".
     PortCheckAllocatableCondition condition = new PortCheckAllocatableCondition(portmode + getParent().getChannel(ChannelLevel.Level1));
     this.setCondition(condition);
  }

  /**
   * Get ID of setting
   * @return setting ID
   */
	@Override
	protected String getSettingId() {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portitem2";
	}
	/**
	 * @internal
	 * @return base id: portmode+x+block+_Item
	 */
	@Override
	public String getId() {
	    // Example: mode "PORT" and bit channel "3" give "PORTx3_Item". getType returns the same
	    // string.
	    return this.portmode + CHANNEL + this.getChannel(ChannelLevel.Level2) + ITEM;
	}
	 /**
     * @internal
     * @return Name of pins
     */
    public String getName()
    {
    	// Dropping "ORT" shortens the mode: "PORT", port "0" and bit "3" give "P0_3", while
    	// "APORT" gives "AP0_3".
    	return this.portmode.replace("ORT", "") + this.getChannel(ChannelLevel.Level1) + "_" + this.getChannel(ChannelLevel.Level2);
    }

    /**
     * @internal
     * @return type : portmode+x+block+_Item
     */
    @Override
    public String getType()
    {
       return this.portmode + CHANNEL + this.getChannel(ChannelLevel.Level2) + ITEM;
    }
  
  	/**
  	 * Get Pullup or Pulldown Option Mastked
  	 * @param binding tag binding
  	 * @return true/false
  	 */
	private Boolean getPullupPulldownOptionMastked(TagBinding binding)
	{
		if (binding.getId().equalsIgnoreCase("resistorpullupuse")){
			// Resistor use tags are dropped when resistorstatus, or its matching pullup or
			// pulldown item, is missing.
			if (options.getOption("resistorstatus") == null ||  options.getOption("resistorstatus").getItem("resistorPullup") == null){
				return true;
			}
		}else if (binding.getId().equalsIgnoreCase("resistorpulldownuse")){
			if (options.getOption("resistorstatus") == null || options.getOption("resistorstatus").getItem("resistorPulldown") == null){
				return true;
			}
		}else if(binding.getId().equalsIgnoreCase("upfuncEnableflag") || binding.getId().equalsIgnoreCase("downfuncEnableflag") ){
			if (options.getOption("resistorstatus") == null){
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Get Input buffer option mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getInputbufferOptionMastked(TagBinding binding)
	{		
		// Every input buffer tag returns early when the option is missing. This keeps the
		// inputbuffer lookup below from running on a null option.
		if (options.getOption("inputbuffer") == null){
			if(binding.getId().equalsIgnoreCase("inputbuffershmt1") || 
					binding.getId().equalsIgnoreCase("inputbuffershmt4") || 
					binding.getId().equalsIgnoreCase("inputbufferttl") || 
					binding.getId().equalsIgnoreCase("inputbuffershmtmsc")){
				return true;
			}else if( binding.getId().equalsIgnoreCase("pisuse") || 
					binding.getId().equalsIgnoreCase("inputbuffershmt")){
				return true;
			}
		}
		
		if(binding.getId().equalsIgnoreCase("inputbufferttl") || 
				binding.getId().equalsIgnoreCase("inputbuffershmtmsc") || 
				binding.getId().equalsIgnoreCase("inputbuffershmt")){
			if (options.getOption("inputbuffer").getItem("ttlItem") == null){
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Get Driverstrength Mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getDriverstrengthMastked(TagBinding binding)
	{		
		// contains matches any tag id with drivestrengthhigh in it, not only one exact id.
		if (binding.getId().equalsIgnoreCase("drivestrengthlower") || binding.getId().contains("drivestrengthhigh")){
			if (options.getOption("drivestrength") == null){
				return true;
			}
		}
			
		return false;
	}
	
	/**
	 * Get Resistor Option Mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getResistorOptionMastked(TagBinding binding)
	{	
		if (binding.getId().equalsIgnoreCase("drivestrengthlower")){
			if (options.getOption("resistorstatus") == null){
				return true;
			}
		}

		return false;
	}

	/**
	 * Get Output Invert Option Mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getOutputInvertedOptionMastked(TagBinding binding)
	{		
		if (options.getOption("OutputInverted") == null){
			if(binding.getId().equalsIgnoreCase("outputinvertedfuncEnableflag")){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Get Bidirectional Option Mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getBidirectionalOptionMastked(TagBinding binding)
	{
		if (options.getOption("bidirectional") == null){
			if (binding.getId().equalsIgnoreCase("bidirectionalfuncEnableflag")
					|| binding.getId().contains("bidirectional")){
				return true;
			}
		}		
		
		return false;
	}	
	
	/**
	 * Get Opendain Option Mastked
	 * @param binding tag binding
	 * @return true/false
	 */
	private Boolean getOpendainOptionMastked(TagBinding binding)
	{
		if (binding.getId().equalsIgnoreCase("opendrainfuncEnableflag") 
				|| binding.getId().contains("Opendrain")){
			if (options.getOption("Opendrain") == null){
				return true;
			}
		}		
		
		return false;
	}
	
	/**
	 * @internal
	 * Overwrite the super method
	 * @param tagSource
	 * @param binding
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		boolean isMasked = false;
		// Prefixed port modes: insert the prefix into the tag values
		if (this.portmode.length() > PORTLENGTH){
			binding.setValue(binding.getValue().replace("_PORT_P", "_PORT_" + this.portmode.charAt(0) + "P"));
			if ("portmode".equalsIgnoreCase(binding.getId())){
				binding.setValue(this.portmode);
			}
		}

		// Every check runs, and a tag is dropped if any one of them masks it. Each check reads
		// options, which is set in initializeOptionSource.
		isMasked = getBidirectionalOptionMastked(binding);
		isMasked |= getOutputInvertedOptionMastked(binding);
		isMasked |= getOpendainOptionMastked(binding);
		isMasked |= getPullupPulldownOptionMastked(binding);
		isMasked |= getInputbufferOptionMastked(binding);
		isMasked |= getResistorOptionMastked(binding);
		isMasked |= getDriverstrengthMastked(binding);		
		
		if (!isMasked){
			tagSource.addBinding(binding);
		}

	}
	/**
	 * @internal
	 * Overwrite the super method
	 * @param pinSource
	 * @param binding
	 */

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		String parentChannel = this.getParent().getChannel(ChannelLevel.Level1);

		// Only Pin_Bit bindings are renamed; all others are added unchanged. Example with parent
		// channel "2": a name such as "Pcc_3" becomes "P2_3", or "AP2_3" for mode "APORT".
		if ("Pin_Bit".equals(binding.getId())){
			if(this.portmode.length() > PORTLENGTH && binding.getName().startsWith("P")){
				binding.setName(this.portmode.charAt(0) + binding.getName().replace(PORTCHANNEL, parentChannel));
				binding.setFunctionId(this.portmode.charAt(0) + binding.getFunctionId().replace(PORTCHANNEL, parentChannel));
			}else{
				binding.setName(binding.getName().replace(PORTCHANNEL, parentChannel));
				binding.setFunctionId(binding.getFunctionId().replace(PORTCHANNEL, parentChannel));
			}
		}

		pinSource.addBinding(binding);
	}
	
	/**
	 * @internal
	 * Overwrite the super method
	 * @param optionSource
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		
		// options is stored before setpingroup because every control method below reads it.
		// pininfor must already be set through setPinInfo.
		this.options = optionSource;
		
		setpingroup();
	}

	/**
	 * Set Pin group control
	 */
	protected void setpingroup(){
		
		/* Enable/disable Use function */
		setInoutcontrol();
	
		/* Enable/disable the bidirectional function */		
		setBidirectioncontrol();		
		
		/* Enable/disable Output1 */
		setOutput1control();
		
		/* Enable/disable the Output invert function */
		setOutputInvertedcontrol();
		
		/* Enable/disable safe trigger in safety pin mode */
		setSafemode();
	
		/* Enable/disable Pull-up/pull-down */
		setPullupdowncontrol();
	
		/* Enable/disable pin input buffer */
		setInputbuffercontrol();
	
		/* Enable/disable drive strength cortrol */
		setDrivestrengthcontrol();  
	
		/* Enable/disable Open dain cortrol */
		setOpendraincontrol();
		
		/* Enable/disable Edge control */
		setEdgecontrol();
	}

	/**
	 * Set Inout pin control
	 */
	protected void setInoutcontrol(){
			/* Enable/disable Use function */
			if ("I".equals(pininfor.getPinInputOutput())) {
				// Input-only pins lose the Out choice and output-only pins lose the In choice. Any
				// other value keeps both.
				options.getOption("UseStatus").getItem("Out").setMasked(true);
			}else if("O".equals(pininfor.getPinInputOutput()))	{
				options.getOption("UseStatus").getItem("In").setMasked(true);
			}

	}
	
	/**
	 * Set bidirection pin control
	 */
	protected void setBidirectioncontrol(){
		/* Enable/disable the bidirectional function */
		if (FALSE.equals(pininfor.getBidirectionRegister())) {
			// Only the exact string "false" masks. An empty or differently cased value leaves the
			// option enabled, and the same holds for every FALSE test in this class.
			options.getOption("bidirectional").setMasked(true);
		}
	}

	/**
	 * Set output1 pin control
	 */
	protected void setOutput1control(){
			/* Enable/disable Output1 */
			if ("I".equals(pininfor.getPinInputOutput()) 
					|| FALSE.equals(pininfor.getPinregister()))	{
				// The selection is forced to Output1disable before masking, so the hidden option
				// still carries a defined value.
				options.getOption("Output1").setSelection("Output1disable");
				options.getOption("Output1").setMasked(true);
			}
		}

	/**
	 * Set OutputInverted pin control
	 */
	protected void setOutputInvertedcontrol(){
			/* Enable/disable the Output invert function */
			if ("I".equals(pininfor.getPinInputOutput()) 
					|| FALSE.equals(pininfor.getOutputInverted())) {
				options.getOption("OutputInverted").setMasked(true);
			}
		}

	/**
	 * Set safe mode pin control
	 */
	protected void setSafemode(){				
			/* Enable/disable safe trigger in safety pin mode */
			if(FALSE.equals(pininfor.getSafeSelection()))
			{
				options.getOption("Safetrigger").setMasked(true);
			}else
			{
				// Even when safe selection is available, trigger items 4 to 7 are always hidden.
				options.getOption("Safetrigger").getItem("trigger4Item").setMasked(true);
				options.getOption("Safetrigger").getItem("trigger5Item").setMasked(true);
				options.getOption("Safetrigger").getItem("trigger6Item").setMasked(true);
				options.getOption("Safetrigger").getItem("trigger7Item").setMasked(true);
			}
		}
    
	/**
	 * Set pullup and pulldown pin control
	 */
	protected void setPullupdowncontrol(){
			/* Enable/disable Pull-up/pull-down */
			if (FALSE.equals(pininfor.getPullupRegister()) && FALSE.equals(pininfor.getPulldownRegister())) {
				// If both resistors are absent, the whole option is hidden. If only one is absent,
				// only its item is hidden.
				options.getOption("resistorstatus").setMasked(true);
			}else if(FALSE.equals(pininfor.getPullupRegister())){
				options.getOption("resistorstatus").getItem("resistorPullup").setMasked(true);
			}else if(FALSE.equals(pininfor.getPulldownRegister())){
				options.getOption("resistorstatus").getItem("resistorPulldown").setMasked(true);
			}
		}
  
	/**
	 * Set input buffer pin control
	 */
	protected void setInputbuffercontrol(){		
			/* Enable/disable pin input buffer */
			if (FALSE.equals(pininfor.getInputbuffer())) {
				options.getOption("inputbuffer").setMasked(true);
			}else if(FALSE.equals(pininfor.getInputBufferttl())){
				// shmtmscItem is hidden in both remaining branches. ttlItem is hidden as well when
				// TTL is not supported.
				options.getOption("inputbuffer").getItem("ttlItem").setMasked(true);
				options.getOption("inputbuffer").getItem("shmtmscItem").setMasked(true);
			}else{
				options.getOption("inputbuffer").getItem("shmtmscItem").setMasked(true);
			}
	}

	/**
	 * Set drive strength pin control
	 */
	protected void setDrivestrengthcontrol(){
			/* Enable/disable drive strength cortrol */
			if (FALSE.equals(pininfor.getDrivestrength())) {
				options.getOption("drivestrength").setMasked(true);
			}else if(FALSE.equals(pininfor.getUniversalCharacteristic())){
				// StrengthItem2 and highItem are hidden, and the rest of drivestrength stays
				// available.
				options.getOption("drivestrength").getItem("StrengthItem2").setMasked(true);
				options.getOption("drivestrength").getItem("highItem").setMasked(true);
			}
		}

	/**
	 * Set open drain pin control
	 */
	protected void setOpendraincontrol(){
			/* Enable/disable Open dain cortrol */
			if (FALSE.equals(pininfor.getOpenDrain())) {
                   options.getOption("Opendrain").setMasked(true);
            }
		}
	/**
	 * Mask the edge control options
	 */
	protected void setEdgecontrol(){
			// Edge options are masked for every pin, whatever its pin information says.
			options.getOption("pinlevel").setMasked(true);  
			options.getOption("enabledne").setMasked(true);  
			options.getOption("EdgeSelect").setMasked(true);  
	}
	/**
	 * @internal
	 * Set Pin information
	 * @param pininfo : pin information
	 */

	public void setPinInfo(PortPin pininfo)
	{
		this.pininfor = pininfo;
	}
	/**
	 * @internal
	 *
	 * @return port mode
	 */
	public String getPortMode() {
		return portmode;
	}
	/**
	 * @internal
	 *
	 * @return pin information
	 */
	public PortPin getPinInfo() {
		return pininfor;
	}
}
