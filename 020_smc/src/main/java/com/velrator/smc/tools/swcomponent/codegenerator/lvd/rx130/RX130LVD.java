/*
 * Adapts the shared LVD strategy to RX130 by overriding the base class's option, tag, pin and code
 * initialization hooks, with each choice keyed on the channel string channo ("0", "1" or "2").
 * Options expose the selectable items. Tag bindings turn the selected item into header macro
 * values through SelectionConditions that match option id and item id. A pin binding reserves
 * CMPA2 under the same kind of condition. Only channel 2 gets the monitored-voltage option, its
 * tags and the pin. Channels 1 and 2 register header, body and user templates, while channel 0
 * registers none and reaches output only through the OFS1 globals of RX130LVDCodeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.ui.RX130LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**                                                                   
 * LVD Strategy  for RX130
 *
 */
public class RX130LVD extends AbstractLVD {
	/**lvl-dependent cofnig options ui item for channel 1 of RX130 */
	private String[] voltLvlRX130Chan1 = {
			"lvd_429","lvd_414", "lvd_402",
			"lvd_384","lvd_310","lvd_300",
			"lvd_290","lvd_279","lvd_268",
			"lvd_258","lvd_248","lvd_220",
			"lvd_196", "lvd_186"};
	
	/**lvl-dependent cofnig options CHEADER MACROS NAME for channel1of RX130 */
	private String[] tagLvlRX130Chan1 = {
			"_00_LVD_LVD1LVL_4_29","_01_LVD_LVD1LVL_4_14","_02_LVD_LVD1LVL_4_02",
			"_03_LVD_LVD1LVL_3_84","_04_LVD_LVD1LVL_3_10","_05_LVD_LVD1LVL_3_00",
			"_06_LVD_LVD1LVL_2_90","_07_LVD_LVD1LVL_2_79","_08_LVD_LVD1LVL_2_68",
			"_09_LVD_LVD1LVL_2_58","_0A_LVD_LVD1LVL_2_48","_0B_LVD_LVD1LVL_2_20",
			"_0C_LVD_LVD1LVL_1_96","_0D_LVD_LVD1LVL_1_86"};
	/**lvl-dependent cofnig options ui item for channel 2 of RX130 */
	private String[] voltLvlRX130Chan2 = {
			"lvd_429","lvd_414", "lvd_402",
			"lvd_384"};
	
	/**lvl-dependent cofnig options CHEADER MACROS NAME for channel 2 of RX130 */
	private String[] tagLvlRX130Chan2 = {
			"_00_LVD_LVD2LVL_4_29","_10_LVD_LVD2LVL_4_14","_20_LVD_LVD2LVL_4_02",
			"_30_LVD_LVD2LVL_3_84"};
	
	/**
	 *  LVD Configuration Resource for RX130 channel1 and channle 2
	 */
	private RX130LVDConfigCBodyCode rx130lvdBodyCode;
	
	/**
	 * Initializes this composite's source service, {@link AbstractCompositeSource}.
	 * @return the new source service
	 */
	@Override
	protected AbstractCompositeSource initializeComposite(){
		// Each call yields a new RX130 composite source bound to this strategy.
		return new RX130LVDCompositeSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130";
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options are created first, so the channel-2 option is appended after them.
		AllocatableOptionSource optionSource = super.initializeOptions();
		addMonitVoltSetOption(optionSource);
		return optionSource;
	}
	
	/**
	 * Adds the monitored voltage option for channel 2.
	 * @param optionSource
	 */
	protected  void addMonitVoltSetOption(AllocatableOptionSource optionSource){
		// Only channel 2 gets MonitVoltSet; for any other channel the option source is returned
		// unchanged.
		if("2".equals(channo)){
			Option optMonitVoltSet = new Option();
			optMonitVoltSet.setId("MonitVoltSet");
			optMonitVoltSet.setName(Messages.MonitVoltSet);
			
			StaticItem itemSourceVolt = new StaticItem();
			itemSourceVolt.setId("SourceVolt");
			itemSourceVolt.setName(Messages.itemSourceVolt);
			itemSourceVolt.setEnabled(true);
			
			StaticItem itemCMPAPin = new StaticItem();
			itemCMPAPin.setId("CMPAInput");
			// The "#n" placeholder in the label becomes the channel number, which is always "2"
			// here.
			itemCMPAPin.setName(Messages.itemCMPAPin.replace("#n",channo));
			itemCMPAPin.setEnabled(true);
			
			optMonitVoltSet.addValue(itemSourceVolt);
			optMonitVoltSet.addValue(itemCMPAPin);
			
			// SourceVolt is both default and current selection. The CMPAInput-conditioned tag and
			// CMPA2 pin binding therefore stay off until the user switches.
			optMonitVoltSet.setDefaultSelection("SourceVolt");
			optMonitVoltSet.setSelection("SourceVolt");
			// This sends the new option through the same hooks as base options. None of the RX130
			// helpers matches the id "MonitVoltSet", so only the base processing can change it.
			initializeOption(optMonitVoltSet);
			
			optionSource.addOption(optMonitVoltSet);
		}

	}

	@Override
	protected void initializeOption(Option option) {
		
		// Level items go only into "LVD_VoltLvl". The two helpers are exclusive by channel, so
		// channels 0, 1 and 2 each get exactly one list and other channels get none.
		if(option.getId().equals("LVD_VoltLvl")){			
			addLVD0VoltItems(option);
			addLVD12VoltItems(option);
		}
		// Every option passes through all four helpers, and each one filters on option id, and
		// where needed channel, by itself.
		setLVD2IntCondName(option);
		setLVD2NegName(option);
		setLVDWaitTimeOpt(option);
		maskRX130Option(option);
		
		// The base call comes last, so it sees the added items, new names and mask flags.
		super.initializeOption(option);
	}

	/**
	 * Adds the voltage level items for channels 1 and 2.
	 * @param option
	 */
	protected void addLVD12VoltItems(Option option){
		// Both channels share these four items; channel 1 then appends ten more.
		if("1".equals(channo) || "2".equals(channo)){
			StaticItem item429 = new StaticItem();
			item429.setId("lvd_429");
			item429.setName(Messages.item429);
			item429.setEnabled(true);
			
			StaticItem item414 = new StaticItem();
			item414.setId("lvd_414");
			item414.setName(Messages.item414);
			item414.setEnabled(true);
			
			StaticItem item402 = new StaticItem();
			item402.setId("lvd_402");
			item402.setName(Messages.item402);
			item402.setEnabled(true);
			
			StaticItem item384 = new StaticItem();
			item384.setId("lvd_384");
			item384.setName(Messages.item384);
			item384.setEnabled(true);
			
			option.addValue(item429);
			option.addValue(item414);
			option.addValue(item402);
			option.addValue(item384);
			
			///lvd1
			if("1".equals(channo)){
				StaticItem item310 = new StaticItem();
				item310.setId("lvd_310");
				item310.setName(Messages.item310);
				item310.setEnabled(true);
				
				StaticItem item300 = new StaticItem();
				item300.setId("lvd_300");
				item300.setName(Messages.item300);
				item300.setEnabled(true);
				
				StaticItem item290 = new StaticItem();
				item290.setId("lvd_290");
				item290.setName(Messages.item290);
				item290.setEnabled(true);
				
				StaticItem item279 = new StaticItem();
				item279.setId("lvd_279");
				item279.setName(Messages.item279);
				item279.setEnabled(true);
				
				StaticItem item268 = new StaticItem();
				item268.setId("lvd_268");
				item268.setName(Messages.item268);
				item268.setEnabled(true);
				
				StaticItem item258 = new StaticItem();
				item258.setId("lvd_258");
				item258.setName(Messages.item258);
				item258.setEnabled(true);
				
				StaticItem item248 = new StaticItem();
				item248.setId("lvd_248");
				item248.setName(Messages.item248);
				item248.setEnabled(true);
				
				StaticItem item220 = new StaticItem();
				item220.setId("lvd_220");
				item220.setName(Messages.item220);
				item220.setEnabled(true);
				
				StaticItem item196 = new StaticItem();
				item196.setId("lvd_196");
				item196.setName(Messages.item196);
				item196.setEnabled(true);
				
				StaticItem item186 = new StaticItem();
				item186.setId("lvd_186");
				item186.setName(Messages.item186);
				item186.setEnabled(true);
				
				option.addValue(item310);
				option.addValue(item300);
				option.addValue(item290);
				option.addValue(item279);
				option.addValue(item268);
				option.addValue(item258);
				option.addValue(item248);
				option.addValue(item220);
				option.addValue(item196);
				option.addValue(item186);
				
				// Channel 1 defaults to lvd_279, which is the item at index 7 of
				// voltLvlRX130Chan1.
				option.setDefaultSelection("lvd_279");
				option.setSelection("lvd_279");
			}
			
			//lvd2
			if("2".equals(channo)){
				// Channel 2 keeps just the four shared items and defaults to the first, lvd_429.
				option.setDefaultSelection("lvd_429");
				option.setSelection("lvd_429");
			}

		}
	}
	
	/**
	 * Adds the voltage level items for channel 0.
	 * @param option
	 */
	protected void addLVD0VoltItems(Option option){
		
		// Channel 0 uses its own four-level list and gets no LVDnLVL tags. Its selection is
		// instead folded into the OFS1 value computed by RX130LVDCodeSource.
		if("0".equals(channo)){	
			StaticItem item384 = new StaticItem();
			item384.setId("lvd_384");
			item384.setName(Messages.item384);
			item384.setEnabled(true);

			StaticItem item282 = new StaticItem();
			item282.setId("lvd_282");
			item282.setName(Messages.item282);
			item282.setEnabled(true);
			
			StaticItem item251 = new StaticItem();
			item251.setId("lvd_251");
			item251.setName(Messages.item251);
			item251.setEnabled(true);
			
			StaticItem item190 = new StaticItem();
			item190.setId("lvd_190");
			item190.setName(Messages.item190);
			item190.setEnabled(true);
			
			option.addValue(item384);
			option.addValue(item282);
			option.addValue(item251);
			option.addValue(item190);   
			
			// With default lvd_190, calculateRegOptValue gives 0x08 + 3 = 0xB. Adding ResetDisable
			// (+4) makes it 0xF, so the OFS1 string becomes "FFFFFFFF".
			option.setDefaultSelection("lvd_190");
			option.setSelection("lvd_190");
		}		
	}

	/**
	 * Sets the LVD wait time input to 300 and its value to 1921.
	 * @param option
	 */
	private void setLVDWaitTimeOpt(Option option){
		// This applies on every channel and overwrites both the input text and the stored value
		// each time the option is initialized. The value is set directly rather than computed from
		// the input here.
		if(option.getId().equals("LVDWaitTime")){
			option.getItem("LVDWaitTime").setInput("300");
			option.getItem("LVDWaitTime").setValue(1921L);
		}
	}
	
	/**
	 * Masks the digital filter, sampling clock and LOCO wait time options.
	 * @param option
	 */
	private void maskRX130Option(Option option){
		// These three options are masked on every channel.
		if(option.getId().equals("DigFilt") ||
				option.getId().equals("SmpClk") || 
				option.getId().equals("LOCOWaitTime")){
			option.setMasked(true);
		}
	}
	
	/**
	 * Renames the interrupt condition option for channel 2.
	 * @param option
	 */
	protected void setLVD2IntCondName(Option option){
		// Only the option name changes here. The item-name helper is called for every option
		// because it repeats the same channel and id check.
		if("2".equals(channo) && option.getId().equals("IntCond")){
			option.setName(Messages.IntConditionLVD2);
		}
		setLVD2IntCondItemName(option);		
	}
	
	/**
	 * Renames the interrupt condition items for channel 2.
	 * @param option
	 */
	protected void setLVD2IntCondItemName(Option option){
		if("2".equals(channo) && option.getId().equals("IntCond")){
			// Neither getItem result is null-checked, so IntCond must contain both "Rise" and
			// "Drop" items.
			option.getItem("Rise").setName(Messages.itemRiseLVD2);
			option.getItem("Drop").setName(Messages.itemDropLVD2);
		}
	}
	/**
	 * Renames the voltage negation item for channel 2.
	 * @param option
	 */
	protected void setLVD2NegName(Option option){
		if("2".equals(channo)&& option.getId().equals("VolNeg")){
			// VolNeg must contain a "VccBig" item, or this call fails on channel 2.
			option.getItem("VccBig").setName(Messages.ItemNegVCCBigLVD2);
		}
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		// Base tags are built first; the level tags and the channel-2 monitored-voltage tags are
		// appended after them.
		AllocatableTagSource tagSource = super.initializeTags();
		addVoltLevelTags(tagSource);
		addMonitVoltSetTags(tagSource);
		return tagSource;
	}
	
	/**
	 * Adds the monitored voltage tags for channel 2.
	 * @param tagSource
	 */
	protected  void addMonitVoltSetTags(AllocatableTagSource tagSource){
		if("2".equals(channo)){
			TagBinding tagSourceVolt = new TagBinding();
			tagSourceVolt.setId("MonitVoltSet_SourceVolt");
			// Both bindings write the key EXVCCINP2, with 0U here and 1U below. Since MonitVoltSet
			// has one selection at a time, their conditions let only one apply.
			tagSourceVolt.setKey("EXVCCINP2");
			tagSourceVolt.setValue("0U");

			SelectionCondition cond = new SelectionCondition(
					"MonitVoltSet", 
					"SourceVolt");

			tagSourceVolt.setCondition(cond); 
		
			TagBinding tagCMPAPin = new TagBinding();
			tagCMPAPin.setId("MonitVoltSet_CMPAInput");
			tagCMPAPin.setKey("EXVCCINP2");
			tagCMPAPin.setValue("1U");

			cond = new SelectionCondition("MonitVoltSet", 
					"CMPAInput");

			tagCMPAPin.setCondition(cond); 
			
			tagSource.addBinding(tagSourceVolt);
			tagSource.addBinding(tagCMPAPin);
		}
	}
	
	/**
	 * Adds the voltage level tags for channels 1 and 2.
	 * @param tagSource
	 */
	protected void addVoltLevelTags(AllocatableTagSource tagSource){
		// Each helper checks channo, so at most one adds tags, and channel 0 adds none.
		addLVD1VoltTag(tagSource);
		addLVD2VoltTag(tagSource);
	}
	
	/**
	 * Adds the voltage level tags for channel 1.
	 * @param tagSource
	 */
	protected void addLVD1VoltTag(AllocatableTagSource tagSource) {
		if("1".equals(channo)){
			// The arrays are parallel, with index i pairing a UI item id and a macro value. For
			// example, i=7 binds "LVD_VoltLvl_lvd_279" to "_07_LVD_LVD1LVL_2_79" when lvd_279 is
			// selected. The bound uses the tag array, so voltLvlRX130Chan1 must be at least as
			// long.
			for(int i=0;i < tagLvlRX130Chan1.length;i++){
				TagBinding tagVolt = new TagBinding();
				tagVolt.setId("LVD_VoltLvl_" + voltLvlRX130Chan1[i]);
				// All level bindings share the key LVDnLVL, and the selection condition decides
				// which value is emitted.
				tagVolt.setKey("LVDnLVL");
				tagVolt.setValue(tagLvlRX130Chan1[i]);
				
				SelectionCondition cond = new SelectionCondition("LVD_VoltLvl", voltLvlRX130Chan1[i]);
				
				tagVolt.setCondition(cond); 
				tagSource.addBinding(tagVolt);
			}
		}
	}
	
	/**
	 * Adds the voltage level tags for channel 2.
	 * @param tagSource
	 */
	protected void addLVD2VoltTag(AllocatableTagSource tagSource) {
		if("2".equals(channo)){
			// The same pairing applies for channel 2; for example, i=1 binds lvd_414 to
			// "_10_LVD_LVD2LVL_4_14".
			for(int i=0;i < tagLvlRX130Chan2.length;i++){
				TagBinding tagVolt = new TagBinding();
				tagVolt.setId("LVD_VoltLvl_" + voltLvlRX130Chan2[i]);
				tagVolt.setKey("LVDnLVL");
				tagVolt.setValue(tagLvlRX130Chan2[i]);
				
				SelectionCondition cond = new SelectionCondition("LVD_VoltLvl", voltLvlRX130Chan2[i]);
				
				tagVolt.setCondition(cond); 
				tagSource.addBinding(tagVolt);
			}
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		
		// The placeholder is substituted before the base call, so base processing sees the final
		// value.
		iniIntTypeIntCondTag(binding);
		super.initializeTag(tagSource, binding);
	}
	
	/**
	 * Replaces the channel placeholder in the interrupt select tags.
	 * @param binding
	 */
	protected void iniIntTypeIntCondTag(TagBinding binding) {
		// Only the two interrupt-select keys get "#n" replaced by the channel, such as "1" on
		// channel 1. Their values must be non-null for replace to work.
		if("LVDnIRQSEL".equals(binding.getKey())
				||"LVDnIDTSEL".equals(binding.getKey())){				
				binding.setValue(binding.getValue().replace("#n", channo));
		}
	}


	@Override
	protected AllocatablePinSource initializePins() {

		AllocatablePinSource pinSource = super.initializePins();
		// The CMPA2 reservation is appended after the base pins and only happens for channel 2.
		addCMPAPin(pinSource);
		return pinSource;
	}

	/**
	 * Adds the CMPA2 pin binding for channel 2.
	 * @param source
	 */
	private void addCMPAPin(AllocatablePinSource source) {
		/**
		 * LVD Chan2:pin reservie for cmpa2 monit voltage source
		 */
		if("2".equals(channo)){
			// This reserves the CMPA2 function only while MonitVoltSet is CMPAInput, the same
			// condition that emits EXVCCINP2 = 1U.
			PinBinding cmpaPin = new PinBinding();
			cmpaPin.setId("CMPAPin");
			cmpaPin.setFunctionId("CMPA2");
		
			SelectionCondition cond = new SelectionCondition("MonitVoltSet", 
					"CMPAInput");
			
			cmpaPin.setCondition(cond);
			source.addBinding(cmpaPin);
		}

	}
	
	/**
	 * Create LVD ICode source for LVD Configuration
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The RX130 code source is used so its getGlobal can add OFS1 entries for channel 0 on top
		// of the codes registered below.
		AllocatableCodeSource codeSource = new RX130LVDCodeSource(this);
		initializeCode(codeSource);
		
		return codeSource;
	}
	
	/**
	 * initialize Code source for  LVD Configuration
	 * @param codeSource AllocatableCodeSource for lvd
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = null;
		// Channel 0 registers no templates, so its code list stays empty and it contributes only
		// OFS1 globals.
		if(!"0".equals(channo)){
			IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
			
			// Both stable-time tags are refreshed through this allocatable's tag adapter before
			// any template is added.
			refreshStableTimeTagValue(tags,"LVD_STABLE_WAIT_VALUE",300.0);
			refreshStableTimeTagValue(tags,"LVD_DELAY_TIME",2.0);
			
			//CHeader template
			code = new ConfigurationCHeadCode(this);
			// The templates come from the RX130 resource folder and are added in order: header,
			// body, then user code.
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX130/lvd.h"));
			
			codeSource.addCode(code);
			
			//CSouce template --lvd.c
			rx130lvdBodyCode = new RX130LVDConfigCBodyCode(this);
			rx130lvdBodyCode.setTempleate(LVDPlugin.getEntry("resource/template/RX130/lvd.c"));
			
			codeSource.addCode(rx130lvdBodyCode);
			
			//CSouce template --lvd_user.c
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX130/lvd_user.c"));
			
			codeSource.addCode(code);
		}
		
	}

}
