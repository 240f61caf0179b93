/*
 * Configures the RSCI variant of the I2C master generator on top of RX671SCI. It puts
 * device-specific calculators on the bitrate and noise-filter clock options and turns the
 * calculator's CKS, BRR and MDDR results into register tags. It derives the SDA output delay tags
 * and the interrupt priority tags from option selections, and it emits code from the RX660 rsci
 * templates. initializeCode runs updateSDADelaytags before refreshTagValues, and the group vector
 * refresh is overridden to do nothing.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.ui.RX660RSCICompositeSource;
import com.velrator.smc.swc.cg.rx.i2cmastermode.rx671.RX671SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX660RSCI extends RX671SCI {
	
	
	@Override
	protected String getBindingId() {
		// Fixed binding id for this class; RX26TRSCI inherits it unchanged.
		return "com.velrator.smc.swc.cg.rx.i2cmastermode.rsci.rx660";
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The UI composite is the RX660 RSCI one, which RX26TRSCI also inherits.
		return new RX660RSCICompositeSource( this );
	}

	/**
	 * Initialize interrupt option names
	 * @param optionSource
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		//Change interrupt name based on channel no
		Option optMultiIntTXI = optionSource.getAnyOption("MultiIntTXIEnable");
		Option optMultiIntRXI = optionSource.getAnyOption("MultiIntRXIEnable");
		Option optMultiIntTEI = optionSource.getAnyOption("MultiIntTEIEnable");
		String chanNo = this.getChannel(ChannelLevel.Level0);
		// String.replace removes every occurrence of the channel text, not only the first. With
		// channel "1", an option name containing "11" loses both digits.
		optMultiIntTXI.setName(optMultiIntTXI.getName().replace(chanNo, ""));
		optMultiIntRXI.setName(optMultiIntRXI.getName().replace(chanNo, ""));
		optMultiIntTEI.setName(optMultiIntTEI.getName().replace(chanNo, ""));
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The parent's options are reused and only the calculators below are replaced. The casts
		// throw ClassCastException if an item is not of the cast type.
		AllocatableOptionSource options = super.initializeOptions();
		IOption bitRateOpt = options.getOption("Bitrate");
		DynamicItem itemBitRate = (DynamicItem) bitRateOpt.getItem("FreeValue");
		itemBitRate.setValueCalculator(new RX660RSCIBitrateValueCalculator());
		
		//Set for NF clock
		IOption nfClockOpt = options.getOption("NFClock");
		Item itemDiv1 = (Item) nfClockOpt.getItem("Divide1");
		// Each of the four divider items gets its own calculator instance, because each instance
		// keeps its socket, its option and its last result in fields.
		itemDiv1.setValueCalculator(new RX660RSCINFFrequencyValue());
		Item itemDiv2 = (Item) nfClockOpt.getItem("Divide2");
		itemDiv2.setValueCalculator(new RX660RSCINFFrequencyValue());
		Item itemDiv4 = (Item) nfClockOpt.getItem("Divide4");
		itemDiv4.setValueCalculator(new RX660RSCINFFrequencyValue());
		Item itemDiv8 = (Item) nfClockOpt.getItem("Divide8");
		itemDiv8.setValueCalculator(new RX660RSCINFFrequencyValue());
		
		return options;
	}
	
	@Override
	protected void updateBitrateTag(	IAllocatableTagSource tags, BitrateValueCalculator info) {
		TagBinding cksTag = (TagBinding) tags.getTag( "CKSValue" );
		// CKS values 0 to 3 each pick a clock constant; any other value leaves the tag as it was.
		if(info.getCksValue() == 0){
			cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
		}else if(info.getCksValue() == 1){
			cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
		}else if(info.getCksValue() == 2){
			cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
		}else if(info.getCksValue() == 3){
			cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
		}

		TagBinding brrTag = (TagBinding) tags.getTag( "BrrValue" );
		// The value is written in hex with at least two digits: a BRR of 25 gives "0x19", and a
		// value of 256 gives "0x100".
		String strValueBRR = String.format("0x%02X", info.getBrrValue());
		brrTag.setValue(strValueBRR);

		TagBinding mddrTag = (TagBinding) tags.getTag( "MddrValue" );
		String strValueMDDR = String.format("0x%02X", info.getMDDRValue());
		mddrTag.setValue(strValueMDDR);
	}
		
	/**
	 * Initialize Code
	 * 
	 * @param codeSource
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource ) {
		// SDA delay tags are computed before the general refresh, the same order RX26TRSCI uses.
		this.updateSDADelaytags();
		this.refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX660/rsci.h"));
		codeSource.addCode(code);

		code = new RX660RSCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX660/rsci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX660/rsci_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Calculate and refresh new tags
	 */
	protected void updateSDADelaytags() {
		IAllocatableTagSource tags = this.getAdapter( IAllocatableTagSource.class );	
		IAllocatableOptionSource options = this.getAdapter( IAllocatableOptionSource.class );
		
		// Both branches below write all three tags, so the delay constant, the raw value and the
		// comment always come from the same selection.
		TagBinding tagSDAdelay = (TagBinding) tags.getTag( "IICSDADelay" );
		TagBinding tagSDAvalue = (TagBinding) tags.getTag( "IICSDAValue" );
		TagBinding tagSDAdelayComment = (TagBinding) tags.getTag( "SDADelayComment" );
		
		//Get selection
		String itemSDAdelay = options.getOption("SDAOutDelay").getSelection().getId();
		if(itemSDAdelay.equals("NoDelay")){
			tagSDAdelay.setValue("_00000000_RSCI_NONE");
			tagSDAvalue.setValue("00000000");
			tagSDAdelayComment.setValue("No output delay");
		}else {
			//Extract the number following the 5-character prefix
			int anNo = Integer.parseInt( itemSDAdelay.substring(5) );
			// For a suffix of 3 this yields "_00000003_RSCI_2_TO_3_CYCLE", the value "00000003"
			// and the comment "2 to 3 cycle". A non-numeric suffix throws NumberFormatException.
			// Locale.ENGLISH makes the hex text independent of the default locale.
			String tagDelay = "_" + String.format(Locale.ENGLISH, "%08X", anNo) + "_RSCI_" + String.valueOf(anNo-1)
					+ "_TO_" + String.valueOf(anNo)+ "_CYCLE";
			String tagValue = String.format(Locale.ENGLISH, "%08X", anNo);
			String tagComment =  String.valueOf(anNo-1) + " to " + String.valueOf(anNo) + " cycle";
			//Set above 3 tags
			tagSDAdelay.setValue(tagDelay);
			tagSDAvalue.setValue(tagValue);
			tagSDAdelayComment.setValue(tagComment);
		}
	}

	/**
	 * Update priority tag value
	 * 
	 * @param binding
	 * @param bindingID
	 * @param optionID
	 */
	@Override
	protected void setPriorityTagValue(TagBinding binding, String bindingID, String optionID) {
		IAllocatableOptionSource options = this.getAdapter( IAllocatableOptionSource.class );
		// Only the binding whose id matches bindingID is changed; all others are left alone.
		if (binding.getId().equals(bindingID)) {
			//Get priority value
			String strID = options.getOption(optionID).getSelection().getId();
			int level = Integer.parseInt(strID.substring(5) );
			// The level appears twice: in hex in the prefix and as the raw suffix text at the end.
			// For example, suffix "12" gives "_0C_RSCI_PRIORITY_LEVEL12".
			String levelVal = "_" + String.format("%02X", level) + "_RSCI_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue( levelVal );
		}
	}
	
	/**
	 * Method to refresh vector of group
	 * 
	 * @param tags
	 */
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		//Do nothing
	}
}
