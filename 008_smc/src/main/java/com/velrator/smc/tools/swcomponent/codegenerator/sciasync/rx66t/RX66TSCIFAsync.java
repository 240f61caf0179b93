/*
 * Builds the settings options, code-generation tags and settings page for an asynchronous serial
 * channel with FIFO support, on top of what RX66TSCIAsync provides. initializeOptions and
 * initializeTags each call the superclass first, then mask or add FIFO items, choosing transmit
 * and receive items from the inherited isTx and isRv flags. Nearly every FIFO tag is conditioned
 * on the FIFOMode option selecting FIFO. updateGroupVectNo and updateMultiIDTag rewrite tags
 * already held in the inherited tags source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIFAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX66TSCIFAsync extends RX66TSCIAsync {
	/**
	 * Transmit trigger counts 0 to 15; each parses to a value that addFIFOTxTrgNumTag formats as a
	 * single hex digit.
	 */
	protected String[] fifoTxData = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };
	/**
	 * Receive and RTS trigger counts start at 1, so neither RecvFIFONum nor OutActiveNum gets a
	 * tag for 0.
	 */
	protected String[] fifoRvData = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSCIFAsyncCompositeSource(this);
	}

	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Only the CountingClockB requirement is redirected to the pclka dependence key; every
		// binding, changed or not, is then registered.
		if (binding.getId().equals("CountingClockB")) {
			binding.setDependenceKey("pclka");
		}
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();

		maskFiFoTrigger(options);

		return options;
	}

	/**
	 * Hides options that do not apply to a one-direction channel; it assumes the superclass
	 * options already contain all four named options.
	 */
	protected void maskFiFoTrigger(AllocatableOptionSource options) {
		if (isRv) {
			options.getOption("TransFIFONum").setMasked(true);
		}
		if (isTx) {
			options.getOption("RecvFIFONum").setMasked(true);
			options.getOption("OutActiveNum").setMasked(true);
			options.getOption("RvDataInt").setMasked(true);
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();

		addFIFOmodeTag(tagSource);

		// Transmit tags are skipped only for a receive-only channel and receive tags only for a
		// transmit-only one, so with neither flag set both sets are added.
		if (!isRv) {
			addFIFOTxTrgNumTag(tagSource);
			addFIFOTxResetTag(tagSource);
		}

		if (!isTx) {
			addFIFORvResetTag(tagSource);
			addRTSTrgNumTag(tagSource);
			addFIFORvTrgNumTag(tagSource);
			addRvDataIntTag(tagSource);
		}

		return tagSource;
	}

	protected void addFIFOmodeTag(AllocatableTagSource tagSource) {
		TagBinding tagFIFO = new TagBinding();
		tagFIFO.setId("FIFOMode_FIFO");
		tagFIFO.setKey("FM");
		tagFIFO.setValue("_0001_SCI_FIFO_MODE");
		SelectionCondition condFIFO = new SelectionCondition("FIFOMode", "FIFO");
		tagFIFO.setCondition(condFIFO);
		initializeTag(tagSource, tagFIFO);
	}

	protected void addRTSTrgNumTag(AllocatableTagSource tagSource) {
		for (int i = 0; i < fifoRvData.length; i++) {
			TagBinding tagNum = new TagBinding();
			tagNum.setId("OutActiveNum_" + fifoRvData[i]);
			tagNum.setKey("RSTRG");
			tagNum.setValue(fifoRvData[i]);
			// Each RTS tag needs FIFO mode, RTS flow control and a matching OutActiveNum item; for
			// "4" the item is Num4 and the emitted value is the plain decimal "4".
			AndCondition condNum = new AndCondition("FIFOMode", "FIFO", "FlowControl", "RTS", "OutActiveNum", "Num" + fifoRvData[i]);
			tagNum.setCondition(condNum);
			initializeTag(tagSource, tagNum);
		}
	}

	protected void addFIFOTxResetTag(AllocatableTagSource tagSource) {
		TagBinding tagTxReset = new TagBinding();
		tagTxReset.setId("TxReset");
		tagTxReset.setKey("TFRST");
		tagTxReset.setValue("_0004_SCI_TX_FIFO_RESET_ENABLE");
		// The reset tags use TrueCondition rather than a FIFOMode condition like the other FIFO
		// tags.
		TrueCondition cond = new TrueCondition();
		tagTxReset.setCondition(cond);
		initializeTag(tagSource, tagTxReset);
	}

	protected void addFIFORvResetTag(AllocatableTagSource tagSource) {
		TagBinding tagRvReset = new TagBinding();
		tagRvReset.setId("RvReset");
		tagRvReset.setKey("RFRST");
		tagRvReset.setValue("_0002_SCI_RX_FIFO_RESET_ENABLE");
		TrueCondition cond = new TrueCondition();
		tagRvReset.setCondition(cond);
		initializeTag(tagSource, tagRvReset);
	}

	protected void addFIFOTxTrgNumTag(AllocatableTagSource tagSource) {
		for (int i = 0; i < fifoTxData.length; i++) {
			int data = Integer.parseInt(fifoTxData[i]);
			// The count becomes one uppercase hex digit inside the value, e.g. count 10 gives "A"
			// and _00A0_SCI_TX_TRIGGER_NUM_10, while count 3 gives _0030_SCI_TX_TRIGGER_NUM_3.
			String value = String.format(Locale.ENGLISH, "%01X", data);
			TagBinding tagTxNum = new TagBinding();
			tagTxNum.setId("TransFIFONum_" + fifoTxData[i]);
			tagTxNum.setKey("TTRG");
			tagTxNum.setValue("_00" + value + "0_SCI_TX_TRIGGER_NUM_" + fifoTxData[i]);
			AndCondition condNum = new AndCondition("FIFOMode", "FIFO", "TransFIFONum", "Num" + fifoTxData[i]);
			tagTxNum.setCondition(condNum);
			initializeTag(tagSource, tagTxNum);
		}
	}

	protected void addFIFORvTrgNumTag(AllocatableTagSource tagSource) {
		for (int i = 0; i < fifoRvData.length; i++) {
			TagBinding tagRvNum = new TagBinding();
			tagRvNum.setId("RecvFIFONum_" + fifoRvData[i]);
			tagRvNum.setKey("RTRG");
			// Unlike the transmit tags, the receive trigger value is the decimal count itself.
			tagRvNum.setValue(fifoRvData[i]);
			AndCondition condNum = new AndCondition("FIFOMode", "FIFO", "RecvFIFONum", "Num" + fifoRvData[i]);
			tagRvNum.setCondition(condNum);
			initializeTag(tagSource, tagRvNum);
		}
	}

	protected void addRvDataIntTag(AllocatableTagSource tagSource) {
		Option optRvDataInt = new Option();
		optRvDataInt.setId("RvDataInt");

		TagBinding tagRXI = new TagBinding();
		tagRXI.setId("RvDataInt_RXI");
		tagRXI.setKey("DRES");
		tagRXI.setValue("_0000_SCI_RXI_SELECT");
		// Both tags write key DRES; their conditions differ only in the RvDataInt selection, so at
		// most one of them holds.
		AndCondition condRXI = new AndCondition("FIFOMode", "FIFO", "RvDataInt", "RXI");
		tagRXI.setCondition(condRXI);
		initializeTag(tagSource, tagRXI);

		TagBinding tagERI = new TagBinding();
		tagERI.setId("RvDataInt_ERI");
		tagERI.setKey("DRES");
		tagERI.setValue("_0008_SCI_ERI_SELECT");
		AndCondition condERI = new AndCondition("FIFOMode", "FIFO", "RvDataInt", "ERI");
		tagERI.setCondition(condERI);
		initializeTag(tagSource, tagERI);
	}

	@Override
	protected void updateGroupVectNo() {
		// The superclass sets the vector tags first; only channel 11 is then overridden, to 12 for
		// TEIGroupVect and 13 for ERIGroupVect.
		super.updateGroupVectNo();

		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");

		String channelNo = getChannel(ChannelLevel.Level0);

		if ("11".equals(channelNo)) {
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
		}
	}

	@Override
	protected void updateMultiIDTag() {
		// Replaces the inherited logic without calling it; when no MultiID option exists the tag
		// is left unchanged.
		TagBinding multiIDTag = (TagBinding) tags.getTag("MultiIDValue");
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		if (options.getOption("MultiID") != null) {
			IDynamicItem val = (IDynamicItem) options.getOption("MultiID").getSelection();
			if (options.getOption("FIFOMode").isActive("FIFO")) {
				// In FIFO mode 0x0200 is added and four hex digits are written, e.g. selection 5
				// gives "0205".
				String newValue = String.format(Locale.ENGLISH, "%04X", val.getValue() + 0x0200L);
				multiIDTag.setValue(newValue);
			} else {
				// Outside FIFO mode the ID is written as two hex digits, e.g. "05", or as four
				// when DataLength selects 9Bits, e.g. "0005".
				String newValue = String.format(Locale.ENGLISH, "%02X", val.getValue());
				if (options.getOption("DataLength").isActive("9Bits")) {
					newValue = String.format(Locale.ENGLISH, "%04X", val.getValue());
				}
				multiIDTag.setValue(newValue);
			}
		}
	}

	/**
	 * Empty override, so this class masks nothing through this step.
	 */
	@Override
	protected void mask48pinOption(AllocatableOptionSource options) {
	}
}
