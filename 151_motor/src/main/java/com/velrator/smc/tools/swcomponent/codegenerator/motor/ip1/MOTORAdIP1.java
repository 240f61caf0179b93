/*
 * Builds the AD converter settings for a motor code generator. It creates analog input options,
 * pin bindings and code-generation tags, and ties them to the motor type selected in the filter.
 * initializeOptions copies that motor type into motorType, which addAnPinBinding, addAnPinOptions,
 * maskUnusedAdOptions and setMotorTypeTags all read; if pins are built before options, motorType
 * is still "" and no inputs are excluded. initializeTags adds every tag and then computes their
 * enable flags and values through setAdTagValue. setAdTags runs that computation again later, and
 * listeners on the pin options re-run the pin issue check whenever an option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORAdCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MOTORAdIP1 extends EditorGeneratedAllcatable
{
	// Pin count
	protected String pinCount;

	// Unit
	protected String unitNo;
	// Channel
	protected String chanNo;

	// Motor Type	
	protected String motorType = "";
	
	protected int ramSize;

	// ADC input
	protected static final String[] optAnEna = { "AdEnaIu", "AdEnaIv", "AdEnaIw",  "AdEnaIa", "AdEnaIb", "AdEnaVdc", "AdEnaVu", "AdEnaVv", "AdEnaVw", "AdEnaVa", "AdEnaVb" };
	/**
	 * optAnEna, optAnInput and tagAnEna are parallel, with 11 entries each: entry j enables an
	 * input, optAnInput[j] is that input's pin selection option, and tagAnEna[j] receives its data
	 * register name.
	 */
	protected static final String[] optAnInput = { "AdPinIu", "AdPinIv", "AdPinIw", "AdPinIa", "AdPinIb", "AdPinVdc", "AdPinVu", "AdPinVv", "AdPinVw", "AdPinVa", "AdPinVb" };
	protected static final String[] tagAnEna = { "ADIN_IU", "ADIN_IV", "ADIN_IW", "ADIN_IA", "ADIN_IB", "ADIN_VDC", "ADIN_VU", "ADIN_VV", "ADIN_VW", "ADIN_VA", "ADIN_VB" };

	/**
	 * nameAnPins, VALS_ANPINS and VALS_ADDR are parallel: pin i has a display name, an item id
	 * that also serves as its tag id, and a data register name.
	 */
	protected static final String[] nameAnPins = { Messages.ad_AN000 };
	protected static final String[] VALS_ANPINS = { "_0001_MTR_AD_AN000_USED" };
	protected static final String[] VALS_ADDR = { "S12AD.ADDR0" };
	
	// ADC input - Unused
	protected static final String[] optUnusedStm = { "AdEnaIu", "AdEnaIv", "AdEnaIw", "AdEnaVu", "AdEnaVv", "AdEnaVw",
											"AdPinIu", "AdPinIv", "AdPinIw", "AdPinVu", "AdPinVv", "AdPinVw" }; // For STM
	/**
	 * Each exclusion list holds both the enable ids and the pin ids for one motor family; the STM
	 * list serves both STM types. Motor types that are not listed exclude nothing.
	 */
	protected static final String[] optUnusedBldc = { "AdEnaIa", "AdEnaIb", "AdEnaVa", "AdEnaVb",
											"AdPinIa", "AdPinIb", "AdPinVa", "AdPinVb" }; // For BLDC

	// ADC unit
	protected static final String[] VALS_ADUNIT = { "s12ad0" };

	// ADC interrupts
	protected static final String[] VALS_ADUINTERRUPT = { "S12ADI" };

	// Sample and hold
	protected static final String[] VALS_SAMPLEHOLD = { "_01_MTR_AD_DSH_AN100_SELECT" };
	

	// Ad pin	name search
	protected static final String[] TEXT_PINNAME_SEARCH = new String[] { "_AD_AN0" };

	/**
	 * Initializes the specified option.
	 * 
	 * @param option - the option to initialize
	 */
	@Override
	protected void initializeOption(Option option)
	{
		// chanNo is assigned at the start of initializeOptions, before the base options are built,
		// and must hold a decimal integer or Integer.valueOf throws; with chanNo "0", "#n" becomes
		// "0" and "#m" becomes "1".
		option.setId( option.getId().replace( "#n", chanNo ) );  //$NON-NLS-1$
		option.setName( option.getName().replace( "#n", chanNo ) ); //$NON-NLS-1$
		option.setName( option.getName().replace( "#m", String.valueOf( Integer.valueOf( chanNo ) + 1 ) ) ); //$NON-NLS-1$
	}
	
	protected String parseChannel( String id ) {
		// Replaces the Level1 placeholder sequence in the id with this component's Level1 channel
		// string.
		return id.replace( ChannelLevel.Level1.subSequence(), getChannel( ChannelLevel.Level1 ) );
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ad.ip1";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ad.binding.ip1";
	}

	/**
	 * getName, getType and getId all return the same literal.
	 */
	public String getName()
	{
		return "AD Converter Settings";
	}

	@Override
	public String getType() {
		return "AD Converter Settings";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new MOTORAdCompositeSource(this);
	}

	public String getId() {
		return "AD Converter Settings";
	}
	
	@Override
	public void initialize( Allocatable parent, Allocator allocator ) {
		super.initialize( parent, allocator );
		// unitNo comes from the Level0 channel, the same source initializeOptions uses for chanNo.
		pinCount = Utils.getPinCountInformation( allocator );
		unitNo = getChannel( ChannelLevel.Level0 );
		ramSize = Utils.getPlatform( allocator.getContext().getProject() ).getRamSize();
	}

	@Override
	protected AllocatablePinSource initializePins()
	{
		AllocatablePinSource pinSource = super.initializePins();
		
		// The base pins are kept, and the analog pin bindings are added on top of them.
		addPinBinding( pinSource );
		
		return pinSource;
	}

	protected void addPinBinding( AllocatablePinSource pinSource )
	{
		addAnPinBinding( pinSource, nameAnPins, VALS_ANPINS );
	}
	
	protected void addAnPinBinding( AllocatablePinSource pinSource, String[] nameAnPins, String[] VALS_ANPINS )
	{
		// Collects the enable ids that cannot belong to the current motor type, so that they are
		// left out of the pin conditions below.
		Set<String> optUnused = new HashSet<String>();
		// Mask unused pins in filter condition
		if( motorType.contentEquals( "FilterItemBldc3ph" ) )
		{
			for( int i=0; i<optUnusedBldc.length; i++ ) {
				optUnused.add(optUnusedBldc[i]);				
			}
		}
		else if( motorType.contentEquals( "FilterItemStmFast" ) || motorType.contentEquals( "FilterItemStmSlow" ) ) {
			for( int i=0; i<optUnusedStm.length; i++ ) {
				optUnused.add(optUnusedStm[i]);				
			}
		}
		
		for( int i=0; i<nameAnPins.length; i++ ) {
			// The first five characters of the display name become both the function id and the
			// binding id, so every name must be at least five characters long.
			String pinName = nameAnPins[i].substring( 0, 5 );
			if( pinName.equals("") ) {
				continue;
			}
			
			// The pin is bound when any non-excluded input j has enable set to "Use" and its pin
			// option set to this pin; for example, AdEnaVdc = "Use" with AdPinVdc =
			// "_0001_MTR_AD_AN000_USED" binds pin 0.
			OrCondition orCdt = new OrCondition();
			for( int j=0; j<optAnEna.length; j++ ) {
				if( !optUnused.contains( optAnEna[j] ) ) {
					AndCondition andCdt = new AndCondition(); 
					SelectionCondition simpleEna = new SelectionCondition( optAnEna[j], "Use" );
					SelectionCondition simplePin = new SelectionCondition( optAnInput[j], VALS_ANPINS[i] );
					andCdt.addChild( simpleEna );
					andCdt.addChild( simplePin );
					orCdt.addChild( andCdt );
				}
			}
			
			PinBinding pinBindingItem = new PinBinding();
			pinBindingItem.setFunctionId( pinName );
			pinBindingItem.setId( pinName );
			pinBindingItem.setCondition( orCdt );
			
			pinSource.addBinding( pinBindingItem );
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Set before the base options are built, because initializeOption reads it.
		chanNo = getChannel( ChannelLevel.Level0 );
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		// Assumes the context filter is a MOTORFilter, otherwise the cast throws. The selection id
		// of the "MotorType" entry becomes motorType, and if no such entry exists the field keeps
		// its current value.
		MOTORFilter filter = (MOTORFilter) getAllocator().getContext().getFilter();
		for( FilterOption opt : filter.getOptions() ) {
			if( opt.getId().equals( "MotorType" ) ) {
				motorType = opt.getSelection().getId();
			}
		}
		
		// The pin values are added first, and the excluded options are masked afterwards.
		addAdOptions( optionSource );
		maskUnusedAdOptions( optionSource );
		
		return optionSource;
	}
	
	protected void addAdOptions( AllocatableOptionSource optionSource )
	{		
		addAnPinOptions( optionSource, nameAnPins, VALS_ANPINS );
	}
	
	protected void addAnPinOptions( AllocatableOptionSource optionSource, String[] nameAnPins, String[] VALS_ANPINS )
	{
		// The lists are copied into LinkedLists because lists from Arrays.asList are fixed size,
		// and removeAll on them would throw UnsupportedOperationException.
		List<String> optAnInputList = new LinkedList<String>(Arrays.asList(optAnInput));
		List<String> optAnInputUnusedBLDC = new LinkedList<String>(Arrays.asList(optUnusedBldc));
		List<String> optAnInputUnusedSTM = new LinkedList<String>(Arrays.asList(optUnusedStm));
		// Mask unused pins in Motor platform
		if( motorType.contentEquals( "FilterItemBldc3ph" ) )
		{
			// For BLDC this leaves seven pin options (Iu, Iv, Iw, Vdc, Vu, Vv, Vw); for STM it
			// leaves five (Ia, Ib, Vdc, Va, Vb). The enable ids in the exclusion lists match
			// nothing here.
			optAnInputList.removeAll( optAnInputUnusedBLDC );
		}
		else if( motorType.contentEquals( "FilterItemStmFast" ) || motorType.contentEquals( "FilterItemStmSlow" ) ) {
			optAnInputList.removeAll( optAnInputUnusedSTM );
		}
		
		for( String anInput : optAnInputList )
		{
			Option opt = optionSource.getOption( anInput );
			if( opt != null )
			{
				// Masks the "NotUsed" item so that an input that is kept must select a real pin.
				StaticItem itemNoUse = (StaticItem)opt.getItem( "NotUsed" );
				if( itemNoUse != null ) {
					itemNoUse.setMasked(true);
				}

				for( int i=0; i<VALS_ANPINS.length; i++ ) 
				{
					StaticItem value = new StaticItem();
					// Each item gets its own checker over the option source and the filtered input
					// list; checkAdPinIssue later finds it through the selected item's adapter.
					value.setIssueChecker( new ADPinIssueChecker( optionSource, optAnInputList ) );

					value.setEnabled(true);
					value.setId( VALS_ANPINS[i] );
					value.setName( nameAnPins[i] );

					opt.addValue( value );
					// Every pin option starts on the first pin value, whatever values were added.
					opt.setSelection( VALS_ANPINS[0] );
				}				
				// Re-checks pin issues whenever this option is enabled, disabled or reselected.
				opt.addEnableListener( new IOptionEnableListener() {
					public void enableChanged(OptionEnableEvent event) {
						checkAdPinIssue( event.getOption() );
					}
				} );
				opt.addSelectionListener(new IOptionSelectionListener() {				
					public void selectionChanged( OptionSelectionEvent event ) {
						checkAdPinIssue( event.getOption() );
					}
				});
			}	
		}
	}
		
	private void maskUnusedAdOptions( AllocatableOptionSource optionSource ) {

		// Masks both the enable and the pin options of the unused inputs; any other motor type
		// leaves every option visible.
		if( motorType.contentEquals( "FilterItemBldc3ph" ) )
		{
			for( int i=0; i<optUnusedBldc.length; i++ ) {
				Option opt = optionSource.getOption( optUnusedBldc[i] );
				maskOption( opt, true );
			}			
		}
		else if( motorType.contentEquals( "FilterItemStmFast" ) || motorType.contentEquals( "FilterItemStmSlow" ) ) {
			for( int i=0; i<optUnusedStm.length; i++ ) {
				Option opt = optionSource.getOption( optUnusedStm[i] );
				maskOption( opt, true );
			}
			return;
		}
	}

	private void maskOption( Option option, boolean masked )
	{
		// An id may have no option in the source; that case is skipped.
		if( option != null )
		{
			option.setMasked( masked );
		}
	}

	private void checkAdPinIssue(IOption option) 
	{
		// Uses the checker attached to the currently selected item; items without one are not
		// checked.
		ADPinIssueChecker checker = (ADPinIssueChecker)
				option.getSelection().getAdapter( IItemIssueChecker.class );
		if( checker != null ) {
			checker.checkAdPinIssue( option );						
		}
	}

	@Override
	protected AllocatableTagSource initializeTags()
	{
		AllocatableTagSource tagSource = super.initializeTags();

		// Fetched now so that tag values can be computed from the current options as soon as the
		// tags exist.
		IAllocatableOptionSource optionSource = getAdapter( IAllocatableOptionSource.class );
		
		// The tags must be added before their values are set, because the setters look tags up by
		// id and skip any that are missing.
		addAdTags( tagSource );
		setAdTagValue( tagSource, optionSource  );

		return tagSource;
	}
	
	protected void addAdTags( IAllocatableTagSource tagBinding )
	{
		// Every tag added here starts disabled except the device tag; setAdTagValue enables the
		// ones that apply.
		addAnInTags( tagBinding, VALS_ANPINS );
		addAdUnitlTags( tagBinding, VALS_ADUNIT );
		addAdInterruptTags( tagBinding, VALS_ADUINTERRUPT );
		addAdSampleHoldTags( tagBinding, VALS_SAMPLEHOLD );
		addAdIntFuncTag( tagBinding );
		// The device tag is the only tag created already enabled, and it carries a fixed device
		// string.
		addAdDeviceTag( tagBinding, "RX24T" );
	}

	protected void addAnInTags( IAllocatableTagSource tagBinding, String[] VALS_ANPINS )
	{
		for( int i=0; i<VALS_ANPINS.length; i++ ) {
			// A null tag source adds nothing. Id, key and value are all the same string.
			if( tagBinding != null )
			{
				TagBinding tag = new TagBinding();

				tag.setId( VALS_ANPINS[i] );
				tag.setKey( VALS_ANPINS[i] );
				tag.setEnable( false );
				tag.setCondition( new TrueCondition());
				
				String value = VALS_ANPINS[i];
				tag.setValue(value);
				tagBinding.addBinding( tag );
			}	
		}
	}
	
	protected void addAdUnitlTags( IAllocatableTagSource tagBinding, String[] VALS_ADUNIT )
	{	
		// Same pattern as addAnInTags: each unit gets a disabled, always-true tag whose id, key
		// and value are its name.
		for( int i=0; i<VALS_ADUNIT.length; i++ ) {
			if( tagBinding != null )
			{
				TagBinding tag = new TagBinding();

				tag.setId( VALS_ADUNIT[i] );
				tag.setKey( VALS_ADUNIT[i] );
				tag.setEnable( false );
				tag.setCondition( new TrueCondition());
				
				String value = VALS_ADUNIT[i];
				tag.setValue(value);

				tagBinding.addBinding( tag );
			}	
		}
	}

	protected void addAdInterruptTags( IAllocatableTagSource tagBinding, String[] VALS_ADUINTERRUPT )
	{
		// Interrupt tags are added disabled; setAdInterruptTagValue chooses at most one of them to
		// enable.
		for( int i=0; i<VALS_ADUINTERRUPT.length; i++ ) {
			if( tagBinding != null )
			{
				TagBinding tag = new TagBinding();
	
				tag.setId( VALS_ADUINTERRUPT[i] );
				tag.setKey( VALS_ADUINTERRUPT[i] );
				tag.setEnable( false );
				tag.setCondition( new TrueCondition());
				
				String value = VALS_ADUINTERRUPT[i];
				tag.setValue(value);
	
				tagBinding.addBinding( tag );
			}	
		}
	}

	protected void addAdSampleHoldTags( IAllocatableTagSource tagBinding, String[] VALS_SAMPLEHOLD )
	{
		// Sample-and-hold tags are added disabled; setAdSampleHoldTagValue enables them according
		// to the matching pin tags.
		for( int i=0; i<VALS_SAMPLEHOLD.length; i++ ) {
			if( tagBinding != null )
			{
				TagBinding tag = new TagBinding();
	
				tag.setId( VALS_SAMPLEHOLD[i] );
				tag.setKey( VALS_SAMPLEHOLD[i] );
				tag.setEnable( false );
				tag.setCondition( new TrueCondition());
							
				String value = VALS_SAMPLEHOLD[i];
				tag.setValue(value);
	
				tagBinding.addBinding( tag );
			}	
		}
	}
	
	protected void addAdIntFuncTag( IAllocatableTagSource tagSource ) {
		TagBinding tag = new TagBinding();

		tag.setId( "tagFuncNameAd" );
		tag.setKey( "tagFuncNameAd" );
		tag.setEnable( false );
		tag.setCondition( new TrueCondition() );
		// This default value is replaced by the user's function name when optEnaIntFuncAd is
		// "Use".
		String value = "AdFunction";
		tag.setValue( value );

		tagSource.addBinding( tag );
		
	}
	
	protected void addAdDeviceTag( IAllocatableTagSource tagSource, String strDevice ) {
		TagBinding tag = new TagBinding();

		tag.setId( "tagDevice" );
		tag.setKey( "tagDevice" );
		tag.setEnable( true );
		tag.setCondition( new TrueCondition() );
		String value = strDevice;
		tag.setValue( value );

		tagSource.addBinding( tag );
		
	}
	
	
	/**
	 * Sets the tag values.
	 */
	public void setAdTags()
	{
		// Recomputes every tag from the current adapters, for example after the options have been
		// edited.
		IAllocatableTagSource tags = getAdapter( IAllocatableTagSource.class );
		IAllocatableOptionSource optionSource = getAdapter( IAllocatableOptionSource.class );

		setAdTagValue( tags, optionSource );
	}

	public void setAdTagValue( IAllocatableTagSource tags, IAllocatableOptionSource optionSource )
	{
		// Order matters: setAdUnitPinTagValue enables the unit and pin tags, and the interrupt and
		// sample-hold steps then read whether those tags are effective.
		setMotorTypeTags( tags );
		setAdUnitPinTagValue( tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH );
		setAdInputTagValue( tags, optionSource, VALS_ANPINS, VALS_ADDR );
		setAdInterruptTagValue( tags, VALS_ADUNIT, VALS_ADUINTERRUPT );
		setAdSampleHoldTagValue( tags );
		setAdIntFuncTagValue( tags, optionSource );
		
	}
	

	protected void setMotorTypeTags(IAllocatableTagSource tagBinding)
	{
		// The motor type tags change only when all three exist; a motor type not matched below
		// leaves them as they are.
		TagBinding tagMotorTypeBldc = (TagBinding) tagBinding.getTag( "MOTOR_TYPE_BLDC" );
		TagBinding tagMotorTypeStmFast = (TagBinding) tagBinding.getTag( "MOTOR_TYPE_STMFAST" );
		TagBinding tagMotorTypeStmSlow = (TagBinding) tagBinding.getTag( "MOTOR_TYPE_STMSLOW" );

		if ( tagMotorTypeBldc != null && tagMotorTypeStmFast != null && tagMotorTypeStmSlow != null )
		{
			if( motorType.contentEquals( "FilterItemBldc3ph" ) )
			{
				tagMotorTypeBldc.setEnable(true);
				tagMotorTypeStmFast.setEnable(false);
				tagMotorTypeStmSlow.setEnable(false);
			}
			else if( motorType.contentEquals( "FilterItemStmFast" ) )
			{
				tagMotorTypeBldc.setEnable(false);
				tagMotorTypeStmFast.setEnable(true);
				tagMotorTypeStmSlow.setEnable(false);
			}			
			else if( motorType.contentEquals( "FilterItemStmSlow" ) )
			{
				tagMotorTypeBldc.setEnable(false);
				tagMotorTypeStmFast.setEnable(false);
				tagMotorTypeStmSlow.setEnable(true);
			}			
		}
	}
	
	protected void setAdUnitPinTagValue( IAllocatableTagSource tagBinding, IAllocatableOptionSource optionSource,
											String[] VALS_ANPINS, String[] VALS_ADUNIT, String[] TEXT_PINNAME_SEARCH )
	{
		// Resets every unit and pin tag to disabled, then re-enables only those selected by
		// enabled pin options, so stale selections do not remain.
		for( int i=0; i<VALS_ADUNIT.length; i++ ) {
			setTagEnable( tagBinding, VALS_ADUNIT[i], false );
		}
		for( int i=0; i<VALS_ANPINS.length; i++ ) {
			setTagEnable( tagBinding, VALS_ANPINS[i], false );
		}
	
		for( int i=0; i<optAnInput.length; i++ )
		{
			IOption opt = optionSource.getOption( optAnInput[i] );
			// Example: an enabled AdPinVdc selecting "_0001_MTR_AD_AN000_USED" enables that pin
			// tag, and because the id contains "_AD_AN0" (search entry 0) it also enables the unit
			// tag "s12ad0".
			if( opt != null && opt.getEnabled() )
			{
				String strAdPinId = opt.getSelection().getId();
				TagBinding tagPin = (TagBinding) tagBinding.getTag( strAdPinId );
				if( tagPin != null )
				{
					tagPin.setEnable( true );
				}
				// TEXT_PINNAME_SEARCH and VALS_ADUNIT are indexed together, so entry j of the
				// search list names pins of unit j.
				for( int j=0; j<TEXT_PINNAME_SEARCH.length; j++ ) {
					if( strAdPinId.contains( TEXT_PINNAME_SEARCH[j] ) )
					{
						TagBinding tagAdUnit = (TagBinding) tagBinding.getTag( VALS_ADUNIT[j] );
						if( tagAdUnit != null )
						{
							tagAdUnit.setEnable( true );
						}
					}
				}
			}
		}
	}
	
	protected void setAdInterruptTagValue( IAllocatableTagSource tagBinding, String[] VALS_ADUNIT, String[] VALS_ADUINTERRUPT )
	{
		// All interrupt tags are disabled first, and then only the first unit whose tag is
		// effective gets its interrupt enabled, so at most one interrupt tag ends up on.
		// VALS_ADUINTERRUPT must be at least as long as VALS_ADUNIT.
		boolean bAdIntEnable = false;
		for( int i=0; i<VALS_ADUNIT.length; i++ ) {
			TagBinding tagAdUnit = (TagBinding) tagBinding.getTag( VALS_ADUNIT[i] );
			TagBinding tagAdInt = (TagBinding) tagBinding.getTag( VALS_ADUINTERRUPT[i] );
			if( tagAdInt != null )
			{
				tagAdInt.setEnable( false );
			}
			if( tagAdUnit != null && tagAdInt != null )
			{
				if( tagAdUnit.getEffective() && !bAdIntEnable )
				{
					tagAdInt.setEnable( true );
					bAdIntEnable = true;
				}
			}
		}
	}

	protected void setAdSampleHoldTagValue( IAllocatableTagSource tagBinding )
	{
		// Three fixed pairs of pin and sample-and-hold tags. A sample-and-hold tag is enabled only
		// when its pin tag exists and is effective, and otherwise it is disabled; a missing
		// sample-and-hold tag is skipped.
		TagBinding tagPinAn100 = (TagBinding) tagBinding.getTag( "_0001_MTR_AD_AN100_USED" );
		TagBinding tagShAn100 = (TagBinding) tagBinding.getTag( "_01_MTR_AD_DSH_AN100_SELECT" );
		if( tagPinAn100 != null && tagPinAn100.getEffective() && tagShAn100 != null )
		{
			tagShAn100.setEnable( true );
		}
		else if( tagShAn100 != null )
		{
			tagShAn100.setEnable( false );
		}
		
		TagBinding tagPinAn101 = (TagBinding) tagBinding.getTag( "_0002_MTR_AD_AN101_USED" );
		TagBinding tagShAn101 = (TagBinding) tagBinding.getTag( "_02_MTR_AD_DSH_AN101_SELECT" );
		if( tagPinAn101 != null && tagPinAn101.getEffective() && tagShAn101 != null )
		{
			tagShAn101.setEnable( true );
		}
		else if( tagShAn101 != null )
		{
			tagShAn101.setEnable( false );
		}
		
		TagBinding tagPinAn102 = (TagBinding) tagBinding.getTag( "_0004_MTR_AD_AN102_USED" );
		TagBinding tagShAn102 = (TagBinding) tagBinding.getTag( "_04_MTR_AD_DSH_AN102_SELECT" );
		if( tagPinAn102 != null && tagPinAn102.getEffective() && tagShAn102 != null )
		{
			tagShAn102.setEnable( true );
		}
		else if( tagShAn102 != null )
		{
			tagShAn102.setEnable( false );
		}
	}

	protected void setAdInputTagValue( IAllocatableTagSource tagBinding, IAllocatableOptionSource optionSource, String[] VALS_ANPINS, String[] VALS_ADDR )
	{
		// For each input, its tag is disabled first. It is enabled again only when the enable
		// option is "Use" and the selected pin maps to a register name; for example, ADIN_VDC gets
		// "S12AD.ADDR0" when AdPinVdc selects "_0001_MTR_AD_AN000_USED".
		for( int i=0; i<optAnEna.length; i++ )
		{
			TagBinding tagAdin = (TagBinding) tagBinding.getTag( tagAnEna[i] );
			if( tagAdin != null )
			{
				String strTag = "";
				String strId = "";
				tagAdin.setEnable( false );
				IOption opt = optionSource.getOption( optAnEna[i] );
				if( opt != null && opt.isActive( "Use" ))
				{
					// Assumes that the pin option exists whenever its enable option does.
					strId = optionSource.getOption( optAnInput[i] ).getSelection().getId();
					strTag = GetAdDataRegisterName( strId, VALS_ANPINS, VALS_ADDR );
					// A selection not found in VALS_ANPINS yields "", which leaves the tag
					// disabled.
					if( strTag != null && !strTag.equals("") )
					{
						tagAdin.setValue( strTag );
						tagAdin.setEnable( true );
					}
				}
			}
		}
	}
	
	protected void setAdIntFuncTagValue( IAllocatableTagSource tagBinding, IAllocatableOptionSource optionSource )
	{
		// Both optEnaIntFuncAd and optFuncNameAd must exist in the option source. The function
		// name is the text the user typed into the dynamic item.
		if( optionSource.getOption( "optEnaIntFuncAd" ).isActive( "Use" ) ) {
			TagBinding tagFuncName = (TagBinding) tagBinding.getTag( "tagFuncNameAd" );
			if( tagFuncName != null )
			{
				IDynamicItem valFuncName = (IDynamicItem) optionSource.getOption( "optFuncNameAd" ).getSelection();
				String strFunc = valFuncName.getInput();
				tagFuncName.setValue( strFunc );
				tagFuncName.setEnable( true );
			}
		}
		else {
			setTagEnable( tagBinding, "tagFuncNameAd", false );
		}
	}

	protected String GetAdDataRegisterName( String strPintagVal, String[] VALS_ANPINS, String[] VALS_ADDR )
	{
		// Linear search over the parallel arrays, where the last match wins. The result is "" when
		// nothing matches, never null, and VALS_ADDR must be as long as VALS_ANPINS.
		String strAddr = "";
		for( int i=0; i<VALS_ANPINS.length; i++ )
		{
			if( strPintagVal.equals( VALS_ANPINS[i] ) )
			{
				strAddr = VALS_ADDR[i];
			}
		}
		return strAddr;
	}
	
	protected void setTagEnable( IAllocatableTagSource tags, String tagId, boolean isEnable )
	{
		// A tag id missing from the source is ignored.
		TagBinding tag = (TagBinding) tags.getTag( tagId );
		if( tag != null )
		{
			tag.setEnable( isEnable );
		}
	}

}
