package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui.C1MADCCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * C1M ADC allocatable with id "ADCA<n>", name "ADCC<n>" and fixed type "ADCJ". It creates 5 scan
 * group children and 40 virtual channel children.
 */
public class C1MADCC extends AbstractADC {

	/**
	 * The masked options.
	 */
	private String[] maskedOptions = {"usePwmDiag", "PWMDiagHardwareTriggerEnable"};
	
	/**
	 * Represents the collection customize.
	 */
	private IConfiguraitonTagCustomize tagCollectionCustomize;
	
	/** 
	 * For the Snapshot related operation, which will provide the customized deserializer.
	 */
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer(){
	
		// The C1M deserializer also converts the older three-option TH layout.
		return new C1MADCAllocatableDeserializer(this);
	}
	
	/** 
	 * For the Snapshot related operation, which will provide the customized complete deserializer for library reference.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer(){
		
		return new C1MADCAllocatableFullDeserializer(this);
	}
		
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADC#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		// Children are added after the base initialization and copy this unit's level-0 channel.
		super.initialize(parent, allocator);
		
		addScanGrpChildren();
		
		addVirtualChanChildren();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADC#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		
		super.initializeCode(codeSource);
		
		//Initialize configuration code files for C1M ADC.
		//Head file
		ICode code = new ConfigurationCHeadCode(this);
		// getEntry needs the plug-in to be started, and it returns null if the template path is
		// not in the bundle.
		code.setTempleate(ADCAPlugin.getEntry("resource/template/C1M/adc.h"));
		codeSource.addCode(code);
		
		//Body file
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/C1M/adc.c"));
		codeSource.addCode(code);
		
		//User code file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/C1M/adc_user.c"));
		codeSource.addCode(code);
		
	}
	
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Masked option names that are absent from the source are skipped.
		for (String maskedOption : this.maskedOptions) {
			
			Option option = optionSource.getAnyOption(maskedOption);
			
			if (option != null){
				
				option.setMasked(true);
				
			}			
		}
		
		//Add enable conditions for th options
		this.addOptTHnEnableCondition(optionSource);
		
		//Add calculater for AINn_m
		this.addCalculaterForInput(optionSource);
		
		//Set C1M scan group order check item
		this.initScanGrpSelectOption(optionSource);
		
		//Init TH part options
		this.initTHPartOptions(optionSource);
		
		//Mask the unsigned intergers items for C1M
		Option opDataFormat = optionSource.getAnyOption("dataFormatSelect");
		
		// There is no null check here: a missing dataFormatSelect option or item throws
		// NullPointerException. On channel 2 the th4/th5 masking below repeats what
		// initTHPartOptions does.
		opDataFormat.getAnyItem("12bitUnsignedFixedPoint").setMasked(true);
		opDataFormat.getAnyItem("12bitUnsignedIntegerRight").setMasked(true);
		opDataFormat.getAnyItem("12bitUnsignedIntegerLeft").setMasked(true);
		
		//Special process for channel 2
		if (this.getChannel(ChannelLevel.Level0).equals("2")){
			//for channel 2, th4 & th5 options should be disabled.
			optionSource.getAnyOption("th4").setMasked(true);
			optionSource.getAnyOption("th5").setMasked(true);
			
		}
	}
	
	/*
	 * Provide the C1M configuration tag customize adapter.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(final Class<T> adapterType) {
		
		 // The customize object is created on the first request and the same instance is returned
		 // afterwards. Other adapter types go to super.
		 if (adapterType == IConfiguraitonTagCustomize.class){
			 if (tagCollectionCustomize == null){
				 tagCollectionCustomize = new C1MADConfigurationTagCustomize(this);
			 }
			 return (T) tagCollectionCustomize;
		 }
		return super.getAdapter(adapterType);
	}
	
	/**
     * Init scan group select order options.
     * 
     * @param optionSource
     */
    private void initScanGrpSelectOption(AllocatableOptionSource optionSource) {
    	
    	// Without a useScanGroup0 option, no scan group order checker is installed.
    	IOption optScanGrpSelect = optionSource.getAnyOption("useScanGroup0");
    	
    	if (optScanGrpSelect == null) {
    		return;
    	}
    	
    	// Both the unchecked and checked items get a checker, so the order is checked in either
    	// state. The casts assume StaticItem items.
    	IItem item = optScanGrpSelect.getItem("unchecked");
    	
    	((StaticItem) item).setIssueChecker(new C1MScanGrpIssueChecker());
    	
    	item = optScanGrpSelect.getItem("checked");
    	
    	((StaticItem) item).setIssueChecker(new C1MScanGrpIssueChecker());

		
	}
    
    /**
     * Init TH part options.(th4,th5)
     * 
     * @param optionSource
     */
    private void initTHPartOptions(AllocatableOptionSource optionSource){
    	
    	// Only channel 2 masks th4 and th5; other channels leave their mask state unchanged.
    	if (this.getChannel(ChannelLevel.Level0).equals("2")) {
			// for channel 2, th4 & th5 options should be disabled.
			setTHPartOptMask(optionSource, true);
		}
    }
    
    /**
	 * Config th0~th5 enable conditions.
	 * 
	 * @param optionSource
	 */
	private void addOptTHnEnableCondition(AllocatableOptionSource optionSource) {
		
		
		 // Each th<m> condition takes two names, and the pairs must stay aligned with the option
		 // index. Conditions for th4 and th5 are set even on channel 2, where those options are
		 // masked.
		 C1MTHnEnableValidStingCondition condition = new C1MTHnEnableValidStingCondition(
				"th0", "ADCCnI00", "ADCCnI02");
		 optionSource.getAnyOption("th0").setCondition(condition.getCondition());
		 
		 condition = new C1MTHnEnableValidStingCondition(
				"th1", "ADCCnI01", "ADCCnI03");
		 optionSource.getAnyOption("th1").setCondition(condition.getCondition());
		 
		 condition = new C1MTHnEnableValidStingCondition(
				"th2", "ADCCnI02", "ADCCnI10");
		 optionSource.getAnyOption("th2").setCondition(condition.getCondition());
		 
		 condition = new C1MTHnEnableValidStingCondition(
				"th3", "ADCCnI03", "ADCCnI11");
		 optionSource.getAnyOption("th3").setCondition(condition.getCondition());
		 
		 condition = new C1MTHnEnableValidStingCondition(
				"th4", "ADCCnI10", "ADCCnI12");
		 optionSource.getAnyOption("th4").setCondition(condition.getCondition());
		 
		 condition = new C1MTHnEnableValidStingCondition(
				"th5", "ADCCnI11", "ADCCnI13");
		 optionSource.getAnyOption("th5").setCondition(condition.getCondition());
	}
	
	/**
	 * Add ItemValueCalculator for AINn_m options.
	 * 
	 * @param optionSource
	 */
	private void addCalculaterForInput(AllocatableOptionSource optionSource) {
			
		//Add cals for scan group.
		for (int idx = 0; idx < 5; idx++){
			
			// Groups 0 to 4 match the five scan group children. Names come from replacing "[#m]",
			// e.g. idx 3 gives option "grp3StartPointer" with item "grp3StartPointerValue". A
			// missing option or item throws NullPointerException.
			optionSource.getAnyOption("grp[#m]StartPointer".replace("[#m]", String.valueOf(idx))).getItem("grp[#m]StartPointerValue".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MStartPointerValueCalculator());
			
			optionSource.getAnyOption("grp[#m]EndPointer".replace("[#m]", String.valueOf(idx))).getItem("grp[#m]EndPointerValue".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MEndPointerValueCalculator());
		}
		
		//Add for 7 Upper and Lower limit value
		for (int idx = 0; idx < 7; idx++){
			
			// The "V" options 0 to 6 and the "S" options 0 to 2 use the same item names, e.g.
			// upperLimit1V and upperLimit1S both carry item upperLimit1Value.
			optionSource.getAnyOption("upperLimit[#m]V".replace("[#m]", String.valueOf(idx))).getItem("upperLimit[#m]Value".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MUpperLimitValueCalculator());
			
			optionSource.getAnyOption("lowerLimit[#m]V".replace("[#m]", String.valueOf(idx))).getItem("lowerLimit[#m]Value".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MLowerLimitValueCalculator());
		}
		
		//Add for 3 additional upper & lower limit
		for (int idx = 0; idx < 3; idx++){
			
			optionSource.getAnyOption("upperLimit[#m]S".replace("[#m]", String.valueOf(idx))).getItem("upperLimit[#m]Value".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MUpperLimitValueCalculator());
			
			optionSource.getAnyOption("lowerLimit[#m]S".replace("[#m]", String.valueOf(idx))).getItem("lowerLimit[#m]Value".replace("[#m]", String.valueOf(idx))).
			setValueCalculator(new C1MLowerLimitValueCalculator());
		}
	}
	
	/**
	 * Set the masked property for th4,th5 
	 * 
	 * @param optionSource
	 * @param masked
	 */
	private void setTHPartOptMask(AllocatableOptionSource optionSource, boolean masked){
		
		this.setTHSettingMasked(optionSource, masked);
	}
	
	
	/**
	 * Set Option TH4/TH5 Mask for channel 2
	 * 
	 * @param optionSource
	 */
	private void setTHSettingMasked(AllocatableOptionSource optionSource, boolean masked) {
		
		// A null source leaves the masks unchanged; a missing th4 or th5 option still throws.
		if(optionSource == null){
			return;
		}
		
		//set TH setting masked
		optionSource.getAnyOption("th4").setMasked(masked);
		optionSource.getAnyOption("th5").setMasked(masked);
	}
	
	/*
	* Load C1M ADCC scan group children
	*/
	private void addScanGrpChildren(){
		for(int i = 0; i < 5; i++)
		{
			Allocatable scanGroup = new C1MADCCScanGroup();
			// For a scan group, level 0 is this unit's channel and level 1 is the group index, 0
			// to 4.
			scanGroup.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			scanGroup.setChannel(ChannelLevel.Level1, Integer.toString(i));
			addChild(scanGroup);
		}
	}
	
	/*
	* Load C1M ADCC virtual channel children
	*/
	private void addVirtualChanChildren(){
		for(int i = 0; i < 40; i++)
		{
			Allocatable virtualChanrnel = new C1MADCCVirtualChannel();
			virtualChanrnel.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			// Level 1 is zero-padded and level 2 is not, so i = 7 gives "07" and "7".
			virtualChanrnel.setChannel(ChannelLevel.Level1, String.format("%02d", i));
			virtualChanrnel.setChannel(ChannelLevel.Level2, String.format("%d", i));
			addChild(virtualChanrnel);
		}
	}
	
	/*
	 * Get binding id 
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m"; //$NON-NLS-1$
	}
	
	/*
	* get C1M ADCC default id.  
	*/
	public String getId() {
		// Id and name share the level-0 channel, e.g. channel 0 gives "ADCA0" and "ADCC0".
		return "ADCA" + this.getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}
	
	/* 
	 * get C1M ADCC default name
	 */
	public String getName() {
		return "ADCC" + this.getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		// The type is the same for every channel.
		return "ADCJ";
	}
	
	/*
	* This abstract create a Composite for ui usage.
	* @return Composite
	*/
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MADCCCompositeSource(this);
	}
}
