/*
 * Sets up the bus controller allocatable for this device and registers the C code generated for
 * it. initialize adds an RX66TCSn child for each of channels 0 to 3 that has a CSn# pin function,
 * and reads RAM size and pin count; the option, pin and tag hooks rely on the noExtBus flag it
 * sets. initializeCode then refreshes the wait tags of the children, the priority tag and the
 * pin-multiplexing tags from the pins actually allocated, before adding header, body and user code
 * built from templates. A pin-group tag becomes NA when no pin of its group is allocated, and a
 * fixed value when every allocated pin sits on the ports of one layout; otherwise it becomes ERROR
 * or NA, depending on the tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.BSCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui.RX66TBSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RX66TBSC extends AbstractBSC {
	
	/**
	 * Tag value written when allocated pins fit no allowed layout, or when A0 and BC0# sit on
	 * different ports.
	 */
	protected static final String TAG_ERROR = "ERROR";
	/**
	 * Tag value written when a pin group is unused, when ADRHMS2 or ADRLMS do not apply on 64 KB
	 * RAM, or to CS3S when CS3S2 selects P27.
	 */
	protected static final String TAG_NA = "NA";
	/**
	 * Assigned only in initializeCode, so every update method that reads it must run after that
	 * assignment.
	 */
	protected IAllocatableTagSource tagSource;
	
	/**
	 * A value of 64 restricts the address layouts: ADRHMS accepts only its first layout, and
	 * ADRHMS2 and ADRLMS become NA.
	 */
	protected int ramSize;
	protected int pinCount;
	/**
	 * True when the platform has 80 pins or fewer; it masks external-bus options, suppresses all
	 * pin bindings and drops the tags in extBusTags.
	 */
	protected boolean noExtBus;
	/**
	 * Static, so one map is shared by every instance. Each value is "start:end"; usecs1, for
	 * example, splits into "07E0 0000" and "07FF FFFF", which replace XXX and YYY in the option
	 * name.
	 */
	protected static final Map<String, String> csAddress = new HashMap<String, String>();
	/**
	 * Masked only when noExtBus is true.
	 */
	protected String[] extBusOpts = new String[] {"usecs0", "usecs1", "usecs2", "usecs3",
			"AlePin", "WaitPin", "WRBC1", "BusP7", "ReadAccessAfterSame", "ReadAccessAfterDiff",
			"WriteAccessAfterSame", "WriteAccessAfterDiff", "ReadAccessAfterWriteSame",
			"ReadAccessAfterWriteDiff", "WriteAccessAfterWriteSame", "WriteAccessAfterWriteDiff",
			"MuxReadAccessAfterSame", "MuxReadAccessAfterDiff", "MuxWriteAccessAfterSame",
			"MuxWriteAccessAfterDiff", "MuxReadAccessAfterWriteSame", "MuxReadAccessAfterWriteDiff",
			"MuxWriteAccessAfterWriteSame", "MuxWriteAccessAfterWriteDiff",
			"A7", "A8", "A9", "A10", "A11", "A12", "A13", "A14", "A15", "A16", "A17", "A18", "A19", "A20"};
	/**
	 * Masked on every platform, whatever the pin count.
	 */
	protected String[] disExtBusOpts = new String[] {"usecs4", "usecs5", "usecs6", "usecs7", "usesdcs",
			"A21", "A22", "A23"};
	/**
	 * Tag ids left unregistered when noExtBus is true; all other tags are still added.
	 */
	protected String[] extBusTags = new String[] {"EXBE", "EXENB_Dis", "CS0E", "CS0S", "EXTBUS"};
	
	static {
		csAddress.put("usecs0", "FFE0 0000:FFFF FFFF");
		csAddress.put("usecs1", "07E0 0000:07FF FFFF");
		csAddress.put("usecs2", "06E0 0000:06FF FFFF");
		csAddress.put("usecs3", "05E0 0000:05FF FFFF");
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.rx66t";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new RX66TBSCCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Channel 2, for example, gets a child only if the pin information has a function named
		// "CS2#".
		for (int ch = 0; ch < 4; ch++) {
			if (this.getPinInfoEntry().getFun("CS" + ch + "#") != null) {
				addCSChild(Integer.toString(ch));
			}
		}
		this.ramSize = Constants.getPlatform(this.getProject()).getRamSize();
		this.pinCount = Constants.getPlatform(this.getProject()).getPinCount();
		this.noExtBus = this.pinCount <= 80;
	}

	protected void addCSChild(String childChannel) {
		RX66TCSn cs = new RX66TCSn();
		cs.setChannel(ChannelLevel.Level1, childChannel);
		addChild(cs);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Each csAddress key must name an option in this source, because its name is rewritten
		// without a null check.
		for (Map.Entry<String, String> entry : csAddress.entrySet()) {
			String[] address = entry.getValue().split(":");
			Option opt = optionSource.getOption(entry.getKey());
			opt.setName(opt.getName().replace("XXX", address[0]).replace("YYY", address[1]));
		}
		for (String optId : disExtBusOpts) {
			optionSource.getAnyOption(optId).setMasked(true);
		}
		// Without a CS3# function, initialize adds no channel 3 child, and the usecs3 option is
		// hidden to match.
		if (Constants.getPinInfoEntry(this.getProject()).getFun("CS3#") == null) {
			optionSource.getAnyOption("usecs3").setMasked(true);
		}
		if (noExtBus) {
			for (String optId : extBusOpts) {
				optionSource.getAnyOption(optId).setMasked(true);
			}
		}
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// On small packages no pin binding is registered at all.
		if (noExtBus) {
			return;
		}
		pinSource.addBinding(binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if (noExtBus && Arrays.asList(extBusTags).contains(binding.getId())) {
			return;
		}
		tagSource.addBinding(binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Must be fetched first, because the child, priority and pin tag updates below all write
		// through tagSource.
		tagSource = this.getAdapter(IAllocatableTagSource.class);
		// Each child is cast to RX66TCSn, which is the type addCSChild creates.
		for (Allocatable child : getChildren()) {
			RX66TCSn cs = (RX66TCSn) child;
			cs.updateCycleWaitTags();
		}
		updatePriorityTag();
		updatePinTags();

		ICode code;
	
		// Code objects are added in the order header, body, user.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX66T/bsc.h"));
		codeSource.addCode(code);
		
		generateBodyCode(codeSource);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX66T/bsc_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Kept as its own protected step so that a subclass can register a different body code object
	 * or template.
	 */
	protected void generateBodyCode(AllocatableCodeSource codeSource) {
		ICode code = null;

		code = new BSCConfigCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX66T/bsc.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * The selected id must be "value" followed by a decimal number, or parseInt throws. For
	 * "value12", value is 12, and the tag becomes "_0C_BSC_PRIORITY_LEVEL12": two-digit hex, then
	 * the decimal suffix.
	 */
	protected void updatePriorityTag() {
		IAllocatableOptionSource optSource = getAdapter(IAllocatableOptionSource.class);
		String strID = optSource.getOption("Priority").getSelection().getId();
		int value = Integer.parseInt(strID.substring("value".length()));
		TagBinding tagPri = (TagBinding) tagSource.getTag("Priority");
		tagPri.setValue("_" + String.format("%02X", value) + "_BSC_PRIORITY_LEVEL" + strID.substring("value".length())); 

	}
	
	/**
	 * Each updatePinTag call picks, for one tag, the listed value that names the port the pin is
	 * allocated to. CS3S2 is computed after CS3S so that it can override CS3S.
	 */
	protected void updatePinTags() {
		updatePinTag("CS0S", "CS0#", "_00_BSC_CS0S_P96", "_01_BSC_CS0S_PC0");
		updatePinTag("CS1S", "CS1#", "_00_BSC_CS1S_P80", "_04_BSC_CS1S_PK0", "_08_BSC_CS1S_PF1", "_0C_BSC_CS1S_PC2");
		updatePinTag("CS2S", "CS2#", "_00_BSC_CS2S_P81", "_10_BSC_CS2S_P26", "_20_BSC_CS2S_PF2");
		updatePinTag("WAITS", "WAIT#", "_01_BSC_WAITS_P82", "_02_BSC_WAITS_PE0", "_03_BSC_WAITS_P96");
		updatePinTag("RDS", "RD#", "_00_BSC_RDS_P11", "_01_BSC_RDS_PE6");
		updatePinTag("CS3S", "CS3#", "_00_BSC_CS3S_PF3", "_40_BSC_CS3S_P25");
		updatePinTag("CS3S2", "CS3#", "_00_BSC_CS3S2_PF3", "_00_BSC_CS3S2_P25", "_08_BSC_CS3S2_P27");
		// The CS3S list has no P27 entry, so when CS3# is on P27 the CS3S tag is marked NA instead
		// of being left at "0".
		if (tagSource.getTag("CS3S2").getValue().contains("P27")) {
			TagBinding tagNA = (TagBinding) tagSource.getTag("CS3S");
			tagNA.setValue(TAG_NA);
		}
		updateTagA0S();
		updateTagDHS();
		updateTagADRLMS();
		updateTagADRHMS();
		updateTagADRHMS2();
	}
	
	/**
	 * Compares by position: pins[i] must be allocated to ports[i], and ports must be at least as
	 * long as pins. Pins that are not allocated are skipped, so an all-unallocated group passes;
	 * callers rule that case out with isNullSelection first. If only A12 is allocated, on P65, the
	 * first ADRHMS layout matches.
	 */
	protected boolean checkPinSelection(String[] pins, String[] ports) {
		for (int i = 0; i < pins.length; i++) {
			String pin = getAllocatedPinNum(pins[i]);
			if (pin != null) {
				if (!pin.equals(ports[i])) {
					return false;
				}
			} 
		}
		return true;
	}
	
	/**
	 * True when no listed pin is allocated, and also for an empty array.
	 */
	protected boolean isNullSelection(String[] pins) {
		for (int i = 0; i < pins.length; i++) {
			String pin = getAllocatedPinNum(pins[i]);
			if (pin != null) {
				return false;
			} 
		}
		return true;
	}
	
	/**
	 * The first layout is accepted on any RAM size. With 64 KB RAM, any other allocation is ERROR.
	 * Otherwise the second layout gives "_02_..." and any other mix gives NA, not ERROR.
	 */
	protected void updateTagADRHMS() {
		TagBinding tag = (TagBinding) tagSource.getTag("ADRHMS");
		String[] pins = new String[] { "A12", "A13", "A14", "A15", "A16", "A17", "A18", "A19", "A20" };
		if (isNullSelection(pins)) {
			tag.setValue(TAG_NA);
			return;
		}
		String[] option1 = new String[] {"P65", "P64", "P63", "P62", "P61", "P60", "P55", "P54", "P53"};
		if (checkPinSelection(pins, option1)) {
			tag.setValue("_00_BSC_ADRHMS_P65_P53");
			return;
		}
		if (ramSize == 64) {
			tag.setValue(TAG_ERROR);
			return;
		}
		String[] option2 = new String[] {"P34", "P35", "PA6", "PA7", "PC1", "PF1", "PF2", "PF3", "PC4"};
		if (checkPinSelection(pins, option2)) {
			tag.setValue("_02_BSC_ADRHMS_P34_PC4");
			return;
		}
		
		tag.setValue(TAG_NA);
	}
	
	/**
	 * With 64 KB RAM the tag is always NA. Layouts are tried in order, so a pin set that also fits
	 * an earlier layout never reaches option3.
	 */
	protected void updateTagADRHMS2() {
		TagBinding tag = (TagBinding) tagSource.getTag("ADRHMS2");
		String[] pins = new String[] { "A12", "A13", "A14", "A15", "A16", "A17", "A18", "A19", "A20" };
		if (ramSize == 64 || isNullSelection(pins)) {
			tag.setValue(TAG_NA);
			return;
		}
		String[] option1 = new String[] {"P65", "P64", "P63", "P62", "P61", "P60", "P55", "P54", "P53"};
		if (checkPinSelection(pins, option1)) {
			tag.setValue("_00_BSC_ADRHMS2_P65_P53");
			return;
		}
		
		String[] option2 = new String[] {"P34", "P35", "PA6", "PA7", "PC1", "PF1", "PF2", "PF3", "PC4"};
		if (checkPinSelection(pins, option2)) {
			tag.setValue("_00_BSC_ADRHMS2_P34_PC4");
			return;
		}
		String[] option3 = new String[] {"P63", "P62", "P61", "P60", "P55", "P54", "P53"};
		// copyOfRange(pins, 0, 6) keeps A12 to A17, so only the first six entries of option3 are
		// compared and A18 to A20 are ignored. For example, A12 on P63 and A13 on P62 fail options
		// 1 and 2, then give "_40_BSC_ADRHMS2_P63_P53".
		if (checkPinSelection(Arrays.copyOfRange(pins, 0, 6), option3)) {
			tag.setValue("_40_BSC_ADRHMS2_P63_P53");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
	
	/**
	 * Checks A1 to A7 against two port layouts. An unused group, or 64 KB RAM, gives NA; a partial
	 * or mixed allocation gives ERROR.
	 */
	protected void updateTagADRLMS() {
		TagBinding tag = (TagBinding) tagSource.getTag("ADRLMS");
		String[] pins = new String[] { "A1", "A2", "A3", "A4", "A5", "A6", "A7" };
		if (ramSize == 64 || isNullSelection(pins)) {
			tag.setValue(TAG_NA);
			return;
		}
		String[] option1 = new String[] {"PB4", "PB5", "PB6", "PB7", "PD0", "PD1", "PD2"};
		if (checkPinSelection(pins, option1)) {
			tag.setValue("_00_BSC_ADRLMS_PB4_PD2");
			return;
		}
		
		String[] option2 = new String[] {"PA3", "PA4", "PA5", "PB0", "PB1", "PB2", "PB3"};
		if (checkPinSelection(pins, option2)) {
			tag.setValue("_10_BSC_ADRLMS_PA3_PB3");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
	
	/**
	 * Checks data lines D11 to D15 against two port layouts. Any allocation that fits neither is
	 * ERROR.
	 */
	protected void updateTagDHS() {
		TagBinding tag = (TagBinding) tagSource.getTag("DHS");
		String[] pins = new String[] { "D11", "D12", "D13", "D14", "D15" };
		if (isNullSelection(pins)) {
			tag.setValue(TAG_NA);
			return;
		}
		String[] option1 = new String[] {"P24", "P23", "P22", "P21", "P20"};
		if (checkPinSelection(pins, option1)) {
			tag.setValue("_00_BSC_DHS_P24_P20");
			return;
		}
		String[] option2 = new String[] {"PG2", "PG1", "PG0", "PK2", "PK1"};
		if (checkPinSelection(pins, option2)) {
			tag.setValue("_04_BSC_DHS_PG2_PK1");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
	
	/**
	 * When only BC0# is allocated, its port chooses the value. A0 and BC0# on different ports give
	 * ERROR. Otherwise A0's port decides: A0 on PA2, for example, gives "_20_BSC_A0S_PA2".
	 */
	protected void updateTagA0S() {
		String pinA0 = getAllocatedPinNum("A0");
		String pinBC0 = getAllocatedPinNum("BC0#");
		if (pinA0 == null) {
			if (pinBC0 == null) {
				TagBinding tag = (TagBinding) tagSource.getTag("A0S");
				tag.setValue(TAG_NA);
			} else {
				updatePinTag("A0S", "BC0#", "_10_BSC_A0S_PB0", "_20_BSC_A0S_PA2", "_30_BSC_A0S_PF0");
			}
		} else {
			if (pinBC0 != null && !pinA0.equals(pinBC0)) {
				TagBinding tag = (TagBinding) tagSource.getTag("A0S");
				tag.setValue(TAG_ERROR);
			} else {
				updatePinTag("A0S", "A0", "_10_BSC_A0S_PB0", "_20_BSC_A0S_PA2", "_30_BSC_A0S_PF0");
			}
		}
	}
	
	/**
	 * A missing tag is left alone. If the pin is not allocated, or its port name appears in none
	 * of the values, the tag becomes "0". Otherwise the first value whose text contains the port
	 * name is used: CS1# on PF1, for example, gives "_08_BSC_CS1S_PF1".
	 */
	protected void updatePinTag(String tagId, String pinId, String ... values) {
		TagBinding tagBinding = (TagBinding) tagSource.getTag(tagId);
		if (tagBinding == null) {
			return;
		}
		String tagValue = "0";
		String pinNum = getAllocatedPinNum(pinId);
		if (pinNum != null) {
			for (String value : values) {
				if (value.contains(pinNum)) {
					tagValue = value;
					break;
				}
			}
		}
		tagBinding.setValue(tagValue);
	}
	
	/**
	 * Returns the port name, such as "P65", of the first effective binding whose function the pin
	 * information knows and has allocated. It returns null if there is no such binding. The
	 * service entries are looked up again on each call.
	 */
	protected String getAllocatedPinNum(String pinID) {
		for (IPinBinding binding : this.getPinEntry()
				.getEffectiveBindings(pinID)) {
			if (!this.getPinInfoEntry().containsFun(
					binding.getFunctionId()))
				continue;
			IPinFunction function = this.getPinInfoEntry()
					.getFun(binding.getFunctionId());
			IPinInformation pinInformation = function.getAllocate();
			if (pinInformation != null) {
				IPinFunction portFunction = pinInformation.getPortFunction();
				if (portFunction != null) {
					return portFunction.getName();
				}
			}
		}
		return null;
	}

	/**
	 * Fetches the pin information entry for the current project through a ServiceReader on
	 * IPinInformationService.
	 */
	private IPinInformationServiceEntry getPinInfoEntry() {
		final ISMCProject project = getProject();
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		return getPinInfoService.run();
	}

	/**
	 * Fetches this project's pin service entry, whose effective bindings getAllocatedPinNum walks.
	 */
	private IPinServiceEntry getPinEntry() {
		final ISMCProject project = getProject();
		ServiceReader<IPinService, IPinServiceEntry> getPinInfoService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {

			@Override
			protected IPinServiceEntry operation(
					IPinService service) {
				return service.getServiceEntry(project);
			}

		};
		return getPinInfoService.run();
	}
}
