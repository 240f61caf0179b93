/*
 * Describes one timer channel used as a delay counter on RL78 F23 and F24 devices. It names the
 * channel from its two channel levels and masks or conditions the setting options, items, pins and
 * tags that the unit, channel and device group rule out. It also registers the header, body and
 * user code templates. initializeOptionSource stores the unit and channel numbers in fields that
 * initializeTagSource, initializePin and initializePinSource read, so it has to run before them.
 * The device group is fetched from the platform service on every lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24.ui.F23F24DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24DelayCount extends AbstractDelayCount {

	/**
	 * These hold the unit (level 0) and channel (level 1) strings set in initializeOptionSource.
	 * Until then they are null, and the Integer.parseInt calls on channelNo would throw a
	 * NumberFormatException.
	 */
	protected String unitNo;
	protected String channelNo;
	
	/**
	 * Clock-source item ids, grouped by which operation clocks may drive them;
	 * SetPrescalerCondition ties each group to its OperationClock choices.
	 */
	String[] listCK0CK1 = {
			"FCLK1","FCLK8","FCLK32","FCLK128","FCLK512","FCLK2048","FCLK8192","FCLK32768"
			};
	
	String[] listCK0CK1CK2 = {
			"FCLK2","FCLK4","FCLK16","FCLK64",
			};
	
	String[] listCK0CK1CK3 = {
			"FCLK256","FCLK1024","FCLK4096","FCLK16384"
			};


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24DelayCountCompositeSource(this);
	}
	
    @Override
    public String getId() {
        // Unit and channel are concatenated, so unit 0 channel 3 gives "TAU03"; getName returns
        // the same string.
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getType() {
        return "TAU";
    }

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		unitNo = this.getChannel(ChannelLevel.Level0);
		channelNo = this.getChannel(ChannelLevel.Level1);
		
		Option optClockOperation = optionSource.getOption("OperationClock");
		Option optionInputSrcSetting = optionSource.getOption("InputSrc");
		
		// Operation mode setting is only available on channels 1 and 3
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			Option optionModeSetting = optionSource.getOption("ModeSetting");
			optionModeSetting.setMasked(true);
		}
		
		ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
		
		//f23 
		if ("RL78F23".equals(platform.getGroup())) {
			
			// These restrictions apply only to F23 unit 1. Channels 0 and 2 lose the CK2 and CK3
			// operation clocks, and every unit 1 channel has its clock-source items tied to the
			// chosen operation clock.
			if ("1".equals(unitNo)) {
				
				if ("0".equals(channelNo) || "2".equals(channelNo)) {
					Item optClockOperationCK2 = optClockOperation.getItem("CK2");
					optClockOperationCK2.setMasked(true);
		
					Item optClockOperationCK3 = optClockOperation.getItem("CK3");
					optClockOperationCK3.setMasked(true);
				}
				
				SetPrescalerCondition(optionSource);
			}
		}
		
		// Ti03 input is masked on unit 0 except channels 4 and 5, and on every unit 1 channel;
		// unit 0 channel 4, for example, keeps it.
		if (("0".equals(unitNo) &&!"4".equals(channelNo) &&!"5".equals(channelNo))||
				"1".equals(unitNo)) {
			Item optInSrcTi03 = optionInputSrcSetting.getItem("Ti03");
			optInSrcTi03.setMasked(true);
		}
		
		// ELCInput is masked on F23, on unit 1, and on F24 unit 0 channels above 3. Elsewhere, for
		// example F24 unit 0 channel 2, it stays available and gets an issue checker that watches
		// the clock source.
		if (("RL78F24".equals(platform.getGroup()) && "0".equals(unitNo) && Integer.parseInt(channelNo) > 3 )
				||"RL78F23".equals(platform.getGroup()) ||"1".equals(unitNo)) {
			Item optInSrcELCInput = optionInputSrcSetting.getItem("ELCInput");
			optInSrcELCInput.setMasked(true);
			
		} else {
			Item optInSrcELCInput = optionInputSrcSetting.getItem("ELCInput");
			optInSrcELCInput.setIssueChecker(new F23F24StaticItemIssueChecker());
		}
		
		// On unit 1 channels below 6, the whole input-source option is masked rather than single
		// items.
		if ("1".equals(unitNo) &&Integer.parseInt(channelNo) < 6) {
			optionInputSrcSetting.setMasked(true);
		}
	}
	

    protected void initializeTagSource(AllocatableTagSource tagSource) {

        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);

        // On F23, channels below 4 have their TiTag made unconditional with TrueCondition; every
        // other case leaves the tag's condition as it was.
        boolean F23Tifixed = "RL78F23".equals(platform.getGroup())
                && Integer.parseInt(channelNo) < 4;
        if (F23Tifixed) {
    		tagSource.getTag("TiTag").setCondition(new TrueCondition());
        }
    }


    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {	
		// For unit 0 channel 3, only the binding with id "TImn" is skipped; every other binding,
		// and every binding on other channels, is added.
		if ("0".equals(unitNo) && "3".equals(channelNo)) {
			if(!"TImn".equals(binding.getId())) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}
    
	@Override
    protected void initializePinSource(AllocatablePinSource pinSource) {
	     
		// On unit 0 channel 3, the TI03 pin binding is conditioned on InputSrc selecting "Tin".
		if ("0".equals(unitNo) && "3".equals(channelNo)) {
			SelectionCondition pinCond = new SelectionCondition("InputSrc", "Tin");
			
			PinBinding Ti03PinBinding = pinSource.getBinding("TI03");
			Ti03PinBinding.setCondition(pinCond);
		}
		
		// On unit 1 channels below 6, where the input-source option is masked, TImn is bound with
		// TrueCondition so its condition always holds.
		if (Integer.parseInt(channelNo) < 6 && "1".equals(unitNo)) {
			PinBinding TinPinBinding = pinSource.getBinding("TImn");
			TinPinBinding.setCondition(new TrueCondition());
		}
	}
	
	@Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		
		ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        
		// Any group containing "F23" takes the F23 path; every other group, F24 included, takes
		// the F24 path.
		if (platform.getGroup().contains("F23")){
			initializeTagF23(tagSource, binding);
		} else {
			initializeTagF24(tagSource, binding);
		}
	}
	
	protected void initializeTagF24(AllocatableTagSource tagSource, TagBinding binding) {
		// F24 keeps every tag except those whose id contains "_TPS1".
		if (!binding.getId().contains("_TPS1"))  {
			tagSource.addBinding(binding);
		}
	}
	
	protected void initializeTagF23(AllocatableTagSource tagSource, TagBinding binding) {
		
		String unit = getChannel(ChannelLevel.Level0);
		
		boolean cuttag = true;
			
		// A tag is cut when its id contains CK2Division or CK3Division without "_TPS1". For unit
		// 1, "X_CK2Division" is dropped, while "X_CK2Division_TPS1" and all other tags are kept.
		// Other units instead drop every "_TPS1" tag, as on F24.
		cuttag =  ((binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division"))
				&&!binding.getId().contains("_TPS1"));
		if (unit.equals("1")) {
			if(!cuttag) {
				tagSource.addBinding(binding);
			}
		} else {
			if (!binding.getId().contains("_TPS1"))  {
				tagSource.addBinding(binding);
			}
		}
	}
	
	@Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Three code units are registered in this order: header, body and user code. Each takes
        // its template from the delay-count bundle under resource/template/RL78F23F24.
        ICode code = new F23F24TAUConfigurationCHeadCode(this);
        code
                .setTempleate(DelayCountUtility.getBundle()
                        .getEntry(
                                "resource/template/RL78F23F24/tau.h"));
        codeSource.addCode(code);

        code = new F23F24TAUConfigurationCBodyCode(this);
        code
                .setTempleate(DelayCountUtility
                        .getBundle()
                        .getEntry(
                                "resource/template/RL78F23F24/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/tau_user.c"));
        codeSource.addCode(code);
    }

	/**
	 * ServiceReader calls operation with the platform service, and the project's service entry
	 * supplies the platform. Each call repeats the lookup.
	 */
	private IPlatform getPlatform(final ISMCProject project) {
		// get platform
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
	 * Gives every clock-source item listed in the three arrays an OR condition on OperationClock.
	 * For example, FCLK8 is conditioned on CK0 or CK1, FCLK4 on CK0, CK1 or CK2, and FCLK1024 on
	 * CK0, CK1 or CK3.
	 */
	private void SetPrescalerCondition(AllocatableOptionSource optionSource) {

		Option clockSource = optionSource.getOption("ClockSource");
		
		for(String itemid : listCK0CK1){
			Item item = clockSource.getItem(itemid);
			item.setCondition(new OrCondition(
					"OperationClock","CK0",
					"OperationClock","CK1"
					));
		}
		
		for(String itemid : listCK0CK1CK2){
			Item item = clockSource.getItem(itemid);
			item.setCondition(new OrCondition(
					"OperationClock","CK0",
					"OperationClock","CK1",
					"OperationClock","CK2"
					));
		}
		
		for(String itemid : listCK0CK1CK3){
			Item item = clockSource.getItem(itemid);
			item.setCondition(new OrCondition(
					"OperationClock","CK0",
					"OperationClock","CK1",
					"OperationClock","CK3"
					));
		}
		
	}
	
	@Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
    {
        // Supplies the deserializer that rewrites an old InputSrc value before the saved settings
        // are checked.
        return new F23F24DelayCountDeserializer(this);
    }
}
