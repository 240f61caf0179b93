/*
 * Describes one DSAD channel as an allocatable whose name, type and id are all "DSADChan" plus its
 * Level1 channel. SSMDSADIP1 creates one per channel index. initialize runs the base setup, reads
 * the platform's PinCount through the platform service, and stores the Level0 channel as unitNo.
 * initializePin then uses the pin count to drop certain analog-input bindings, so
 * getPinCountInformation must have run before pins are bound.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.SSMDSADChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class SSMDSADChanIP1 extends EditorGeneratedAllcatable {

	// Indicates pin count of MCU. (e.g. 48 pin, 64 pin, etc)
	protected String pinCount;

	protected String unitNo;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {


		super.initialize(parent, allocator);

		// get the pin count information
		this.getPinCountInformation();

		this.unitNo = this.getChannel(ChannelLevel.Level0);
	}

	protected String parseChannel(String string) {


		// Handles only the Level1 placeholder; the Level0 placeholder is replaced in
		// SSMDSADIP1.parseChannel. With channel "3", every occurrence of the Level1 sequence
		// becomes "3".
		return string.replace(ChannelLevel.Level1.subSequence(),
				this.getChannel(ChannelLevel.Level1));
	}

	@Override
	protected String getSettingId() {


		return "com.velrator.smc.swc.cg.rx.ssmdsad.chan.ip1";
	}

	@Override
	protected String getBindingId() {


		return "com.velrator.smc.swc.cg.rx.ssmdsad.chan.binding.ip1";
	}

	@Override
	public String getName() {


		return "DSADChan" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {


		return "DSADChan" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {


		return new SSMDSADChanCompositeSource(this);
	}

	@Override
	public String getId() {


		return "DSADChan" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {


		// The pin count is compared as text, so only the exact string "40" takes this branch.
		// Every other count binds all pins normally.
		if (this.pinCount.equals("40")) {
			// DSAD channel AIN2 AIN3 AIN10 AIN11 will binding to NC
			if (binding.getFunctionId().equals("AIN2")
					|| binding.getFunctionId().equals("AIN3")
					|| binding.getFunctionId().equals("AIN10")
					|| binding.getFunctionId().equals("AIN11")) {
				// Returning here skips super.initializePin, so the base class never receives this
				// binding.
				return;
			}

			super.initializePin(pinSource, binding);
		} else {
			super.initializePin(pinSource, binding);
		}
	}

	/**
	 * get the pin information and store them
	 */
	protected void getPinCountInformation() {

		// get smc project
		ISMCProject smcProject = this.getAllocator().getProject();

		// get the service of mcuinfo
		IPlatform platform = this.getPlatform(smcProject);

		// Kept as the platform's raw string property; no numeric parsing happens.
		this.pinCount = platform
				.getProperty("PinCount");

	}

	/**
	 * get the platform of smc
	 * 
	 * @param project
	 * @return
	 */
	protected IPlatform getPlatform(final ISMCProject project) {


		// operation receives the platform service and returns this project's entry. run() yields
		// that entry, and getPlatform is read from it.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(
					IPlatformService platformService) {


				return platformService.getServiceEntry(project);
			}
		};

		return getPlatforService.run().getPlatform();
	}

}
