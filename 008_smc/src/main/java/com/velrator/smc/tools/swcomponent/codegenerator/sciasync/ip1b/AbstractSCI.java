/*
 * Base allocatable for one asynchronous SCI channel. initialize records the channel number, the
 * chip pin count and the mode flags taken from the filter's "Mode" option. The initializeOption
 * and initializeOptionSource hooks then use those values to mask options or items that do not
 * apply to the mode or channel, and to rename the ERIPriority label. Because of this, initialize
 * must run before either hook, which read mode and chanNo. setPriorityTagValue turns a selected
 * priority option into a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractSCI  extends EditorGeneratedAllcatable {

	/**
	 * Represents the IP for sci IP module
	 */
	protected static final String IP = "SCI";

	/**
	 * Value of the ChannelNo.
	 */
	protected String chanNo;

	/**
	 * The selected mode id, such as TransMode, RecvMode, BothMode<br>
	 * or their Multi variants
	 */
	protected String mode;
	
	/**
	 * if use in transmit mode, isTx is TRUE
	 */
	protected boolean isTx;
	/**
	 * if use in receiving mode, isRv is TRUE
	 */
	protected boolean isRv;
	/**
	 * if use in multiprocessormode, isMultiProcessor is TRUE
	 */
	protected boolean isMultiProcessor;

	/**
	 * Filled once in initialize from the platform service.
	 */
	protected int pinCount;

	/**
	 * Receive-side option ids, masked by maskRvOptions when the mode is transmit-only.
	 */
	protected String[] txMaskList = { "BitEdge", "NoiseFilt",
			"FiltClk", "RecvDataHandle", "RXIPriority", "ERIEnable",
			"RecvEnd", "RecvError" };

	/**
	 * Transmit-side option ids, masked by maskTxOptions when the mode is receive-only.
	 */
	protected String[] rvMaskList = { "StopBit", "TransDataHandle",
			"TXIPriority", "TransEnd" };

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent is initialized first because getChannel, getAllocator and the filter below
		// depend on it.
		super.initialize(parent, allocator);
		this.chanNo = this.getChannel(ChannelLevel.Level0);
		pinCount=getPinCounts();
		getFilterOperation();
	}
	
	/**
	 * filter operation
	 */
	protected void getFilterOperation() {
		/* Get mode Operation */
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext()
				.getFilter();
		FilterOption opt;
		for (FilterOption options : filter.getOptions()) {
			opt = options;
			// If no option has the id "Mode", then mode stays null and every flag stays false.
			if (!opt.getId().equals("Mode")) {
				continue;
			}
			mode = opt.getSelection().getId();
			isMultiProcessor = (mode.equals("MultiTransMode")
					|| mode.equals("MultiRecvMode") || mode
					.equals("MultiBothMode"));
			// The both-direction modes leave isTx and isRv false. Code that tests neither flag
			// therefore treats them as using both directions.
			isTx = (mode.equals("TransMode") || mode.equals("MultiTransMode"));
			isRv = (mode.equals("RecvMode") || mode.equals("MultiRecvMode"));
			break;
		}
	}
	
	/**
	 * Replaces every occurrence of the Level0 placeholder sequence with this channel's number.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

	protected void initializeOption(Option option) {
		this.addChanNoName(option);
		// MultiID is kept only for multiprocessor modes that receive, while Parity is masked in
		// all three multiprocessor modes.
		boolean isMultiID = (mode.equals("MultiBothMode") || mode
				.equals("MultiRecvMode"));
		String id = option.getId();
		if (id.equals("MultiID") && !isMultiID) {
			option.setMasked(true);
		}
		if (id.equals("Parity") && isMultiProcessor) {
			option.setMasked(true);
		}
		this.maskTransClkItem(option);
		this.maskTxOptions(option);
		this.maskRvOptions(option);
		this.maskHWCtlItem(option);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
       this.maskMulIntOption(optionSource);
	}
	
	/**
	 * add ChanNo name
	 * @param option
	 */
	protected void addChanNoName(Option option) {
		// ch subscription
		if (option.getId().equals("ERIPriority")) {
			String name = option.getName();
			// "xxx" is replaced before "#n", so with chanNo "3" the label gets "ERI3" when
			// receive-only, "TEI3" when transmit-only, and "TEI3, ERI3" otherwise.
			if (isRv) {
				option.setName(name.replace("xxx", "ERI#n").replace("#n",
						this.chanNo));
			} else if (isTx) {
				option.setName(name.replace("xxx", "TEI#n")
						.replace("#n", this.chanNo));
			} else {
				option.setName(name.replace("xxx", "TEI#n, ERI#n").replace(
						"#n", this.chanNo));
			}
		}
	}

	protected void maskTransClkItem(Option option) {
		// The TMRClk item of TransClock stays selectable only for channels 5, 6 and 12.
		boolean validChanNo = ("5".equals(chanNo) || "6".equals(chanNo) || ("12"
				.equals(chanNo))) ? true : false;
		if (option.getId().equals("TransClock") && !validChanNo) {
			option.getItem("TMRClk").setMasked(true);
		}
	}

	protected void maskTxOptions(Option option) {
		if (isRv) {
			for (String maskOpt : rvMaskList) {
				if (option.getId().equals(maskOpt)) {
					option.setMasked(true);
					break;
				}
			}
		}
	}

	protected void maskRvOptions(Option option) {
		if (isTx) {
			for (String maskOpt : txMaskList) {
				if (option.getId().equals(maskOpt)) {
					option.setMasked(true);
					break;
				}
			}
		}
	}

	// mask hardware option
	protected void maskHWCtlItem(Option option) {
		// hardware control
		if (option.getId().equals("FlowControl")) {
			// In a receive-only mode the CTS item is masked, and in a transmit-only mode the RTS
			// item is masked; both-direction modes keep both.
			if (isRv) {
				option.getItem("CTS").setMasked(true);
			} else if (isTx) {
				option.getItem("RTS").setMasked(true);
			}
		}
	}

	public String getMode() {
		return this.mode;
	}

	
	/**
	 * get the target chip pin number.
	 * @return
	 */
	public Integer getPinCounts() {
		// Declared final so the anonymous ServiceReader below can capture it.
		final ISMCProject project = getAllocator().getProject();
		
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				// Asks the platform service for this project's entry and returns the pin count of
				// its platform.
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		
		return getPinCounts.run();
	}
	
	
	/**
	 * mask one option item
	 * 
	 * @param option
	 *            the option
	 * @param item
	 *            option item
	 */
	protected void maskItem(Option option, String item) {
		// A missing option or item makes this a no-op.
		if (option != null && option.getItem(item) != null) {
			option.getItem(item).setMasked(true);
		}
	}


	/**
	 * mask options
	 * @param options
	 * @param maskingArray 
	 */
	protected void maskingOptions(AllocatableOptionSource options,
			String[] maskingArray) {
		// Ids not present in the source are skipped.
		for( String option : maskingArray ){
			if( options.getOption(option) != null ){
				options.getOption(option).setMasked(true);
			}
		}
	}
	
	protected void setPriorityTagValue(TagBinding binding, String bindingID,
			String optionID) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// Acts only when the binding matches bindingID and the option exists; otherwise the
		// binding keeps its value.
		if (binding.getId().equals(bindingID)
				&& (options.getOption(optionID) != null)) {
			String strID = options.getOption(optionID).getSelection().getId();
			// Everything from index 5 of the selected id must parse as an integer. For example,
			// five leading characters followed by "12" give "_0C_SCI_PRIORITY_LEVEL12". Any other
			// suffix throws NumberFormatException.
			int level = Integer.parseInt(strID.substring(5));
			String levelVal = "_"
					+ String.format("%02X", Integer.valueOf(level))
					+ "_SCI_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue(levelVal);
		}
	}
	
	 protected void maskMulIntOption(AllocatableOptionSource optionSource){
		   // A transmit-only mode masks the receive interrupt options, and a receive-only mode
		   // masks the transmit ones. Both-direction modes mask none.
		   if( isTx ){
			   optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
			   optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
		   }else if( isRv ){
			   optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
			   optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
		   }
	   }
}
