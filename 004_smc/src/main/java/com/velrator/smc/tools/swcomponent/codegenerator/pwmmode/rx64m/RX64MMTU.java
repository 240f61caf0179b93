/*
 * Configures one RX64M MTU channel for PWM code generation. It decides which pins, interrupts,
 * tags and sync bindings apply to the current channel and pin mode, then emits header, body and
 * user C code from RX64M templates. Most decisions read the inherited chanNo, is2Pin, noIOC and
 * noIOD state, so their answers depend on that state being set; initializeSyn reassigns chanNo
 * from the level-0 channel. Tag handling runs a chain of cut predicates first, then fills
 * channel-dependent values, before handing the binding to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.ui.RX64MPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MMTU extends AbstractMTU {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns an RX64M-specific composite bound to this instance.
		return new RX64MPWMCompositeSource(this);
	}
	
	protected String getBindingId() {
		return RX64MMTUConstants.RX64MMTU_BINDING;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// isSupportPin returns true when the pin must be dropped, so only pins it does not cut
		// reach the superclass; unrecognised pin ids always pass through.
		if(!isSupportPin(binding)){
			super.initializePin(pinSource, binding);
		}
	}
	
	/**
	 * Despite its name, returns true when the pin should be left out. IOC and IOD go in two-pin
	 * mode or when that output is off, and each MTCLK pin follows whether its matching Ext clock
	 * item is masked.
	 */
	protected boolean isSupportPin(PinBinding binding){
		boolean cut = false;
		switch (binding.getId()) {
		case "IOC" :
			cut = is2Pin || noIOC;
			break;
		case "IOD" :
			cut = is2Pin || noIOD;
			break;
		case RX64MMTUConstants.PIN_CLKA :
			cut = getClkItemMasked("ExtA");
			break;
		case RX64MMTUConstants.PIN_CLKB :
			cut = getClkItemMasked("ExtB");
			break;
		case RX64MMTUConstants.PIN_CLKC :
			cut = getClkItemMasked("ExtC");
			break;
		case RX64MMTUConstants.PIN_CLKD :
			cut = getClkItemMasked("ExtD");
			break;
		default:
			break;
		}
		return cut;
	}
	
	@Override
	protected void initializeInt(final AllocatableInterruptSource interruptSource,
			final InterruptBinding binding) {
		// Mirrors cutIntTag: TGIC and TGID are dropped in two-pin mode, and any channel other than
		// "0" drops TGIE and TGIF.
		boolean cut = false;

		switch (binding.getId()) {
		case "Tgic":
			cut = is2Pin;
			break;
		case "Tgid":
			cut = is2Pin;
			break;
		case "Tgie":
			cut = !"0".equals(chanNo);
			break;
		case "Tgif":
			cut = !"0".equals(chanNo);
			break;
		default:
			break;
		}

		if (!cut)
			super.initializeInt(interruptSource, binding);
	}
	
	/**
	 * Copies each interrupt's vector number into its paired tag before code generation. intTags[i]
	 * pairs with vecNoTags[i], so vecNoTags must be at least as long as intTags.
	 */
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// update vect no of interrupts
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagSource = this
				.getAdapter(IAllocatableTagSource.class);
		String intFunId, vecNo;
		TagBinding tag;
		for (int i = 0; i < intTags.length; i++) {
			tag = (TagBinding) tagSource.getTag(vecNoTags[i]);
			// A vector tag the tag source does not return is skipped rather than failing.
			if (tag != null) {
				intFunId = intSource.getBinding(intTags[i]).getFunctionId();
				vecNo = getVectNumberOfDynamicInterrupt(intFunId);
				tag.setValue(vecNo);
			}
		}
		// Runs after the loop so code is built once the vector numbers are set.
		generateCode(codeSource);
	}

	/**
	 * Adds three code units in a fixed order (header, body, user file), each bound to this
	 * instance and to its template under resource/template/RX64M.
	 */
	protected void generateCode(final AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX64M/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX64M/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX64M/mtu_user.c"));
        codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTag(final AllocatableTagSource tagSource, final TagBinding binding) {
		// A cut tag returns here, so neither the value setters nor the superclass see it.
		if(cutUnusedTags(binding)){
			return;
		}
		
		// The setters run before the superclass call so it receives the final values; each setter
		// only changes the ids it recognises.
		setIntSrcNo(binding);
		
		setCntClkTagValue(binding);
		
		setIOtag(binding);
		
		updateDynamicValueTag(binding);
		
		super.initializeTag(tagSource, binding);
	}
	
	/**
	 * Short-circuit OR stops at the first category that cuts the id; an id that no predicate
	 * matches is kept.
	 */
	protected boolean cutUnusedTags(final TagBinding binding){
		String id = binding.getId();
		
		boolean cut = cutCntClkTag(id) || cutClrSrcTag(id);
		cut = cut || cutTgrTag(id) || cutTgrValueTag(id);
		cut = cut || cutIOtag(id) || cutIntTag(id) || cutPriTag(id);
		cut = cut || cutADValueTag(id) || cutExtClkTag(id) || cutSynClrTag(id);
		cut = cut || cutMultiIntTag(id);
		
		return cut;
	}
	
    private void setIOtag(TagBinding binding) {	
		// Any "#n" in these two values becomes the channel number; on channel "4", "#n" turns into
		// "4".
		if (binding.getId().equals("TOER_OEnA") || binding.getId().equals("TOER_OEnC")) {
			binding.setValue(binding.getValue().replaceAll("#n", chanNo));
        }
	}
    
	protected boolean cutSynClrTag(final String id) {
		// SynClr tags are kept only on channels 6 and 7.
		if(id.startsWith("SynClr")){
			if(!"6".equals(chanNo) && !"7".equals(chanNo)){
				return true;
			}
		}
		return false;
	}
	
	protected boolean cutExtClkTag(final String id) {
		if(!id.startsWith("ExtNoise")){
			return false;
		}
		
		String checkId;
		// The clock tag and every ExtNoiseOpt_ option share one check under ExtNoiseClk. Other ids
		// lose an _Enable or _Disable suffix, so "ExtNoiseA_Enable" is checked as "ExtNoiseA",
		// matching the keys in initExtNoiseChans.
		if(id.startsWith("ExtNoiseClk") || id.startsWith("ExtNoiseOpt_")){
			checkId = "ExtNoiseClk";
		}else{
			checkId = id.replace("_Enable", "").replace("_Disable", "");
		}
		
		return maskExtClkSetting(checkId);
	}
	
	protected boolean cutCntClkTag(final String id) {
		if (id.startsWith("CntClk")) {
			return getClkTagCutted(id);
		}else{
			return false;
		}
	}
	
	protected boolean cutClrSrcTag(final String id) {
		// Only ClrSrc ids mentioning TGRC or TGRD depend on two-pin mode.
		if(id.startsWith("ClrSrc") && (id.contains("TGRC")||id.contains("TGRD"))){
			return is2Pin;
		}
		return false;
	}
	
	protected boolean cutPriTag(final String id) {
		// C and D priorities go in two-pin mode; E and F priorities exist only on channel 0.
		if(id.startsWith("PrioC") || id.startsWith("PrioD")){
			return is2Pin;
		}else if(id.startsWith("PrioE") || id.startsWith("PrioF")){
			return !"0".equals(chanNo);
		}else{
			return false;
		}
	}

	protected boolean cutIntTag(final String id) {
		if (id.startsWith("Tgic") || id.startsWith("Tgid")) {
			return is2Pin;
		}else if(id.startsWith("Tgie") || id.startsWith("Tgif")){
			return !"0".equals(chanNo);
		}else{
			return false;
		}
	}
	
	protected boolean cutMultiIntTag(final String id) {
		// Exact-id matches, unlike the prefix checks in cutIntTag.
		if ("MultiIntTgic".equals(id) || "MultiIntTgid".equals(id)) {
			return is2Pin;
		}else if("MultiIntTgie".equals(id) || "MultiIntTgif".equals(id)){
			return !"0".equals(chanNo);
		}else{
			return false;
		}
	}
	
	protected boolean cutIOtag(final String id) {
		// IOC and IOD are checked first; every other id falls through to the TOER rule.
		if(id.startsWith("IOC")){
			return is2Pin || noIOC;
		}else if(id.startsWith("IOD")){
			return is2Pin || noIOD;
		}else{
			return cutTOERtag(id);
		}
	}
	
	protected boolean cutTOERtag(final String id) {
		// TOER tags are kept only on channels 4 and 7, and OEnC is also cut when IOC is off; on
		// chanNo "3" both are cut.
		boolean cut = !"4".equals(chanNo) && !"7".equals(chanNo);
		if(id.equals("TOER_OEnA")){
			return cut;
		}else if(id.equals("TOER_OEnC")){
			return cut || noIOC;
		}else{
			return false;
		}
	}
	
	protected boolean cutTgrTag(final String id) {
		// TGRC, TGRD and buffers A and B go in two-pin mode; TGRF and buffer E exist only on
		// channel 0.
		if (id.startsWith("Tgrc") || id.startsWith("Tgrd")|| id.startsWith("BufA") 		|| id.startsWith("BufB")) {
			return is2Pin;
		}else if(id.startsWith("Tgrf") || id.startsWith("BufE")){
			return !"0".equals(chanNo);
		}else{
			return false;
		}
	}
	
	protected boolean cutTgrValueTag(final String id) {
		switch (id) {
		case "TGRCValue":
		case "TGRDValue":
			return is2Pin;
		case "TGREValue":
		case "TGRFValue":
			return !"0".equals(chanNo);
		default:
			return false;
		}
	}
	
	protected boolean cutADValueTag(final String id){
		switch(id){
		case "CycAValue":
		case "CycBValue":
		case "CycAbValue":
		case "CycBbValue":
			// Like the TOER tags, these Cyc value tags are kept only on channels 4 and 7.
			return !"4".equals(chanNo) && !"7".equals(chanNo);
		default:
			return false;
		}
	}
	
	/**
	 * Tries the internal-clock values first and falls back to the external ones. An empty string
	 * means the id was not recognised, and the tag then keeps its existing value.
	 */
	protected void setCntClkTagValue(final TagBinding tag) {
		String id = tag.getId();
		String tagValue = getCntClkIntTagValue(id);

		if (tagValue.isEmpty()) {
			tagValue = getCntClkExtTagValue(id);
		}
		
		if (!tagValue.isEmpty()) {
			tag.setValue(tagValue);
		}
	}

	/**
	 * Only two divider ids get a value, and the prefix depends on the channel. Div256 gives _06 on
	 * channel 1 and _04 elsewhere; Div1024 gives _07 on channel 2 and _05 elsewhere. Any other id
	 * yields "".
	 */
	protected String getCntClkIntTagValue(final String id) {
		String value = "";

		if (id.equals("CntClk_Div256")) {
			if ("1".equals(chanNo)) {
				value = "_06_MTU_PCLK_256";
			} else {
				value = "_04_MTU_PCLK_256";
			}

		} else if (id.equals("CntClk_Div1024")) {
			if ("2".equals(chanNo)) {
				value = "_07_MTU_PCLK_1024";
			} else {
				value = "_05_MTU_PCLK_1024";
			}
		}

		return value;
	}

	/**
	 * Channels 0 to 2 use the _04/_05 codes for MTCLKA/MTCLKB, and all other channels use _06/_07;
	 * CntClk_ExtB on channel 3 gives "_07_MTU_MTCLKB". Other ids yield "".
	 */
	protected String getCntClkExtTagValue(final String id) {
		String value = "";

		if (id.equals("CntClk_ExtA")) {
			if ("0".equals(chanNo) || "1".equals(chanNo) ||
					"2".equals(chanNo)) {
				value = "_04_MTU_MTCLKA";
			} else {
				value = "_06_MTU_MTCLKA";
			}

		} else if (id.equals("CntClk_ExtB")) {
			if ("0".equals(chanNo) || "1".equals(chanNo) || 
					"2".equals(chanNo)) {
				value = "_05_MTU_MTCLKB";
			} else {
				value = "_07_MTU_MTCLKB";
			}
		}

		return value;
	}
	
	@Override
	protected void initClkItemChans() {
		clkItemChans.put("Div4096", new String[] {  });
		clkItemChans.put("ExtA", new String[] { "0", "1", "2", "3", "4" });
		clkItemChans.put("ExtB", new String[] { "0", "1", "2", "3", "4" });
		clkItemChans.put("ExtC", new String[] { "0", "2" });
		clkItemChans.put("ExtD", new String[] { "0" });
		clkItemChans.put("Pin1A", new String[] { "0" });
		clkItemChans.put("CasMtu2", new String[] { "1" });
		clkItemChans.put("CasTpu2", new String[] {  });
		clkItemChans.put("CasTpu5", new String[] {  });
	}
	
	@Override
	protected void initExtNoiseChans() {
		extNoiseChans.put("ExtNoiseClk", new String[] { "0", "1", "2", "3", "4" });
		extNoiseChans.put("ExtNoiseA", new String[] { "0", "1", "2", "3", "4" });
		extNoiseChans.put("ExtNoiseB", new String[] { "0", "1", "2", "3", "4" });
		extNoiseChans.put("ExtNoiseC", new String[] { "0", "2" });
		extNoiseChans.put("ExtNoiseD", new String[] { "0" });
	}
	
	@Override
	protected void initializeSyn(final AllocatableSynSource synSource, final SynBinding synBinding){
		// Removing "syn" gives the id used by both the ExtNoise check and the optSynClr list.
		String id = synBinding.getId().replace("syn", "");
		
		// chanNo is refreshed here before either check reads it.
		chanNo = getChannel(ChannelLevel.Level0);
		if(maskExtClkSetting(id)){
			return;
		}
		
		// Ids listed in optSynClr are dropped on every channel except 6 and 7, matching
		// cutSynClrTag.
		if (!"6".equals(chanNo) && !"7".equals(chanNo)) {
			for (String synClrId : optSynClr) {
				if (synClrId.equals(id)) {
					return;
				}
			}
		}
		
		super.initializeSyn(synSource, synBinding);
	}
	
	@Override
	protected void initIntSrcNo(){
		tgiaSrcNo.put("0", "01");
		tgiaSrcNo.put("1", "08");
		tgiaSrcNo.put("2", "0C");
		tgiaSrcNo.put("3", "10");
		tgiaSrcNo.put("4", "15");
		tgiaSrcNo.put("6", "1E");
		tgiaSrcNo.put("7", "23");
		
		tgibSrcNo.put("0", "02");
		tgibSrcNo.put("1", "09");
		tgibSrcNo.put("2", "0D");
		tgibSrcNo.put("3", "11");
		tgibSrcNo.put("4", "16");
		tgibSrcNo.put("6", "1F");
		tgibSrcNo.put("7", "24");
		
		tgicSrcNo.put("0", "03");
		tgicSrcNo.put("3", "12");
		tgicSrcNo.put("4", "17");
		tgicSrcNo.put("6", "20");
		tgicSrcNo.put("7", "25");
		
		tgidSrcNo.put("0", "04");
		tgidSrcNo.put("3", "13");
		tgidSrcNo.put("4", "18");
		tgidSrcNo.put("6", "21");
		tgidSrcNo.put("7", "26");
		
		tcivSrcNo.put("0", "05");
		tcivSrcNo.put("1", "0A");
		tcivSrcNo.put("2", "0E");
		tcivSrcNo.put("3", "14");
		tcivSrcNo.put("4", "19");
		tcivSrcNo.put("6", "22");
		tcivSrcNo.put("7", "27");
	}
	
	@Override
	protected  void initPriOpts(){
		optsPri.add("PrioA");
		optsPri.add("PrioB");
		optsPri.add("PrioV");
		if (!is2Pin) {
			optsPri.add("PrioC");
			optsPri.add("PrioD");
		}
		if ("0".equals(chanNo)) {
			optsPri.add("PrioE");
			optsPri.add("PrioF");
		}
	}
}
