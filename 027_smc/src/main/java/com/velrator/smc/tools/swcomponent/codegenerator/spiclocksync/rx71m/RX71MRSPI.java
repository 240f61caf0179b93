/*
 * RSPI settings for RX71M, extending RX64M, using RX71M templates and the ip1b setting id. It
 * serves command-aware deserializer and relocater adapters, and its default child is one
 * RX71MRSPICMD for the channel. Option setup renames the Parity items for transmit and the
 * PriExSpi label by mode. The regSPBR tag gets a Bitrate selection condition, and for non-slave
 * modes updateBitrateValue writes the calculator's SPBR value into it as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.RSPICMDDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.RSPICMDTransfer;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.SpiBRValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.RX64MRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MRSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * RSPI options.
 */
public class RX71MRSPI extends RX64MRSPI {
	
	public RX71MRSPI() {
		super();
		// Assigned after super() so it replaces any folder the parent constructor set.
		this.templateFolder = "resource/template/RX71M/";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi.ip1b";
	}	
	
	@Override
	public <T> T getAdapter(java.lang.Class<T> adapterType) {
		// Each call returns a new deserializer or relocater bound to this allocatable. Every other
		// adapter type falls through to the parent.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RSPICMDDeserializer(this);
		} else if (adapterType == IAllocatableRelocater.class) {
			return (T)new RSPICMDTransfer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MRSPICompositeSource(this);
	}
	
	@Override
	protected void addDefaultChild(Allocatable alloCaller, String chanNo) {
		// The default child is a single command, created exactly as addChildCMD does.
		this.addChildCMD(alloCaller, chanNo);
	}
	
	@Override
	public void addChildCMD(Allocatable alloCaller, String chanNo) {
		RX71MRSPICMD cmd = new RX71MRSPICMD();
		// The command carries the same channel number at Level1 before it is attached to the
		// caller.
		cmd.setChannel(ChannelLevel.Level1, chanNo);
		alloCaller.addChild(cmd);		
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		if (isTx && option.getId().equals("Parity")) {
			option.getItem("ParityEven").setName(Messages.parityEvenTx);
			option.getItem("ParityOdd").setName(Messages.parityOddTx);
		}
		if (option.getId().equals("PriExSpi")) {
			// SlaveFull uses the textlblPriExSpei message and MasterTx the textlblPriExSpii one.
			// Any other mode keeps the parent's name.
			if (mode.equals("SlaveFull")) {
				option.setName(Messages.textlblPriExSpei.replace("#n", chanNo).replace("xxx", "AL0"));				
			} else if (mode.equals("MasterTx")) {
				option.setName(Messages.textlblPriExSpii.replace("#n", chanNo).replace("xxx", "AL0"));				
			}
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Ties regSPBR to a selection condition on option "Bitrate" with item "Bitrate", set
		// before the parent registers the binding.
		if (binding.getId().equals("regSPBR"))
			binding.setCondition(new SelectionCondition("Bitrate", "Bitrate"));
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void updateBitrateValue() {
		// Slave modes skip the update, so regSPBR keeps whatever value it already had.
		if (this.isSlave)
			return;
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getSelection();
		SpiBRValueCalculator calculator = (SpiBRValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);
		
		TagBinding brrTag = (TagBinding) (Object) tagSource.getTag("regSPBR");
		// Formatted with the English locale as at least two uppercase hex digits. For example, 5
		// becomes "05" and 200 becomes "C8".
		String strValue = String.format(Locale.ENGLISH, "%02X", calculator.getRegSPBR());
		brrTag.setValue(strValue);
	}
}
