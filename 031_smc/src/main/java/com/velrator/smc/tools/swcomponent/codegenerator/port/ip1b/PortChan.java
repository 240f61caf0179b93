/*
 * Models one port channel in the editor, built from a list of PortPin descriptors and identified
 * as "PORT" plus its level-1 channel. initialize sets the channel's condition and creates one
 * PortItem child per pin. When the option source is set up, the channel-wide "All" options that
 * some pin cannot support are masked. An optional PDR default value becomes a tag binding.
 * Deserialization goes through PortAllocatableDeserializer, and the tag-customize adapter is
 * created lazily on first request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PortChanAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class PortChan extends EditorGeneratedAllcatable {
	
	/**
	 * Created on the first IConfiguraitonTagCustomize request and cached, so later requests return
	 * the same instance.
	 */
	protected PortConfiguraitonTagCustomize customTagCollection;
	protected static final String PORT = "PORT";
	protected static final String CHAN = "_Chan";
	protected static final String FALSE = "false";
	/**
	 * Pin descriptors for this channel. They are null after the no-argument constructor.
	 * addPortChanChildren tolerates that, but the four mask methods iterate this list without a
	 * check.
	 */
	protected List<PortPin> portninfor;
	protected String pinpack;
	/**
	 * A PDR tag is added only when this value is non-null and non-empty.
	 */
	protected String pdrdefaultValue;
	protected String pdrTgaId = "PDR_DEFAULT_TAG";
	protected String pdrTgaKey = "PDR_DEFAULT"; 
	protected TrueCondition condTrue = new TrueCondition(); 
	protected ArrayList<PortPin> tempportninfor;
	protected PortPin tempportPin;
	public PortChan() {
		super();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortChanCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// For a level-1 channel of "3", the condition is built from "PORT3".
		setCondition(new PortChanAllocatableCondition(PORT + getChannel(ChannelLevel.Level1)));
		addPortChanChildren();
	}

	/**
	 * Adds one child per pin, in list order. Each child's level-2 channel is the pin name from its
	 * third character on, so a pin named "P31" gives "1".
	 */
	protected void addPortChanChildren() {
		PortItem portmn;
		if ( portninfor != null) {
			for (int i = 0; i < portninfor.size(); i ++){
				portmn = addNewPortItem();
				portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
				portmn.setPinInfo(portninfor.get(i));	
				addChild(portmn);
			}
		}	
	}

	/**
	 * Overridable factory, so a subclass can supply its own PortItem type.
	 */
	protected PortItem addNewPortItem() {
		return new PortItem();
	}

	/**
	 * Masks only the option whose id matches "HighdriveSelectAll", ignoring case.
	 */
	protected void initializeOption(Option option) {
		if (option.getId().equalsIgnoreCase("HighdriveSelectAll")) {
			option.setMasked(true);
		}
	}
	
	protected AllocatableOptionSource options;

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Stored before setpingroupAll runs, because every mask method reads options through this
		// field.
		options = optionSource;
		setpingroupAll();
	}
	
	protected void setpingroupAll() {
		
		setInoutAllcontrol();
		
		setPullAllcontrol();
		
		setOpendrainAllcontrol();
		
		setHighdriveAllcontrol();
	}
	
	/**
	 * The first input-only ("I") pin masks the OutAll item and the whole Output1All option. The
	 * first output-only ("O") pin masks the InAll item. The flags only stop the same mask from
	 * being set again.
	 */
	protected void setInoutAllcontrol(){
		boolean imaskFlag = false;
		boolean omaskFlag = false;
		for (int i = 0; i<portninfor.size(); i++){
			if ("I".equals(portninfor.get(i).getPinInputOutpute()) && !imaskFlag){
				options.getOption("UseStatusAll").getItem("OutAll").setMasked(true); 
				options.getOption("Output1All").setMasked(true);
				imaskFlag = true;
			}else if ("O".equals(portninfor.get(i).getPinInputOutpute()) && !omaskFlag){
				options.getOption("UseStatusAll").getItem("InAll").setMasked(true);
				omaskFlag = true;
			}
		}
	}
	
	/**
	 * If any pin reports "false" for its pull-up resistor, PullupAll is masked for the whole
	 * channel.
	 */
	protected void setPullAllcontrol(){
		boolean pullupmaskFlag = false;
		for (int i = 0; i < portninfor.size(); i++){
			if (FALSE.equals(portninfor.get(i).getPullupRegistor()) && !pullupmaskFlag){
				options.getOption("PullupAll").setMasked(true);
				pullupmaskFlag = true;
			}
		}
	}
	
	/**
	 * A pin without N-channel open drain masks all of OpendrainAll. Otherwise, a pin without
	 * P-channel open drain masks only the PChanelAll item, and only while the whole option is
	 * still unmasked. If pin A lacks only P-channel, PChanelAll is masked; a later pin B lacking
	 * N-channel then masks the whole option as well.
	 */
	protected void setOpendrainAllcontrol(){
		boolean opendrainmaskFlag =  false;
		boolean pChanelmaskFlag = false;
		for (int i = 0; i < portninfor.size(); i++){	
			if (FALSE.equals(portninfor.get(i).getNchOpenDrain()) && !opendrainmaskFlag){ 
			    options.getOption("OpendrainAll").setMasked(true); 
			    opendrainmaskFlag = true;
			}else if (FALSE.equals(portninfor.get(i).getPchOpenDrain()) && !pChanelmaskFlag && !opendrainmaskFlag){
				 options.getOption("OpendrainAll").getItem("PChanelAll").setMasked(true);
				 pChanelmaskFlag = true;
			}
		}
	}
	
	/**
	 * If any pin reports "false" for high drive, HighdriveAll is masked.
	 */
	protected void setHighdriveAllcontrol(){
		boolean highdrivemaskFlag = false;
		for (int i = 0; i < portninfor.size(); i++){
			if (FALSE.equals(portninfor.get(i).getHighDrive()) && !highdrivemaskFlag){
				options.getOption("HighdriveAll").setMasked(true);
				highdrivemaskFlag = true;
			}
		}
	}
	
	public PortChan(List<PortPin> portnInfor) {
		super();
		portninfor = portnInfor;
	}
	public PortChan(List<PortPin> portnInfor, String pdrDefaultValue) {
		super();
		portninfor = portnInfor;
		this.pdrdefaultValue = pdrDefaultValue;
	}
	
	public void setPinpack(String pinpack) {
		this.pinpack = pinpack;
	}

	public List<PortPin> getPortnInfo(){
		return portninfor; 	
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new PortAllocatableDeserializer(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.portchan"; 
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1b";  
	}
	
	/**
	 * Binds id "PDR_DEFAULT_TAG" and key "PDR_DEFAULT" to the given value, under an always-true
	 * condition.
	 */
	protected void setPDRTag(AllocatableTagSource tagSource, String tagVal) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue(tagVal);
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		if ((pdrdefaultValue!= null) && (!pdrdefaultValue.isEmpty())) {
			setPDRTag(tagSource,pdrdefaultValue);
		}
		return tagSource;
	}
	
	/**
	 * getId and getType give the same string, "PORT3_Chan" for channel "3". PortDeserializer
	 * relies on this shape: it matches the "_Chan" suffix and reads the channel from character 4.
	 */
	@Override
	public String getId() {
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}

	/**
	 * The same as the id, but without the "_Chan" suffix.
	 */
	public String getName() {
		return PORT + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}
	/**
	 * Replaces every level-1 placeholder in the string with this channel's value.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
}
