/*
 * RX130 variant of the SPI mode allocatable. It supplies RX130 adapters, the composite, command
 * children and code templates. It trims the inherited options, tags, interrupts and pins by mode,
 * the slave and transmit flags, and pin count. The same name lists drive both option masking and
 * tag cutting. maskListRX130 always applies, and maskListRX130pin48 applies only when pinCount is
 * "48". Tag cutting runs first, so a cut binding never reaches updateTagValue or the base
 * initializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.SpiModePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui.RX130SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX130SPIMode extends AbstractSPIMode {

	/**
	 * Masked as options on every RX130 configuration; cutTag also drops tags whose ids start with
	 * each name followed by an underscore.
	 */
	protected String[] maskListRX130 = {
			"Swap","PriRx","PriExSpi"
	};
	
	/**
	 * Used only when pinCount is "48", in line with initializePin skipping the SSL1 and SSL3 pins.
	 */
	protected String[] maskListRX130pin48 = {
			"ChkSSL1","SSL1Pol","ChkSSL3","SSL3Pol"
	};
	
	/**
	 * Prefixes of tags cut in slave configuration, compared with startsWith.
	 */
	protected String[] tagCutSLAVE = {
			"MosiIdle", "regSPBR", "AutoStp",
			"CmdNum", "CKdelay",
			 "SLNdelay","NAdelay",
			 "SSL1Pol","SSL2Pol",
			 "SSL3Pol"
	};

	/**
	 * tagCutTx applies whenever isTx is set; tagCutMASTERTx applies only in MasterTx mode, through
	 * cutMasterTag.
	 */
	protected String[] tagCutTx = {"CbRx"};
	protected String[] tagCutMASTERTx = {"CbErSci"};
	
	@SuppressWarnings("unchecked")
	@Override
	public <T>T getAdapter(Class<T> adapterType){
		// Adapter types are compared by identity; any other type falls through to the superclass.
		if(adapterType==IAllocatableDeserializer.class){
			return (T)new RX130RSPIDeserializer(this);
		}else if (adapterType==IAllocatableRelocater.class){
			return (T)new RX130RSPIAllocatableTransfer(this);
		}else{
			return super.getAdapter(adapterType);
		}
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130SPIModeCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,String childChannel) {
		addChildRX130(parentAllocatable,childChannel);

	}

	/**
	 * Static so the deserializer and relocation adapters can build the same child type. Each call
	 * creates a new RX130SPICMD and sets its level-1 channel before attaching it.
	 */
	public static void addChildRX130(Allocatable parentAllocatable,String childChannel) {
		RX130SPICMD cmd = new RX130SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return RX130SPIModeConstants.RSPI_BIND;
	}

	@Override
	protected void initPriOpts() {
		this.optsPri.add("PriTx");
	}

	/**
	 * Names with no matching option are skipped, so a list may hold options the base set lacks.
	 */
	protected void maskOptions(AllocatableOptionSource optSrc, String[] opts) {
		for(int i = 0; i < opts.length; i++){
			if(optSrc.getOption(opts[i]) != null){
				optSrc.getOption(opts[i]).setMasked(true);
			}
		}
		
	}
	
	@Override
	protected AllocatableOptionSource  initializeOptions(){
		AllocatableOptionSource optSrc = super.initializeOptions();
		setIntPrtyName(optSrc);
		maskOptions(optSrc,maskListRX130);
		// Unlike the list masking, this line has no null check, so BufWid and its Byte item must
		// exist in the base options.
		optSrc.getOption("BufWid").getItem("Byte").setMasked(true);
		if("48".equals(this.pinCount)){
			maskOptions(optSrc,maskListRX130pin48);
		}
		return optSrc;
	}
	
	/**
	 * Picks the PriTx label text by mode and replaces #n with chanNo. Modes not listed keep the
	 * existing name. mode must be non-null because equals is called on it.
	 */
	protected void setIntPrtyName(AllocatableOptionSource optSrc) {
		Option optPriTX = optSrc.getOption("PriTx");
		if(mode.equals("SlaveFull")){
			optPriTX.setName(Messages.textSpiPriSFull.replace("#n", this.chanNo));
		}else if(mode.equals("SlaveTx")){
			optPriTX.setName(Messages.textSpiPriTx.replace("#n", this.chanNo));
		}else if (mode.equals("MasterTx")){
			optPriTX.setName(Messages.textSpiPriMTx.replace("#n", this.chanNo));
		}else if (mode.equals("MasterFull") || mode.equals("MultiMasterFull")){
			optPriTX.setName(Messages.textSpiPriMFull.replace("#n", this.chanNo));
		}else if(mode.equals("MultiMasterTx")){
			optPriTX.setName(Messages.textSpiPriMutiTX.replace("#n", this.chanNo));
		}
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,RequirementBinding binding){
		// Only the PCLKA requirement is re-keyed to pclkb; every binding, re-keyed or not, is then
		// added.
		if(binding.getId().equals("PCLKA")){
			binding.setDependenceKey("pclkb");
		}
		dependenceSource.addRequirement(binding);
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addRX130PrirotyTag(tagSource);
		return tagSource;
	}
	
	/**
	 * Adds an SPEI tag with value 1 under key SPEI_EN130, conditioned on option EriSpi being
	 * Enable.
	 */
	private void addRX130PrirotyTag(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId("SPEI");
		tag.setValue("1");
		tag.setKey("SPEI_EN130");
		SelectionCondition cond = new SelectionCondition("EriSpi","Enable");
		tag.setCondition(cond);
		tagSource.addBinding(tag);
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		String id =  binding.getId();
		// The later checks can only turn cut to true, never back to false, so any single match
		// drops the binding.
		boolean cut = cutIntTag(id);
		if (isSlave) {
			cut = cutSlaveTag(id, cut);
		}else{
			cut = cutMasterTag(id, cut);
		}
		
		if(isTx){
			cut = cutTransmitTag(id, cut);
		}
		// Example with pinCount "48": an id beginning "ChkSSL1_" is cut, but a bare "ChkSSL1" is
		// not, because cutTag requires the trailing underscore.
		cut = cut || cutTag(binding,maskListRX130) || ("48".equals(this.pinCount)&&cutTag(binding,this.maskListRX130pin48));
		if(cut) return;
		
		updateTagValue(binding);
		
		super.initializeTag(tagSource, binding);
	}

	protected boolean cutTag(TagBinding binding, String[] opts) {
		for(int i = 0; i < opts.length; i++){
			if(binding.getId().startsWith(opts[i]+"_")){
				return true;
			}
		}
		return false;
	}

	protected boolean cutSlaveTag(String id,boolean cut) {
		for (String tagId : tagCutSLAVE) {
			if(id.startsWith(tagId)) {
				cut=true;
				break;
			}
		}
		return cut;
	}

	protected boolean cutMasterTag(String id,boolean cut) {
		if(mode.equals("MasterTx")){
			for (String tagId : tagCutMASTERTx) {
				if(id.startsWith(tagId)) {
					cut=true;
					break;
				}
			}
		}
		return cut;
	}
	
	protected boolean cutTransmitTag(String id,boolean cut) {
		for (String tagId : tagCutTx) {
			if(id.startsWith(tagId)) {
				cut=true;
				break;
			}
		}
		return cut;
	}

	/**
	 * When mode is MasterTx, the second test overwrites the first result, so only the SPEIGrpNo
	 * comparison decides.
	 */
	protected boolean cutIntTag(String id) {
		boolean cut = false;
		if(isSlave){
			cut = id.equals("SPIIGrpNo");
		}
		if(mode.equals("MasterTx")){
			cut = id.equals("SPEIGrpNo");
		}
		return cut;
	}
	
	protected void updateTagValue(TagBinding binding) {
		// Only on channel "0" do the MISO, MOSI and RSPCK tags get #x replaced with A.
		if(("MISO".equals(binding.getId())||"MOSI".equals(binding.getId())||"RSPCK".equals(binding.getId()))&&"0".equals(chanNo)){
			binding.setValue(binding.getValue().replace("#x", "A"));
		}
		if(binding.getId().equals("regSPBR")){
			// Formats valSPBR as at least two uppercase hex digits, for example 10 becomes 0A and
			// 255 becomes FF. Locale.ENGLISH keeps the output independent of the default locale.
			String newValue = String.format(Locale.ENGLISH,"%02X", Long.valueOf(valSPBR.getValue()));
			binding.setValue(newValue);		
		}	
	}

	@Override
	protected void initializeInt(
			AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// Interrupt bindings dropped by mode: MasterTx drops SPRI and SPEI, MultiMasterTx drops
		// SPRI, SlaveTx drops SPRI and SPII, and SlaveFull drops SPII.
		boolean cut = cutIntBinding(binding.getId());
		if(mode.equals("SlaveTx")&&(binding.getId().equals("SPRI")||binding.getId().equals("SPII"))){
			cut = true;
		}
		if(mode.equals("SlaveFull")&&(binding.getId().equals("SPII"))){
			cut = true;
		}
		if(cut) return;
		super.initializeInt(interruptSource, binding);
	}

	protected boolean cutIntBinding(String id) {
		boolean cut = false;
		if(mode.equals("MasterTx")&&(id.equals("SPRI")||id.equals("SPEI"))){
			cut = true;
		}
		if(mode.equals("MultiMasterTx")&&id.equals("SPRI")){
			cut = true;
		}
		return cut;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		// A 48-pin part gets no SSL1 or SSL3 pin binding.
		if("48".equals(this.pinCount) && ("SSL1".equals(binding.getId())||"SSL3".equals(binding.getId()))) return;
		super.initializePin(pinSource, binding);
	}

	/**
	 * Adds the RX130 header, body and user source templates, in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX130/rspi.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX130/rspi.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiModePlugin.getEntry("resource/template/RX130/rspi_user.c"));
		codeSource.addCode(code);
	}
	
}
