/*
 * Defines the master child of a TAUB unit. Its id, name and parent condition come from the Level1
 * channel. While its tags and pins are set up, it adjusts selected bindings before handing each
 * one to the inherited handling. For TAUB0 masters 8 and 10 it forces certain bindings on when a
 * particular pin function is absent from the project's pin information. It also writes the
 * interval option as a hex register value, and fills the function id of one pin with the channel
 * numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4MasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4MasterComositeSource(this);
	}

	protected String getBindingId() {
		return S1S4OneShotPulseOutputConstants.BINDINGMASTERID;
	}

	@Override
	public String getId() {
		// Builds the id from the Level1 channel, so channel "8" gives "MASTER8". The tag and pin
		// checks below match on this id.
		return "MASTER"+getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		// Replaces the "#n" placeholder in the message text with the Level1 channel.
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
	}
	
	@Override
	public String getType() {
		return "MASTER";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a decimal
		// integer.
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1)))); 
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The pin information entry is looked up for every tag binding, even when no check below
		// matches.
		ISMCProject smcProject  = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OneShotPulseOutputPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// If all four tests hold, the binding's condition is replaced by TrueCondition, whatever
		// it was before. The binding id test ignores case. contains is a substring test on the id.
		if("TAUB0".equals(this.getParent().getId())&&this.getId().contains("MASTER8")&&!pinInfoServiceEntry.containsFun("TAUB0I9")&&"Replaceinputunused".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}
		
		// Makes the same check as above for master 10, testing the TAUB0I11 function.
		if("TAUB0".equals(this.getParent().getId())&&this.getId().contains("MASTER10")&&!pinInfoServiceEntry.containsFun("TAUB0I11")&&"Replaceinputunused".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}
		
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// options.getOption is called without a null check. If the selection is not an
		// IDynamicItem, the cast throws ClassCastException.
		if(binding.getId().equals("masterValue")){
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			// %04X gives upper-case hex padded to at least four digits. For example, 100 becomes
			// "0064" and 4095 becomes "0FFF". A value of 65536 gives "10000", because the width is
			// a minimum and does not truncate.
			String regValue =  String.format(Locale.ENGLISH, "%04X", value) ;
			binding.setValue(regValue);
		}
		// The inherited tag handling runs after the adjustments above for every binding, including
		// the ones that were not adjusted.
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		ISMCProject smcProject  = getAllocator().getContext().getProject();
		IPinInformationService  iPinInformationService = OneShotPulseOutputPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// Makes the same TAUB0 master 8 and 10 tests as initializeTag, but applies them to the pin
		// binding "pinTAUB0I0".
		if("TAUB0".equals(this.getParent().getId())&&this.getId().contains("MASTER8")&&!pinInfoServiceEntry.containsFun("TAUB0I9")&&"pinTAUB0I0".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}
		
		if("TAUB0".equals(this.getParent().getId())&&this.getId().contains("MASTER10")&&!pinInfoServiceEntry.containsFun("TAUB0I11")&&"pinTAUB0I0".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());			
		}
		
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// The channel is parsed for every pin binding, so a channel that is not numeric throws
		// even for bindings other than pinTAUB0I1.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1 ;
		int channelNOintn = channelNOint - 1 ;
		// "#y" becomes the Level0 channel and "#x" becomes the paired channel. An even channel
		// pairs with the one above it, and an odd channel with the one below. For example, Level0
		// "0" with Level1 "8" gives #x = 9, and Level1 "9" gives #x = 8.
		if("pinTAUB0I1".equalsIgnoreCase(binding.getId())){
			if(Integer.parseInt(channelNo1) % 2 == 0 ){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Each binding, adjusted or not, is passed on to the inherited pin handling.
		super.initializePin(pinSource, binding);
	}
}
