/*
 * Defines the RX651 RSPI channel allocatable used by the code generator. It supplies the panel
 * source, the deserializer and relocater adapters, the command children and the priority options.
 * It also filters and rewrites the tag, interrupt and pin bindings for the current mode before
 * passing them to AbstractRSPI. Channels 0, 1 and 2 map to pin letters A, B and C and to fixed
 * group interrupt numbers, kept in two maps filled by the constructor. Code generation first sets
 * the SPBR value for master modes, then adds header, body and user C code from the template
 * folder, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui.RX651RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Map;

/** 
 * This class is used to define the RSPI allocatable.
 */ 
public class RX651RSPI extends AbstractRSPI {
	
	/**
	 * Prefix for the template entries in initializeCode. It is protected and non-final, so a
	 * subclass may point it at other templates.
	 */
	protected String templateFolder = "resource/template/RX651/";
	
	/**
	 * Maps the channel number to the group interrupt number for the error (SPEI) and idle (SPII)
	 * interrupts. A chanNo outside 0 to 2 makes get return null.
	 */
	protected Map<String, String> speiGrpNo = new HashMap<String, String>();
	protected Map<String, String> spiiGrpNo = new HashMap<String, String>();
	
	/**
	 * The constructor of the RX651RSPI.
	 *
	 */
	public RX651RSPI() { 
		// Filled in the constructor so both maps are ready before updateTagValue reads them during
		// tag initialization.
		initSpeiGrpNo();
		initSpiiGrpNo();
	}

	protected void initSpeiGrpNo() {
		speiGrpNo.put("0", "17");
		speiGrpNo.put("1", "19");
		speiGrpNo.put("2", "21");
	}

	protected void initSpiiGrpNo() {
		spiiGrpNo.put("0", "16");
		spiiGrpNo.put("1", "18");
		spiiGrpNo.put("2", "20");
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		// Compares Class objects by identity, so only these two exact interface types get RX651
		// adapters. Every other type, such as the option and tag sources, goes to the superclass.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX651RSPIDeserializer(this);
		}
		if (adapterType == IAllocatableRelocater.class) {
			return (T) new RX651RSPIAllocatableTransfer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651RSPICompositeSource(this);
	}
	
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		addChildRX651(parentAllocatable, childChannel);
	}

	/**
	 * @param parentAllocatable The parent allocatable
	 * @param childChannel The child channel number
	 * 
	 * <p>Used to add a CMD child allocatable in the allocatable tree</p>
	 */
	public static void addChildRX651(Allocatable parentAllocatable, String childChannel) {
		// Each call creates a new command child, sets only its Level1 channel to childChannel and
		// attaches it to the parent. The relocater and the RX64M code use this same path.
		RX651RSPICMD cmd = new RX651RSPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi.rx651";
	}
	
	@Override
	protected void initPriOpts() {
		// Transmit-only channels get no receive priority in optsPri, while optsPriAll always lists
		// all three priorities.
		optsPri.add("PriTx");
		optsPri.add("PriExSpi");
		if (!isTx) {
			optsPri.add("PriRx");
		}
		optsPriAll.add("PriTx");
		optsPriAll.add("PriRx");
		optsPriAll.add("PriExSpi");
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String id = binding.getId();
		// A cut tag returns before super.initializeTag, so it is never passed on.
		boolean cut = cutIntTag(id);
		
		if(isSlave) {
			// Slave mode also drops tags starting with MosiIdle, Loop, AutoStp, CmdNum, CKdelay,
			// SLNdelay or NAdelay, and the exact id regSPBR.
			cut |= id.startsWith("MosiIdle") || id.startsWith("Loop");
			cut |= id.equals("regSPBR") || id.startsWith("AutoStp") || id.startsWith("CmdNum");
			cut |= id.startsWith("CKdelay") || id.startsWith("SLNdelay") || id.startsWith("NAdelay");
		}
		if(cut) { return; }

		if(id.equals("MISO") || id.equals("MOSI") || id.equals("RSPCK")) {
			// Replaces the #x placeholder with the channel letter; on channel 1, every #x becomes
			// B.
			binding.setValue(binding.getValue().replace("#x", getChanKey()));
		}
		// Group numbers are filled only for tags that survived the cut.
		updateTagValue(binding);
		
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Slave mode cuts the idle group number, transmit-only cuts the receive callback, and MasterTx
	 * cuts the error group number and the error callback. The checks are combined with |=, so
	 * several can apply at once.
	 */
	protected boolean cutIntTag(String id) {
		boolean cut = false;
		if(isSlave) {
			cut = id.equals(RX651RSPIConstants.SPII_GRPNO);
		}
		if(isTx) {
			cut |= id.equals("CbRx");
		}
		if(mode.equals("MasterTx")) {
			cut |= id.equals(RX651RSPIConstants.SPEI_GRPNO) || id.equals("CbErSpi");
		}
		return cut;
	}
	
	protected void updateTagValue(TagBinding binding) {
		if(binding.getId().equals(RX651RSPIConstants.SPEI_GRPNO)) {
			// For chanNo 1 this sets 19, and the SPII branch below sets 18.
			binding.setValue(speiGrpNo.get(chanNo));
		}
		if(binding.getId().equals(RX651RSPIConstants.SPII_GRPNO)) {
			binding.setValue(spiiGrpNo.get(chanNo));
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Returning early keeps the binding from reaching super.initializeInt.
		boolean cut = cutIntBinding(binding.getId());
		if(cut) { return; }
		super.initializeInt(interruptSource, binding);
	}
	
	/**
	 * Transmit-only drops SPRI, slave drops SPII and MasterTx drops SPEI. This matches cutIntTag,
	 * so each group number tag goes away together with its interrupt.
	 */
	protected boolean cutIntBinding(String id) {
		boolean cut = false;
		if(isTx) {
			cut = id.equals(RX651RSPIConstants.INT_SPRI);
		}
		if(isSlave) {
			cut |= id.equals(RX651RSPIConstants.INT_SPII);
		}
		if(mode.equals("MasterTx")) {
			cut |= id.equals(RX651RSPIConstants.INT_SPEI);
		}
		return cut;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String id = binding.getId();
		if(id.equals(RX651RSPIConstants.PIN_MISO) || id.equals(RX651RSPIConstants.PIN_MOSI)
			|| id.equals(RX651RSPIConstants.PIN_RSPCK)) {

			// Both the display name and the function id get the same letter, so they stay
			// consistent for the channel.
			binding.setName(binding.getName().replace("#x", getChanKey()));
			binding.setFunctionId(binding.getFunctionId().replace("#x", getChanKey()));
		}
		super.initializePin(pinSource, binding);
	}
	
	/**
	 * @return The string of channel key.
	 * 
	 * <p>Used to get the string of ChannelKey for 'MISO', 'MOSI' and 'RSPCK'</p>
	 */
	protected String getChanKey() {
		// Channel 0 and any other value, including null, give A. "1".equals(chanNo) does not throw
		// when chanNo is null.
		String key = "A";
		if("1".equals(chanNo)) {
			key = "B";
		} else if("2".equals(chanNo)) {
			key = "C";
		}
		return key;
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Sets the SPBR value before any code object is added.
		updateBitrateValue();
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "rspi.h"));
		codeSource.addCode(code);
		
		// Only the body code uses the RX651 subclass, which adds the group interrupt globals; the
		// header and user code use the generic classes.
		code = new RX651RSPIConfigCBodyCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "rspi.c"));
		codeSource.addCode(code);
		code= new ConfigurationCUserCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "rspi_user.c"));
		codeSource.addCode(code);
	}
	
	protected void updateBitrateValue() {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		
		// regSPBR is written only outside slave mode, which matches initializeTag dropping that
		// tag for slaves.
		if(!isSlave) {
			setRegValue(options, tagSource, "regSPBR");
		}
	}
}
