/*
 * Represents one pin of a port, created by PortChan with a level-one unit, a level-two bit and a
 * PortPin description. The description drives two filters. Option setup masks the choices the pin
 * lacks, and tag setup rewrites the "_xx_" placeholder for the bit and drops bindings for
 * registers the pin does not have. setPinInfo must run before tag and option initialisation, since
 * both dereference the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class PortItem extends EditorGeneratedAllcatable {

	protected static final String ITEM = "_Item";
	protected static final String CHANNEL = "x";
	protected static final String PORT = "PORT";
	protected static final String FALSE = "false";
	
	protected static final String USEIN_TAG = "UseIn";
	protected static final String UNUSE_TAG = "Unuse";
	protected static final String PULLUPON_TAG = "PullupON";
	protected static final String PULLUPOFF_TAG = "PullupOFF";
	protected static final String TTLBUFFERON_TAG = "TTLbufferON";
	protected static final String TTLBUFFEROFF_TAG = "TTLbufferOFF";
	protected static final String NCHON_TAG = "NchON";
	protected static final String NCHOFF_TAG = "NchOFF";
	protected static final String OUTHIGH_TAG = "OutHigh";
	protected static final String OUTLOW_TAG = "OutLow";
	protected static final String PMC_TAG="Pmc";
	protected static final String INPUTBUFFER3OFF_TAG ="InputBuffer3OFF";
	protected static final String INPUTBUFFER3ON_TAG = "InputBuffer3ON";

	

	protected PortConfiguraitonTagCustomize	customTagCollection;
	protected PortPin pininfor;
	
	protected AllocatableOptionSource options;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
		    if (customTagCollection == null){
                customTagCollection = new PortConfiguraitonTagCustomize(this);
		    }
			return (T)customTagCollection;
		}
		return super.getAdapter(adapterType);
	}
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		
		// Uses the item's own level-one unit, which PortChan set from the pin name. The condition
		// therefore finds "PORT" plus the unit plus "_Check" beside this item under the parent.
		setCondition(new PortItemAllocatableCondition(PORT + this.getChannel(ChannelLevel.Level1)));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortItemCompositeSource(this);
	}

	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem2";
	}
	protected String getBindingId() {
		return null;
	}

	@Override
	public String getId() {
		 // Unit "13" and bit "7" give "P137" for both id and name.
		 return "P" + this.getChannel(ChannelLevel.Level1) + this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getName() {
		return "P" + this.getChannel(ChannelLevel.Level1) + this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getType() {
		// The type ignores the unit, so items with the same bit share one type across ports, for
		// example "PORTx7_Item" for bit 7.
		return "PORTx" + this.getChannel(ChannelLevel.Level2)+"_Item";
	}

	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level2.subSequence(), this.getChannel(ChannelLevel.Level2));
	}
	
	/**
	 * The bit placeholder is rewritten before filtering. The binding is added only when no removal
	 * rule claims it, and evaluation stops at the first rule that does.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String channel = getChannel(ChannelLevel.Level2);
		setChanTagValue(binding, channel);
		
		//tag remove
		if (!removePUTag(binding) && !removePMTag(binding) && !removePIMTag(binding) && !removePOMTag(binding) && !removePTag(binding) && !removePITHLTag(binding) && !removePMCTag(binding))
		{
			tagSource.addBinding(binding);			
		}
		
	}
	
	/**
	 * Bits 0 to 7 replace every "_xx_" with _01_, _02_, _04_, _08_, _10_, _20_, _40_ or _80_ in
	 * turn, so bit "3" gives "_08_". Any other bit, such as "8", leaves the value unchanged.
	 */
	protected void setChanTagValue(TagBinding binding, String channel){
		switch (channel) {
		case "0":
			binding.setValue(binding.getValue().replace( "_xx_", "_01_"));
			break;
		case "1":
			binding.setValue(binding.getValue().replace( "_xx_","_02_"));
			break;
		case "2":
			binding.setValue(binding.getValue().replace( "_xx_", "_04_"));
			break;
		case "3":
			binding.setValue(binding.getValue().replace( "_xx_", "_08_"));
			break;
		case "4":
			binding.setValue(binding.getValue().replace( "_xx_", "_10_"));
			break;
		case "5":
			binding.setValue(binding.getValue().replace( "_xx_", "_20_"));
			break;
		case "6":
			binding.setValue(binding.getValue().replace( "_xx_", "_40_"));
			break;
		case "7":
			binding.setValue(binding.getValue().replace( "_xx_", "_80_"));
			break;
		default:
		    break;
		}
	}
	/**
	 * Drops the use-status bindings (Unuse, UseIn, UseOut, taguse_NN) when the PM register flag
	 * equals "false", ignoring case.
	 */
	protected boolean removePMTag(TagBinding binding){
		boolean removeTag = false;
		if (FALSE.equalsIgnoreCase(this.pininfor.getPmRegister())){
		    if (binding.getId().contains(UNUSE_TAG) || binding.getId().contains(USEIN_TAG)|| binding.getId().contains("UseOut") || binding.getId().contains("taguse_NN")){
				removeTag = true;
			}
		}
		return removeTag;
	}
	/**
	 * This rule and the PIM, POM, P and PITHL rules below share one shape. When the pin's flag
	 * equals "false" ignoring case, any binding whose id contains either of the paired on/off tag
	 * names is dropped. A null or other flag keeps everything.
	 */
	protected boolean removePUTag(TagBinding binding){
		boolean removeTag = false;
		if (FALSE.equalsIgnoreCase(this.pininfor.getPullup())){
			if(binding.getId().contains(PULLUPON_TAG) || binding.getId().contains(PULLUPOFF_TAG)){
				removeTag = true;
			}
		}
		return removeTag;
	}
	
	/**
	 * This rule works the other way round. A binding with "Pmc" in its id survives only when the
	 * PMC flag is "true" ignoring case, so null or any other value drops it. Ids without "Pmc" are
	 * never dropped here.
	 */
	protected boolean removePMCTag(TagBinding binding){
		boolean	removeTag = false;
		if (binding.getId().contains(PMC_TAG)){
			if (!"true".equalsIgnoreCase(this.pininfor.getPmcRegister())){
				removeTag = true;
			}
			else {
				removeTag = false;
			}
		}
		
		return removeTag;
	}	
	
		
		protected boolean removePIMTag(TagBinding binding){
			boolean removeTag = false;
			if (FALSE.equalsIgnoreCase(this.pininfor.getTTLbuffer())){
				if(binding.getId().contains(TTLBUFFERON_TAG) || binding.getId().contains(TTLBUFFEROFF_TAG)){
					removeTag = true;
				}
			}
			return removeTag;
		}
		protected boolean removePOMTag(TagBinding binding){
			boolean removeTag = false;
			if (FALSE.equalsIgnoreCase(this.pininfor.getNchOpenDrain())){
				if(binding.getId().contains(NCHON_TAG) || binding.getId().contains(NCHOFF_TAG)){
					removeTag = true;
				}
			}
			return removeTag;
		}
		protected boolean removePTag(TagBinding binding){
			boolean removeTag = false;
			if (FALSE.equalsIgnoreCase(this.pininfor.getPRegister())){
				if(binding.getId().contains(OUTHIGH_TAG) || binding.getId().contains(OUTLOW_TAG)){
					removeTag = true;
				}
			}
			return removeTag;
		}

		protected boolean removePITHLTag(TagBinding binding){
			boolean removeTag = false;
			if (FALSE.equalsIgnoreCase(this.pininfor.getInputBuffer())){
				if(binding.getId().contains(INPUTBUFFER3ON_TAG) || binding.getId().contains(INPUTBUFFER3OFF_TAG)){
					removeTag = true;
				}
			}
			return removeTag;
		}
	/**
	 * Only the "Pin_Bit" binding has "cc" replaced in its name and function id by the parent's
	 * level-one channel. Every binding is added either way, and a parent must exist.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String parentChannel = this.getParent().getChannel(ChannelLevel.Level1);
		if ("Pin_Bit".equals(binding.getId()))
		{
			binding.setName(binding.getName().replace("cc", parentChannel));
			binding.setFunctionId(binding.getFunctionId().replace("cc", parentChannel));
		}

		pinSource.addBinding(binding);
	}
	
	@Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
		// Must be stored before setpingroup, because each mask helper reads this.options.
		this.options= optionSource;
		setpingroup();
	}
	
	/**
	 * These helpers compare against exact lowercase "false", so a flag of "FALSE" or null leaves
	 * the option unmasked.
	 */
	protected void setpingroup(){
		setInoutControl();
		setPullupControl();
		setTTLbufferControl();
		setNchControl();
		setInputBufferControl();
		setSlowModeControl();
		setOutput1Control();
	
	}
	
	
	/**
	 * Direction "I" hides the Out choice and "O" hides the In choice. Any other value, including
	 * null, leaves both choices available.
	 */
	protected void setInoutControl(){
		if("I".equals(pininfor.getPinInputOutput())){
			options.getOption("UseStatus").getItem("Out").setMasked(true);
		}else if("O".equals(pininfor.getPinInputOutput())){
			options.getOption("UseStatus").getItem("In").setMasked(true);
		}
	
	}
	
	protected void setPullupControl(){
		if("false".equals(pininfor.getPullup())){
			options.getOption("Pullup").setMasked(true);
		}
	
	
	}
	
	/**
	 * Masks only the TTLbufferUse item, leaving the rest of the TTLbuffer option available.
	 */
	protected void setTTLbufferControl(){
		if("false".equals(pininfor.getTTLbuffer())){
			options.getOption("TTLbuffer").getItem("TTLbufferUse").setMasked(true);
			
		}
	}
	protected void setNchControl(){
		if("false".equals(pininfor.getNchOpenDrain())){
			options.getOption("Nch").setMasked(true);
		}
	
	
	}
	
	/**
	 * Masks the whole TTLbuffer option, not a single item, when the input buffer flag is "false".
	 */
	protected void setInputBufferControl(){
		if("false".equals(pininfor.getInputBuffer())){
		    options.getOption("TTLbuffer").setMasked(true);
		}
	
	}
	protected void setSlowModeControl(){
		if("false".equals(pininfor.getPsrselRegister())){
			options.getOption("SlowModeSet").setMasked(true);
			
		}
	
	}
	
	protected void setOutput1Control(){
		if("false".equals(pininfor.getPRegister())){
			options.getOption("Output1").setMasked(true);
		}
	
	
	}
	
	public void setPinInfo(PortPin pininfo) {
		this.pininfor= pininfo;
		
	}
	
}
