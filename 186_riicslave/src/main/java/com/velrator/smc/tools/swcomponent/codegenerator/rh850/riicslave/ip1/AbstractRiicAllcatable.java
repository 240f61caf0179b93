/*
 * Base allocatable for RIIC slave components that fills code-generation tags with the port pins
 * bound to the SCL and SDA signals. initializePin first fetches the project's pin-information
 * entry and keeps it in a field. initializeCode later passes each signal through three tag
 * helpers. The helpers resolve the signal to a port function and write either its full name, the
 * text between P and the underscore, or the text after the underscore. The class also supplies the
 * generic layout source, reports the level-0 channel as id and name, and masks option settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public abstract class AbstractRiicAllcatable extends EditorGeneratedAllcatable {

	protected AllocatableOptionSource optionSource;

	/**
	 * Null until initializePin runs; all three modify helpers dereference it, so they need
	 * initializePin to have run before initializeCode.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		ISMCProject project = getAllocator().getProject();

		// The anonymous writer's operation callback receives the pin-information service and
		// stores this project's entry in the field above.
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		// Invoked before super.initializePin, so the entry is requested ahead of the inherited pin
		// setup.
		parsePin.run();
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The helpers run after the inherited code setup and change only tags they find; a missing
		// tag key is silently skipped.
		super.initializeCode(codeSource);

		// Pin names are the allocator's display name plus SCL or SDA. Each signal gets a full-name
		// tag, a unit tag and a channel tag.
		modifyPortTagValue("RIICSCL", this.getAllocator().getDisplay() + "SCL");
		modifyPortTagValue("RIICSDA", this.getAllocator().getDisplay() + "SDA");
		modifyPortUnitTagValue("RIICSCLUnit", this.getAllocator().getDisplay() + "SCL");
		modifyPortChannelTagValue("RIICSCLChannel", this.getAllocator().getDisplay() + "SCL");

		modifyPortUnitTagValue("RIICSDAUnit", this.getAllocator().getDisplay() + "SDA");
		modifyPortChannelTagValue("RIICSDAChannel", this.getAllocator().getDisplay() + "SDA");
	}

	/**
	 * Writes the full port-function name for pinname into the tag, or xxx when no port function
	 * can be resolved.
	 */
	private void modifyPortTagValue(String tagKey, String pinname) {

		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

		TagBinding tag = (TagBinding) tags.getTag(tagKey);
		if (tag == null) {
			return;
		}

		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);

		IPinFunction portFunc = null;

		// A non-port function yields the port function of its allocation, if it has one; a port
		// function is used as is. A missing function or allocation leaves portFunc null.
		if (pinFunc != null) {
			if (!pinFunc.isPort()) {
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			} else {
				portFunc = pinFunc;
			}
		}

		if (portFunc != null) {
			tag.setValue(portFunc.getName());
		} else {
			tag.setValue("xxx");
		}
	}

	/**
	 * Same resolution as modifyPortTagValue, but the tag gets only the text between the first P
	 * and the first underscore of the port name.
	 */
	protected void modifyPortUnitTagValue(String tagKey, String pinname) {

		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

		TagBinding tag = (TagBinding) tags.getTag(tagKey);
		if (tag == null) {
			return;
		}

		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);

		IPinFunction portFunc = null;

		if (pinFunc != null) {
			if (!pinFunc.isPort()) {
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			} else {
				portFunc = pinFunc;
			}
		}

		if (portFunc != null) {
			String portName = portFunc.getName();
			// For a port named P10_3 this gives 10. A name without an underscore makes the end
			// index -1, so substring throws StringIndexOutOfBoundsException. A name without a P
			// starts at index 0.
			String nameString = portName.substring(portName.indexOf("P") + 1,portName.indexOf("_"));
			tag.setValue(nameString);
		} else {
			tag.setValue("xxx");
		}
	}
	
	
	/**
	 * Same resolution again; the tag gets the text after the first underscore of the port name.
	 */
	protected void modifyPortChannelTagValue(String tagKey, String pinname) {

		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

		TagBinding tag = (TagBinding) tags.getTag(tagKey);
		if (tag == null) {
			return;
		}

		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);

		IPinFunction portFunc = null;

		if (pinFunc != null) {
			if (!pinFunc.isPort()) {
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			} else {
				portFunc = pinFunc;
			}
		}

		if (portFunc != null) {
			String portName = portFunc.getName();
			// P10_3 gives 3. With no underscore, indexOf returns -1, the start becomes 0 and the
			// whole name is written.
			String nameString = portName.substring(portName.indexOf("_") + 1);
			tag.setValue(nameString);
		} else {
			tag.setValue("xxx");
		}
	}	
	

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Supplies the generic RIIC slave layout source bound to this allocatable.
		return new RiicSlaveLayoutSource(this);
	}

	/**
	 * Id and name both come from the level-0 channel, so they are always equal.
	 */
	public String getId() {
		return getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}

	/**
	 * Masks the timeout-detection condition, the bus-free detection time, and the 8-bit and 6-bit
	 * timer items of DeteTime. It also masks noise filter items 5StageFilter through
	 * 16StageFilter. It works on the parameter, not the protected field.
	 */
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		optionSource.getAnyOption("TimeoutDeteCondition").setMasked(true);
		optionSource.getAnyOption("BusFreeDetectTime").setMasked(true);
		optionSource.getAnyOption("DeteTime").getAnyItem("8bit-timer").setMasked(true);
		optionSource.getAnyOption("DeteTime").getAnyItem("6bit-timer").setMasked(true);

		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("5StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("6StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("7StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("8StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("9StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("10StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("11StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("12StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("13StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("14StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("15StageFilter").setMasked(true);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("16StageFilter").setMasked(true);
	}

}
