package com.velrator.smc.swc.cg.rx.spiclocksync.rsci;

import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.ui.RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractClockSync;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.Locale;

/**
 * SCI/RSCI CLK Synchronous (abstract class)
 */
public abstract class AbstractRSCI extends AbstractClockSync {
	/**
	 * Return peripheral IP id.
	 * 
	 * @return setting id
	 */
	protected String getSettingId() {
		// Identifier of the option/tag settings for this peripheral; it must match the id the
		// settings are registered under.
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rsci";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RSCICompositeSource(this);
	}

	@Override
	protected void initPriOpts() {
		// optsPriAll always lists all three priority options, but PriRx is added to optsPri only
		// when not in transmit-only mode.
		optsPriAll.add("PriTx");
		optsPriAll.add("PriRx");
		optsPriAll.add("PriExSci");

		optsPri.add("PriTx");
		if (!isTx) {
			optsPri.add("PriRx");
		}
	}

	// Option source of the allocatable
	protected AllocatableOptionSource options;

	/**
	 * Initialize the source option.
	 * 
	 * @param optionSource
	 *            the allocatable option source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The field must be assigned before addItemDataTrigFIFO runs, because that method reads
		// options rather than the parameter.
		super.initializeOptionSource(optionSource);
		options = optionSource;
		// Add select options(fifo)
		addItemDataTrigFIFO();
		// set slave option default select item & make items masked
		if (isSlave) {
			// A slave takes its clock from the SCK pin: bitrate and modulation are hidden, ClkIn
			// is masked and ClkEx is forced; a master masks ClkEx instead.
			Constants.maskOptions(options, "Bitrate", "Modulate");
			Constants.maskItems(options, "Clock", "ClkIn");
			options.getAnyOption("Clock").setSelection("ClkEx");
		} else {
			Constants.maskItems(options, "Clock", "ClkEx");
		}

		// mask receive options in transmit-only mode
		if (isTx) {
			Constants.maskOptions(options, "DataRx", "PriRx", "EriSci",
					"CbRx", "CbErSci", "RvFIFONum");
			Option optPriEx = options.getOption("PriExSci");
			// With receive options masked, ERI is taken out of the PriExSci label, in both the ",
			// ERI" form and the form using the ideographic comma U+3001.
			optPriEx.setName(optPriEx.getName().replace(", ERI", ""));
			optPriEx.setName(optPriEx.getName().replace("\u3001ERI", ""));
		}

		// mask receive timing adjust unless master full-duplex
		if (!mode.equals("MasterFull")) {
			// Only MasterFull keeps the receive timing options; mode must not be null here.
			Constants.maskOptions(options, "RvAdjust", "RvTiming");
		}
	}

	/**
	 * Add select options(data/transmit/receive trigger/FIFO).
	 */
	protected void addItemDataTrigFIFO() {
		// Set transmit trigger/FIFO items
		Option option = options.getAnyOption("TxFIFONum");
		// Transmit items are Num1..Num31 with Num0 as the selection; receive items are Num2..Num31
		// with Num31 as the selection.
		addOptionNumItems(option, 1, 31, "0");
		// Set receive trigger/FIFO items
		option = options.getAnyOption("RvFIFONum");
		addOptionNumItems(option, 2, 31, "31");
	}

	/**
	 * Add select options of number(from-to).
	 */
	protected void addOptionNumItems(Option option, int from, int to,
			String selectNum) {
		String itemId = null;
		for (int i = from; i <= to; i++) {
			itemId = "Num" + String.valueOf(i);
			Constants.addOptionItem(option, itemId, String.valueOf(i));
		}
		// Item ids are "Num" plus the decimal value, so selectNum must be a decimal string such as
		// "31".
		option.setDefaultSelection("Num" + selectNum);
		option.setSelection("Num" + selectNum);
	}

	// Tags
	protected AllocatableTagSource tags;

	/**
	 * Initialize the source tag.
	 * 
	 * @param tagSource
	 *            the allocatable tag source
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		tags = tagSource;
		// Add transmit trigger/FIFO tags & receive trigger/FIFO tags
		addTagItemDataTrigFIFO();
	}

	/**
	 * Add tags data trigger/FIFO.
	 */
	protected void addTagItemDataTrigFIFO() {
		// Transmit tags cover 0..31 and receive tags 1..31, so each covers at least its option's
		// item range.
		addNumTags("TxFIFONum", "TTRG", "Num", 0, 31,
				"_0000XX00_RSCI_TX_TRIGGER_NUM_YY"); // transmit trigger/FIFO
		addNumTags("RvFIFONum", "RTRG", "Num", 1, 31, "YY"); // receive
																// trigger/FIFO
	}

	/**
	 * Add tags of number.
	 */
	protected void addNumTags(String optId, String key, String itmPrefix,
			int from, int to, String valueXY) {
		// No tags are made for an option that does not exist.
		if (options.getOption(optId) == null) {
			return;
		}
		String itemId, hex, value;
		for (int i = from; i <= to; i++) {
			itemId = itmPrefix + String.valueOf(i);
			// For i = 10: hex is "0A", the transmit value is "_00000A00_RSCI_TX_TRIGGER_NUM_10",
			// and the tag id is "TTRG_Num10", active when TxFIFONum selects Num10.
			hex = String.format(Locale.ENGLISH, "%02X", i); // XX
			value = valueXY.replace("XX", hex);
			value = value.replace("YY", String.valueOf(i));
			tags.addBinding(Constants.createTag(key + "_" + itemId, key, value,
					new OptionRefCondition(optId, itemId)));
		}
	}
}
