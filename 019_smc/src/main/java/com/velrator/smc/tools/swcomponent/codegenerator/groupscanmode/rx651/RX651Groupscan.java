/*
 * Customises the inherited group scan code generator for one device family. Per option,
 * initializeOption adds Group C checkboxes, comparison-B channel choices, start-trigger and
 * value-count lists, and masks some options on channel "1". initializeTags then adds tag bindings
 * whose values apply only when their selection or AND condition holds. initializeTag and
 * initializeInt rewrite per-channel tag values and interrupt names, and initializeCode attaches
 * header, body and user templates. The inherited chanNo is re-read from
 * getChannel(ChannelLevel.Level0) at each entry point, and valData0B/valData1B pass values from
 * option setup to tag setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GRPmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.AbstractGRPS;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui.RX651GRPSCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RX651Groupscan extends AbstractGRPS{

	/**
	 * Body template code built in initializeCode and kept so the instance stays reachable after
	 * registration with the code source.
	 */
	private RX651GSMConfigurationCBodyCode groupscanBodyCode;

	/**
	 * Option IDs that maskOptionRX651 marks as masked; filled by setMaskListRX651 only when chanNo
	 * is "1", otherwise left empty so nothing is masked.
	 */
	private List<String> optionMaskListRX651 = new ArrayList<String>();
	/**
	 * Holds the Group C item most recently created by addANGroupCItem; each matching channel
	 * option gets its own new item, so this field only ever refers to the last one.
	 */
	private StaticItem itemGroupC;
	/**
	 * Dynamic selections of the CompareData0B and CompareData1B options, captured in
	 * setRX651Dynamicitem and read by initRefDataBvalue; they stay null until those options have
	 * been initialised.
	 */
	private IDynamicItem valData0B;
	private IDynamicItem valData1B;

	/**
	 * IDs masked on channel "1"; matching in maskOptionRX651 ignores case.
	 */
	private final static String[] rx651MaskList_chan1  = {"AN000DSHcheck",
		"AN001DSHcheck","AN002DSHcheck", "DSH_Sampling" };
	/**
	 * Display names for StartTriggerA, index-aligned with valuesRX651Trigger_A and
	 * RX651TriggerTagA (22 entries each); a loop over the value array indexes the others, so all
	 * three must change together.
	 */
	private final static String[] RX651TriggerItems_A = {
		Messages.itemADTRG,Messages.itemTRGA0N,Messages.itemTRGA1N,
		Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N,
		Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N,
		Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN,
		Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN,
		Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN, Messages.itemTMTRG0AN_0,
		Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN, Messages.itemTPTRG0AN,
		Messages.itemELC};
	/**
	 * Display names for StartTriggerB and StartTriggerC; the same list as trigger A but without
	 * the external ADTRG entry, index-aligned with valuesRX651Trigger, RX651TriggerTagB and
	 * RX651TriggerTagC (21 entries each).
	 */
	private final static String[] RX651TriggerItems_sync = {
		Messages.itemTRGA0N,Messages.itemTRGA1N,
		Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N,
		Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N,
		Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN,
		Messages.itemTRG4ABN, Messages.itemTRG7AN, Messages.itemTRG7BN,
		Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN, Messages.itemTMTRG0AN_0,
		Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN, Messages.itemTPTRG0AN,
		Messages.itemELC};
	/**
	 * Item IDs for StartTriggerA; each also ends the TRSA tag ID and is the value its
	 * SelectionCondition compares against.
	 */
	private final static String[] valuesRX651Trigger_A = {"ADTRG","TRGA0N","TRGA1N","TRGA2N",
		"TRGA3N","TRGA4N","TRGA6N","TRGA7N","TRG0N","TRG4AN",
		"TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
		"TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TMTRG0AN_0",
		"TMTRG0AN_1","TPTRGAN","TPTRG0AN","ELC"
	};

	private final static String[] valuesRX651Trigger = {"TRGA0N","TRGA1N","TRGA2N",
		"TRGA3N","TRGA4N","TRGA6N","TRGA7N","TRG0N","TRG4AN",
		"TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
		"TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TMTRG0AN_0",
		"TMTRG0AN_1","TPTRGAN","TPTRG0AN","ELC"
	};

	/**
	 * Template values for the TRSA key, chosen by index from the matching entry of
	 * valuesRX651Trigger_A.
	 */
	private final static String[] RX651TriggerTagA = {
		"_0000_AD_TRSA_ADTRG",
		"_0100_AD_TRSA_TRGA0N",
		"_0200_AD_TRSA_TRGA1N",
		"_0300_AD_TRSA_TRGA2N",
		"_0400_AD_TRSA_TRGA3N",
		"_0500_AD_TRSA_TRGA4N",
		"_0600_AD_TRSA_TRGA6N",
		"_0700_AD_TRSA_TRGA7N",
		"_0800_AD_TRSA_TRG0N",
		"_0900_AD_TRSA_TRG4AN",
		"_0A00_AD_TRSA_TRG4BN",
		"_0B00_AD_TRSA_TRG4AN_TRG4BN",
		"_0C00_AD_TRSA_TRG4ABN",
		"_0D00_AD_TRSA_TRG7AN",
		"_0E00_AD_TRSA_TRG7BN",
		"_0F00_AD_TRSA_TRG7AN_TRG7BN",
		"_1000_AD_TRSA_TRG7ABN",
		"_1D00_AD_TRSA_TMTRG0AN_0",
		"_1E00_AD_TRSA_TMTRG0AN_1",
		"_1F00_AD_TRSA_TPTRGAN",
		"_2000_AD_TRSA_TPTRG0AN",
		"_3000_AD_TRSA_ELCTRG0N_ELCTRG1N"
	};

	/**
	 * Template values for the TRSB key, index-aligned with valuesRX651Trigger.
	 */
	private final static String[] RX651TriggerTagB = {
		"_0001_AD_TRSB_TRGA0N",
		"_0002_AD_TRSB_TRGA1N",
		"_0003_AD_TRSB_TRGA2N",
		"_0004_AD_TRSB_TRGA3N",
		"_0005_AD_TRSB_TRGA4N",
		"_0006_AD_TRSB_TRGA6N",
		"_0007_AD_TRSB_TRGA7N",
		"_0008_AD_TRSB_TRG0N",
		"_0009_AD_TRSB_TRG4AN",
		"_000A_AD_TRSB_TRG4BN",
		"_000B_AD_TRSB_TRG4AN_TRG4BN",
		"_000C_AD_TRSB_TRG4ABN",
		"_000D_AD_TRSB_TRG7AN",
		"_000E_AD_TRSB_TRG7BN",
		"_000F_AD_TRSB_TRG7AN_TRG7BN",
		"_0010_AD_TRSB_TRG7ABN",
		"_001D_AD_TRSB_TMTRG0AN_0",
		"_001E_AD_TRSB_TMTRG0AN_1",
		"_001F_AD_TRSB_TPTRGAN",
		"_0020_AD_TRSB_TPTRG0AN",
		"_0030_AD_TRSB_ELCTRG0N_ELCTRG1N"
	};

	/**
	 * Template values for the TRSC key, index-aligned with valuesRX651Trigger and used only when
	 * three-group scan is selected.
	 */
	private final static String[] RX651TriggerTagC = {
		"_01_AD_TRSC_TRGA0N",
		"_02_AD_TRSC_TRGA1N",
		"_03_AD_TRSC_TRGA2N",
		"_04_AD_TRSC_TRGA3N",
		"_05_AD_TRSC_TRGA4N",
		"_06_AD_TRSC_TRGA6N",
		"_07_AD_TRSC_TRGA7N",
		"_08_AD_TRSC_TRG0N",
		"_09_AD_TRSC_TRG4AN",
		"_0A_AD_TRSC_TRG4BN",
		"_0B_AD_TRSC_TRG4AN_TRG4BN",
		"_0C_AD_TRSC_TRG4ABN",
		"_0D_AD_TRSC_TRG7AN",
		"_0E_AD_TRSC_TRG7BN",
		"_0F_AD_TRSC_TRG7AN_TRG7BN",
		"_10_AD_TRSC_TRG7ABN",
		"_1D_AD_TRSC_TMTRG0AN_0",
		"_1E_AD_TRSC_TMTRG0AN_1",
		"_1F_AD_TRSC_TPTRGAN",
		"_20_AD_TRSC_TPTRG0AN",
		"_30_AD_TRSC_ELCTRG0N_ELCTRG1N"
	};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651GRPSCompositeSource(RX651Groupscan.this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651";
	}

	@Override
	protected void initializeOption(Option option) {
		// chanNo has to be set before setMaskListRX651 and the later steps, because they compare
		// or embed it.
		chanNo= getChannel(ChannelLevel.Level0);
		setMaskListRX651();

		// The inherited setup runs before the RX651 additions, so items added below come after
		// whatever the base class adds to the same option.
		super.initializeOption(option);
		addANGroupCItem(option);
		addCMPBchanOptionItems(option);

		if (option.getId().equalsIgnoreCase("S12CMPAIinterruptcheck")
				) {
			// The CMPAI interrupt label has its mm and nn placeholders filled with the A suffix;
			// emptySpace comes from the base class.
			option.setName(option.getName().replace("mm", emptySpace + "A"));
			option.setName(option.getName().replace("nn", "A"));
		}

		// Both sampling options get a default value of 255 and an input of 5, so the field shows 5
		// even before the user edits it.
		if (option.getId().equals("Temperature_Sampling")  || option.getId().equals("Internal_Sampling")){
			DynamicItem samplingItem = (DynamicItem)option.getSelection();
			samplingItem.setDefaultValue(255L);
			samplingItem.setDefaultInput("5");
			samplingItem.setInput("5");
		}	

		setRX651Dynamicitem(option);
		maskOptionRX651(option);
	}

	/**
	 * Gives every option whose ID equals a channel ID in s12adChaninfor a GroupC choice;
	 * addGroupCTag later keys its tag condition on that same item ID.
	 */
	private void addANGroupCItem(Option option)
	{
		for(int i =0 ; i < s12adChaninfor.size(); i++){
			if(option.getId().equalsIgnoreCase(s12adChaninfor.get(i).getChanID())){
				//For GroupC information
				itemGroupC = new StaticItem();
				itemGroupC.setId("GroupC");
				itemGroupC.setName(Messages.GroupC);
				itemGroupC.setEnabled(true);
				option.addValue(itemGroupC);
			}
		}

	}

	@Override
	protected void setTriggerOptionItems(Option option) {

		// Trigger A includes the external ADTRG entry, so it uses the longer arrays; the return
		// stops it from also matching the B/C branch.
		if(option.getId().equalsIgnoreCase("StartTriggerA")){
			for(int i = 0; i < valuesRX651Trigger_A.length; i++){
				StaticItem item = new StaticItem();
				item.setId(valuesRX651Trigger_A[i]);
				item.setName(RX651TriggerItems_A[i]);
				item.setEnabled(true);
				option.addValue(item);
			}
			return;
		}

		// Triggers B and C share one item list; an option that is none of the three IDs is left
		// unchanged.
		if(option.getId().equalsIgnoreCase("StartTriggerB")||(option.getId().equalsIgnoreCase("StartTriggerC"))){
			for(int i = 0; i < valuesRX651Trigger.length; i++){
				StaticItem item = new StaticItem();
				item.setId(valuesRX651Trigger[i]);
				item.setName(RX651TriggerItems_sync[i]);
				item.setEnabled(true);
				option.addValue(item);
			}
			return;
		}
	} 

	@Override
	protected void setValueCountOptionitems(Option option){
		// Offers 1, 2, 3, 4 and 16 conversions; item IDs such as "16times" are what selection
		// conditions compare against, so renaming them breaks those lookups.
		if (option.getId().equals("Valuecount"))
		{
			StaticItem item1Count = new StaticItem();
			item1Count.setId("1time");
			item1Count.setName(Messages.item1time);
			item1Count.setEnabled(true);
			option.addValue(item1Count);

			StaticItem item2Count = new StaticItem();
			item2Count.setId("2times");
			item2Count.setName(Messages.item2time);
			item2Count.setEnabled(true);
			option.addValue(item2Count);

			StaticItem item3Count = new StaticItem();
			item3Count.setId("3times");
			item3Count.setName(Messages.item3time);
			item3Count.setEnabled(true);
			option.addValue(item3Count);

			StaticItem item4Count = new StaticItem();
			item4Count.setId("4times");
			item4Count.setName(Messages.item4time);
			item4Count.setEnabled(true);
			option.addValue(item4Count);

			StaticItem item16Count = new StaticItem();
			item16Count.setId("16times");
			item16Count.setName(Messages.item16time);
			item16Count.setEnabled(true);
			option.addValue(item16Count);
		}
	}	

	@Override
	protected void setANLargerSamplingOption(Option option)
	{
		if (option.getId().equalsIgnoreCase("ANLarger_Sampling"))
		{
			// Fills the xxxx placeholder with the channel range, then copies the same text onto
			// the dynamic selection so both carry one label.
			option.setName(option.getName().replace("xxxx","AN116-AN120"));
			IDynamicItem item = (IDynamicItem)option.getSelection();
			item.setName(option.getName());
		}
	}	

	/**
	 * Lists every real channel (IDs other than "-") as a comparison-B choice; Temperature and
	 * Internal get dedicated labels, the rest use the channel name.
	 */
	private void addCMPBchanOptionItems(Option option)
	{
		if (option.getId().equalsIgnoreCase("ComparisionBchannel"))
		{
			for(int i = 0;i < s12adChaninfor.size(); i++ )
			{
				String chanId = s12adChaninfor.get(i).getChanID(); 
				if(!"-".equals(chanId))
				{
					StaticItem item = new StaticItem();
					item.setId(chanId);
					if (chanId.equalsIgnoreCase("Temperature"))
						item.setName(Messages.TempCheckbox);
					else if (chanId.equalsIgnoreCase("Internal"))
						item.setName(Messages.InternalCheckbox);
					else
						item.setName(s12adChaninfor.get(i).getChanname());

					item.setEnabled(true);
					option.addValue(item);
				}
			}
			return;
		}
	}

	/**
	 * Stores the selections so initRefDataBvalue can read the entered reference values later, when
	 * tags are initialised.
	 */
	private void setRX651Dynamicitem(Option option)
	{
		if(option.getId().equalsIgnoreCase("CompareData0B"))
		{
			//For rx651 (Ref data 0B)
			valData0B = (IDynamicItem)option.getSelection();
		}
		else if(option.getId().equalsIgnoreCase("CompareData1B"))
		{
			//For rx651 (Ref data 1B)
			valData1B = (IDynamicItem)option.getSelection();
		}
	}

	/**
	 * Marks the option masked if its ID matches any listed ID; with an empty list this does
	 * nothing.
	 */
	private void maskOptionRX651(Option option)
	{
		for(String optionID: optionMaskListRX651){
			if(option.getId().equalsIgnoreCase(optionID)){
				option.setMasked(true);
				break;
			}
		}
	}

	/**
	 * Only channel "1" has options to hide; any other chanNo adds nothing.
	 */
	private void setMaskListRX651()
	{
		if("1".equals(chanNo))
		{
			for(int i = 0; i < rx651MaskList_chan1.length; i++)
			{	optionMaskListRX651.add(rx651MaskList_chan1[i]);}
			return;
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		// The disconnection-detection tags are only added for channel "0"; the four groups of
		// additions below apply to every channel.
		if("0".equals(chanNo))
		{	addS12AD0DSHTags(tagSource);}
		
		tagSource = addGroupCTag(tagSource);
		tagSource = addTriggerTagRX651(tagSource);
		tagSource = addCMPBChanTag(tagSource);
		tagSource = addRX651InterruptTag(tagSource);
		
		return tagSource;
	}

	/**
	 * Adds two bindings per real channel: the CMPCHB channel constant and its bare CMPCHB_NUM
	 * number, both sharing one RX651CMPBChanCondition set up with that channel ID.
	 */
	private AllocatableTagSource addCMPBChanTag(AllocatableTagSource tagSource) {

		for(int i = 0;i < s12adChaninfor.size(); i++ ){
			String tagID = s12adChaninfor.get(i).getChanID();

			if(!"-".equals(tagID)){
				TagBinding tagCMPBchan = new TagBinding();
				tagCMPBchan.setId(tagID+"_CMPB_Chan");
				tagCMPBchan.setKey("CMPCHB");

				TagBinding tagCMPBNum = new TagBinding();
				tagCMPBNum.setId(tagID+"_CMPB_NUM");
				tagCMPBNum.setKey("CMPCHB_NUM");

				if (tagID.equalsIgnoreCase("Temperature"))
				{	tagCMPBchan.setValue("_20_AD"+chanNo+"_TEMP_CMPB_CHANNEL ");
				tagCMPBNum.setValue("20");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{	tagCMPBchan.setValue("_21_AD"+chanNo+"_IREF_CMPB_CHANNEL ");
				tagCMPBNum.setValue("21");
				}
				else
				{
					// Takes the digits after the third character as decimal, then prints them as
					// two hex digits; e.g. "AN017" gives 17, so the number is "11" and the channel
					// value for chanNo "0" is "_11_AD0_AN017_CMPB_CHANNEL". An ID with non-numeric
					// text after that point throws NumberFormatException.
					int anNo =  Integer.parseInt(tagID.substring(3));
					tagCMPBchan.setValue("_"+ String.format(Locale.ENGLISH,"%02X",anNo) + "_AD"+chanNo+"_"+ tagID+"_CMPB_CHANNEL");
					tagCMPBNum.setValue(String.format(Locale.ENGLISH,"%02X",anNo));
				}

				RX651CMPBChanCondition cmpbChanCond = new RX651CMPBChanCondition();
				cmpbChanCond.initialize(tagID);

				tagCMPBchan.setCondition(cmpbChanCond);
				tagCMPBNum.setCondition(cmpbChanCond);

				tagSource.addBinding(tagCMPBchan);
				tagSource.addBinding(tagCMPBNum);
			}
		}
		return tagSource;
	}

	/**
	 * Adds one binding per real channel, active only when that channel's option has GroupC
	 * selected.
	 */
	private AllocatableTagSource addGroupCTag(AllocatableTagSource tagSource) {

		/*groupC*/
		for(int i = 0;i < s12adChaninfor.size(); i++ ){
			String tagID = s12adChaninfor.get(i).getChanID();

			if(!"-".equals(tagID)){

				TagBinding tagANGrpC = new TagBinding();
				tagANGrpC.setId(tagID + "_ANcheck_GrpC");
				tagANGrpC.setKey(tagID + "check_GrpC");

				if (tagID.equalsIgnoreCase("Temperature"))
					tagANGrpC.setValue("_01_AD_TEMP_GROUPC_USED");
				else if (tagID.equalsIgnoreCase("Internal"))
					tagANGrpC.setValue("_02_AD_IREF_GROUPC_USED");
				else
				{	
					// Builds a one-bit mask from the channel number, wrapping at 16 so it fits
					// four hex digits; e.g. "AN017" gives 17, j = 1, value 2, and the tag
					// "_0002_AD_AN017_GROUPC_USED"; "AN005" gives 32 and
					// "_0020_AD_AN005_GROUPC_USED".
					int anNo =  Integer.parseInt(tagID.substring(3));
					int intvalue;
					int j;
					if(anNo<16)
					{	intvalue = (int) Math.pow(2, anNo);}
					else
					{
						j=anNo-16;
						intvalue = (int) Math.pow(2, j);
					}
					String tagValue= "_"+ String.format(Locale.ENGLISH,"%04X",intvalue) + "_AD";
					tagANGrpC.setValue(tagValue + "_"+ tagID+"_GROUPC_USED");	
				}
				SelectionCondition condANGrpC = new SelectionCondition(tagID,"GroupC");
				tagANGrpC.setCondition(condANGrpC);
				tagSource.addBinding(tagANGrpC);

			}
		}
		return tagSource;
	}

	/**
	 * Adds one TRSA binding per trigger A choice plus a TRSB and TRSC pair per shared trigger,
	 * each pinned to its selected item ID.
	 */
	private AllocatableTagSource addTriggerTagRX651(AllocatableTagSource tagSource) {
		for (int i=0; i < valuesRX651Trigger_A.length ; i++){
			TagBinding tagTRSA = new TagBinding();
			tagTRSA.setId("TRSA_" + valuesRX651Trigger_A[i]);
			tagTRSA.setKey("TRSA");
			tagTRSA.setValue(RX651TriggerTagA[i]);

			SelectionCondition condTRSA = new SelectionCondition("StartTriggerA", valuesRX651Trigger_A[i]);
			tagTRSA.setCondition(condTRSA);
			tagSource.addBinding(tagTRSA);
		}

		for (int i=0; i < valuesRX651Trigger.length ; i++){
			TagBinding tagTRSB = new TagBinding();
			tagTRSB.setId("TRSB_" + valuesRX651Trigger[i]);
			tagTRSB.setKey("TRSB");
			tagTRSB.setValue(RX651TriggerTagB[i]);

			SelectionCondition condTRSB = new SelectionCondition("StartTriggerB", valuesRX651Trigger[i]);
			tagTRSB.setCondition(condTRSB);

			TagBinding tagTRSC = new TagBinding();
			tagTRSC.setId("TRSC_" + valuesRX651Trigger[i]);
			tagTRSC.setKey("TRSC");
			tagTRSC.setValue(RX651TriggerTagC[i]);

			// TRSC also requires three-group scan, so its value is not emitted when Group C is off
			// even if a trigger C item is selected.
			AndCondition condTRSC = new AndCondition(
					"GroupScanSelect","Threegroup",
					"StartTriggerC",valuesRX651Trigger[i]);

			tagTRSC.setCondition(condTRSC);

			tagSource.addBinding(tagTRSB);
			tagSource.addBinding(tagTRSC);
		}
		return tagSource;
	}

	private AllocatableTagSource addRX651InterruptTag(AllocatableTagSource tagSource) {

		// Adds one GCADI_LEVEL binding per entry of the inherited tagPriority; index i pairs with
		// the "Level" + i choice, and three-group scan plus a used interrupt are also required.
		for (int i = 0; i < tagPriority.length; i++) {

			TagBinding tagGCADIlevel = new TagBinding();
			tagGCADIlevel.setId("GCADI_priority" + i);
			tagGCADIlevel.setKey("GCADI_LEVEL");
			tagGCADIlevel.setValue(tagPriority[i]);

			AndCondition condGCADIlevel = new AndCondition(
					"GroupScanSelect","Threegroup",
					"S12GCADIinterruptcheck", "Use",
					"S12GCADIpriority","Level" + i);
			tagGCADIlevel.setCondition(condGCADIlevel);
			tagSource.addBinding(tagGCADIlevel);
		}
		return tagSource;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		// chanNo is refreshed here as well, because the value overrides below depend on it.
		chanNo = getChannel(ChannelLevel.Level0);
		// RX651 values are written before the base class sees the binding.
		initRefDataBvalue(binding);

		initSDFVolttagValue(binding);

		super.initializeTag(tagSource, binding);
	}	

	/**
	 * Channel "1" uses different self-diagnosis voltage constants from the defaults, so these two
	 * bindings are overwritten by ID.
	 */
	private void initSDFVolttagValue(TagBinding binding) {
		if ("1".equals(chanNo))
		{
			if ( "DIAGVAL_VREFHHalf".equalsIgnoreCase(binding.getId())){
				binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
			}
			else if ("DIAGVAL_VREFH".equalsIgnoreCase(binding.getId())){
				binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
			}
		}
	}

	/**
	 * Writes the comparison reference as four uppercase hex digits, e.g. 255 becomes "00FF". It
	 * depends on initializeOption having stored valData0B and valData1B first.
	 */
	private void initRefDataBvalue(TagBinding binding) {
		if ( "Data0BValue".equalsIgnoreCase(binding.getId())){
			String newValue = String.format(Locale.ENGLISH, "%04X",valData0B.getValue());
			binding.setValue(newValue);
		}
		if ( "Data1BValue".equalsIgnoreCase(binding.getId())){
			String newValue = String.format(Locale.ENGLISH, "%04X",valData1B.getValue());
			binding.setValue(newValue);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding)
	{
		chanNo= getChannel(ChannelLevel.Level0);

		// Only these three interrupts carry the xx placeholder: channel "0" drops it and other
		// channels take their number, so on channel "1" the xx in the name and function ID both
		// become 1.
		if(binding.getId().equalsIgnoreCase("S12GCADI")
				|| binding.getId().equalsIgnoreCase("S12CMPAI")
				|| binding.getId().equalsIgnoreCase("S12CMPBI"))
		{
			if("0".equals(chanNo))
			{
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			}
			else
			{
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
		}

		super.initializeInt(interruptSource, binding);
	}

	/**
	 * Vector numbers are resolved from each interrupt's function ID, which initializeInt has
	 * already adjusted, then written into their VECT tags and, via
	 * checkVectNumberOfDynamicInterruptB, into the matching tagSLIBR tags before the templates are
	 * attached.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Add header code elements
		ICode code = new ConfigurationCHeadCode(this);

		IAllocatableInterruptSource interrupts =
				getAdapter(IAllocatableInterruptSource.class);
		/*ADI*/
		IInterruptBinding intADI = interrupts.getBinding("S12ADI");
		String intADIName = intADI.getFunctionId();
		String vectS12ADI = getVectNumberOfDynamicInterrupt(intADIName);

		/*GBADI*/
		IInterruptBinding intGBADI = interrupts.getBinding("S12GBADI");
		String intGBADIName = intGBADI.getFunctionId();
		String vectS12GBADI = getVectNumberOfDynamicInterrupt(intGBADIName);

		/*GCADI*/
		IInterruptBinding intGCADI = interrupts.getBinding("S12GCADI");
		String intGCADIName = intGCADI.getFunctionId();
		String vectS12GCADI = getVectNumberOfDynamicInterrupt(intGCADIName);

		IAllocatableTagSource tags =
				getAdapter(IAllocatableTagSource.class);

		/*ADI*/
		TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
		tagADI.setValue(vectS12ADI);

		TagBinding tagIntBADI = (TagBinding)tags.getTag("tagSLIBR_ADI");
		tagIntBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12ADI));

		/*GBADI*/
		TagBinding tagGBADI = (TagBinding) tags.getTag("VECT_GBADINo");
		tagGBADI.setValue(vectS12GBADI);

		TagBinding tagIntBGBADI = (TagBinding)tags.getTag("tagSLIBR_GBADI");
		tagIntBGBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12GBADI));

		/*GCADI*/
		TagBinding tagGCADI = (TagBinding) tags.getTag("VECT_GCADINo");
		tagGCADI.setValue(vectS12GCADI);

		TagBinding tagIntBGCADI = (TagBinding)tags.getTag("tagSLIBR_GCADI");
		tagIntBGCADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12GCADI));

		// The header template is registered first, then body, then user code; the adds run in that
		// order.
		code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX651/s12ad.h"));
		codeSource.addCode(code);

		// Add body code elements
		groupscanBodyCode = new RX651GSMConfigurationCBodyCode(this);
		groupscanBodyCode.setTempleate(GRPmodePlugin.getEntry("resource/template/RX651/s12ad.c"));
		// The body code is added through a cast to ConfigurationCode.
		codeSource.addCode((ConfigurationCode) groupscanBodyCode);

		// Add User code elements
		code = new ConfigurationCUserCode(this);
		code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX651/s12ad_user.c"));
		codeSource.addCode(code);
	}

}
