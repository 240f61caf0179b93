/*
 * Configures one timer channel of the code generator. It names the component after its level-0
 * channel and masks the option items, tags, pin bindings and synchronization bindings that the
 * channel or the package pin count cannot use. It also fills per-channel interrupt numbers and
 * priority tags, and registers three templated code units. Option masking runs per option from
 * initializeOption, tag setup builds on the tagSource returned by the base class, and
 * initializeCode writes register and vector values before generating code. The noMT* flags come
 * from checkLostPin and are read by maskNonexistOption and cutNoExistPinBinding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.AbstractIP3NM;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.ui.RX66TNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RX66TMTU extends AbstractIP3NM {

	/**
	 * Holds the tag source returned by the base initializeTags, so addPriTags and
	 * setDynamicIntSrcNo can add to and edit it.
	 */
	protected AllocatableTagSource tagSource;
	/**
	 * Maps a tag id to the channels that keep it, for example "CntClk_Div256_06" only on channel
	 * "1"; initializeTag skips a listed tag on any other channel.
	 */
	protected Map<String, String[]> clkTagChans = new HashMap<>();
	/**
	 * Nine input and output item ids of an IOA to IOD option, masked together when that channel
	 * pin cannot be used.
	 */
	protected String[] maskPinItems = {
			"Out00","Out01","Out0t",
			"Out10","Out11","Out1t",
			"InR","InF","InB" };

	/**
	 * Each flag is set to true by checkLostPin when the pin table lacks the matching function, and
	 * nothing here sets it back to false.
	 */
	protected boolean noMTCLKApin = false;
	protected boolean noMTCLKBpin = false;
	protected boolean noMTCLKCpin = false;
	protected boolean noMTCLKDpin = false;
	protected boolean noMTIOCnApin = false;
	protected boolean noMTIOCnBpin = false;
	protected boolean noMTIOCnCpin = false;
	protected boolean noMTIOCnDpin = false;

	@Override
	public String getId() {
		// Uses the level-0 channel digit, so channel "3" gives "MTU3".
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "MTU";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.mtu.rx66t";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TNMCompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {
		// Each helper below checks the option id itself, so every option passes through all four
		// and only the matching ones change.
		super.initializeOption(option);
		initCntClk(option);
		initIOpin(option);
		maskOpt(option);
		maskPackageDiffereces(option);
	}

	protected void maskOpt(final Option option){
		// Masks the whole option, unlike the next check, which masks a single item.
		if(option.getId().equals("PrioInt1") || option.getId().equals("PrioInt2") ){
			option.setMasked(true);
		}
		// mask TRG4AorBN by AdSrc0
		if(option.getId().equals("AdSrc0")){
			option.getItem("TRG4AorBN").setMasked(true);
		}
	}

	protected void maskPackageDiffereces(final Option option){
		// Only packages with 64 or 80 pins are handled; any other pin count leaves the option
		// unchanged.
		int pinCount = Constants.getPinCount(getProject());
		if(pinCount == 64){
			if("1".equals(chanNo) || "2".equals(chanNo)){
				// On 64 pins, channels 1 and 2 lose both the A and B inputs, so their NoiseClock
				// option is masked as well.
				maskNApin(option, "Tgra", "IOA", "NoiseA");
				maskNApin(option, "Tgrb", "IOB", "NoiseB");
				if(option.getId().equals("NoiseClock")){
					option.setMasked(true);
				}
			}else if("3".equals(chanNo)){
				maskNApin(option, "Tgrc", "IOC", "NoiseC");
			}else if("6".equals(chanNo)){
				maskNApin(option, "Tgra", "IOA", "NoiseA");
				maskNApin(option, "Tgrc", "IOC", "NoiseC");
			}else if("0".equals(chanNo) || "9".equals(chanNo)){
				// Channels 0 and 9 keep their A to D pins here, but they lose the Pin1A
				// count-clock source.
				if(option.getId().equals("CntClk")){
					option.getItem("Pin1A").setMasked(true);
				}
			}
		}
		if(pinCount == 80){
			if("1".equals(chanNo) || "2".equals(chanNo)){
				maskNApin(option, "Tgrb", "IOB", "NoiseB");
			}else if("3".equals(chanNo)){
				maskNApin(option, "Tgrc", "IOC", "NoiseC");
			}else if("6".equals(chanNo)){
				maskNApin(option, "Tgra", "IOA", "NoiseA");
				maskNApin(option, "Tgrc", "IOC", "NoiseC");
			}
		}
	}

	protected void maskNApin(final Option option, String tgrId, String pinId, String noiseId){
		// Channel 1 skips the Input masking. Its Tgr option also matches neither pinId nor
		// noiseId, so for example Tgrb on channel 1 is left untouched.
		if(option.getId().equals(tgrId) && !("1".equals(chanNo))){
			option.getItem("Input").setMasked(true);
		}else{
			if(option.getId().equals(pinId)){
				// Masks every id in maskPinItems on the IO option, so the option loses all its pin
				// input and output choices.
				for(String itemId : maskPinItems){
					option.getItem(itemId).setMasked(true);
				}
			}else if(option.getId().equals(noiseId)){
				option.setMasked(true);
			}
		}
	}

	protected void initIOpin(final Option option){
		// Only options whose ids start with "IO", such as IOA to IOD, are renamed and masked.
		if(!(option.getId().startsWith("IO"))){
			return;
		}
		for(IItem item : option.getItems()){
			String itemId = item.getId();
			if(itemId.equals("InR") || itemId.equals("InF") || itemId.equals("InB")){
				if( option.getId().equals("IOB")){
					// The item names are written with A. String.replace swaps every "A" in the
					// name, so IOB, IOC and IOD show their own letter.
					item.setName(item.getName().replace("A","B"));
				}else if( option.getId().equals("IOC")){
					item.setName(item.getName().replace("A","C"));
				}else if( option.getId().equals("IOD")){
					item.setName(item.getName().replace("A","D"));
				}
			}
			if(itemId.equals("InMTU1") && "9".equals(chanNo)){
				item.setName(item.getName().replace("MTU1","MTU2"));
			}
		}
		// Runs after the renaming; masking depends on item ids, not on names.
		maskIOitems(option);
	}

	protected void maskIOitems(final Option option){
		for(IItem item: option.getItems()){
			String itemId = item.getId();
			boolean validItem = false;

			// An item is masked unless one of the rules below marks it valid. The later
			// option-specific checks override this result, even for an id listed in commonIOitems.
			if(Arrays.asList(commonIOitems).contains(itemId)){
				validItem = true;
			}else if(itemId.equals("InMTU1")){
				validItem = ("0".equals(chanNo) || "9".equals(chanNo));
			}

			if(option.getId().equals("IOA")){
				if(itemId.equals("InMTU0")){
					// On IOA, InMTU0 is kept only on channel 1, and InDis is kept on every channel
					// except 1 and 2.
					validItem = "1".equals(chanNo);
				}else if(itemId.equals("InDis")){
					validItem = !("1".equals(chanNo)) && !("2".equals(chanNo));
				}
			}
			if(option.getId().equals("IOB")){
				if(itemId.equals("InMINB1RC")){
					validItem = "1".equals(chanNo);
				}
			}

			if(!validItem){
				((Item)item).setMasked(true);
			}
		}
	}

	protected void initCntClk(final Option option){
		if(!option.getId().equals("CntClk")){
			return;
		}

		// Fills the base-class map from a count-clock item to the channels that support it.
		// Because put overwrites, seeing CntClk again rebuilds the same entries.
		clkItemChans.put("Div1"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div2"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div4"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div8"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div16"  ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div32"  ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div64"  ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div256" ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("Div1024",new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("ExtA"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("ExtB"   ,new String[]{"0","1","2","3","4","6","7","9"});
		clkItemChans.put("ExtC"   ,new String[]{"0","2","9"});
		clkItemChans.put("ExtD"   ,new String[]{"0","9"});
		clkItemChans.put("Pin1A"  ,new String[]{"0","9"});
		clkItemChans.put("CasMtu2",new String[]{"1"});

		for(IItem item : option.getItems()){
			String itemId = item.getId();
			// Items with no entry in the map are masked on every channel.
			if(!clkItemChans.keySet().contains(itemId)){
				((Item)item).setMasked(true);
				continue;
			}
			String[] chanList = clkItemChans.get(itemId);
			// For example, channel "3" masks ExtC (0, 2, 9), ExtD, Pin1A and CasMtu2, and keeps
			// the divider clocks, ExtA and ExtB.
			if(!Arrays.asList(chanList).contains(chanNo)){
				((Item)item).setMasked(true);
			}
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// initializeTag reads clkTagChans, so the map is filled before the base tag setup runs.
		initClkTagChans();
		tagSource = super.initializeTags();
		// Must follow the assignment above, since addPriTags adds its bindings to tagSource.
		addPriTags("PRIOA","PrioA");
		addPriTags("PRIOB","PrioB");
		addPriTags("PRIOC","PrioC");
		addPriTags("PRIOD","PrioD");
		addPriTags("PRIOE","PrioE");
		addPriTags("PRIOF","PrioF");
		addPriTags("PRIOV","PrioV");
		setDynamicIntSrcNo();
		return tagSource;
	}

	protected void addPriTags(String tagKey, String priId){

		// Adds one binding per entry of VALS_PRIO, all sharing tagKey, and each applies only when
		// option priId selects VALS_PRIO[i].
		for(int i = 0; i < VALS_PRIO.length; i++){
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			// %01X gives at least one hex digit, so i = 10 gives "_0A_MTU_PRIORITY_LEVEL10" and i
			// = 16 would give "_010_MTU_PRIORITY_LEVEL16".
			String value = "_0"
					+ String.format(Locale.ENGLISH,"%01X", i) // convert from decimal to Hex.
					+ "_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(
					priId, VALS_PRIO[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	protected void setDynamicIntSrcNo(){
		// Init int source No
		tgiaSrcNo.put("0","01");
		// Only channels 0 and 9 get E and F entries, and channels 1 and 2 get no C or D entries.
		tgibSrcNo.put("0","02");
		tgicSrcNo.put("0","03");
		tgidSrcNo.put("0","04");
		tcivSrcNo.put("0","05");
		tgieSrcNo.put("0","06");
		tgifSrcNo.put("0","07");

		tgiaSrcNo.put("1","08");
		tgibSrcNo.put("1","09");
		tcivSrcNo.put("1","0A");

		tgiaSrcNo.put("2","0C");
		tgibSrcNo.put("2","0D");
		tcivSrcNo.put("2","0E");

		tgiaSrcNo.put("3","10");
		tgibSrcNo.put("3","11");
		tgicSrcNo.put("3","12");
		tgidSrcNo.put("3","13");
		tcivSrcNo.put("3","14");

		tgiaSrcNo.put("4","15");
		tgibSrcNo.put("4","16");
		tgicSrcNo.put("4","17");
		tgidSrcNo.put("4","18");
		tcivSrcNo.put("4","19");

		//mtu5 do not exists

		tgiaSrcNo.put("6","1E");
		tgibSrcNo.put("6","1F");
		tgicSrcNo.put("6","20");
		tgidSrcNo.put("6","21");
		tcivSrcNo.put("6","22");

		tgiaSrcNo.put("7","23");
		tgibSrcNo.put("7","24");
		tgicSrcNo.put("7","25");
		tgidSrcNo.put("7","26");
		tcivSrcNo.put("7","27");

		//mtu8 do not exists

		tgiaSrcNo.put("9","2F");
		tgibSrcNo.put("9","30");
		tgicSrcNo.put("9","31");
		tgidSrcNo.put("9","32");
		tcivSrcNo.put("9","33");

		tgieSrcNo.put("9","34");
		tgifSrcNo.put("9","35");

		TagBinding tag = tagSource.getTag("TgiaSrcNo");
		// The A to D tags are used without a null check, while the E, F and Tciv tags below are
		// set only when the tag source has them.
		tag.setValue(tgiaSrcNo.get(chanNo));
		tag = tagSource.getTag("TgibSrcNo");
		tag.setValue(tgibSrcNo.get(chanNo));
		tag = tagSource.getTag("TgicSrcNo");
		tag.setValue(tgicSrcNo.get(chanNo));
		tag = tagSource.getTag("TgidSrcNo");
		tag.setValue(tgidSrcNo.get(chanNo));
		// mtu0, mtu9 has e,f
		tag = tagSource.getTag("TgieSrcNo");
		if(tag != null){
			tag.setValue(tgieSrcNo.get(chanNo));
		}
		tag = tagSource.getTag("TgifSrcNo");
		if(tag != null){
			tag.setValue(tgifSrcNo.get(chanNo));
		}
		tag = tagSource.getTag("TcivSrcNo");
		if( tag != null ){
			tag.setValue(tcivSrcNo.get(chanNo));
		}
	}

	protected void initClkTagChans(){
		// Keys are tag ids with a source and suffix. Each array lists the channels on which that
		// tag is kept.
		clkTagChans.put("CntClk_Div256_06", new String[]{"1"});
		clkTagChans.put("CntClk_Div256_04", new String[]{"3","4","6","7"});
		clkTagChans.put("CntClk2_Div256", new String[]{"0","2","9"});
		clkTagChans.put("CntClk2_Div1024_05", new String[]{"0","9"});
		clkTagChans.put("CntClk2_Div1024_04", new String[]{"1"});
		clkTagChans.put("CntClk_Div1024_07", new String[]{"2"});
		clkTagChans.put("CntClk_Div1024_05", new String[]{"3","4","6","7"});
		clkTagChans.put("CntClk_ExtA_04",  new String[]{"0","1","2","9"});
		clkTagChans.put("CntClk_ExtA_06",  new String[]{"3","4","6","7"});
		clkTagChans.put("CntClk_ExtB_05",  new String[]{"0","1","2","9"});
		clkTagChans.put("CntClk_ExtB_07",  new String[]{"3","4","6","7"});
	}

	@Override
	protected void initializeTag(final AllocatableTagSource tagSource,
			final TagBinding binding) {

		String tagId = binding.getId();

		// Tags without an entry are not filtered by channel here.
		if(clkTagChans.keySet().contains(tagId)){
			String[] chanList = clkTagChans.get(tagId);
			if(!Arrays.asList(chanList).contains(chanNo)){
				// Returning before super leaves this binding without the base-class
				// initialization.
				return;
			}
		}
		// With is2Pin set, the C and D register value tags are skipped.
		if(is2Pin && ((tagId.equals("TGRCValue")) || (tagId.equals("TGRDValue")) ) ){
			return;
		}
		if(("IOC_MTU1IN".equals(tagId)) || ("IOD_MTU1IN".equals(tagId))){
			if(!("0".equals(chanNo) || "9".equals(chanNo))){
				return;
			}
		}
		if(tagId.startsWith("TOER_")){
			// Puts the channel into every "#n" marker, so "#n" on channel 4 becomes "4".
			binding.setValue(binding.getValue().replaceAll("#n", chanNo));
		}
		// Channels 3 and 6 replace one suffix in the B and D output-enable tags, after the "#n"
		// substitution above.
		if("3".equals(chanNo) || "6".equals(chanNo)){
			if(tagId.equals("TOER_OEnB")){
				binding.setValue(binding.getValue().replace("_C4", "_C1"));
			}
			if(tagId.equals("TOER_OEnD")){
				binding.setValue(binding.getValue().replace("_E0", "_C8"));
			}
		}

		super.initializeTag(tagSource, binding);
	}

	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// Each id is passed to setRegValue before the code units are built.
		String[] txtValueIds = {
			    "TGRAValue","TGRBValue","TGRCValue","TGRDValue","TGREValue","TGRFValue","CycAValue",
			    "CycAbValue","CycBValue","CycBbValue"
				};

		for (String valueId : txtValueIds) {
			setRegValue(valueId);
		}

		updateIntVectNo("TgiaVecNo","Tgia");
		updateIntVectNo("TgibVecNo","Tgib");
		updateIntVectNo("TgicVecNo","Tgic");
		updateIntVectNo("TgidVecNo","Tgid");
		// getType returns "MTU" in this class, so the E and F vectors are updated unless a
		// subclass returns another type.
		if("MTU".equals(getType())){
			updateIntVectNo("TgieVecNo","Tgie");
			updateIntVectNo("TgifVecNo","Tgif");
		}
		updateIntVectNo("TcivVecNo","Tciv");

		generateCode(codeSource);
	}

	/**
	 * Finds the interrupt binding for intId, resolves its function id to a dynamic vector number,
	 * and writes that number into tag tagId.
	 */
	protected void updateIntVectNo(String tagId, String intId){
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		tag.setValue(vectNo);
	}

	protected void generateCode(final AllocatableCodeSource codeSource) {
		// Adds the header, body and user code units in that order, each with its own template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX66T/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX66T/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX66T/mtu_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
		// A local copy that hides the chanNo field, read fresh from the channel.
		String chanNo = getChannel(ChannelLevel.Level0);
		int pinCount = Constants.getPinCount(getProject());
		boolean noIOC = checkIOCpin(chanNo, pinCount);
		// On 64- or 80-pin packages, channels 3 and 6 never get the IOC pin binding, whatever the
		// pin table says.
		if("IOC".equals(binding.getId()) && noIOC){
			return;
		}

		if (cutNoExistPinBinding(binding)) {
			return;
		}
		super.initializePin(pinSource, binding);
	}

	protected boolean checkIOCpin(String chanNo, int pinCount){
		// For example, 80 pins on channel "6" gives true, while 100 pins on channel "6" gives
		// false.
		boolean noIOC = (pinCount == 64 || pinCount == 80) &&
				("3".equals(chanNo) || "6".equals(chanNo));
		return noIOC;
	}

	@Override
	protected void initializeSyn(final AllocatableSynSource synSource,
			final SynBinding synBinding) {
		String chanNo = getChannel(ChannelLevel.Level0);
		// Strips every "syn" from the binding id to get the option id checked against optSynClr.
		String optId = synBinding.getId().replace("syn", "");
		// Only channels 6 and 7 keep the bindings listed in optSynClr.
		if(!("6".equals(chanNo) || "7".equals(chanNo))){
			if(Arrays.asList(optSynClr).contains(optId)){
				return;
			}
		}
		super.initializeSyn(synSource, synBinding);
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// The flags are set on every call, but option masking is applied only to 48-pin packages.
		checkLostPin(); // check lost pins
		if (pinCount == 48) {
			maskNonexistOption(optionSource);
		}
	}

	protected void checkLostPin(){
		// Also sets the chanNo field used by the other maskers.
		chanNo = getChannel(ChannelLevel.Level0);
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKA") == null)
			noMTCLKApin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKB") == null)
			noMTCLKBpin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKC") == null)
			noMTCLKCpin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTCLKD") == null)
			noMTCLKDpin = true;

		// Builds the channel pin function name, for example "MTIOC3A" on channel 3.
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "A") == null)
			noMTIOCnApin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "B") == null)
			noMTIOCnBpin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "C") == null)
			noMTIOCnCpin = true;
		if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + "D") == null)
			noMTIOCnDpin = true;
	}

	protected void maskNonexistOption(final AllocatableOptionSource optionSource){
		if(noMTCLKApin){
			Constants.maskItems(optionSource, "CntClk","ExtA");
			Constants.maskOptions(optionSource,"ExtNoiseA");
		}
		if(noMTCLKBpin){
			Constants.maskItems(optionSource, "CntClk","ExtB");
			Constants.maskOptions(optionSource,"ExtNoiseB");
		}
		// Channels 0, 2 and 9 also have the ExtC clock (see initCntClk), so ExtNoiseClk is masked
		// only on the other channels, and only when both the A and B clock pins are missing.
		if( (!("0".equals(chanNo) || "2".equals(chanNo) || "9".equals(chanNo)))
			&& (noMTCLKApin && noMTCLKBpin)){
			Constants.maskOptions(optionSource,"ExtNoiseClk");
		}

		if(noMTIOCnApin){
			Constants.maskItems(optionSource, "Tgra", "Input");
			Constants.maskItems(optionSource, "IOA", maskPinItems);
			Constants.maskOptions(optionSource,"NoiseA");
		}
		if(noMTIOCnBpin){
			// Channel 1 keeps the Tgrb Input item even without its B pin, and channel 9 likewise
			// keeps Tgrc Input.
			if(!("1".equals(chanNo))){
				Constants.maskItems(optionSource, "Tgrb", "Input");
			}
			Constants.maskItems(optionSource, "IOB", maskPinItems);
			Constants.maskOptions(optionSource,"NoiseB");
		}
		if(noMTIOCnCpin){
			if(!("9".equals(chanNo))){
				Constants.maskItems(optionSource, "Tgrc", "Input");
			}
			Constants.maskItems(optionSource, "IOC", maskPinItems);
			Constants.maskOptions(optionSource,"NoiseC");
		}
		if(noMTIOCnDpin){
			Constants.maskItems(optionSource, "Tgrd", "Input");
			Constants.maskItems(optionSource, "IOD", maskPinItems);
			Constants.maskOptions(optionSource,"NoiseD");
		}

		// Channels 1 and 2 lose NoiseClock once A and B are both missing; the other channels lose
		// it only when all four pins are missing.
		if("1".equals(chanNo) || "2".equals(chanNo)){
			if(noMTIOCnApin && noMTIOCnBpin){
				Constants.maskOptions(optionSource,"NoiseClock");
			}
		}else{
			if(noMTIOCnApin && noMTIOCnBpin && noMTIOCnCpin && noMTIOCnDpin){
				Constants.maskOptions(optionSource,"NoiseClock");
			}
		}
	}

	protected boolean cutNoExistPinBinding(final PinBinding binding) {

		// Each id matches at most one check. The result is true only when the binding belongs to a
		// pin that checkLostPin flagged, and while the flags are false nothing is cut.
		boolean cut = false;
		if (("PinMTCLKA").equals(binding.getId()) && noMTCLKApin) {
			cut = true;
		}
		if (("PinMTCLKB").equals(binding.getId()) && noMTCLKBpin) {
			cut = true;
		}
		if (("IOA").equals(binding.getId()) && noMTIOCnApin) {
			cut = true;
		}
		if (("IOB").equals(binding.getId()) && noMTIOCnBpin) {
			cut = true;
		}
		if (("IOC").equals(binding.getId()) && noMTIOCnCpin) {
			cut = true;
		}
		if (("IOD").equals(binding.getId()) && noMTIOCnDpin) {
			cut = true;
		}
		return cut;

	}
}
