/*
 * Configures one RX71M SCI smart card channel for code generation. Id, name and type come from the
 * level-0 channel number. The mode flags isTrans, isRecep and isTransandRecep, refreshed by
 * getMode, decide which pins are bound and which options are masked. Group and bitrate register
 * tags are filled before the base tag and code handling runs. Header, body and user code templates
 * are registered last. initializeCode must store the tag source in tags before the bitrate tags
 * are written, because those helpers read that field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.AbstractSCIIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.ui.RX71MSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * RX71m SCI
 */
public class RX71MSCI extends AbstractSCIIP1B {
	protected IAllocatableTagSource tags;
	/**
	 * Maps a channel number string to the ERIGrpNo tag value; for example "8" gives "25". A
	 * channel missing from the map gives null.
	 */
	protected Map<String,String> eriGrpNo  = new HashMap<String,String>();
	/**
	 * RX71MSCI allocatable
	 */
	public RX71MSCI() {
		initEriGrpNo();
	}

	/**
	 * Id, name and type are the same string; channel 3 gives "SCI3".
	 */
	public String getId() {
		return "SCI"+ getChannel(ChannelLevel.Level0);
	}
	
	public String getName() {
		return "SCI" + getChannel(ChannelLevel.Level0);
	}
	
	public String getType(){
		return "SCI" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected AbstractCompositeSource initializeComposite()	{
		return new RX71MSCICompositeSource(this);
	}

	protected String getBindingId() {
		return Constants.BINDINGID;
	}

	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Uses the inherited chanNo. For channels 10 and 11 the PCLKB requirement is redirected to
		// the pclka key. Every binding, changed or not, is then added.
		if (("11".equals(chanNo) || "10".equals(chanNo))
				&& "PCLKB".equals(binding.getId())) {
			binding.setDependenceKey("pclka");
		}
		dependenceSource.addRequirement(binding);
	}
	@Override
	protected void initializePin(
			AllocatablePinSource pinSource,
			PinBinding binding) {
		// This local shadows the inherited chanNo and is read fresh from level 0.
		String chanNo = getChannel(ChannelLevel.Level0);
		// Only the effect on the mode flags matters here; they are tested just below.
		getMode();
		// SCK is bound in every mode, TXD in transmit or both-direction mode, and RXD in receive
		// or both-direction mode. Each helper changes a binding only when its id matches, so one
		// binding is changed at most once.
		initializePinforAll(binding,chanNo);
		if(isTrans){ /*Trans means Simplex transmit mode, refer to hardware manual*/
			initializePinforTrans(binding,chanNo);
		}else if(isRecep){/*Recep means Simplex receive mode, refer to hardware manual*/
			initializePinforRecep(binding,chanNo);
		}else if(isTransandRecep){
			initializePinforTrans(binding,chanNo);
			initializePinforRecep(binding,chanNo);
		}
		// Runs after the renaming, so the base handling gets the channel-specific name and
		// function id.
		super.initializePin(pinSource, binding); /*can't delete*/
	}
	/**
	 * set Pin for the SCK,SPI mode
	 * @param binding
	 * @param chanNo
	 */
	private void initializePinforAll(PinBinding binding,String chanNo){
		if ("SCK".equals(binding.getId())) {
			// Only the strings "0" to "11" match. For example, "5" gives "SCK5". Any other string,
			// such as " 5" or "12", leaves the binding unchanged.
			for(int i =0 ;i<12;i++){ //RX71M have SCI0~SCI11
				if(Integer.toString(i).equals(chanNo)){
					binding.setName("SCK" + i);/*SCK is a pin name*/
					binding.setFunctionId("SCK" + i);/*SCK is a pin Function name*/
				}
			}			
		} else {
			return;
		}
	}
	/**
	 * pin for TXD
	 * @param binding
	 * @param chanNo
	 */
	private void initializePinforTrans(PinBinding binding,String chanNo){
		if ("TXD".equals(binding.getId())) {
			for(int i =0 ;i<12;i++){
				if(Integer.toString(i).equals(chanNo)){
					binding.setName("TXD" + i);
					binding.setFunctionId("TXD" + i);
				}
			}
		} else {
			return;
		}
	}
	/**
	 * Pin for RXD
	 * @param binding
	 * @param chanNo
	 */
	private void initializePinforRecep(PinBinding binding,String chanNo){
		if ("RXD".equals(binding.getId())) {
			for(int i =0 ;i<12;i++){
				if(Integer.toString(i).equals(chanNo)){
					binding.setName("RXD" + i);
					binding.setFunctionId("RXD" + i);
				}
			}
		} else {
			return;
		}
	}
	protected void initEriGrpNo(){
		eriGrpNo.put("0","1");
		eriGrpNo.put("1","3");
		eriGrpNo.put("2","5");
		eriGrpNo.put("3","7");
		eriGrpNo.put("4","9");
		eriGrpNo.put("5","11");
		eriGrpNo.put("6","13");
		eriGrpNo.put("7","15");
		eriGrpNo.put("8","25");
		eriGrpNo.put("9","27");
		eriGrpNo.put("10","9");
		eriGrpNo.put("11","13");
		eriGrpNo.put("12","17");
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
								 TagBinding binding) {
		// Tag values are set first, so the base handling sees the channel's GrpName and ERIGrpNo.
		updateTagValue(binding);
		super.initializeTag(tagSource, binding);
	}
	protected void updateTagValue(TagBinding binding){
		if(binding.getId().equals("GrpName")){
			binding.setValue(getGroupName());
		}
		if(binding.getId().equals("ERIGrpNo")){
			// Uses the inherited chanNo; "10" gives "9".
			binding.setValue(eriGrpNo.get(chanNo));
		}
	}
	protected String getGroupName(){
		// BL0 is the default. Channels 8 and 9 give BL1, and 10 and 11 give AL0. changeGroupName
		// applies the same mapping to label text.
		String grpPri = "BL0";
		if("8".equals(chanNo)||"9".equals(chanNo)){
			grpPri = "BL1";
		}else if("10".equals(chanNo)||"11".equals(chanNo)){
			grpPri = "AL0";
		}
		return grpPri;
	}
	/**
	 * hide the user options according to communication mode. 
	 */
	protected void initializeOption(Option option){
		// Mode flags must be current before deciding which options to mask.
		getMode();
		/*Transmit mode user don't have to use Data receive,
		receive end interrupt priority.*/
		if(isTrans && (option.getId().equals("DataRx")||option.getId().equals("PriRx")
				||option.getId().equals("PriExSci"))){
			option.setMasked(true);
		}
		/* Transmit mode user don't have to use receive error and receive callbacks,
		   so they are masked for transmit mode*/
		if((isTrans) && (option.getId().equals("EriSci")||option.getId().equals("CbRx")
				||option.getId().equals("CbErSci")||option.getId().equals("MultiIntRXIEnable")
				||option.getId().equals("MultiIntERIEnable"))){
			option.setMasked(true);
		}
		/*Receive mode user don't have to use Data transmit,
		transmit callback, transmit interrupt priority.*/
		if(isRecep && (option.getId().equals("DataTx")||option.getId().equals("PriTx")
				||option.getId().equals("CbTx")||option.getId().equals("MultiIntTXIEnable"))){
			option.setMasked(true);
		}
		if(option.getId().equals("PriExSci")){
			// Ties the PriExSci option to EriSci having the value "Enable".
			option.setCondition(new SelectionCondition("EriSci","Enable"));
		}
		/*change the option lable message*/
		changeLabelMessage(option);
	}
	protected void changeLabelMessage(Option option){
		String newLable;
		if(option.getId().equals("PriExSci")){ //Receive Error interrupt
			changeGroupName(chanNo,option);
		}
		// In receive or both-direction mode the EriSci label takes the channel number in place of
		// "#n".
		if((isTransandRecep || isRecep)&& option.getId().equals("EriSci")){
			newLable= Messages.textchkEri.replace("#n", chanNo);
			option.setName(newLable);
		}
	}
	protected void changeGroupName(String chanNo, Option option) {
		// "#n" becomes the channel number and each "xxx" the group name; channel 9 gives BL1.
		// replaceAll takes "xxx" as a regex, which here matches the literal text.
		String newLable = Messages.textlblPriEx.replace("#n", chanNo);
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			newLable = newLable.replaceAll("xxx", "BL1");
		}else if("10".equals(chanNo)||"11".equals(chanNo)){
			newLable = newLable.replaceAll("xxx", "AL0");
		} else {
			newLable = newLable.replaceAll("xxx", "BL0");
		}
		option.setName(newLable);
	}
	/**
	 * This protected hook lets a subclass change how regSS2 is filled; here it delegates to
	 * updateBCP2ByteTag.
	 */
	protected void updateress2BCPTag(BitrateValueCalculator calculator){
		updateBCP2ByteTag(calculator);
	}
	protected void updateBCP2ByteTag(BitrateValueCalculator calculator){
		TagBinding ress2BCPTag = (TagBinding) tags.getTag("regSS2");
		int resS2 = calculator.getRessValue();
		// Splits the ress value into two groups, {32, 64, 256, 372} and {93, 128, 186, 512}. Any
		// other value leaves regSS2 as it was.
		if(resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 == 372){
			ress2BCPTag.setValue("_80_SCI_32_64_256_372_CLK");
		}
		else if(resS2 == 93|| resS2 == 128 || resS2 == 186 || resS2 == 512){
			ress2BCPTag.setValue("_00_SCI_93_128_186_512_CLK");
		}
	}
	/**
	 * update values to tags
	 */
	protected void updateBitrateTags() {
		// The calculator attached to the Bitrate item supplies the MDDR, BRR, CKS and ress values
		// used below.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		Option option = (Option) options.getOption("Bitrate");

		DynamicItem brrItem = (DynamicItem) option.getItem("Bitrate");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);

		TagBinding mddrTag = (TagBinding) tags.getTag("regMDDR");
		// Values are written as two uppercase hex digits; 13 becomes "0D".
		String strValue = String.format("%02X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);

		TagBinding brrTag = (TagBinding) tags.getTag("regBRR");
		strValue = String.format("%02X", calculator.getBrrValue());
		brrTag.setValue(strValue);

		TagBinding cksTag = (TagBinding) tags.getTag("regCKS");
		int cks = calculator.getCKSValue();
		// CKS 0 to 3 selects PCLK undivided, /4, /16 or /64. Any other value leaves regCKS
		// unchanged.
		if(cks==0){
			cksTag.setValue("_00_SCI_CLOCK_PCLK");

		}else if (cks ==1){
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		}else if(cks ==2){
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		}else if(cks==3){
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}

		TagBinding ressBCPTag = (TagBinding) tags.getTag("regSS");

		int resS = calculator.getRessValue();
		// regSS pairs one value from each regSS2 group: 32/93, 64/128, 186/372 and 256/512.
		// Together the two tags tell all eight values apart. For example, 128 gives regSS "_04"
		// and regSS2 "_00".
		if(resS == 32 || resS == 93){
			ressBCPTag.setValue( "_00_SCI_32_93_CLOCK_CYCLES");
		}else if(resS == 64 || resS == 128){
			ressBCPTag.setValue( "_04_SCI_64_128_CLOCK_CYCLES");
		}else if(resS == 186 || resS == 372){
			ressBCPTag.setValue( "_08_SCI_186_372_CLOCK_CYCLES");
		}else if(resS == 256 || resS == 512){
			ressBCPTag.setValue( "_0C_SCI_256_512_CLOCK_CYCLES");
		}
		updateress2BCPTag(calculator);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Must run first, because updateBitrateTags and updateBCP2ByteTag read the tags field.
		tags = getAdapter(IAllocatableTagSource.class);

		updateBitrateTags();

		// Templates come from the RX71M resource folder and are added in order: header, body,
		// user. The body uses the RX651 body code class.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX71M/scismartcard.h"));
		codeSource.addCode(code);

		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX71M/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX71M/scismartcard_user.c"));
		codeSource.addCode(code);
	}
}
