/*
 * Configures the RX231 RSPI clock-synchronous channel on top of RX130RSPI, with RX231 templates,
 * its own setting id and its own settings UI. Command children are RX231RSPICMD objects, and they
 * are serialized and relocated through the RSPI command adapters. Option names for parity and
 * PriTx follow the transmit flag and the selected mode. In master modes the SPBR register tag is
 * filled from the calculator of the selected Bitrate item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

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
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130RSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231RSPI extends RX130RSPI {
	

	public RX231RSPI() {
		// This is assigned after the parent constructor has run, so any folder that constructor
		// set is replaced by the RX231 one.
		templateFolder = "resource/template/RX231/";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi.ip1b";
	}
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Deserializer and relocater requests get a new command-aware adapter on each call. Every
		// other adapter type, such as the option and tag sources used in updateBitrateValue, is
		// resolved by the parent.
		if (adapterType == IAllocatableDeserializer.class) {
		{
			return (T) new RSPICMDDeserializer(this);
		}
		
		}else if (adapterType == IAllocatableRelocater.class)
		{
			return (T) new RSPICMDTransfer(this);
		}else{
        return super.getAdapter(adapterType);
		}
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
        return new RX231RSPICompositeSource(this);
	}
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		// Each default child is a command entry created through addChildCMD.
		addChildCMD(parentAllocatable, childChannel);
	}
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		// The child gets childChannel at ChannelLevel.Level1 before it is attached to the parent
		// allocatable.
		RX231RSPICMD sci = new RX231RSPICMD();
		sci.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(sci);
	}

	@Override
	protected void deviceInitializeOption(Option option) {
		// On transmit channels, the even and odd parity items are renamed to their
		// transmit-specific texts.
		if(isTx && option.getId().equals("Parity")) {
			option.getItem("ParityEven").setName(Messages.parityEvenTx);
			option.getItem("ParityOdd").setName(Messages.parityOddTx);
		}
		// The PriTx name is picked by mode: the MasterFull text is the default, while SlaveFull,
		// MasterTx and SlaveTx each have their own text. In every case the #n placeholder is
		// replaced by the channel number.
		if(option.getId().equals("PriTx")){	
			String name = (Messages.textSpiPriMFull);
			if(mode.equals("SlaveFull")){
				name = (Messages.textSpiPriSFull);
			}else if(mode.equals("MasterTx")){
				name = (Messages.textSpiPriMTx);
			}else if(mode.equals("SlaveTx")){
				name = (Messages.textlblPriTxSpi);
			}
			option.setName(name.replaceAll("#n", chanNo));
		}		
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		// SPBR is emitted only while the Bitrate option selects its Bitrate item; the condition is
		// set before the parent handles the binding.
		if (binding.getId().equals("regSPBR")){
			binding.setCondition(new SelectionCondition("Bitrate", "Bitrate"));
		}
		super.initializeTag(tagSource, binding);

	}
	@Override
	protected void updateBitrateValue() {
		// In slave mode the SPBR tag keeps whatever value it already had.
		if(isSlave){
			return;
		}
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate")
		.getSelection();
		SpiBRValueCalculator calculator = (SpiBRValueCalculator) brrItem
		.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = (TagBinding) (Object) tagSource.getTag("regSPBR");

		// SPBR is written as two uppercase hex digits, so a calculated value of 10 becomes 0A and
		// 255 becomes FF; Locale.ENGLISH keeps the digits ASCII whatever the default locale is.
		String strValue = String.format(Locale.ENGLISH, "%02X", calculator
				.getRegSPBR());
		brrTag.setValue(strValue);
	}
}
