/*
 * Configures one SCI3 channel in asynchronous mode for the C1M variant. It supplies the binding
 * id, the UI composite, the id and name, and three code templates. It then adjusts the option,
 * pin, interrupt and tag sources to match the selected "Mode" filter option. The pin, interrupt
 * and tag steps each read the filter options from the allocator's context and test the selected id
 * for "Multi", "Trans" or "Recv". After the tag conditions are set, the tag step fills in the four
 * interrupt numbers from the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.SCI3AsynUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m.ui.C1MSCI3AsynModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.AbstractSCI3AsynMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

public class C1MSCI3AsynMode extends AbstractSCI3AsynMode {

	/**
	 * These are substrings searched for with contains in the id of the selected Mode option. One
	 * id can therefore match more than one of them.
	 */
	private static final String MULTIMODE = "Multi";
	private static final String TRANSMODE = "Trans";
	private static final String RECVMODE = "Recv";
	/**
	 * These drive-strength item ids are masked on both the SCK and TXD drive-strength options, and
	 * driveStrengthLow is then forced as the selection.
	 */
	private String[] driveStrengthMaskedItems = new String[]{"driveStrength1", "driveStrength2", "driveStrength3", "driveStrength4", "driveStrength5"};

	@Override
	protected String getBindingId() {
		return C1MSCI3AsynModeConstants.BINDINGID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MSCI3AsynModeCompositeSource(this);
	}

	/**
	 * The id and the name are both "SCI3" followed by the level-0 channel string, so channel "2"
	 * gives "SCI32".
	 */
	public String getId() {
		return "SCI3"+getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "SCI3"+getChannel(ChannelLevel.Level0);
	}

	public String getType(){
		return "SCI3";
	}

	/**
	 * Adds the header, body and user code from the RH850C1M templates in this plug-in's bundle, in
	 * that order. Bundle.getEntry yields null for a path the bundle does not contain.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCI3AsynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCI3AsynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCI3AsynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent setup runs first, so the changes below override whatever it configures.
		super.initializeOptionSource(optionSource);
		// The 16Bits item is masked only when it exists, but the DataLength option itself is
		// dereferenced without a check.
		if(optionSource.getOption("DataLength").getItem("16Bits")!=null){
			optionSource.getOption("DataLength").getItem("16Bits").setMasked(true);
		}
		// This replaces the FreeValue calculator with the C1M one, which caps the maximum bitrate
		// at 5000000 and at PCLK/8. The BRR, MDDR, CKS, ABCS and BGDM tag calculators later cast
		// this calculator back to BitrateValueCalculator.
		optionSource.getOption("Bitrate").getItem("FreeValue").setValueCalculator(new C1MBitrateValueCalculator());
		Option optSCI3nSCKDriveStrength = optionSource.getAnyOption("SCI3nSCKDriveStrength");
		// Each drive-strength option is optional. When it is present, its listed items that exist
		// are masked, and both its default and current selection become driveStrengthLow.
		if (optSCI3nSCKDriveStrength !=null) {
			for (String maskItemId : this.driveStrengthMaskedItems) {
				Item subItem = optSCI3nSCKDriveStrength.getAnyItem(maskItemId);
				if (subItem!=null){
					subItem.setMasked(true);
				}
			}
			optSCI3nSCKDriveStrength.setDefaultSelection("driveStrengthLow");
			optSCI3nSCKDriveStrength.setSelection("driveStrengthLow");
		}
		// drive Strength
		Option optSCI3nTXDDriveStrength = optionSource.getAnyOption("SCI3nTXDDriveStrength");
		if (optSCI3nTXDDriveStrength !=null) {
			for (String maskItemId : this.driveStrengthMaskedItems) {
				Item subItem = optSCI3nTXDDriveStrength.getAnyItem(maskItemId);
				if (subItem!=null){
					subItem.setMasked(true);
				}
			}
			optSCI3nTXDDriveStrength.setDefaultSelection("driveStrengthLow");
			optSCI3nTXDDriveStrength.setSelection("driveStrengthLow");
		}
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		Collection<FilterOption> filterOptions;
		// Only the filter option whose id is "Mode" affects the pin bindings.
		filterOptions = pinSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		// enable pins by Trans/Recv mode
		for(FilterOption filterOption : filterOptions){
			// Trans enables TXD and disables RXD, and Recv does the reverse. The Recv test runs
			// second, so an id containing both ends with Recv's settings. An id containing neither
			// leaves both pins as they were.
			if("Mode".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(TRANSMODE)){
				pinSource.getBinding(C1MSCI3AsynModeConstants.TXDPIN).setCondition(new TrueCondition());
				pinSource.getBinding(C1MSCI3AsynModeConstants.RXDPIN).setCondition(new FalseCondition());
			}
			if("Mode".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(RECVMODE)){
				pinSource.getBinding(C1MSCI3AsynModeConstants.TXDPIN).setCondition(new FalseCondition());
				pinSource.getBinding(C1MSCI3AsynModeConstants.RXDPIN).setCondition(new TrueCondition());
			}
		}
	}

	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		// disable interrupts unused in Trans/Recv mode
		Collection<FilterOption> filterOptions;
		filterOptions = interruptSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		for(FilterOption filterOption : filterOptions){
			// In Trans mode the receive-side RXI and ERI interrupts are disabled, and in Recv mode
			// the transmit-side TXI and TEI ones. Other modes leave all four bindings unchanged.
			if("Mode".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(TRANSMODE)){
				interruptSource.getBinding(C1MSCI3AsynModeConstants.RXIINTERRUPT).setCondition(new FalseCondition());
				interruptSource.getBinding(C1MSCI3AsynModeConstants.ERIINTERRUPT).setCondition(new FalseCondition());
			}
			if("Mode".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(RECVMODE)){
				interruptSource.getBinding(C1MSCI3AsynModeConstants.TXIINTERRUPT).setCondition(new FalseCondition());
				interruptSource.getBinding(C1MSCI3AsynModeConstants.TEIINTERRUPT).setCondition(new FalseCondition());
			}
		}
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// set tag conditions by Multi/Trans/Recv mode
		Collection<FilterOption> filterOptions;
		filterOptions = tagSource.getAllocatalbe().getAllocator().getContext().getFilter().getOptions();
		for(FilterOption filterOption : filterOptions){
			if("Mode".equals(filterOption.getId())){
				// Multi_Mode and NoMulti_Mode are always set to opposite values. MULTI_INT is set
				// to true only in the Multi branch.
				if(filterOption.getSelection().getId().contains(MULTIMODE)){
					tagSource.getTag(C1MSCI3AsynModeConstants.MULTI_MODE).setCondition(new TrueCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.NO_MULTI_MODE).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.MULTI_INT).setCondition(new TrueCondition());
				}else{
					tagSource.getTag(C1MSCI3AsynModeConstants.NO_MULTI_MODE).setCondition(new TrueCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.MULTI_MODE).setCondition(new FalseCondition());
				}
				// The Trans test comes before Recv through else-if, so an id containing both takes
				// only the Trans branch.
				if(filterOption.getSelection().getId().contains(TRANSMODE)){
					tagSource.getTag(C1MSCI3AsynModeConstants.TRANS_MODE).setCondition(new TrueCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.RECV_MODE).setCondition(new FalseCondition());

					tagSource.getTag(C1MSCI3AsynModeConstants.TXI_INT).setCondition(new TrueCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.TEI_INT).setCondition(new TrueCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.RXI_INT).setCondition(new FalseCondition());

					// Trans mode turns off the ERI and RXI number tags, and Recv mode below turns
					// off the TXI and TEI ones.
					tagSource.getTag(C1MSCI3AsynModeConstants.ERI_NUM).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.RXI_NUM).setCondition(new FalseCondition());
				} else if(filterOption.getSelection().getId().contains(RECVMODE)){
					tagSource.getTag(C1MSCI3AsynModeConstants.TRANS_MODE).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.RECV_MODE).setCondition(new TrueCondition());

					tagSource.getTag(C1MSCI3AsynModeConstants.TXI_INT).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.TEI_INT).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.RXI_INT).setCondition(new TrueCondition());

					tagSource.getTag(C1MSCI3AsynModeConstants.TXI_NUM).setCondition(new FalseCondition());
					tagSource.getTag(C1MSCI3AsynModeConstants.TEI_NUM).setCondition(new FalseCondition());
				}
			}
		}
		// Interrupt numbers are computed after the conditions and are written to all four number
		// tags in every mode.
		caculateInterruptNum(tagSource);
	}

	/**
	 * Numbers the channel's four interrupts in a block of four starting at base 289. Channel c
	 * gives ERI 289+4c, RXI +1, TXI +2 and TEI +3. For channel "1" that is 293, 294, 295 and 296.
	 */
	private void caculateInterruptNum(AllocatableTagSource tagSource){
		String channel;
		channel = tagSource.getAllocatalbe().getChannel(ChannelLevel.Level0);
		TagBinding eriBinding;
		eriBinding = tagSource.getTag(C1MSCI3AsynModeConstants.ERI_NUM);
		TagBinding rxiBinding;
		rxiBinding = tagSource.getTag(C1MSCI3AsynModeConstants.RXI_NUM);
		TagBinding txiBinding;
		txiBinding = tagSource.getTag(C1MSCI3AsynModeConstants.TXI_NUM);
		TagBinding teiBinding;
		teiBinding = tagSource.getTag(C1MSCI3AsynModeConstants.TEI_NUM);
		int channelValue;
		// The level-0 channel must be a decimal integer string, or parseInt throws
		// NumberFormatException.
		channelValue = Integer.parseInt(channel);
		//for RH850C1M SCI3n begin at 289
		int value;
		value=289;
		eriBinding.setValue(String.valueOf(value+4*channelValue));
		rxiBinding.setValue(String.valueOf(value+4*channelValue+1));
		txiBinding.setValue(String.valueOf(value+4*channelValue+2));
		teiBinding.setValue(String.valueOf(value+4*channelValue+3));
	}
}
