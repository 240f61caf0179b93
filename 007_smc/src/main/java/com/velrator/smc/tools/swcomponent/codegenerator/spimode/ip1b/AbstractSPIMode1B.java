/*
 * Base for an SPI channel allocatable in the 1B variant that fits options, tags, pins, interrupts
 * and generated code to the operating mode chosen in the context filter. initialize reads the
 * level-0 channel, the platform's PinCount property and the mode, then adds a default command
 * child through the abstract addChildCMD. initializeOptions later derives ip, isSlave, isTx and
 * isMaterTx from the mode and the allocator's display name. Those fields drive the later hooks:
 * options are renamed and masked, and tag, pin and interrupt bindings are filtered or given a
 * TrueCondition. initializeCode registers header, body and user code built from templates under
 * tempDir. mode must be set before these hooks run, since most of them compare it with equals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.SpiModePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSPIMode1B extends EditorGeneratedAllcatable {

	/**
	 * These maps link the channel numbers "0" to "2" to fixed group-number strings once
	 * initSpeiGrpNo and initSpiiGrpNo fill them; updateTagValue reads them.
	 */
	protected Map<String, String> speiGrpNo = new HashMap<String, String>();
	protected Map<String, String> spiiGrpNo = new HashMap<String, String>();
	/**
	 * Sixteen priority ids, from Level0 through Level15.
	 */
	protected final static String[] VALS_PRIO = new String[] { 
		"Level0", 
		"Level1", 
		"Level2",
		"Level3", 
		"Level4", 
		"Level5", 
		"Level6", 
		"Level7", 
		"Level8",
		"Level9", 
		"Level10", 
		"Level11", 
		"Level12",  
		"Level13", 
		"Level14", 
		"Level15" };

	
	protected String tempDir;	
	protected ConfigurationCBodyCode bodyCode;
	
	/**
	 * Option ids masked by mode. cutTag reuses the same arrays as tag-id prefixes followed by "_",
	 * so an option and its tags are removed together.
	 */
	protected String[] slaveMaskList = {"Bitrate", "CKdelay","SLNdelay", "NAdelay","AutoStp",  "MosiIdle", "ChkSSL0", "ChkSSL1", "ChkSSL2", "ChkSSL3", "SSL1Pol", "SSL2Pol", "SSL3Pol"};
	protected String[] masterMaskList = {"ModeFault"};
	protected String[] txMaskList = {"CbRx", "PriRx"};
	protected String[] txMasterMaskList = {"EriSpi", "CbErSpi"};
	protected String resource;
	protected String chanNo;
	protected String ip;
	protected String mode;
	protected String pinCount;
	protected boolean isSlave;
	protected boolean isTx;
	/**
	 * True only in MasterTx mode.
	 */
	protected boolean isMaterTx;
	protected IDynamicItem valSPBR;
	
	/**
	 * The order matters: chanNo must be set before anything calls setChanChar, and mode is read
	 * from the filter here so that initializeOptions can use it. The default child gets channel
	 * "0".
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		chanNo = getChannel(ChannelLevel.Level0);
		getPincountInfo();
		getFilterOperation();
		
		addDefaultChild(this, "0");
	}
	
	protected void getPincountInfo(){
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		pinCount = platform.getProperty("PinCount");
	}	
	
	/**
	 * The anonymous ServiceReader's operation asks the platform service for this project's entry,
	 * and the platform is taken from the entry that run() returns.
	 */
	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}
	
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		addChildCMD( parentAllocatable, childChannel );
	}

	protected abstract void  addChildCMD(Allocatable parentAllocatable, String childChannel);
	
	/**
	 * Supplies 1B-specific deserializer and relocater adapters bound to this allocatable; any
	 * other type is passed to the base class.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new SPICMDDeserializer1B(this);
		}
		if (adapterType == IAllocatableRelocater.class) {
			return (T) new SPICMDTransfer1B(this);
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SPIModeCompositeSource(this);
	}
	
	@Override
	public String getId() {
		// ip is only set in initializeOptions, so the id depends on that method having run; for
		// example, ip "RSPI" with channel "1" gives "RSPI1".
		return ip + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return ip + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
	    return ip;
	}
	
	/**
	 * Replaces every occurrence of the level-0 channel placeholder with this allocatable's
	 * channel.
	 */
	protected String parseChannel( String string ){
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b";
	}
	
	/**
	 * Takes the selection id of the first filter option whose id is "Mode"; if there is no such
	 * option, mode keeps its earlier value.
	 */
	protected void getFilterOperation(){
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if( opt.getId().equals("Mode") ) {
				mode = opt.getSelection().getId();
				break;
			}
		}					
	}
	
	protected AllocatableOptionSource initializeOptions() {
		resource = getAllocator().getDisplay();
		// Removes all digits from the display name, so "RSPI0" becomes "RSPI"; ip then serves as
		// the type and as the id prefix.
		ip = resource.replaceAll("[0-9]", "");	
		isMaterTx = mode.equals("MasterTx");
		// isSlave covers SlaveFull and SlaveTx, and isTx covers MasterTx, MultiMasterTx and
		// SlaveTx; these flags feed every naming and masking step below.
		isSlave = checkSlaveMode();
		isTx = mode.equals("MasterTx") || mode.equals("MultiMasterTx") || mode.equals("SlaveTx");
		
		AllocatableOptionSource optSrc = super.initializeOptions();
		
		// Renaming runs before masking; masking looks options up by id, not by name, so the
		// renamed options are still found.
		setSSLpinOptName(optSrc);
		setSSL0ParityOptName(optSrc);
		setIntPrtyName(optSrc);
		updateParityItems(optSrc);
		
		maskoptConfigFX(optSrc);
		maskModeOpts(optSrc);
		maskOptionSlaveCMDItems(optSrc);

		return optSrc;
	}
	
	
	protected boolean checkSlaveMode() {
		if ( mode.equals("SlaveFull") || mode.equals("SlaveTx") ) {
			return true;
		}
		return false;	
	}

	protected void setSSLpinOptName(AllocatableOptionSource optSrc){
		Option optSSL0 = optSrc.getOption("ChkSSL0");
		Option optSSL1 = optSrc.getOption("ChkSSL1");
		Option optSSL2 = optSrc.getOption("ChkSSL2");
		Option optSSL3 = optSrc.getOption("ChkSSL3");
		
		replaceSSLChan(optSSL0); 
		replaceSSLChan(optSSL1);
		replaceSSLChan(optSSL2);
		replaceSSLChan(optSSL3);
	}
	
	/**
	 * Only slave and multi-master modes rename SSL0Pol. The name is first set to "SSL#n0" and then
	 * "#n" becomes the channel letter, so channel "1" gives "SSLB0". Unlike replaceSSLChan, this
	 * step uses the SSL0Pol option without a null check.
	 */
	protected void setSSL0ParityOptName(AllocatableOptionSource optSrc){
		if( isSlave || mode.equals("MultiMasterFull") || mode.equals("MultiMasterTx")) {
			Option optSSL0Parity = optSrc.getOption("SSL0Pol");
			optSSL0Parity.setName("SSL#n0");
			replaceSSLChan(optSSL0Parity); 
		}
	}	
	
	protected void replaceSSLChan( Option sslOption ){
		if(sslOption != null){
			sslOption.setName(sslOption.getName().replace("#n", setChanChar()));
		}
	}
	
	/**
	 * Picks the label by mode: slave modes use the SPEI text, MasterTx uses the SPII text and all
	 * other modes use the plain text. In each case "#n" is replaced by the channel number, not the
	 * letter.
	 */
	protected void setIntPrtyName(AllocatableOptionSource optSrc){
		Option optPriExSpi = optSrc.getOption("PriExSpi");
		if( isSlave ){			
			optPriExSpi.setName(Messages.textlblPriExSpei.replace("#n",chanNo));
		}else if( mode.equals("MasterTx") ){
			optPriExSpi.setName(Messages.textlblPriExSpii.replace("#n",chanNo));
		}else{
			optPriExSpi.setName(Messages.textlblPriExSpi.replace("#n",chanNo));
		}
	}
	
	/**
	 * The even and odd parity items get their alternate names only when isTx is false.
	 */
	protected void updateParityItems(AllocatableOptionSource optSrc){
		Option optParity = optSrc.getOption("Parity");		
		if( !isTx ){
			optParity.getItem("ParityEven").setName(Messages.parityEvenFx);
			optParity.getItem("ParityOdd").setName(Messages.parityOddFx);	
		}
	}
	
	/**
	 * ConfigFx is masked in every mode.
	 */
	protected void maskoptConfigFX(AllocatableOptionSource optSrc){
		Option optConfigFX = optSrc.getOption("ConfigFx");		
		optConfigFX.setMasked(true);
	}
	
	/**
	 * Masks add up: a SlaveTx channel gets both slaveMaskList and txMaskList masked, and MasterTx
	 * adds txMasterMaskList on top of masterMaskList and txMaskList.
	 */
	protected void maskModeOpts(AllocatableOptionSource optSrc){
		if(isSlave){
			maskOptions(optSrc,slaveMaskList);
		}else{
			maskOptions(optSrc,masterMaskList);
		}
		
		if(isTx){
			maskOptions(optSrc,txMaskList);
		}	
	
		if(mode.equals("MasterTx")){
			maskOptions(optSrc,txMasterMaskList);
		}
		
		maskSSL0CheckOption(optSrc);
	}
		
	/**
	 * Option ids that are missing from the source are skipped.
	 */
	protected void maskOptions(AllocatableOptionSource optSrc,String[] opts){
		for( int i=0; i<opts.length; i++ ){
			if( optSrc.getOption(opts[i]) != null ){
				optSrc.getOption(opts[i]).setMasked(true);
			}
		}	
	}
	
	protected void maskSSL0CheckOption(AllocatableOptionSource optSrc){
		if ( mode.equals("MultiMasterTx") || mode.equals("MultiMasterFull") ) {			
			optSrc.getOption("ChkSSL0").setMasked(true);
		}
	}

	/**
	 * In slave modes, each plain Item of CmdNum whose id does not start with "1CMD" is masked;
	 * items that are not Item instances are left alone.
	 */
	protected void maskOptionSlaveCMDItems(AllocatableOptionSource optSrc){
		if(isSlave){
			Option cmdOpt = optSrc.getOption("CmdNum");
			for ( IItem value : cmdOpt.getItems()) {	
				if( !value.getId().startsWith("1CMD") && value instanceof Item ){
					((Item) value).setMasked(true);
				}
			}
		}
	}
		
	/**
	 * The existing MSTR and TXMD tag values are overwritten for slave and transmit-only modes. The
	 * base source must define both ids, because the result of getTag is used directly.
	 */
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		
		if(isSlave){
			TagBinding tag = tagSource.getTag("MSTR");
			tag.setValue("_00_RSPI_SLAVE_MODE");	
		}
		if(isTx){
			TagBinding tag = tagSource.getTag("TXMD");
			tag.setValue("_02_RSPI_TRANSMIT_ONLY");	
		}		
		
		addModeTag(tagSource);
		
		return tagSource;
	}	
	
	/**
	 * Adds exactly one always-true tag per mode, with the value "Used". Any mode not matched
	 * earlier, including MultiMasterTx, falls into the last branch.
	 */
	protected void addModeTag( AllocatableTagSource tagSource) {
		if ( mode.equals("SlaveFull") ){
			addNewTag( tagSource, "SlaveFull", "SFULL","Used");
		}else if( mode.equals("SlaveTx") ){
			addNewTag( tagSource, "SlaveTx", "STX","Used");
		}else if( mode.equals("MasterFull") ){
			addNewTag( tagSource, "MasterFull", "MFULL","Used");
		}else if( mode.equals("MasterTx") ){
			addNewTag( tagSource, "MasterTx", "MTX","Used");				
		}else if( mode.equals("MultiMasterFull") ){
			addNewTag( tagSource, "MultiMasterFull", "MULTIMFULL","Used");
		}else {
			addNewTag( tagSource, "MultiMasterTx", "MULTIMTX","Used");	
		}	

		
	}
		
	/**
	 * Each call builds a new TagBinding with its own TrueCondition and appends it to the source.
	 */
	protected void addNewTag( AllocatableTagSource tagSource, String id, String key, String value) {		
		TrueCondition cond = new TrueCondition();
		
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setKey(key);
		tag.setValue(value);
		tag.setCondition(cond);
		
		tagSource .addBinding(tag);	
	}
	
	
	/**
	 * Adds the binding directly instead of calling super.initializeTag, so cutTags is the only
	 * filter applied here.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if( !cutTags(binding) ){
			tagSource.addBinding(binding);
		}
	}
	
	
	/**
	 * The checks run in order, and later checks are skipped once a cut is decided. For example, in
	 * SlaveTx a "Bitrate_..." tag is cut by slaveMaskList, while a "CbRx_..." tag passes that step
	 * and is then cut by txMaskList. In multi-master modes no ModeFault tags are cut;
	 * ModeFault_Enable gets a TrueCondition instead.
	 */
	protected boolean cutTags(TagBinding binding) {		
		boolean cut = false;
		
		if( isSlave ){
			if ( "regSPBR".equals(binding.getId()) ||
					"CmdNum_1".equals(binding.getId()) ){
				cut = true;
			}else{
				cut = cutTag( binding, slaveMaskList );
			}
		}else if( mode.equals("MasterTx") || mode.equals("MasterFull") ){
			cut = cutTag( binding, masterMaskList );		
		}else{
			setModeFalutTagCond(binding);
		}
		
		if( isTx && !cut ){
			cut = cutTag( binding, txMaskList );		
		}		
		
		if( mode.equals("MasterTx") && !cut ){
			cut = cutTag( binding, txMasterMaskList );				
		}
		
		if ( ( mode.equals("MultiMasterTx") || mode.equals("MultiMasterFull") ) && !cut ){
			if ( binding.getId().startsWith("ChkSSL0_") ) {
				cut = true;	
			}
		}
		
		return cut;
	}
	
	protected void setModeFalutTagCond( TagBinding binding ){
		if( "ModeFault_Enable".equals(binding.getId()) ){
			TrueCondition cond = new TrueCondition();
			binding.setCondition(cond);
		}
	}
	
	/**
	 * Matches a prefix plus "_", so "SSL1Pol_x" matches "SSL1Pol" but "SSL1PolX" does not.
	 */
	protected boolean cutTag(TagBinding binding ,String[] opts ){
		for( int i=0; i<opts.length; i++ ){
			if( binding.getId().startsWith(opts[i] + "_") ){
				return true;
			}
		}
		return false;
	}

	/**
	 * "#x" is replaced by the channel letter in both the name and the function id; replaceAll
	 * reads "#x" as a regex, which matches it literally. The pin is added only if cutModePin
	 * returns false.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		binding.setName(binding.getName().replace("#x", setChanChar() ));	
		binding.setFunctionId(binding.getFunctionId().replaceAll("#x",  setChanChar() ) );	
		boolean cut = cutModePin(binding);

		if( !cut ){
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Pins not listed here are always kept. MISO is dropped in MasterTx and MultiMasterTx, MOSI in
	 * SlaveTx, and SSL1 to SSL3 in slave modes; SSL0 is never dropped.
	 */
	protected boolean cutModePin(PinBinding binding){

		switch(binding.getId()){
			case "MISO":
				return cutMISOpin();
			case "MOSI":
				return cutMOSIpin();	
			case "SSL0":
				return setSSL0pinCond(binding);
			case "SSL1":
			case "SSL2":
			case "SSL3":
				return cutSSL123pin();			
		}
		return false;
	}	
	
	protected boolean cutMISOpin(){
		if( mode.equals("MasterTx") || mode.equals("MultiMasterTx") ){
			return true;
		}
		return false;
	}
	
	protected boolean cutMOSIpin(){
		if ( mode.equals("SlaveTx") ){
			return true;
		}		
		return false;
	}	
	
	protected boolean cutSSL123pin(){
		if (isSlave ){
			return true;
		}		
		return false;
	}
	
	/**
	 * Always returns false, so SSL0 is never cut; the method only makes the SSL0 pin unconditional
	 * in slave and multi-master modes.
	 */
	protected boolean setSSL0pinCond( PinBinding binding ){
		if( mode.equals("SlaveFull") || mode.equals("SlaveTx") || mode.equals("MultiMasterFull") || mode.equals("MultiMasterTx") ){
			TrueCondition cond = new TrueCondition();
			binding.setCondition(cond);
		}
		return false;
	}
	
    /**
     * Maps channel "0", "1" and "2" to "A", "B" and "C"; any other value, including null, gives
     * "A".
     */
    protected String setChanChar(){
		if( "0".equals(chanNo) ){
			return "A";
		}else if( "1".equals(chanNo) ){
			return "B";
		}else if( "2".equals(chanNo) ){
			return "C";
		}
    	return "A";
    }
	
	/**
	 * Taken together: SlaveTx drops SPRI and SPII, SlaveFull drops SPII, MasterTx drops SPRI and
	 * SPEI, and MultiMasterTx drops SPRI. Every other binding is passed to super.initializeInt.
	 */
	protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		boolean cut = cutIntBinding(binding.getId());
		
		if( mode.equals("SlaveTx") && (binding.getId().equals("SPRI") || binding.getId().equals("SPII")) ){
			return;
		}	
		if( mode.equals("SlaveFull") && (binding.getId().equals("SPII")) ){
			return;
		}		
		
		if( cut ){
			return;
		}		
		
		super.initializeInt(interruptSource, binding);
	}

	protected boolean cutIntBinding(String id){
		
		if( mode.equals("MasterTx") && ( id.equals("SPRI") || id.equals("SPEI")) ){
			return true;
		}
		
		if( mode.equals("MultiMasterTx") && id.equals("SPRI") ){
			return true;
		}		
		
		return false;
	}
	
	/**
	 * Registers header, body and user code in that order, each with a template resolved under
	 * tempDir, which must be set beforehand. The body object comes from setBodyCode, which a
	 * subclass can override to supply its own.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);	
		code.setTempleate(SpiModePlugin.getEntry(tempDir + "/rspi.h") );
		codeSource.addCode(code); 
		
		setBodyCode();		
		code = bodyCode;
		code.setTempleate(SpiModePlugin.getEntry(tempDir + "/rspi.c") );
		codeSource.addCode(code); 		

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiModePlugin.getEntry(tempDir + "/rspi_user.c") );
		codeSource.addCode(code);
	}
	
	protected void setBodyCode() {
		bodyCode = new ConfigurationCBodyCode(this);
	}
	
	public String getMode(){
		return mode;
	}
	
	public String getPinCount(){
		return pinCount;
	}
	
	protected void initSpeiGrpNo(){
		speiGrpNo.put("0", "17");
		speiGrpNo.put("1", "19");
		speiGrpNo.put("2", "21");
	}
	
	protected void initSpiiGrpNo(){
		spiiGrpNo.put("0", "16");
		spiiGrpNo.put("1", "18");
		spiiGrpNo.put("2", "20");
	}
	
	/**
	 * Looks up the group number for chanNo. The maps must already be filled by initSpeiGrpNo or
	 * initSpiiGrpNo; otherwise HashMap.get returns null and the tag value becomes null.
	 */
	protected void updateTagValue(TagBinding binding){
		
		if(binding.getId().equals("SPEIGrpNo")){
			binding.setValue(speiGrpNo.get(chanNo));
		}
		
		if(binding.getId().equals("SPIIGrpNo")){
			binding.setValue(spiiGrpNo.get(chanNo));
		}
	}	
}
