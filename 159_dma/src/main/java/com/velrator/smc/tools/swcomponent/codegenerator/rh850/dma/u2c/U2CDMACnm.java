/*
 * Sets up one U2C DMA channel, named by its Level0 and Level1 channel strings, on top of the
 * shared DMA channel base. It supplies the binding and setting ids and three code templates. It
 * adds an address-error interrupt handler, sets masterSPID defaults, and picks request-group-1
 * options from the platform's pin count and group. Redundancy covers only Level1 channels 0–7.
 * initializeOptions unmasks the redundantEnable option for them, and initializePeripherals adds a
 * binding to the mirrored channel. getHookedPeripherals then keeps only the channel's own binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5.AbstractDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c.ui.U2CDMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.stream.Collectors;

public class U2CDMACnm extends AbstractDMACnm {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip5.channel.u2c.bindings";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip5.channel.settings";
	}

	@Override
	public String getId() {
		// Level0 "1" and Level1 "3" give "DMAC1_3"; getName returns the same string.
		return "DMAC[#n]_[#m]".replace("[#n]",getChannel(ChannelLevel.Level0)).replace("[#m]",getChannel(ChannelLevel.Level1));
	}
	
	public String getName(){
		return "DMAC[#n]_[#m]".replace("[#n]",getChannel(ChannelLevel.Level0)).replace("[#m]",getChannel(ChannelLevel.Level1));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The class is compared by identity, so only a request for exactly
		// IResourcePeripheralQuery gets a new query object on each call; every other type goes to
		// the base class.
		if(adapterType==IResourcePeripheralQuery.class){
			return (T) new U2CResourcePeripheralQuery(this);
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected ICompositeSource initializeComposite() { 
		return new U2CDMACnmCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		ICode code =  new U2CDMACCHeadCode(this);
		// The header, body and user templates are added in this order, after whatever the base
		// call added.
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2C/dmac.h"));
		codeSource.addCode(code);
		code =  new U2CDMACConfigCBody(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2C/dmac.c"));
		codeSource.addCode(code);
		code =  new ConfigurationCUserCode(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2C/dmac_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();
		// Only the INTSDMACERR binding gets a custom handler, and its handler name is set when the
		// handler attaches. The base call runs afterwards, so it already sees this handler.
		if (id.equals("INTSDMACERR")) {
			binding.setInterruptHanlder(new AbstractInterruptHandler() {
				@Override
				public void attachTo(IInterruptBinding binding) {
					super.attachTo(binding);
					setHandler("r_sdmac_address_error_interrupt");
				}
			});
		}
		super.initializeInt(interruptSource, binding);
	}
	
	protected void initializeOption(Option option) {
		// Level0 "0" gives 0x1C and a default value of 28; any other Level0 gives 0x1B and 27, the
		// decimal form of the same hex input.
		if (option.getId().equals("masterSPID")) {
			DynamicItem item = (DynamicItem) option.getItem("masterSPIDValue");
			String channel = getChannel(ChannelLevel.Level0);
			item.setInput(channel.equals("0") ? "0x1C" : "0x1B");
			item.setDefaultInput(channel.equals("0") ? "0x1C" : "0x1B");
			item.setDefaultValue(channel.equals("0") ? 28 : 27);
		}
	}

	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		//With 100 pins, hardware request group 1 and its trigger sources are not available.
		IPlatform platform = getPlatform();
		if(100 == platform.getPinCount()){
			// Both the group-1 request item and the group-1 trigger option are hidden.
			optionSource.getOption("requestSource").getItem("HWRequestGrp1").setMasked(true);
			optionSource.getOption("triggerSourceGrp1").setMasked(true);
		}
        //Outside the RH850U2C8 group and 100-pin devices, group 1 triggers default to IRQ32
		if(platform.getGroup().equals("RH850U2C8") || 100 == platform.getPinCount()){
			
		}else{
			// Only a missing selection or INTADCK2I0 is replaced with IRQ32; any other selection
			// already made stays.
			optionSource.getOption("triggerSourceGrp1").setDefaultSelection("IRQ32");
			if(optionSource.getOption("triggerSourceGrp1").getSelection() == null || optionSource.getOption("triggerSourceGrp1").getSelection().getId().equals("INTADCK2I0")){
				optionSource.getOption("triggerSourceGrp1").setSelection("IRQ32");
			}
		}
	}

	protected AllocatablePeripheralSource initializePeripherals() {
		AllocatablePeripheralSource peripheralSource = super
				.initializePeripherals();
		// Level1 must parse as an integer here, or Integer.valueOf throws NumberFormatException.
		int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));
		String Level1 = getChannel(ChannelLevel.Level1);
		String Level0 = getChannel(ChannelLevel.Level0);
		// "%01d" rewrites Level1 from the parsed value, so "03" becomes "3".
		Level1 = String.format("%01d", channel);
		// Channel 3 mirrors to 12. With Level0 "1", this gives binding id "channel13" and
		// peripheral "DMAC112".
		String LevelCal = String.format("%01d", 15 - channel);//mirrored channel used for redundancy
		// Only channels 0–7 get the mirror binding. It is unshared and applies only while
		// redundantEnable is "checked".
		if(channel <=7 ){
			PeripheralBinding itlSecA = new PeripheralBinding();
			itlSecA.setId("channel"+Level0+Level1);
			itlSecA.setPeripheralId("DMAC"+ Level0 + LevelCal);
			itlSecA.setShare(false);
			SelectionCondition itlSecConA = new SelectionCondition("redundantEnable", "checked");
			itlSecA.setCondition(itlSecConA);
			peripheralSource.addBinding(itlSecA);
		}
		return peripheralSource;
	}
	
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// This uses the same 7 cutoff as initializePeripherals, so redundantEnable is shown only
		// where a mirror binding exists.
		int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));
		Option sourOption = optionSource.getAnyOption("redundantEnable");
		if(channel>7){
			sourOption.setMasked(true);
		}
		else{
			sourOption.setMasked(false);
		}
		return optionSource;
			
	}
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {
		int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));
		String Level1 = getChannel(ChannelLevel.Level1);
		String Level0 = getChannel(ChannelLevel.Level0);
		// For channels above 7 every binding is kept. Otherwise, with Level0 "1" and Level1 "3",
		// "DMAC13" is kept and the mirror "DMAC112" is dropped. Level1 here is the raw string, not
		// the reformatted one.
		hookedPeripherals.addHookedBinding(peripheralSource.getBindings().stream().filter((binding)->{
			return channel>7 || (channel<=7 && binding.getPeripheralId().equals("DMAC"+Level0+Level1));
		}).collect(Collectors.toList()));
	}
	
	//Get platform information
	private IPlatform getPlatform(){
		// The platform is looked up through the platform service entry for the allocator's
		// project; initializeOptionSource reads its pin count and group.
		ISMCProject smcProject = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
			IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
}
