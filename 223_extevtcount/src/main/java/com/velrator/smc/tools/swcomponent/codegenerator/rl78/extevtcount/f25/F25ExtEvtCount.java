/*
 * Configures one allocatable channel for external event counting, keyed by its Level0 unit and
 * Level1 channel strings. It chooses which pin bindings apply and attaches header, body and user
 * code templates after the base code. It then adjusts the base class's options: it opens all
 * ClockSource items, and it masks or unmasks InputSrc, ModeSetting and their items by unit and
 * channel. It renames the noise and edge options for unit 0 channels 4 and 5, and attaches the ELC
 * issue checker. The platform is looked up on first use and cached in a field for the device and
 * pin-count checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.ui.F25ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

/** 
 * Count type ext extevtcount 
 *  
 */
public class F25ExtEvtCount extends AbstractExtEvtCount {
	
	/**
	 * Null until isDevice or isPinCount first needs it, then kept for later calls.
	 */
	private IPlatform platform;

	//binding id
	@Override
	protected String getBindingId() {
		return F25ExtEvtCountConstant.BINDING_ID;
	}

	/**
	 * get allocatable id
	 */
	@Override
	public String getId() {
		// Unit then channel, joined as text, so unit 0 channel 3 gives "TAU03".
		return "TAU"+this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * get allocatable name
	 */
	@Override
	public String getName() {
		// Same text as getId.
		return "TAU"+this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25ExtEvtCountCompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource source,PinBinding binding) {
			
		String Channel0 = this.getChannel(ChannelLevel.Level0);
		String Channel1 = this.getChannel(ChannelLevel.Level1);
		// Unit 0: channel 3 takes only the TI03 binding, and only while InputSrc selects Tin;
		// channels 4 and 5 take every binding offered; other channels take only TImn.
		if (Channel0.equals("0")) {
			if (Channel1.equals("3")) {
				/**add the binding in TI03**/
				if (binding.getId().equals("TI03")) {
					binding.setCondition(new SelectionCondition("InputSrc","Tin"));
					source.addBinding(binding);
				}
			} else if (Channel1.equals("4") || Channel1.equals("5")) {
				/**add the binding in TI03,TI04,TI05**/
				source.addBinding(binding);
			} else if (binding.getId().equals("TImn")) {
				source.addBinding(binding);
			}		
		} else {
			// Other units take TImn here; initOtherPinBinding then adds unit 1 handling.
			if (binding.getId().equals("TImn")) {
				source.addBinding(binding);
			}
		}
		// Runs for every binding, whichever branch above was taken.
		initOtherPinBinding(source,binding);
	}

	/**
	 * For unit 1 channels other than 6 and 7, gives TImn a TrueCondition before adding it; other
	 * units and other bindings are left as they are.
	 */
	private void initOtherPinBinding(AllocatablePinSource source,PinBinding binding) {
		if (binding.getId().equals("TImn")) {
			if (this.getChannel(ChannelLevel.Level0).equals("1")) {
				String Channel1 = this.getChannel(ChannelLevel.Level1);
				if (Channel1.equals("6") || Channel1.equals("7")) {
					return;
				} else {
					binding.setCondition(new TrueCondition());
					source.addBinding(binding);
				}		
			}
		}
		
	}

	/**
	 * initialize code
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codesource) {
		// Base code is added first, then the header, body and user files in that order, each with
		// its template loaded from the bundle.
		super.initializeCode(codesource);
		
		//head file
		ICode headCode = new F25TAUConfigurationCHeadCode(this);
		headCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codesource.addCode(headCode);

		//source file
		ICode sourceCode = new F25TAUConfigurationCBodyCode(this);
		sourceCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codesource.addCode(sourceCode);

		//user file
		ICode userCode = new ConfigurationCUserCode(this);
		userCode.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codesource.addCode(userCode);
	}

	/**
	 * init option source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource source) {
		// The base options must be in place first, because the steps below look them up by id.
		super.initializeOptionSource(source);

		//mask clock source
		maskClockSource(source);
	
		//mask input source
		maskInputSource(source);
		
		//mask operation mode
		maskOperationMode(source);

		//modify enable noise
		modifyEnableNoise(source);
		
		//modify external edge select
		modifyExternalEdgeSelect(source);
		
		//check issue ELC 
		checkIssueELC(source);
	}
	
	/**
	 * Gives every ClockSource item a TrueCondition, so no clock choice depends on another setting.
	 */
	private void maskClockSource(AllocatableOptionSource source) {
		Option clockSourceOpt = source.getAnyOption("ClockSource");
		if (clockSourceOpt == null){
			return;
		}
		//set the condition true for all items
		for (Item item : clockSourceOpt.getAnyItems()) {
			item.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
		}		
	}

	/**
	 * Order matters: Tin, ELCInput and TI03 are masked per channel before setDefaultSelection
	 * picks the first item still visible. Nothing here runs when the whole option is absent or
	 * masked.
	 */
	private void maskInputSource(AllocatableOptionSource source) {		
		Option optInputSource = source.getAnyOption("InputSrc");

		// True when the option is missing or has just been masked as a whole; the item-level work
		// is then skipped.
		boolean bFlag = maskOptInputSource(optInputSource);
		if (bFlag) {
			return;
		}
		Item itemELC = optInputSource.getAnyItem("Elc");
		itemELC.setMasked(true);		
		
		maskTInmItem(optInputSource);
		
		maskELCItem(optInputSource);
	
		maskTI03Item(optInputSource);
		
		setDefaultSelection(optInputSource);
	}

	/**
	 * With the device constant in the platform's package path, unit 1 channels 0 to 5 get the
	 * whole InputSrc option masked. Every other case explicitly unmasks it.
	 */
	private boolean maskOptInputSource(Option optInputSource) {
		if (optInputSource == null) {
			return true;
		} else {
			boolean maskFlag = false;
			String channel0 = this.getChannel(ChannelLevel.Level0);
			String channel1 = this.getChannel(ChannelLevel.Level1);
			//mask the input source option for unit 1 channels 0 to 5
			if ((this.isDevice(F25ExtEvtCountConstant.RL78F25)) && ("1".equals(channel0))) {
				switch (channel1) {
					case "0":
					case "1":
					case "2":
					case "3":
					case "4":
					case "5":
						maskFlag =  true;
						break;
					default:
						break;
				}
			}
			optInputSource.setMasked(maskFlag);
			return maskFlag;
		}	
	}

	/**
	 * Tin is left alone on unit 0 and on unit 1 channels 6 and 7, and is masked on other unit 1
	 * channels. Because of the early exit above, this masking only has an effect when the device
	 * check fails.
	 */
	private void maskTInmItem(Option optInputSource) {
		String channel0 = this.getChannel(ChannelLevel.Level0);
		String channel1 = this.getChannel(ChannelLevel.Level1);
		Item Tin = optInputSource.getAnyItem("Tin");
		if ("1".equals(channel0)) {
			if ("6".equals(channel1) || "7".equals(channel1) ) {
				return;
			} else {
				Tin.setMasked(true);
			}
		}
	}
	
	/**
	 * ELCInput is visible only on the named device for unit 0 channels 0 to 3. For example, unit 0
	 * channel 4 falls to the default case and is masked.
	 */
	private void maskELCItem(Option optInputSource) {
		String channel0 = this.getChannel(ChannelLevel.Level0);
		String channel1 = this.getChannel(ChannelLevel.Level1);
		Item itemELC = optInputSource.getAnyItem("ELCInput");
		if ((this.isDevice(F25ExtEvtCountConstant.RL78F25)) && ("0".equals(channel0))) {
			switch (channel1) {
			case "0":
			case "1":
			case "2":
			case "3":
				itemELC.setMasked(false);
				return;
			default:
				break;
			}
		} 
		itemELC.setMasked(true);
	}
	
	/**
	 * TI03 is visible only for unit 0 channels 4 and 5; every other unit and channel masks it.
	 */
	private void maskTI03Item(Option optInputSource) {
		String channel0 = this.getChannel(ChannelLevel.Level0);
		String channel1 = this.getChannel(ChannelLevel.Level1);
		Item itemTI03 = optInputSource.getAnyItem("TI03");
		if ("0".equals(channel0)) {
			if ("4".equals(channel1) || "5".equals(channel1)) {
				itemTI03.setMasked(false);
				return;
			}
		}
		itemTI03.setMasked(true);
	}

	/**
	 * Only channels 1 and 3 keep ModeSetting. The test reads Level1 alone, so it acts the same on
	 * every unit.
	 */
	private void maskOperationMode(AllocatableOptionSource source) {
		
		String channel1 = this.getChannel(ChannelLevel.Level1);
		//mask option
		if(!"1".equals(channel1) && !"3".equals(channel1)){
			Option optMode = source.getAnyOption("ModeSetting");
			if (optMode != null) {
				optMode.setMasked(true);
			} 
		} else {
			//modify operation mode
			modifyOperationMode(source);
		}
	}

	/**
	 * The low8bits item is conditioned on OperationClock being CK2 or CK3.
	 */
	private void modifyOperationMode(AllocatableOptionSource source) {
		Option optMode = source.getAnyOption("ModeSetting");
		if (optMode == null) {
			return;
		} else {
			Item item = optMode.getAnyItem("low8bits");
			if (item != null) {
				item.setCondition(new OrCondition("OperationClock", "CK2",
	                    "OperationClock", "CK3"));
			}
		}
	}

	private void modifyEnableNoise(AllocatableOptionSource source) {
		//find enable noise option 
		Option optEnableNoise = source.getAnyOption("EnNoise");
		if (optEnableNoise == null) {
			return;
		} else {
			String channel0 = this.getChannel(ChannelLevel.Level0);
			String channel1 = this.getChannel(ChannelLevel.Level1);
			
			// Set for every channel, before the renaming below.
			optEnableNoise.setCondition(new OrCondition("InputSrc", "Tin", "InputSrc", "TI03"));
			
			// For unit 0 channels 4 and 5 the label gains "/TI03", so text containing "TI04"
			// becomes "TI04/TI03". A name without that text is left unchanged by replace.
			if ("0".equals(channel0)) {
				if ("4".equals(channel1) || "5".equals(channel1)) {
					String nameItem = optEnableNoise.getName();
					//set new name to option item
					optEnableNoise.setName(nameItem.replace("TI"+channel0+channel1, "TI"+channel0+channel1+"/TI03"));
				}
			}
		}
	}

	private void modifyExternalEdgeSelect(AllocatableOptionSource source) {
		//find exit external edge select option 
		Option optExternalEdgeSelect = source.getAnyOption("EdgeSelect");
		if (optExternalEdgeSelect == null) {
			return;
		} else {
			String channel0 = this.getChannel(ChannelLevel.Level0);
			String channel1 = this.getChannel(ChannelLevel.Level1);
			
			// Same renaming as for EnNoise, but with no InputSrc condition added.
			if ("0".equals(channel0)) {
				if ("4".equals(channel1) || "5".equals(channel1)) {
					String nameItem = optExternalEdgeSelect.getName();
					//set new name to option item
					optExternalEdgeSelect.setName(nameItem.replace("TI"+channel0+channel1, "TI"+channel0+channel1+"/TI03"));
				}
			}
		}		
	}
	

	/**
	 * True when the platform's package-path property contains the given text; a null device
	 * returns false before the platform is loaded.
	 */
	public boolean isDevice( String device) {
		if (device == null) {
			return false;
		}
		if (platform == null) {
			platform = ExtEvtCountUtility.getPlatform(this);
		}
		String platformPath = platform.getProperty(F25ExtEvtCountConstant.PACKAGE_PATH);
		return platformPath.contains(device);
	}

	/**
	 * Compares the platform's pin count with the argument, loading the platform on first use as
	 * isDevice does.
	 */
	public boolean isPinCount(int pincount){
		if(platform == null){
			platform = ExtEvtCountUtility.getPlatform(this);
		}
		if(platform.getPinCount() == pincount){
			return true;
		}
		return false;
		
	}
	/**
	 * Picks the first unmasked item in the option's item order as both default and current
	 * selection. If every item is masked, neither is changed.
	 */
	private void setDefaultSelection(Option option) {
		for (Item item : option.getAnyItems()) {
			if (!item.getMasked()) {
				option.setDefaultSelection(item.getId());
				option.setSelection(item.getId());
				break;
			}
		}
	}

	/**
	 * Attaches the checker to ELCInput in exactly the device and channel cases where maskELCItem
	 * leaves that item visible.
	 */
	private void checkIssueELC(AllocatableOptionSource source) {
		String channel0 = this.getChannel(ChannelLevel.Level0);
		String channel1 = this.getChannel(ChannelLevel.Level1);
		
		Option optionInputSrcSetting = source.getOption("InputSrc");

		if ((this.isDevice(F25ExtEvtCountConstant.RL78F25)) && ("0".equals(channel0))) {
			if ("0".equals(channel1) || "1".equals(channel1) || "2".equals(channel1) || "3".equals(channel1)) {
				optionInputSrcSetting.getItem("ELCInput").setIssueChecker(new F25StaticItemIssueChecker());
			}
		}
		
	}
}
