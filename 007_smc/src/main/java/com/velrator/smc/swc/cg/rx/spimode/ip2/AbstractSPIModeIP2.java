/*
 * Adds a receive-only slave mode ("SlaveRx") and an SPCI interrupt to the inherited SPI-mode code
 * generator, along with data-inversion, RSPCK-delay and SPCI-priority tags. When the mode is
 * SlaveRx, the transmit-side options and tags named in rxMaskList are masked and cut, the MISO pin
 * and the "SPTI" interrupt binding are cut, and the RXMD tag gets its enabled value. Most tags are
 * built in pairs or sets with opposite SelectionConditions on one option, so the user's choice
 * decides which value is emitted for a key.
 */
package com.velrator.smc.swc.cg.rx.spimode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public abstract class AbstractSPIModeIP2 extends RX66TSPIMode  {
	/**
	 * Set only in maskModeOpts and false until then, so cutTags drops the rxMaskList tags only
	 * after masking has run for a SlaveRx mode.
	 */
	protected  boolean isRx;

	
	/**
	 * Option and tag ids suppressed in SlaveRx: maskModeOpts masks them as options and cutTags
	 * cuts them as tags.
	 */
	protected String[] rxMaskList = {"CbTx","PriTx"};

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.spimode.ip2";
	}
	
	@Override
	protected boolean checkSlaveMode() {
		// SlaveRx counts as a slave mode on top of whatever the parent already treats as slave.
		if (super.checkSlaveMode() || mode.equals("SlaveRx") ){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	protected void maskModeOpts(AllocatableOptionSource optSrc) {
		super.maskModeOpts(optSrc);
		// Refreshes the flag from the current mode on every masking pass, so a later change of
		// mode also updates cutTags.
		isRx = mode.equals("SlaveRx");
		
		if (isRx)
			maskOptions(optSrc, rxMaskList);
	}


	/**
	 * Registers only the SPCI binding; in SlaveRx the "SPTI" binding is dropped through
	 * cutIntBinding, not here.
	 */
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		addSPCIIntBinding(interruptSource);
		
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		addTransInvertTag(tagSource);
		addRSCPKDelayTag(tagSource);
		// Builds one tag per priority level under key "SPCI_PRI", each selected by the "SPCIPri"
		// option.
		addPriTags(tagSource, "SPCI_PRI", "SPCIPri");	
		
	}
	
	@Override
	protected boolean cutTags(TagBinding binding) {
		boolean cut=super.cutTags(binding);
		// Checks rxMaskList only when the parent has not already cut the tag, and only in SlaveRx.
		if (isRx&&!cut)
			cut=cutTag(binding,rxMaskList);
		return cut;
	}

	@Override
	protected boolean cutMISOpin() {
		if (super.cutMISOpin()||mode.equals("SlaveRx"))
			return true;
		else
			return false;

	}

	@Override
	protected boolean cutIntBinding(String id) {
		boolean cut=super.cutIntBinding(id);
		// The parent's decision holds; in SlaveRx the transmit interrupt "SPTI" is cut as well.
		cut = cut || (mode.equals("SlaveRx") && id.equals("SPTI"));
		
		return cut;
	}

	protected void addSPCIIntBinding(AllocatableInterruptSource interruptSource) {
		InterruptBinding spciInt  = new InterruptBinding();
		spciInt.setId("SPCI_Int");
		// Both placeholders take the channel number, so channel "1" gives function id
		// "RSPI1_SPCI1" and name "SPCI1".
		spciInt.setFunctionId(String.format("RSPI%s_SPCI%s", chanNo, chanNo));
		spciInt.setName("SPCI" + chanNo);
		spciInt.setInterruptPriority(new InterruptPriority("SPCIPri"));
		spciInt.setInterruptHanlder(new InterruptHandler("communication_end_interrupt"));
		// The binding is active only when the "SPCIInt" option is set to Enable, and its priority
		// comes from the "SPCIPri" option.
		spciInt.setCondition(new SelectionCondition("SPCIInt","Enable"));
		
		interruptSource.addBinding(spciInt);		
			
	}
	
	private void addTransInvertTag(AllocatableTagSource tagSource) {
		// Each key gets two tags whose conditions on the same option are opposite, so the selected
		// value picks the emitted one: TransInv=Enable gives INVERT "_02_RSPI_DINV_ENABLED".
		TagBinding tagInvertDis = createNewTag("Trans_Inv_Dis", "INVERT", "_00_RSPI_DINV_DISABLED");
		tagInvertDis.setCondition(new SelectionCondition("TransInv", "Disable"));
		
		TagBinding tagInvertEn = createNewTag("Trans_Inv_En", "INVERT", "_02_RSPI_DINV_ENABLED");
		tagInvertEn.setCondition(new SelectionCondition("TransInv", "Enable"));
		
		TagBinding spciEn = createNewTag("SPCI_En", "SPCIE", "_10_RSPI_SPCIE_ENABLED");
		spciEn.setCondition(new SelectionCondition("SPCIInt", "Enable"));
		TagBinding spciDis = createNewTag("SCPCI_Dis", "SPCIE", "_00_RSPI_SPCIE_DISABLED");
		spciDis.setCondition(new SelectionCondition("SPCIInt", "Disable"));
		
		tagSource.addBinding(tagInvertDis);
		tagSource.addBinding(tagInvertEn);
		tagSource.addBinding(spciDis);
		tagSource.addBinding(spciEn);
	}
	
	private void addRSCPKDelayTag(AllocatableTagSource tagSource) {
		// Same paired scheme for key SCKDDIS, driven by option "RPCKDelay": Disable gives
		// "_00_RSPI_SCKDDIS_DISABLED" and Enable gives "_02_RSPI_SCKDDIS_ENABLED".
		TagBinding tagRCPKDelayInsert = createNewTag("RSPCK_Delay_Insert", "SCKDDIS", "_00_RSPI_SCKDDIS_DISABLED");
		tagRCPKDelayInsert.setCondition(new SelectionCondition("RPCKDelay", "Disable"));
		
		TagBinding tagRCPKDelayNotInsert = createNewTag("RSPCK_Delay_Not_Insert", "SCKDDIS", "_02_RSPI_SCKDDIS_ENABLED");
		tagRCPKDelayNotInsert.setCondition(new SelectionCondition("RPCKDelay", "Enable"));
		
		tagSource.addBinding(tagRCPKDelayNotInsert);
		tagSource.addBinding(tagRCPKDelayInsert);
	}
	

	protected void addPriTags (AllocatableTagSource tagSource, String tagKey, String priId) {
		for (int i = 0; i < VALS_PRIO.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);		
			// The index is written as one hex digit after "_0", then in decimal at the end: i=3
			// gives "_03_RSPI_PRIORITY_LEVEL3", and i=10 gives "_0A_RSPI_PRIORITY_LEVEL10".
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", new Object[] {i})+"_RSPI_PRIORITY_LEVEL"+i;
			tag.setValue(value);
			// Tag i applies when the priority option holds VALS_PRIO[i], so the tag id (for
			// example "SPCI_PRI3") and value follow the position of the selection in that array.
			SelectionCondition cond = new SelectionCondition(priId, VALS_PRIO[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}


	@Override
	protected void addModeTag(AllocatableTagSource tagSource) {
		// At most one mode tag is added with value "Used"; a mode not listed here adds none, but
		// the RXMD tag below is still added.
		if (mode.equals("SlaveFull"))
			addNewTag(tagSource, "SlaveFull", "SFULL", "Used");
		else if (mode.equals("SlaveTx"))
			addNewTag(tagSource, "SlaveTx", "STX", "Used");
		else if (mode.equals("MasterFull"))
			addNewTag(tagSource, "MasterFull", "MFULL", "Used");
		else if (mode.equals("MasterTx"))
			addNewTag(tagSource, "MasterTx", "MTX", "Used");
		else if (mode.equals("MultiMasterFull"))
			addNewTag(tagSource, "MultiMasterFull", "MULTIMFULL", "Used");
		else if (mode.equals("MultiMasterTx"))
			addNewTag(tagSource, "MultiMasterTx", "MULTIMTX", "Used");
		else if (mode.equals("SlaveRx"))
			addNewTag(tagSource, "SlaveRx", "SRX", "Used");
		// Runs for every mode, so key RXMD always gets exactly one value.
		addRXMDTags(tagSource);
	}
	
	private void addRXMDTags(AllocatableTagSource tagSource){
		TagBinding rxmdTag;
		// Unconditional tag: RXMD is enabled for SlaveRx and disabled for every other mode.
		if (mode.equals("SlaveRx")){
			rxmdTag=createNewTag("RXMD", "RXMD", "_01_RSPI_RXMD_ENABLED");
			rxmdTag.setCondition(new TrueCondition());
			tagSource.addBinding(rxmdTag);
		}else{
			rxmdTag=createNewTag("RXMD", "RXMD", "_00_RSPI_RXMD_DISABLED");
			rxmdTag.setCondition(new TrueCondition());
			tagSource.addBinding(rxmdTag);
		}
	}
	
	protected TagBinding createNewTag(String id, String key, String value){
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setKey(key);
		tag.setValue(value);
		return tag;
	}
	
	@Override
	protected void mask48pinOption(AllocatableOptionSource optionSource){
		// Does nothing, so none of the parent's masking in this hook applies to this generator.
		return;
	}
	

}
