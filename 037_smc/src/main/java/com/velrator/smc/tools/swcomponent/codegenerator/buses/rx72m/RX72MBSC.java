/*
 * Configures the bus controller of an RX72M-group device for code generation. It builds
 * chip-select children, trims the options, pins and tags the package cannot carry, then fills
 * template tags from the user's pin allocation. initialize reads the platform's pin count and sets
 * three flags, which later steer initializeOptionSource, initializePin and initializeTag.
 * initializeCode caches the tag source in tagSource and refreshes each child's wait tags. It then
 * computes the priority and pin-routing tags, and only after that does generateCode queue the
 * header, body and user templates. Pin routing is resolved through the pin service and the
 * pin-information service of the current project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui.RX72MBSCCompositeSource;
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RX72MBSC extends AbstractBSC
{

	/**
	 * Written to a routing tag when pins are allocated but match none of its known port sets.
	 */
	protected static final String TAG_ERROR = "ERROR";
	/**
	 * Written to a routing tag when none of its pins are allocated.
	 */
	protected static final String TAG_NA = "NA"; 
	/**
	 * Number of leading characters dropped from the Priority selection id before the rest is
	 * parsed as a number.
	 */
	private static final int SUB_LENGTH = 5;

	/**
	 * Assigned in initializeCode and read by every update method, so those methods must not run
	 * before it is set.
	 */
	protected IAllocatableTagSource tagSource;

	/**
	 * Each value holds two parts separated by a colon. initializeOptionSource puts the first part
	 * in place of XXX and the second in place of YYY in the name of the option the key names.
	 */
	protected static final Map<String, String> csAddress = new HashMap<String, String>();
	static
	{
		csAddress.put("usecs0", "FF00 0000:FFFF FFFF");
		csAddress.put("usecs1", "0700 0000:07FF FFFF");
		csAddress.put("usecs2", "0600 0000:06FF FFFF");
		csAddress.put("usecs3", "0500 0000:05FF FFFF");
		csAddress.put("usecs4", "0400 0000:04FF FFFF");
		csAddress.put("usecs5", "0300 0000:03FF FFFF");
		csAddress.put("usecs6", "0200 0000:02FF FFFF");
		csAddress.put("usecs7", "0100 0000:01FF FFFF");
		csAddress.put("usesdcs", "0800 0000:0FFF FFFF");
	}

	protected int ramSize;

	protected int pinCount;
	
	/**
	 * Tags that initializeTag drops when the device has no external bus.
	 */
	protected String[] extBusTags = { "EXBE", "EXENB_Dis", "CS0E", "CS0S", "EXTBUS" };
	/**
	 * These flags are set in initialize and hold only for the RX72M group; for other groups all
	 * three stay false and nothing is trimmed. With 100 pins noExtBus and noSDCS hold. With 144
	 * pins the external bus stays, but SDCS and the 32-bit pins go. Above 144 pins nothing is cut.
	 */
	private boolean noExtBusRX72M;
	private boolean noSDCSRX72M;
	private boolean no32bitRX72M;
	/**
	 * Pin ids that initializePin leaves out when SDCS is unavailable.
	 */
	private String[] sdcsPins = { "CKE", "SDCS#", "RAS#", "CAS#", "WE#", "DQM0", "DQM1", "DQM2", "DQM3"};
	/**
	 * Pin ids that initializePin leaves out when the 32-bit bus is unavailable.
	 */
	private String[] bus32bitPins = { "D16", "D17", "D18", "D19", "D20", "D21", "D22", "D23", "D24", "D25", "D26", "D27", "D28", "D29", "D30", "D31", "WR2#", "BC2#", "WR3#", "BC3#"};
	/**
	 * Option ids that stay visible when the external bus is absent; initializeOptionSource masks
	 * every other option.
	 */
	private String[] interBusOpts = { "onchipRomSetting", "BusP1", "BusP2", "BusP3", "BusP4", "BusP5", "BusP6", "DetectIllegalAddress", "DetectTimeout", "EnableBusError", "Priority" };

	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.rx72m";
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new RX72MBSCCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		ramSize = Constants.getPlatform(getProject()).getRamSize();
		pinCount = Constants.getPlatform(getProject()).getPinCount();
		// The group check limits only the trimming flags to RX72M; addBusChildren looks at
		// pinCount alone.
		boolean isRX72M = "RX72M".equals(Constants.getPlatform(getProject()).getGroup());
		noExtBusRX72M = isRX72M && (pinCount < 144);
		noSDCSRX72M = isRX72M && (pinCount <= 144);
		no32bitRX72M = isRX72M && (pinCount == 144);

		// Children are added here so that getChildren in initializeCode finds them.
		addBusChildren();
	}

	protected void addBusChildren()
	{
		// With 144 pins or more, chip selects 0 through 7 are added on channels "0" to "7". Only
		// above 144 pins is the SDCS child added on "8", so a 100-pin device gets no children.
		if (pinCount >= 144)
		{
			addCSChild("0");
			addCSChild("1");
			addCSChild("2");
			addCSChild("3");
			addCSChild("4");
			addCSChild("5");
			addCSChild("6");
			addCSChild("7");
		}

		if (pinCount > 144)
		{
			addSDCSChild("8");		
		}
	}

	protected void addCSChild(String childChannel)
	{
		RX72MCSn cs = new RX72MCSn();
		cs.setChannel(ChannelLevel.Level1, childChannel);
		addChild(cs);
	}

	protected void addSDCSChild(String childChannel)
	{
		RX72MSDCS sdcs = new RX72MSDCS();
		sdcs.setChannel(ChannelLevel.Level1, childChannel);
		addChild(sdcs);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Fills each chip-select option's name with the two address parts from csAddress.
		for( Map.Entry<String, String> entry : csAddress.entrySet() )
		{
			String[] address = entry.getValue().split( ":" );
			Option opt = optionSource.getOption( entry.getKey() );
			opt.setName( opt.getName().replace( "XXX" , address[0] ).replace( "YYY" ,address[1] ) );
		}
		
		// usesdcs is hidden even when the external bus remains, as on a 144-pin device.
		if (noSDCSRX72M) {
			optionSource.getAnyOption("usesdcs").setMasked(true);
		}
		
		// Without an external bus, only the options listed in interBusOpts stay unmasked.
		for( IOption option : optionSource.getOptions()) {
			if (noExtBusRX72M && !Arrays.asList(interBusOpts).contains(option.getId())) {
				((Option) option).setMasked(true);
			}
		}
		
	}

	/**
	 * A binding reaches the pin source only if no flag excludes it. With no external bus every
	 * binding is dropped; otherwise SDCS and 32-bit pins are dropped by id when their flags are
	 * set.
	 */
	protected void initializePin( AllocatablePinSource pinSource , PinBinding binding )
	{
		if (noExtBusRX72M) return;
		if (noSDCSRX72M && Arrays.asList(sdcsPins).contains(binding.getId())) return;
		if (no32bitRX72M && Arrays.asList(bus32bitPins).contains(binding.getId())) return;
		pinSource.addBinding( binding );
	}


	/**
	 * cut is built from the three flags. On a 144-pin RX72M, MDSDE, DQM1E, DH32E and WR32BC32E are
	 * left out, while the extBusTags stay.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		boolean cut = noExtBusRX72M && Arrays.asList(extBusTags).contains(binding.getId());
		if (noSDCSRX72M) {
			cut = cut || "MDSDE".equals(binding.getId()) || "DQM1E".equals(binding.getId());
		}
		if (no32bitRX72M) {
			cut = cut || "DH32E".equals(binding.getId()) || "WR32BC32E".equals(binding.getId());
		}
		if (cut) return;
		tagSource.addBinding(binding);
	}

	protected void initializeCode( AllocatableCodeSource codeSource )
	{		
		// Must be set before updatePriorityTag and updatePinTags, because both read tagSource.
		tagSource = getAdapter( IAllocatableTagSource.class );

		// A child whose id contains SDCS is cast to RX72MSDCS and every other child to RX72MCSn,
		// so every child must be one of those two types.
		for( Allocatable child : getChildren() )
		{
			if (child.getId().contains("SDCS"))
			{
				RX72MSDCS sdcs = (RX72MSDCS)child;
				sdcs.updateCycleWaitTags();
			}
			else
			{
				RX72MCSn cs = (RX72MCSn)child;
				cs.updateCycleWaitTags();
			}				
		}

		// Tags get their values before generateCode adds the code objects.
		updatePriorityTag();
		updatePinTags();
		generateCode( codeSource );
	}
	
	/**
	 * Queues the header, body and user templates from the RX72M resource folder, in that order;
	 * the body uses RX72MBSCBodyCode for the device globals.
	 */
	protected void generateCode( AllocatableCodeSource codeSource )
	{
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX72M/bsc.h"));
		codeSource.addCode(code);
		
		code = new RX72MBSCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX72M/bsc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX72M/bsc_user.c"));
		codeSource.addCode(code);
	}

	protected void updatePriorityTag()
	{
		IAllocatableOptionSource optSource = getAdapter(IAllocatableOptionSource.class);
		String strID = optSource.getOption("Priority").getSelection().getId();   	
		// Parses the id after its first five characters: a suffix of 12 gives 12, formatted as 0C,
		// so the tag becomes _0C_BSC_PRIORITY_LEVEL12. A non-numeric suffix makes parseInt throw
		// NumberFormatException.
		int value = Integer.parseInt(strID.substring(SUB_LENGTH) );
		TagBinding tagPri = ( TagBinding )tagSource.getTag( "Priority" );
		tagPri.setValue("_" + String.format("%02X", value ) + "_BSC_PRIORITY_LEVEL" + strID.substring(SUB_LENGTH));
	}

	protected void updatePinTags()
	{
		// Each call picks one value by the port that a chip-select, wait or read pin is allocated
		// to. The updateTag methods that follow handle address and data pin groups, whose pins
		// must match a whole port set.
		updatePinTag("CS0S"  , "CS0#"   , "_00_BSC_CS0S_P60"   , "_01_BSC_CS0S_PC7" );
		updatePinTag("CS1S"  , "CS1#"   , "_00_BSC_CS1S_P61"   , "_04_BSC_CS1S_P71" , "_08_BSC_CS1S_PC6");
		updatePinTag("CS2S"  , "CS2#"   , "_00_BSC_CS2S_P62"   , "_10_BSC_CS2S_P72" , "_20_BSC_CS2S_PC5");
		updatePinTag("WAITS" , "WAIT#"  , "_01_BSC_WAITS_P55"  , "_02_BSC_WAITS_PC5", "_03_BSC_WAITS_P51", "_00_BSC_WAITS_PF5");
		updatePinTag("WAITS2" , "WAIT#"  , "_00_BSC_WAITS2_P55",  "_00_BSC_WAITS2_PC5", "_00_BSC_WAITS2_P51", "_80_BSC_WAITS2_PF5");
		updatePinTag("RDS"   , "RD#"    , "_01_BSC_RDS_P52");
		updatePinTag("CS3S"  , "CS3#"   , "_00_BSC_CS3S_P63"   , "_40_BSC_CS3S_P73", "_80_BSC_CS3S_PC4");
		updatePinTag("CS4S"  , "CS4#"   , "_00_BSC_CS4S_P64"   , "_01_BSC_CS4S_P74", "_02_BSC_CS4S_P24");
		updatePinTag("CS5S"  , "CS5#"   , "_00_BSC_CS5S_P65"   , "_04_BSC_CS5S_P75", "_08_BSC_CS5S_P25");
		updatePinTag("CS6S"  , "CS6#"   , "_00_BSC_CS6S_P66"   , "_10_BSC_CS6S_P76", "_20_BSC_CS6S_P26");
		updatePinTag("CS7S"  , "CS7#"   , "_00_BSC_CS7S_P67"   , "_40_BSC_CS7S_P77", "_80_BSC_CS7S_P27");
		updateTagADRHMS();
		updateTagADRHMS2();
		updateTagALES();
		updateTagD0S();
		updateTagD1S();
		updateTagD2S();
		updateTagD3S();
		updateTagDLHS();
	}


	/**
	 * Returns true unless some allocated pin sits on a port other than the one at the same index
	 * in ports. Unallocated pins are skipped, so A16 on PC0 with A17 to A23 unallocated still
	 * matches the PC0 to PC7 set. ports must be at least as long as pins.
	 */
	protected boolean checkPinSelection(String[] pins, String[] ports) {
		
		boolean err = false;
		for( int i = 0; i < pins.length; i++ )
		{
			String pin = getAllocatedPinNum(pins[i]);
			if( (pin != null) && !(pin.equals(ports[i]))) {
				err = true;
				break;
			}
		}
		return !err;

	}
	
	/**
	 * True only when no pin in the list is allocated; the scan stops at the first allocated pin.
	 */
	protected boolean isNullSelection(String[] pins)
	{
		boolean isNull = true;
		
		for( int i = 0; i < pins.length; i++ )
		{
			String pin = getAllocatedPinNum(pins[i]);
			if( (pin != null)) {
				isNull = false;
				break;
			}
		}
		return isNull;
		
	}


	
	/**
	 * Tries each port set in turn and keeps the first one whose allocated pins all match. Because
	 * unallocated pins are skipped, a partial allocation can match more than one set, and the
	 * earlier set wins. When no set matches, this tag falls back to TAG_NA.
	 */
	protected void updateTagADRHMS() {
		TagBinding tag = (TagBinding)tagSource.getTag("ADRHMS");
		String[] pins = { "A16", "A17", "A18", "A19", "A20", "A21", "A22", "A23" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}
		
		ports = new String[] { "PC0", "PC1", "PC2", "PC3", "PC4", "PC5", "PC6", "PC7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_ADRHMS_PC0_PC7");
			return;
		}

		// Differs from the first set only at A18 to A20, which use P71, P72 and P74.
		ports = new String[] { "PC0", "PC1", "P71", "P72", "P74", "PC5", "PC6", "PC7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_ADRHMS_PC0_P7n_PC7");
			return;
		}

		ports = new String[] { "P90", "P91", "P92", "P93", "P94", "P95", "P96", "P97"};
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_02_BSC_ADRHMS_P90_P97");
			return;
		}

		tag.setValue(TAG_NA);
	}
	
	/**
	 * Uses the same port sets as updateTagADRHMS but its own tag values, and a mismatch gives
	 * TAG_ERROR.
	 */
	protected void updateTagADRHMS2() {
		TagBinding tag = (TagBinding)tagSource.getTag("ADRHMS2");
		String[] pins = { "A16", "A17", "A18", "A19", "A20", "A21", "A22", "A23" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}
		
		ports = new String[] { "PC0", "PC1", "PC2", "PC3", "PC4", "PC5", "PC6", "PC7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_ADRHMS2_PC0_PC7");
			return;
		}

		ports = new String[] { "PC0", "PC1", "P71", "P72", "P74", "PC5", "PC6", "PC7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_04_BSC_ADRHMS2_PC0_P7n_PC7");
			return;
		}

		ports = new String[] { "P90", "P91", "P92", "P93", "P94", "P95", "P96", "P97"};
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_ADRHMS2_P90_P97");
			return;
		}

		tag.setValue(TAG_ERROR);
	}
	
	/**
	 * ALE must sit on P54 or P10; any other port gives TAG_ERROR.
	 */
	protected void updateTagALES() {
		TagBinding tag = (TagBinding)tagSource.getTag("ALES");
		String[] pins = { "ALE" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}
		
		ports = new String[] { "P54" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_ALES_P54");
			return;
		}

		ports = new String[] { "P10" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_08_BSC_ALES_P10");
			return;
		}

		tag.setValue(TAG_ERROR);
	}
				

	/**
	 * D0 gives TAG_NA when unallocated, one of four port values otherwise, and TAG_ERROR for any
	 * other port; D1S to D3S follow the same pattern.
	 */
	protected void updateTagD0S() {
		TagBinding tag = (TagBinding)tagSource.getTag("D0S");
		String[] pins = { "D0" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}
		
		ports = new String[] { "PD0" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_D0S_PD0");
			return;
		}
		
		ports = new String[] { "PE0" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_01_BSC_D0S_PE0");
			return;
		}
		
		ports = new String[] { "P55" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_02_BSC_D0S_P55");
			return;
		}
		
		ports = new String[] { "P61" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_03_BSC_D0S_P61");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
	
	protected void updateTagD1S() {
		TagBinding tag = (TagBinding)tagSource.getTag("D1S");
		String[] pins = { "D1" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}

		ports = new String[] { "PD1" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_D1S_PD1");
			return;
		}
		
		ports = new String[] { "PE1" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_04_BSC_D1S_PE1");
			return;
		}
		
		ports = new String[] { "P54" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_08_BSC_D1S_P54");
			return;
		}
		
		ports = new String[] { "P62" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_0C_BSC_D1S_P62");
			return;
		}
		tag.setValue(TAG_ERROR);
	}

	protected void updateTagD2S() {
		TagBinding tag = (TagBinding)tagSource.getTag("D2S");
		String[] pins = { "D2" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}

		ports = new String[] { "PD2" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_D2S_PD2");
			return;
		}
		
		ports = new String[] { "PE2" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_10_BSC_D2S_PE2");
			return;
		}
		
		ports = new String[] { "PC6" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_20_BSC_D2S_PC6");
			return;
		}
		
		ports = new String[] { "P63" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_30_BSC_D2S_P63");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
			
	protected void updateTagD3S() {
		TagBinding tag = (TagBinding)tagSource.getTag("D3S");
		String[] pins = { "D3" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}

		ports = new String[] { "PD3" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_D3S_PD3");
			return;
		}
		
		ports = new String[] { "PE3" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_40_BSC_D3S_PE3");
			return;
		}
		
		ports = new String[] { "PC5" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_80_BSC_D3S_PC5");
			return;
		}
		
		ports = new String[] { "P64" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_C0_BSC_D3S_P64");
			return;
		}
		tag.setValue(TAG_ERROR);
	}
	
	/**
	 * D4 to D7 must all sit on PD or all on PE. A mix such as D4 on PD4 and D5 on PE5 fails both
	 * sets and gives TAG_ERROR.
	 */
	protected void updateTagDLHS() {
		TagBinding tag = (TagBinding)tagSource.getTag("DLHS");
		String[] pins = { "D4", "D5", "D6", "D7" };
		String[] ports;
		
		if (isNullSelection(pins)){
			tag.setValue(TAG_NA);
			return;
		}

		ports = new String[] { "PD4", "PD5", "PD6", "PD7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_00_BSC_DLHS_PD4_PD7");
			return;
		}
		
		ports = new String[] { "PE4", "PE5", "PE6", "PE7" };
		if (checkPinSelection(pins, ports )) {
			tag.setValue("_01_BSC_DLHS_PE4_PE7");
			return;
		}
		tag.setValue(TAG_ERROR);
	}

	/**
	 * Sets tagId to the first value whose text contains the port name of pinId. It uses "0" when
	 * the pin is unallocated or no value names its port. For example, CS1# on P71 gives
	 * _04_BSC_CS1S_P71. A tag absent from the source is not set at all.
	 */
	protected void updatePinTag( String tagId, String pinId , String ... values )
	{
		TagBinding tagBinding = ( TagBinding )tagSource.getTag( tagId );
		if( tagBinding == null ) return;
		String tagValue = "0";
		final String pinNum = getAllocatedPinNum( pinId );
		if( pinNum != null )
		{
			for( final String value : values )
			{
				if( value.contains( pinNum ) )
				{
					tagValue = value;
					break;
				}
			}
		}
		tagBinding.setValue( tagValue );
	}


	/**
	 * Walks the effective bindings of pinID, skipping functions the pin-information entry does not
	 * contain. It returns the port-function name of the first binding that has an allocation and a
	 * port function; null means the pin is not allocated to a port.
	 */
	protected String getAllocatedPinNum(String pinID)
	{
		for (IPinBinding binding : getPinEntry().getEffectiveBindings(pinID)) {
			if (!getPinInfoEntry().containsFun(binding.getFunctionId()))
				continue;
			IPinFunction function = getPinInfoEntry().getFun(binding.getFunctionId());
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
	 * Builds a new ServiceReader on each call; its operation asks the service for the current
	 * project's entry, and run returns that entry.
	 */
	protected IPinInformationServiceEntry getPinInfoEntry()
	{
		final ISMCProject project = getProject();
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService
		= new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class)
		{
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) 
			{
				return service.getServiceEntry(project);
			}
		};

		IPinInformationServiceEntry serviceEntry = getPinInfoService.run();
		return serviceEntry;
	}

	/**
	 * Same pattern as getPinInfoEntry, for the pin service whose entry supplies the effective
	 * bindings.
	 */
	private IPinServiceEntry getPinEntry()
	{
		final ISMCProject project = getProject();
		ServiceReader<IPinService, IPinServiceEntry> getPinService 
		= new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class)
		{
			@Override
			protected IPinServiceEntry operation(IPinService service) 
			{
				return service.getServiceEntry(project);
			}
		};

		IPinServiceEntry serviceEntry = getPinService.run();
		return serviceEntry;
	}
}
