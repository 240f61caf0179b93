/*
 * Builds the generator model for one channel of a 12-bit A/D converter component in continuous
 * scan mode, from per-device XML channel and trigger data. initialize resolves the channel number,
 * loads platform properties and the channel table, and derives the list of channels that use the
 * ANLarger sampling option. The option, tag, pin and code builders below then read those shared
 * fields: they mask or rename options per channel, add trigger items, and emit tag and pin
 * bindings. Each binding is tied to a selection condition, so its value reaches generated code
 * only when the matching setting is chosen. Helpers also resolve dynamic interrupt vector numbers
 * and pick the related register name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.TagANChanCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.TagCMPALevelCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public abstract class AbstractCSM extends EditorGeneratedAllcatable{

	/**
	 * Evaluated once per instance from the JVM default locale; when true, the Japanese trigger
	 * names are used instead of the English ones.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/**
	 * Left empty for the Japanese locale; initialize changes it to a single space for any other
	 * language.
	 */
	protected String emptySpace = "";

	/**
	 * Level-0 channel number captured in initialize; the builders compare it with "0" and "1" to
	 * choose channel-specific behaviour.
	 */
	protected String chanNo;

	/**
	 * Channel table read from the AD information XML, keyed by "S12AD" plus a channel number.
	 */
	protected SortedMap<String, List<ADinformation>> adInfor;

	/**
	 * Trigger entries from the same XML; they supply both the StartTrigger items and the trigger
	 * tags, so the two stay in the same order.
	 */
	protected List<TriggerInformation> triggerInfo;

	/**
	 * Entries of adInfor for this unit only; every tag, pin and sampling builder iterates this
	 * list, so it must be filled before they run.
	 */
	protected List<ADinformation> s12adChaninfor;

	/**
	 * IDs of channels whose sampling ID is ANLarger, filled by initializeLargerChans.
	 */
	protected List<String> optionANLargerChans;

	/**
	 * Platform "PinCount" property; together with deviceName it selects the XML file in
	 * getAdInfoPath.
	 */
	protected String pinCount;

	protected IPlatformServiceEntry platformEntry;

	protected String deviceName;

	protected String adInforPath;

	protected GetADinformation getad;

	/**
	 * Empty in this class; a subclass can override it to fill the trigger option.
	 */
	protected void setTriggerOptionItems(Option option) {

	}

	protected void setANLargerSamplingOption(Option option) {

	}

	/**
	 * Per-channel mask hooks, empty here and chosen by maskOptions according to chanNo.
	 */
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		//dif item

	}

	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		//dif item

	}


	/**
	 * Folder prefix for the code templates in initializeCode; it is not assigned in this class, so
	 * it must be set before code is initialized.
	 */
	protected String tempDir;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent setup runs first because the steps below use getChannel and the allocator
		// context.
		super.initialize(parent, allocator);
		if (!isJa){
		   emptySpace = " ";
		}
		// The channel must be known before the lookup below, which builds its key from it.
		chanNo =getChannel(ChannelLevel.Level0);
		// Fills pinCount, deviceName, adInfor and triggerInfo; s12adChaninfor and the
		// larger-channel list are derived from them, so this order cannot change.
		getADInfor();
		s12adChaninfor = adInfor.get("S12AD" + chanNo);
		initializeLargerChans();
	}

	/**
	 * Uses the chanNo cached at initialize; before that call the result would be "S12ADnull".
	 */
	public String getId() {
		return "S12AD" + chanNo;
	}

	/**
	 * Replaces every occurrence of the Level0 placeholder sequence in the text with this
	 * instance's actual channel.
	 */
	protected String parseChannel(String string){
 		return string.replace(
 				ChannelLevel.Level0.subSequence(), getChannel( ChannelLevel.Level0));
	}

	/**
	 * Only channels "0" and "1" have mask hooks; any other channel number leaves the options
	 * unmasked.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource){
		if("0".equals(chanNo)){
			maskCh0Options(optionSource);
		}else if("1".equals(chanNo)){
			maskCh1Options(optionSource);
		}
	}

    /**
     * Only the SDFVolt option of channel 1 gets AVCC1-based item names; other options and channels
     * keep their names.
     */
    protected void setSDFVoltItemName(Option option){
        if(option.getId().equals("SDFVolt") && "1".equals(chanNo)){
        	option.getItem("VREFH01_2").setName("AVCC1 x 1/2");
        	option.getItem("VREFH0").setName("AVCC1");
	    }
    }

    /**
     * For the four interrupt options, the "xx" marker in the name becomes the channel number, or
     * disappears for channel 0: "S12ADIxx" becomes "S12ADI" on channel 0 and "S12ADI1" on channel
     * 1.
     */
    protected void setS12ADIntChanNo(Option option){
    	if(option.getId().equals("S12ADIchk")||option.getId().equals("S12ADIPrity")||option.getId().equals("S12CMPAIchk")
    			||option.getId().equals("S12CMPBIchk")){
    		if("0".equals(chanNo)){
    			option.setName(option.getName().replace("xx", ""));
    		}else{
    			option.setName(option.getName().replace("xx", chanNo));
    		}
    	}
    }

    /**
     * A null array masks nothing; each ID is passed to maskOption, which skips IDs the source does
     * not define.
     */
    protected void maskdiffOpts(AllocatableOptionSource optionSource,String[] options){

      	if(options != null){
	    	  for (String opt:options){
		    	maskOption(optionSource,opt);
		      }
      	}

    }

	/**
	 * Unknown option IDs are ignored rather than causing a null dereference.
	 */
	protected void maskOption(AllocatableOptionSource optionSource,String opt){
	      if(optionSource.getOption(opt) != null){
		      optionSource.getOption(opt).setMasked(true);
	      }
	}

    /**
     * Tolerates a null option or array; items the option lacks are skipped.
     */
    protected void maskOptItems(Option option,String[] items){

    	if(option!= null && items != null){
    		for (String item:items){
    			if(option.getItem(item)!= null){
    			   option.getItem(item).setMasked(true);
    			}
    		}
    	}
    }

    /**
     * Unlike maskOptItems, this requires a non-null option whenever items is non-null, because
     * maskItem calls it directly.
     */
    protected void maskdiffOptItems(Option option,String[] items){

    	if(items != null){
    		for (String item:items){
    			maskItem(option,item);
    		}
    	}
    }

    protected void maskItem(Option option,String item){
       if(option.getItem(item) != null){
		   option.getItem(item).setMasked(true);
       }
    }
    /**
     * Adds one enabled StaticItem per trigger entry, in XML order, to StartTrigger; if that option
     * is absent nothing is added.
     */
    protected void setTriggerOptionItemsX(AllocatableOptionSource options){
    	Option triggerOpt = options.getOption("StartTrigger");
    	if(triggerOpt != null){
    		for (int i =0; i<triggerInfo.size();i++){
    			StaticItem item = new StaticItem();
    			item.setId(triggerInfo.get(i).getItemId());
    	        if(isJa){
    	          item.setName(triggerInfo.get(i).getItemNameJp());
    	        }else{
    	          item.setName(triggerInfo.get(i).getItemName());
    	        }
    	        item.setEnabled(true);
    	        triggerOpt.addValue(item);
    		}
    	}

    }

	/**
	 * Each trigger with a non-empty tag key gets a binding whose ID is key plus item ID, active
	 * only when StartTrigger selects that item. Entries with an empty key get no tag. The same
	 * source is returned so calls can be chained.
	 */
	protected AllocatableTagSource addADTriggerTagX(AllocatableTagSource tagSource){
		for(int i =0;i<triggerInfo.size();i++){
			String itemId = triggerInfo.get(i).getItemId();
			String itemTagKey = triggerInfo.get(i).getItemTagKey();
			if(!itemTagKey.isEmpty()){
				TagBinding tagTRSA = new TagBinding();
				tagTRSA.setId(itemTagKey + itemId);
				tagTRSA.setKey(triggerInfo.get(i).getItemTagKey());
				tagTRSA.setValue(triggerInfo.get(i).getItemTagValue());
		        SelectionCondition cond = new SelectionCondition(
		        		"StartTrigger", itemId);
		        tagTRSA.setCondition(cond);
		        tagSource.addBinding(tagTRSA);
			}
		}
		return tagSource;
	}
	protected void addANChantags(AllocatableTagSource tagSource){
			  // Entries whose ID is "-" are skipped in this loop and in each builder below.
			  for(int i =0;i<s12adChaninfor.size();i++){
				  String tagID = s12adChaninfor.get(i).getChanID();
				  if(!"-".equals(tagID)){
					// setTagChan returns the ID unchanged here; a subclass can override it to
					// change the text placed inside tag values.
					String tagChan = setTagChan(tagID);
					TagBinding tagANuse = new TagBinding();
					tagANuse.setId(tagID + "_ANcheck");
					tagANuse.setKey(tagID + "check");
				    if(tagID.equalsIgnoreCase("Temperature")){
				         tagANuse.setValue("_"+"0100"+"_AD_TEMP_USED");
				    }else if(tagID.equalsIgnoreCase("Internal")){
				    	 tagANuse.setValue("_"+"0200"+"_AD_IREF_USED");
				    }else{
				         // The channel number is read from the ID text after its first three
				         // characters, and a non-numeric remainder throws NumberFormatException.
				         // Numbers 0–15 map to bit anNo and 16 and up wrap to bit anNo−16, so the
				         // value fits four hex digits. For example, channel 3 gives 8, which is
				         // "0008", and channel 17 gives 2, which is "0002".
				         int anNo = Integer.parseInt(tagID.substring(3));
				         int intvalue = 0;
				         if(anNo<16){
				        	 intvalue = (int)Math.pow(2, anNo );
				         }else{
				        	 int j = anNo -16;
				        	 intvalue = (int)Math.pow(2, j );
				         }
						  String tagValue = "_" + String.format( Locale.ENGLISH, "%04X", intvalue) + "_AD";
				         tagANuse.setValue(tagValue +"_"+tagChan+ "_USED");
				    }
					// The condition is set before the binding is registered with initializeTag.
					setANChanCondition(tagID,tagANuse);
				    initializeTag(tagSource,tagANuse);
				    }
					}
	}

	protected String setTagChan(String tagID){
      return tagID;
	}

	/**
	 * The "_AN" key is shared with setANPinCondition, so a channel's use tag and its pin are
	 * enabled together.
	 */
	protected void setANChanCondition(String tagID,TagBinding tagANuse){
	    TagANChanCondition condANuse = new TagANChanCondition();
	    condANuse.initialize(tagID + "_AN");
        tagANuse.setCondition(condANuse);
	}

	protected void addANChanAddtags(AllocatableTagSource tagSource){
			  for(int i =0;i<s12adChaninfor.size();i++){
				  String tagID = s12adChaninfor.get(i).getChanID();
				  if(!"-".equals(tagID)){
					// Same mask scheme as addANChantags, but with "_ADD_USED" values and the
					// "_Add" condition, set here before the value is filled.
					String tagChan = setTagChan(tagID);;
					TagBinding tagANaddUse = new TagBinding();
					tagANaddUse.setId(tagID + "_addcheck");
					tagANaddUse.setKey(tagID + "check_add");
					setANAddChanCondition(tagID,tagANaddUse);
				    if(tagID.equalsIgnoreCase("Temperature")){
					         tagANaddUse.setValue("_"+"0001"+"_AD_TEMP_ADD_USED");
					    }else if(tagID.equalsIgnoreCase("Internal")){
					    	 tagANaddUse.setValue("_"+"0002"+"_AD_IREF_ADD_USED");
				    }else{
				         int anNo = Integer.parseInt(tagID.substring(3));
				         int intvalue = 0;
				         if(anNo<16){
				        	 intvalue = (int)Math.pow(2, anNo );
				         }else{
				        	 int j = anNo -16;
				        	 intvalue = (int)Math.pow(2, j );
				         }
						 String tagValue = "_" + String.format( Locale.ENGLISH, "%04X", intvalue) + "_AD";
					         tagANaddUse.setValue(tagValue +"_"+tagChan+ "_ADD_USED");
					    }
					    initializeTag(tagSource,tagANaddUse);
				    }
				  }
	}

	protected void setANAddChanCondition(String tagID,TagBinding tagANaddUse){
	    TagANChanCondition condAddUse = new TagANChanCondition();
	    condAddUse.initialize(tagID + "_Add");
        tagANaddUse.setCondition(condAddUse);
	}

	/**
	 * Same per-channel bit values as the use tags; the Temperature and Internal values are
	 * two-digit constants here.
	 */
	protected void addCMPAChantags(AllocatableTagSource tagSource){
			  for(int i =0;i<s12adChaninfor.size();i++){
				  String tagID = s12adChaninfor.get(i).getChanID();
				  if(!"-".equals(tagID)){
					String tagChan = setTagChan(tagID);
					TagBinding tagANcmpaUse = new TagBinding();
					tagANcmpaUse.setId(tagID + "_CMPAcheck");
					tagANcmpaUse.setKey(tagID + "check_CMPA");

				    if(tagID.equalsIgnoreCase("Temperature")){
					         tagANcmpaUse.setValue("_"+"01"+"_AD_TEMP_CMPA_USED");
					    }else if(tagID.equalsIgnoreCase("Internal")){
					    	 tagANcmpaUse.setValue("_"+"02"+"_AD_IREF_CMPA_USED");
				    }else{
				         int anNo = Integer.parseInt(tagID.substring(3));
				         int intvalue = 0;
				         if(anNo<16){
				        	 intvalue = (int)Math.pow(2, anNo );
				         }else{
				        	 int j = anNo -16;
				        	 intvalue = (int)Math.pow(2, j );
				         }
						 String tagValue = "_" + String.format( Locale.ENGLISH, "%04X", intvalue) + "_AD";
					         tagANcmpaUse.setValue(tagValue +"_"+tagChan+"_CMPA_USED");
					    }

					setCMPAChanCondition(tagID,tagANcmpaUse);
				    initializeTag(tagSource,tagANcmpaUse);
				    }
					}
	}

	protected void setCMPAChanCondition(String tagID,TagBinding tagANcmpaUse){
	    TagANChanCondition condcmpaUse = new TagANChanCondition();
	    condcmpaUse.initialize(tagID+"_CMPA");
        tagANcmpaUse.setCondition(condcmpaUse);
	}

	/**
	 * Two bindings per channel share the key ID plus "_CMPA_Level", and their Level0 and Level1
	 * conditions decide which one supplies the value.
	 */
	protected void addCMPALeveltags(AllocatableTagSource tagSource){
			  for(int i =0;i<s12adChaninfor.size();i++){
				  String tagID = s12adChaninfor.get(i).getChanID();
				  if(!"-".equals(tagID)){
					String tagChan = setTagChan(tagID);
					TagBinding taglevel0 = new TagBinding();
					taglevel0.setId(tagID + "_CMPA_Level0");
					taglevel0.setKey(tagID + "_CMPA_Level");
					TagBinding taglevel1 = new TagBinding();
					taglevel1.setId(tagID + "_CMPA_Level1");
					taglevel1.setKey(tagID + "_CMPA_Level");


				    if(tagID.equalsIgnoreCase("Temperature")){
						taglevel0.setValue("_"+"00"+"_AD_TEMP_CMPA_LEVEL0");
					    taglevel1.setValue("_"+"01"+"_AD_TEMP_CMPA_LEVEL1");
					    }else if(tagID.equalsIgnoreCase("Internal")){
						taglevel0.setValue("_"+"00"+"_AD_IREF_CMPA_LEVEL0");
					    taglevel1.setValue("_"+"02"+"_AD_IREF_CMPA_LEVEL1");
				    }else{
				         int anNo = Integer.parseInt(tagID.substring(3));
				         int intvalue = 0;
				         if(anNo<16){
				        	 intvalue = (int)Math.pow(2, anNo );
				         }else{
				        	 int j = anNo -16;
				        	 intvalue = (int)Math.pow(2, j );
				         }
						 String tagValue = "_" + String.format( Locale.ENGLISH, "%04X", intvalue) + "_AD";
						 // On AN channels, Level0 always has the all-zero mask and Level1 carries
						 // the channel bit: channel 5 gives "_0000_AD_..._CMPA_LEVEL0" and
						 // "_0020_AD_..._CMPA_LEVEL1".
						 taglevel0.setValue("_0000"+"_AD"+"_"+tagChan+"_CMPA_LEVEL0");
						 taglevel1.setValue(tagValue +"_"+tagChan+"_CMPA_LEVEL1");
				    }

				    setCMPALevelCondition(tagID,taglevel0,taglevel1);
				    initializeTag(tagSource,taglevel0);
				    initializeTag(tagSource,taglevel1);
				    }
				  }
	}

	protected void setCMPALevelCondition(String tagID,TagBinding taglevel0,TagBinding taglevel1){
	    TagCMPALevelCondition condlevel0 = new TagCMPALevelCondition();
	    condlevel0.initialize(tagID+"_Level0");
        taglevel0.setCondition(condlevel0);

        TagCMPALevelCondition condlevel1 = new TagCMPALevelCondition();
	    condlevel1.initialize(tagID+"_Level1");
        taglevel1.setCondition(condlevel1);
	}

	/**
	 * Unlike the mask tags, CMPB uses the channel number itself as two hex digits (channel 10
	 * becomes "0A"), with 20 and 21 for Temperature and Internal. Both bindings share one
	 * condition, active when CMPBChan selects this channel.
	 */
	protected void addCMPBChantags(AllocatableTagSource tagSource){
			  for(int i =0;i<s12adChaninfor.size();i++){
				  String tagID = s12adChaninfor.get(i).getChanID();
				  if(!"-".equals(tagID)){
					String tagChan = setTagChan(tagID);
					TagBinding tagANcmpbUse = new TagBinding();
					tagANcmpbUse.setId("CMPB_" + tagID );
					tagANcmpbUse.setKey("CMPCHB");
				    String tagValue;
				    if(tagID.equalsIgnoreCase("Temperature")){
				         tagANcmpbUse.setValue("_20"+"_AD"+chanNo+"_TEMP_CMPB_CHANNEL ");
				         tagValue = "20";
				    }else if(tagID.equalsIgnoreCase("Internal")){
				    	 tagANcmpbUse.setValue("_21"+"_AD"+chanNo+"_IREF_CMPB_CHANNEL ");
				    	 tagValue = "21";
				    }else{
				         int anNo = Integer.parseInt(tagID.substring(3));
				         tagValue = String.format( Locale.ENGLISH, "%02X", anNo);
						 tagANcmpbUse.setValue("_" + tagValue + "_AD"+chanNo+"_"+tagChan+"_CMPB_CHANNEL");
				    }
					SelectionCondition condcmpbUse = new  SelectionCondition(
							      "CMPBChan", tagID);
				    tagANcmpbUse.setCondition(condcmpbUse);
				    initializeTag(tagSource,tagANcmpbUse);

				    // Carries just the number for the CMPCHB_NUM key under the same selection.
				    TagBinding tagANcmpbNo = new TagBinding();
				    tagANcmpbNo.setId("CMPB_No" + tagID );
				    tagANcmpbNo.setKey("CMPCHB_NUM");
				    tagANcmpbNo.setCondition(condcmpbUse);
				    tagANcmpbNo.setValue(tagValue);
				    initializeTag(tagSource,tagANcmpbNo);
				    }
				  }
	}

	/**
	 * Only the CHANNEL_NO binding on channel 0 is cleared; other bindings and channels are left
	 * unchanged.
	 */
	protected  void setCHANNOValue(TagBinding binding) {
			    if("CHANNEL_NO".equals(binding.getId())){
			    	if("0".equals(chanNo)){
			    	   binding.setValue("");
			    	}
			    }
	}

	protected  void setSamplingValue(TagBinding binding) {
		 // Matches the binding ID against each sampling ID plus "_Sampling_Tag". It reads the
		 // option's selection as an IDynamicItem and writes its value as two uppercase hex digits,
		 // so 11 becomes "0B". The break stops at the first match, so later entries with the same
		 // sampling ID are not read again.
		 for(int i = 0;i<s12adChaninfor.size();i++){
			 if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag")){
				IAllocatableOptionSource options =
				   getAllocator().getAdapter(IAllocatableOptionSource.class);
			    IDynamicItem smpItem = (IDynamicItem) options.getOption(s12adChaninfor.get(i).getSamplingID()+"_Sampling").getSelection();
			    String value = String.format( Locale.ENGLISH, "%02X", smpItem.getValue() );
			    binding.setValue(value);
			    break;
			 }
		 }

	}

	/**
	 * 初始化ANn Pin
	 * @param pinSource pin源
	 */
	protected  void iniANPins(AllocatablePinSource pinSource) {
		 for (int i = 0; i < s12adChaninfor.size(); i++) {
		    String chanId = s12adChaninfor.get(i).getChanID();
		    if (!"-".equals(chanId)) {
		    	// Temperature and Internal entries have no physical pin, so no binding is created
		    	// for them.
		    	if(chanId.equals("Temperature") || chanId.equals("Internal")){

				  }else{
		           PinBinding pinBinding = new PinBinding();
		           pinBinding.setId("Pin" + s12adChaninfor.get(i).getChanID());
		           pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");
		           pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());
		           setANPinCondition(i,pinBinding);
		           initializePin(pinSource, pinBinding);

		    	}
		     }
		 }
	}

	/**
	 * The index points into s12adChaninfor, and the condition reuses the channel's "_AN" key.
	 */
	protected void setANPinCondition(int i,PinBinding pinBinding){
		 TagANChanCondition pinCond = new TagANChanCondition();
		 pinCond.initialize(s12adChaninfor.get(i).getChanID()+"_AN");
		 pinBinding.setCondition(pinCond);
	}

	protected void initializeCode(AllocatableCodeSource codeSource){
        // Adds the header, body and user-code templates in that order, each located under tempDir.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(
           CSMPlugin.getEntry(tempDir+"/s12ad.h"));
        codeSource.addCode(code);

        // The body code object comes from an overridable hook, so a subclass can supply its own
        // body generator.
        code = setBodyCode();
        code.setTempleate(CSMPlugin.getEntry(tempDir+"/s12ad.c"));;
        codeSource.addCode(code);

	    code = new ConfigurationCUserCode(this);
	    code.setTempleate(
	           CSMPlugin.getEntry(tempDir +"/s12ad_user.c"));
	    codeSource.addCode(code);
	}

	/**
	 * Hook for initializeCode; the default is a plain body code bound to this instance.
	 */
	protected ConfigurationCBodyCode setBodyCode(){
	    return new ConfigurationCBodyCode(this);
	}

    protected void refreshWaitTimeTag (IAllocatableTagSource tags,String tag, double time){
		// The CountClockI socket value is in Hz and is converted to MHz. For time 10 at 120 MHz,
		// ceil((10×120+1)/5) = ceil(240.2) = 241, written as "00F1".
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("CountClockI");
		Double iclkFrequency = (Double)iclkSocket.getValue();
		iclkFrequency = iclkFrequency/1000000;
		Double waitTime = Math.ceil((time * iclkFrequency +1)/5);
		TagBinding waitTag = (TagBinding)tags.getTag(tag);
		waitTag.setValue(String.format("%04X", waitTime.intValue()));
	}

	//Dynamic Interrupt
	 protected String getVectNumberOfDynamicInterruptX(String intName){
		// Returns "" when there are no dynamic entries. If entries are searched but none has an
		// allocated function with this ID, the value is null, and
		// checkVectNumberOfDynamicInterruptB turns either result into "".
		String vectNumber = "";
		ISMCProject smcProject = getAllocator().getContext().getProject();
	    Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
	    for(IInterruptInformation intItem : interruptInfos){
	    	// Each interrupt entry is cast to the RX600 type, so another implementation would
	    	// throw ClassCastException; the type check below needs the RX600 view.
	    	IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
	    	if(intRX600Item.getType() != InterruptType.Dynamic){
	    		continue;
	    	}

	    	vectNumber = getDynamicNumber(intName,intRX600Item);
	    	if(vectNumber != null){
	    		break;
	    	}
	    }
	    return vectNumber;
	 }

	 /**
	  * The reader's operation asks the interrupt service for the entry of the given project, and
	  * the entry's interrupt collection is returned.
	  */
	 private Collection<IInterruptInformation> getInterruptInfos(ISMCProject project){
		 ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new
				                                                 ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class){
				@Override
				protected  IInterruptInformationServiceEntry
				          operation(IInterruptInformationService service) {
					return service.getServiceEntry(project);
				}
			};
		    return getInterruptInfoService.run().getInterrupts();
	 }

	 /**
	  * Returns the vector number of the first dynamic function with this ID that has an
	  * allocation, or null if none matches.
	  */
	 private String getDynamicNumber(String intName,IRX600InterruptInformation intRX600Item){
		 String dynamicNo = null;
		 Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
		 for(IRX600InterruptFunction funcItem : dynamicFuncs){
			 if(funcItem.getId().equals(intName) && (funcItem.getAllocate() != null)){
    	 	     IInterruptInformation intInfo = funcItem.getAllocate();
    	 	     dynamicNo = String.valueOf(intInfo.getNumber());
    	 	     break;
			 }
		 }
		 return dynamicNo;
	 }

	 /**
	  * Vector numbers 128–143 select "SLIBXR" and 144–207 select "SLIBR". Anything else, including
	  * text that does not parse such as "" or null, gives "".
	  */
	 protected String checkVectNumberOfDynamicInterruptB(String vectNumber){
		 String registerName = "";

		try {

			Integer vectNo = Integer.parseInt(vectNumber);
			if (128 <= vectNo && vectNo <= 143) {
				registerName = "SLIBXR";
			} else if (144 <= vectNo && vectNo <= 207) {
				registerName = "SLIBR";
			} else {
				registerName = "";
			}
		} catch (NumberFormatException e) {
			registerName = "";
		}

		return registerName;
	 }
	 //Dynamic Interrupt

	public String getType() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * Runs inside initialize. pinCount and deviceName must be set before getAdInfoPath builds the
	 * file path from them.
	 */
	protected void getADInfor() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = CSMPlugin.getDefault().getService(IPlatformService.class);
		platformEntry = platformService.getServiceEntry(smcProject);
		IPlatform platform = platformEntry.getPlatform();
		pinCount = platform.getProperty("PinCount");
		deviceName = platform.getGroup();
		adInforPath = getAdInfoPath();
		getad = new GetADinformation(adInforPath);
		adInfor = getad.getADInfo();
		triggerInfo =getad.getTriggerInfo();
	}

    /**
     * Same platform lookup as getADInfor, but through a ServiceReader and without storing the
     * entry.
     */
    protected IPlatform getPlatform(ISMCProject project) {
	   ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
			   IPlatformService.class) {
		    @Override
		    protected IPlatformServiceEntry operation(IPlatformService service) {
		         return service.getServiceEntry(project);
	        }
         };
    return getPlatforService.run().getPlatform();
    }

    /**
     * 获取AD信息文件路径
     * @return 路径
     */
    protected String getAdInfoPath() {

		// A device group "G" with pin count "100" gives
		// "resource/ADChannelInfor/G/ADInfo_100pin.xml".
		return "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount
				+ "pin.xml";
	}

    /**
     * The sampling ID is compared ignoring case.
     */
    private void initializeLargerChans(){
    	optionANLargerChans = new ArrayList<String>();
    	for(int i =0;i<s12adChaninfor.size();i++){
    		if("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).getSamplingID())){
    		   optionANLargerChans.add(s12adChaninfor.get(i).getChanID());
    		}
    	}
    }

    /**
     * Returns the field's own list, so a caller's changes are seen by every builder here.
     */
    public List<ADinformation> getS12ADinfor(){
    	return s12adChaninfor;
    }

    public List<String> getANLargerchan(){
    	return optionANLargerChans;
    }

    public String getPinCount(){
    	return pinCount;
    }

    public String getDevice(){
    	return deviceName;
    }

}
