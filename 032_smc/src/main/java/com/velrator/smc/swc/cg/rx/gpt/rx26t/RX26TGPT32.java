/*
 * Builds a code-generator component for a three-channel GPT unit used in complementary PWM: the
 * base channel chanNo plus the two channels after it. initialize derives chanN1 and chanN2 from
 * the numeric level-0 channel. The peripheral, option, pin, interrupt and tag builders then read
 * those fields to bind GPT<n+1> and GPT<n+2>, rename and mask options per position, bind six GTIOC
 * pins and add GTCIA interrupts for the following channels. Option and tag ids use the position
 * within the unit (0, 1, 2), not the channel number, so a base of 4 maps positions 0-2 to channels
 * 4-6.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX26TGPT32 extends RX26TGPT {
	/**
	 * chanN1 and chanN2 hold the decimal text of the two channels after chanNo and are set in
	 * initialize.
	 */
	protected String chanN1;//m=n+1Channel
	protected String chanN2;//m=n+2Channel

	/**
	 * Prefix for the pin names built as GTIOC + channel + A or B, e.g. GTIOC5A.
	 */
	private static final String GTIOC = "GTIOC";

	/**
	 * Keys of inherited tag bindings that initializeTag leaves out, so none of these tags is added
	 * for this unit.
	 */
	protected String[] compTagKeyCut = {"GDTE_Priority","TDE","GTDVU_VAL","BD_B3",
			"GTDVU_VAL","TDBUE","TDFER","TDBDE","GTDVD_VAL","EINT","EBTLDVU","EBTLDVD",
			"UDF","GTIOA_B10","GTIOA_B32","GTIOB_B10","GTIOB_B32"};

	public RX26TGPT32() {
		super();
		// Assigned after super() so this folder wins over anything the base constructor sets,
		// pointing template lookup at the GPT32 templates.
		templateFolder = "resource/template/GPT32/";
	}

	@Override
	public String getType() {
		// This is the same string RX26TGPTFilter compares allocator types against when it picks
		// allocators for the CompPwm modes.
		return "GPT32";
	}

	@Override
	public String getName() {
		// Names the unit after all three channels, e.g. base 4 gives GPT4_GPT5_GPT6; before
		// initialize has set chanN1 and chanN2, String.format prints them as null.
		return String.format("GPT%s_GPT%s_GPT%s", this.chanNo, this.chanN1, this.chanN2);

	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gpt.ip2.comppwm";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Both neighbours come from the level-0 channel text, which must parse as an integer or
		// parseInt throws NumberFormatException; e.g. "4" gives chanN1 "5" and chanN2 "6".
		this.chanN1 = String.valueOf(Integer.parseInt(this.getChannel(ChannelLevel.Level0)) + 1);
		this.chanN2 = String.valueOf(Integer.parseInt(this.getChannel(ChannelLevel.Level0)) + 2);
	}

	/**
	 * Binds GPT<n+1> and GPT<n+2> as unshared peripherals under an always-true condition, so every
	 * use of this unit reserves both following channels; base 4 gives GPT5 and GPT6.
	 */
	protected void initializePeripheralSource(AllocatablePeripheralSource peripheralSource) {
		PeripheralBinding gptN1 = new PeripheralBinding();
		String chanId = "GPT" + this.chanN1;
		gptN1.setId(chanId);
		gptN1.setPeripheralId(chanId);
		gptN1.setShare(false);
		gptN1.setCondition(new TrueCondition());
		peripheralSource.addBinding(gptN1);

		PeripheralBinding gptN2 = new PeripheralBinding();
		chanId = "GPT" + this.chanN2;
		gptN2.setId(chanId);
		gptN2.setPeripheralId(chanId);
		gptN2.setShare(false);
		gptN2.setCondition(new TrueCondition());
		peripheralSource.addBinding(gptN2);
	}

	/**
	 * Overridden as empty, so the base-class behaviour of this hook is skipped for this unit.
	 */
	@Override
	protected void setGTCCRCtoFBufName(AllocatableOptionSource optionSource) {
		//Do nothing;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs before the renames and masks below, all of which operate on
		// this.options.
		super.initializeOptionSource(optionSource);

	    //replace channel option name
		String sChan1 = "1";
		// Option ids keep their position digit (CCRA1, IOC1A) while each call passes the position
		// text "1" together with the real channel chanN1, so the shown name follows the channel,
		// e.g. 5 for base 4.
		GPTConstants.replaceOptName(this.options, "CCRA1", sChan1, chanN1);
		GPTConstants.replaceOptName(this.options, "IOC1A", sChan1, chanN1);
		GPTConstants.replaceOptName(this.options, "IOC1B", sChan1, chanN1);

		String sChan2 = "2";
		GPTConstants.replaceOptName(this.options, "CCRA2", sChan2, chanN2);
		GPTConstants.replaceOptName(this.options, "IOC2A", sChan2, chanN2);
		GPTConstants.replaceOptName(this.options, "IOC2B", sChan2, chanN2);

		//Replace slave channel option names for the GTCIA interrupts
		this.replaceSlaveChanOptNames("GTCIAInt");

		//Change input signal names to input capture
		GPTConstants.replaceOptName(options, "ICAFA", Messages.inputCap, "");
		GPTConstants.replaceOptName(options, "ICBFA", Messages.inputCap, "");

		// Mode-specific options: ChkCrestCounter is kept only in CompPwm1, and A0Buf to A2Buf are
		// kept only in CompPwm3 and CompPwm4.
		if(!this.gptMode.equals("CompPwm1")) {
			GPTConstants.maskOptions(options, "ChkCrestCounter");
		}
		if(!this.gptMode.equals("CompPwm3") && !this.gptMode.equals("CompPwm4")) {
			GPTConstants.maskOptions(options, "A0Buf","A1Buf","A2Buf");
		}

		//Mask pin enable options if the corresponding pin doesn't exist
		this.maskGTIOCPin(options,chanNo,"A");
		this.maskGTIOCPin(options,chanNo,"B");
		this.maskGTIOCPin(options,chanN1,"A");
		this.maskGTIOCPin(options,chanN1,"B");
		this.maskGTIOCPin(options,chanN2,"A");
		this.maskGTIOCPin(options,chanN2,"B");

		//Mask input signal options B to F
		GPTConstants.maskOptions(options, "ICAFB","ICAFC","ICAFD","ICAFE","ICAFF","ICBFB","ICBFC","ICBFD","ICBFE","ICBFF");

		// HRPWM handling runs last and branches on whether the base channel is listed in
		// noHRPWMChan.
		this.initHRPWM();
	}

	private void initHRPWM() {
		// Without HRPWM on the base channel, the HRPWM, clock, adjustment and delay options for
		// positions 1 and 2 are masked. Otherwise those options are kept and only the delay ones
		// are renamed to the slave channels.
		if(Arrays.asList(noHRPWMChan).contains(chanNo)) {
			GPTConstants.maskOptions(options, "HRPWM1","HRPWMClk1","RisFalAdj1","GTIOCARisDelay1",
					"GTIOCAFalDelay1","GTIOCBRisDelay1","GTIOCBFalDelay1",
					"HRPWM2","HRPWMClk2","RisFalAdj2","GTIOCARisDelay2",
					"GTIOCAFalDelay2","GTIOCBRisDelay2","GTIOCBFalDelay2");
		}else {
			replaceSlaveChanOptNames("GTIOCARisDelay",
					"GTIOCAFalDelay",
					"GTIOCBRisDelay",
					"GTIOCBFalDelay");
		}
	}

	private void replaceSlaveChanOptNames(String... optIds) {
		for(String optId : optIds) {
			// Each id is expected as optId1 and optId2, and the call passes the base channel text
			// together with chanN1 or chanN2; e.g. with base 4, GTCIAInt1 gets channel 5 and
			// GTCIAInt2 gets channel 6.
			GPTConstants.replaceOptName(this.options, optId + "1", chanNo, chanN1);
			GPTConstants.replaceOptName(this.options, optId + "2", chanNo, chanN2);
		}
	}

	//Mask pin enable options if the corresponding pin doesn't exist
	private void maskGTIOCPin(AllocatableOptionSource optionSource,String n,String m) {
		// The pin name is GTIOC + channel + A/B, e.g. "GTIOC5A". If the project pin info has no
		// function for it, its enable, negate, output and buffer-timing options are masked.
		// Option ids are indexed 0-2 by position within the unit, not by channel number.
		String i = String.valueOf(Integer.parseInt(n) - Integer.parseInt(this.chanNo));
		// Example: n "6" with base "4" gives i "2", so a GTIOC6A with no function masks IOC2A,
		// 2ANeg, 2AOut and 2ABufTm.
		if(GPTConstants.getPinInfoEntry(this.getProject()).getFun(GTIOC + n + m) == null) {
			GPTConstants.maskOptions(optionSource, "IOC" + i + m,
					i + m + "Neg", i + m + "Out",
					i + m + "BufTm");
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The GDTEInt binding is dropped for this unit; every other interrupt binding goes through
		// the base initialization.
		boolean cut = binding.getId().equals("GDTEInt");

		if(!cut) {
			super.initializeInt(interruptSource, binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Bindings whose key is in compTagKeyCut are left out, and all others are passed to the
		// base.
		boolean cut = Arrays.asList(compTagKeyCut).contains(binding.getKey());
		
		if(!cut) {
			super.initializeTag(tagSource, binding);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// N1 and N2 tags always carry the two following channel numbers, e.g. 5 and 6 for base 4.
		this.tags.addBinding(GPTConstants.createTag("N1",this.chanN1,new TrueCondition()));
		this.tags.addBinding(GPTConstants.createTag("N2",this.chanN2,new TrueCondition()));

		this.addPinTags();
		this.addOutStopTags();

		// The duplication steps look up existing tags named option_item, so they rely on those
		// tags already being in this.tags, and a missing one is skipped. GTCIAInt gets plain tag
		// copies, while the HRPWM and delay options get reference-tag copies.
		duplicateTags("GTCIAInt");
		duplicateRefTags("HRPWM");
		duplicateRefTags("RisFalAdj");
		duplicateRefTags("GTIOCARisDelay");
		duplicateRefTags("GTIOCAFalDelay");
		duplicateRefTags("GTIOCBRisDelay");
		duplicateRefTags("GTIOCBFalDelay");
	}

	//Create a set of option reference tags.
	private void duplicateRefTags(String optId) {
		// For each item, the tag option_item is copied twice, with its key suffixed 1 and 2 and
		// tied to optId1 and optId2 with the same item. E.g. tag K for item X of HRPWM yields K1
		// on HRPWM1/X and K2 on HRPWM2/X. Copies here use createRefTag, whereas duplicateTags uses
		// GPTConstants.createTag.
		for(Item item : options.getAnyOption(optId).getAnyItems()) {
			TagBinding tag = this.tags.getTag(optId + "_" + item.getId());
			if(null != tag) {
				tags.addBinding(createRefTag(tag.getKey() + "1",tag.getValue(),optId + "1",item.getId()));
				tags.addBinding(createRefTag(tag.getKey() + "2",tag.getValue(),optId + "2",item.getId()));
			}
		}
	}

	@Override
	protected void setTagValues(IAllocatableOptionSource optionSource, IAllocatableTagSource tags) {
		super.setTagValues(optionSource, tags);
		// The slave GTCIA priority-level tags read GTCIAPty1 and GTCIAPty2, the same option ids
		// createSlaveInt gives those interrupts' priorities.
		setIntPrtyTagValue(tags, "GTCIA1_LVL", optionSource, "GTCIAPty1");
		setIntPrtyTagValue(tags, "GTCIA2_LVL", optionSource, "GTCIAPty2");
	}

	protected void addOutStopTags() {
		// Copies the output-stop group and detection tags for positions 1 and 2, as done for
		// GTCIAInt.
		duplicateTags("OtStpGrp");
		duplicateTags("SimHiOtStpDect");
		duplicateTags("SimLowOtStpDect");
	}

	private void duplicateTags(String optId) {
		for(Item item : options.getAnyOption(optId).getAnyItems()) {
			TagBinding tag = this.tags.getTag(optId + "_" + item.getId());
			if(null != tag) {
				(tags).addBinding(GPTConstants.createTag(tag.getKey() + "1",tag.getValue(),optId + "1",item.getId()));
				(tags).addBinding(GPTConstants.createTag(tag.getKey() + "2",tag.getValue(),optId + "2",item.getId()));
			}
		}
	}

	protected void addPinTags() {
		// Loops over positions 0-2, so ids like IOC0A, 1ANeg and 2BOut refer to the base channel,
		// chanN1 and chanN2 respectively.
		for(int i = 0;i < 3;i++) {
			SelectionCondition condIOCA = new SelectionCondition("IOC" + i + "A","Enable");
			SelectionCondition condIOCB = new SelectionCondition("IOC" + i + "B","Enable");

			(tags).addBinding(
					GPTConstants.createTag("OAE" + i, "_00000100_GPTn_GTIOCnA_OUTPUT_ENABLE",condIOCA));
			(tags).addBinding(
					GPTConstants.createTag("OBE" + i , "_01000000_GPTn_GTIOCnB_OUTPUT_ENABLE",condIOCB));

			//Negative
			String key = "OADF" + i;
			// Four bindings share one key, each guarded by a different value of the negate option,
			// so the selected value picks which text the key carries.
			String optId = i + "ANeg";
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCnA_NEG_DISABEL",new OptionRefCondition(optId,"Disable")));
			(tags).addBinding(GPTConstants.createTag(key,"_00000200_GPTn_GTIOCnA_NEG_HIZ",new OptionRefCondition(optId,"HiZ")));
			(tags).addBinding(GPTConstants.createTag(key,"_00000400_GPTn_GTIOCnA_NEG_OUT0",new OptionRefCondition(optId,"Out0")));
			(tags).addBinding(GPTConstants.createTag(key,"_00000600_GPTn_GTIOCnA_NEG_OUT1",new OptionRefCondition(optId,"Out1")));

			key = "OBDF" + i;
			optId = i + "BNeg";
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCnB_NEG_DISABEL",new OptionRefCondition(optId,"Disable")));
			(tags).addBinding(GPTConstants.createTag(key,"_02000000_GPTn_GTIOCnB_NEG_HIZ",new OptionRefCondition(optId,"HiZ")));
			(tags).addBinding(GPTConstants.createTag(key,"_04000000_GPTn_GTIOCnB_NEG_OUT0",new OptionRefCondition(optId,"Out0")));
			(tags).addBinding(GPTConstants.createTag(key,"_06000000_GPTn_GTIOCnB_NEG_OUT1",new OptionRefCondition(optId,"Out1")));

			//GTIOC Buffer transfer
			key = "OLTTA" + i;
			optId = i + "ABufTm";
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCA_BUF_TRANS_NONE",new OptionRefCondition(optId,"NoTrans")));
			(tags).addBinding(GPTConstants.createTag(key,"_04000000_GPTn_GTIOCA_BUF_TRANS_CREST",new OptionRefCondition(optId,"TransCrest")));
			(tags).addBinding(GPTConstants.createTag(key,"_08000000_GPTn_GTIOCA_BUF_TRANS_TROUGH",new OptionRefCondition(optId,"TransThough")));
			(tags).addBinding(GPTConstants.createTag(key,"_0C000000_GPTn_GTIOCA_BUF_TRANS_BOTH",new OptionRefCondition(optId,"TransBothCT")));

			key = "OLTTB" + i;
			optId = i + "BBufTm";
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCB_BUF_TRANS_NONE",new OptionRefCondition(optId,"NoTrans")));
			(tags).addBinding(GPTConstants.createTag(key,"_10000000_GPTn_GTIOCB_BUF_TRANS_CREST",new OptionRefCondition(optId,"TransCrest")));
			(tags).addBinding(GPTConstants.createTag(key,"_20000000_GPTn_GTIOCB_BUF_TRANS_TROUGH",new OptionRefCondition(optId,"TransThough")));
			(tags).addBinding(GPTConstants.createTag(key,"_30000000_GPTn_GTIOCB_BUF_TRANS_BOTH",new OptionRefCondition(optId,"TransBothCT")));

            //GTIOC forced output level on stop request
			key = "OADFLT" + i;
			optId = i + "AOut";
			AndCondition andCond0 = new AndCondition();
			andCond0.addChild(condIOCA);
			// Stop level comes from the second digit of the output item: Item00 and Item10 give
			// level 0 and Item01 and Item11 give level 1, each only while the pin's IOC option is
			// Enable.
			andCond0.addChild(new OrCondition(optId, "Item00",optId, "Item10"));
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCA_OUTPUT_ON_STOP_0",andCond0));

			AndCondition andCond1 = new AndCondition();
			andCond1.addChild(condIOCA);
			andCond1.addChild(new OrCondition(optId, "Item01",optId, "Item11"));
			(tags).addBinding(GPTConstants.createTag(key,"_00000040_GPTn_GTIOCA_OUTPUT_ON_STOP_1",andCond1));

			key = "OBDFLT" + i;
			optId = i + "BOut";
			andCond0 = new AndCondition();
			andCond0.addChild(condIOCB);
			andCond0.addChild(new OrCondition(optId, "Item00",optId, "Item10"));
			(tags).addBinding(GPTConstants.createTag(key,"_00000000_GPTn_GTIOCB_OUTPUT_ON_STOP_0",andCond0));

			andCond1 = new AndCondition();
			andCond1.addChild(condIOCB);
			andCond1.addChild(new OrCondition(optId, "Item01",optId, "Item11"));
			(tags).addBinding(GPTConstants.createTag(key,"_00400000_GPTn_GTIOCB_OUTPUT_ON_STOP_1",andCond1));

            //GTIOC init level
			key = "GTIOA" + i;
			optId = i + "AOut";
			andCond0 = new AndCondition();
			andCond0.addChild(condIOCA);
			// Initial level comes from the first digit instead: Item00 and Item01 give low, and
			// Item10 and Item11 give high, so Item10 means start high and stop at 0.
			andCond0.addChild(new OrCondition(optId, "Item00",optId, "Item01"));
			(tags).addBinding(GPTConstants.createTag(key,"_00000009_GPTn_GTIOCA_INIT_OUT_LOW",andCond0));
			andCond1 = new AndCondition();
			andCond1.addChild(condIOCA);
			andCond1.addChild(new OrCondition(optId, "Item10",optId, "Item11"));
			(tags).addBinding(GPTConstants.createTag(key,"_00000016_GPTn_GTIOCA_INIT_OUT_HIGH",andCond1));

			key = "GTIOB" + i;
			optId = i + "BOut";
			andCond0 = new AndCondition();
			andCond0.addChild(condIOCB);
			andCond0.addChild(new OrCondition(optId, "Item00",optId, "Item01"));
			(tags).addBinding(GPTConstants.createTag(key,"_00060000_GPTn_GTIOCB_INIT_OUT_LOW",andCond0));
			andCond1 = new AndCondition();
			andCond1.addChild(condIOCB);
			andCond1.addChild(new OrCondition(optId, "Item10",optId, "Item11"));
			(tags).addBinding(GPTConstants.createTag(key,"_00190000_GPTn_GTIOCB_INIT_OUT_HIGH",andCond1));
		}
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		super.initializePinSource(pinSource);
        // Six unshared pins, GTIOC<channel>A/B for the three channels, each bound under the
        // matching position's IOC option being Enable; base 4 gives GTIOC4A through GTIOC6B.
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanNo + "A", false, new SelectionCondition("IOC0A", "Enable")));
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanNo + "B", false, new SelectionCondition("IOC0B", "Enable")));
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanN1 + "A", false, new SelectionCondition("IOC1A", "Enable")));
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanN1 + "B", false, new SelectionCondition("IOC1B", "Enable")));
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanN2 + "A", false, new SelectionCondition("IOC2A", "Enable")));
        pinSource.addBinding(GPTConstants.createPin(GTIOC + this.chanN2 + "B", false, new SelectionCondition("IOC2B", "Enable")));
	}

	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		super.initializeIntSource(interruptSource);

		//Add GTCIA interrupts for the slave channels
		interruptSource.addBinding(this.createSlaveInt("GTCIA",1,this.chanN1));
		// Only positions 1 and 2 get GTCIA bindings here, numbered 1 and 2 to match their option
		// and priority ids.
		interruptSource.addBinding(this.createSlaveInt("GTCIA",2,this.chanN2));
	}

	private InterruptBinding createSlaveInt(String intName,int intNo,String chan) {
		InterruptBinding interrupt = new InterruptBinding();
		// Example: "GTCIA", 1, "5" gives function id GPTW5_GTCIA5, id GTCIAInt1, name GTCIA5Int,
		// priority option GTCIAPty1 and handler gtcia5_interrupt, and the binding is enabled when
		// option GTCIAInt1 is Enable.
		interrupt.setFunctionId(String.format("GPTW%s_%s%s", chan, intName.toUpperCase(), chan));
		interrupt.setId(intName + "Int" + intNo);
		interrupt.setName(intName + chan  + "Int");
		interrupt.setInterruptPriority(new InterruptPriority(intName  + "Pty" + intNo));
		interrupt.setInterruptHanlder(new InterruptHandler(String.format("%s%s_interrupt", intName.toLowerCase(), chan)));
		interrupt.setShare(false);
		interrupt.setCondition(new SelectionCondition(intName + "Int" + intNo,"Enable"));
		return interrupt;
	}

	@Override
	protected boolean cutHRPWMTags(TagBinding binding) {

		// In CompPwm4 the Comple_HRPWM binding is cut; in every other case the base rule decides.
		if(gptMode.equals("CompPwm4") && binding.getId().equals("Comple_HRPWM")) {
			return true;
		}else {
			return super.cutHRPWMTags(binding);
		}

	}
}
