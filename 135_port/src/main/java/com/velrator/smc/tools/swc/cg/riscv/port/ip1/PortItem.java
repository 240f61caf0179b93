/*
 * Configures one port pin as a generated allocatable. Its ID, name and type are built from its two
 * channel levels. The pin's capabilities, held in a PortPin, decide which panel options are masked
 * and which macro tags are dropped before generation. setPinInfo must supply the PortPin before
 * options or tags are initialized, because the mask methods and tag filters read it without a null
 * check. Enabling is delegated to a PortItemAllocatableCondition keyed by the Level1 port, and
 * problem checking to a PortAllocatableProblemChecker.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortItemCompositeSource;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class PortItem extends EditorGeneratedAllcatable {

	/**
	 * These pieces build the type; with Level2 "02" it becomes "PORTxx02_Item".
	 */
	protected final static String ITEM = "_Item";
	protected final static String CHANNEL = "xx";
	protected final static String PORT = "PORT";

	/**
	 * Pin capability values are strings, and "0" marks a feature the pin lacks for both tag
	 * filtering and option masking.
	 */
	protected final static String FALSE = "0";
	protected final static String USEIN_TAG = "UseIn";
	protected final static String UNUSE_TAG = "Unuse";

	protected final static String PULLUPON_TAG = "PullupON";
	protected final static String PULLUPOFF_TAG = "PullupOFF";
	protected final static String NCHON_TAG = "NCHNMOS";
	protected final static String NCHOFF_TAG = "NCHCMOS";

	protected final static String OUTHIGH_TAG = "OutHigh";
	protected final static String OUTLOW_TAG = "OutLow";

	protected final static String MA2_TAG = "2mA";
	protected final static String MA5_TAG = "5mA";
	protected final static String MA10_TAG = "10mA";

	protected PortConfiguraitonTagCustomize customTagCollection;
	/**
	 * Capability data for this pin, set through setPinInfo and read by every tag filter and mask
	 * method.
	 */
	protected PortPin pininfor;
	/**
	 * Captured in initializeOptionSource so the set*Control methods can mask options on it.
	 */
	protected AllocatableOptionSource options;

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only the tag-customize adapter is handled here: it is built on the first request and the
		// same instance is returned afterwards, while every other adapter type goes to the parent.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (this.customTagCollection == null) {
				this.customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) this.customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * override parent item initialize method
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The condition key is "PORT" plus the Level1 channel, for example "PORT3" when Level1 is
		// "3".
		super.initialize(parent, allocator);
		// set  item running-condition than other settings to be valid
		setCondition(new PortItemAllocatableCondition(PORT + getChannel(ChannelLevel.Level1)));
	}

	/**
	 * Set port item composite data source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortItemCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.portitem1";
	}

	/**
	 * this allocatable setting has no binding value
	 */
	protected String getBindingId() {
		return null;
	}

	@Override
	public String getId() {
		// ID and name are identical: "P", then Level1, then Level2, so Level1 "3" and Level2 "02"
		// give "P302".
		return "P" + this.getChannel(ChannelLevel.Level1) + this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getName() {
		return "P" + this.getChannel(ChannelLevel.Level1) + this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getType() {
		return PORT + CHANNEL + this.getChannel(ChannelLevel.Level2) + ITEM;
	}

	/**
	 * parse allocatable channel
	 */
	protected String parseChannel(String channel) {

		// The Level2 placeholder is substituted before the Level1 placeholder, and each replace
		// covers every occurrence.
		return channel.replace(ChannelLevel.Level2.subSequence(), this.getChannel(ChannelLevel.Level2)).replace(ChannelLevel.Level1.subSequence(), this.getChannel(ChannelLevel.Level1));
	}

	/**
	 * initialize macro tag
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding) {

		// parse channel from tag id
		String ch = this.getChannel(ChannelLevel.Level2);
		// "_NN" in the tag ID becomes the Level2 channel, so "Foo_NN" with Level2 "02" becomes
		// "Foo02"; every ID check below sees the rewritten ID.
		tagBinding.setId(tagBinding.getId().replace("_NN", ch));

		// A binding matched by any remove helper is never added to tagSource, so it drops out of
		// the generated tags; the checks short-circuit at the first match.
		if (removePUTag(tagBinding) || removeNchTag(tagBinding) || removeOut1Tag(tagBinding) || removeCCDETag(tagBinding)) {
			// current tag bind have been removed
		} else {

			// The switch key is Level1 followed by Level2. For example, Level1 "3" and Level2 "02"
			// give "302", and "xx" in the value becomes "02". Any pin other than the three listed
			// keeps "xx" unchanged.
			if ("OutputCurrent".equals(tagBinding.getId())) {
				switch (this.getChannel(ChannelLevel.Level1) + ch) {
					case "100":
						tagBinding.setValue(tagBinding.getValue().replace("xx", "01"));
						break;
					case "302":
						tagBinding.setValue(tagBinding.getValue().replace("xx", "02"));
						break;
					case "303":
						tagBinding.setValue(tagBinding.getValue().replace("xx", "04"));
						break;
				}
			}
			// ELC_OUTS Update
			if ("ELCHighOutputHigh".equals(tagBinding.getId()) || "ELCLowOutputLow".equals(tagBinding.getId())) {
				// Only Level2 picks the replacement, from "00" to "11"; "03" yields "0008", and a
				// channel outside that set leaves "xxxx" in the value.
				switch (ch) {
					case "00":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0001"));
						break;
					case "01":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0002"));
						break;
					case "02":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0004"));
						break;
					case "03":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0008"));
						break;
					case "04":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0010"));
						break;
					case "05":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0020"));
						break;
					case "06":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0040"));
						break;
					case "07":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0080"));
						break;
					case "08":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0100"));
						break;
					case "09":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0200"));
						break;
					case "10":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0400"));
						break;
					case "11":
						tagBinding.setValue(tagBinding.getValue().replace("xxxx", "0800"));
						break;
				}
			}

			tagSource.addBinding(tagBinding);
		}

	}

	/**
	 * Returns true only when the pin reports pull-up as "0" and the ID names PullupON or
	 * PullupOFF; a null pull-up value compares false, so the tags are kept.
	 */
	protected boolean removePUTag(TagBinding tagBinding) {
		boolean removeTag = false;
		if (FALSE.equalsIgnoreCase(pininfor.getPullup())) {
			if (tagBinding.getId().contains(PULLUPON_TAG) || tagBinding.getId().contains(PULLUPOFF_TAG)) {
				removeTag = true;
			}
		}
		return removeTag;
	}

	/**
	 * Same pattern for the open-drain flag and the NCHNMOS and NCHCMOS tags.
	 */
	protected boolean removeNchTag(TagBinding tagBinding) {
		boolean removeTag = false;
		if (FALSE.equalsIgnoreCase(pininfor.getNchOpenDrain())) {
			if (tagBinding.getId().contains(NCHON_TAG) || tagBinding.getId().contains(NCHOFF_TAG)) {
				removeTag = true;
			}
		}
		return removeTag;
	}

	/**
	 * Input-only pins ("I", in any case) drop the OutHigh and OutLow tags.
	 */
	protected boolean removeOut1Tag(TagBinding tagBinding) {
		boolean removeTag = false;
		if ("I".equalsIgnoreCase(pininfor.getPinInputOutput())) {
			if (tagBinding.getId().contains(OUTHIGH_TAG) || tagBinding.getId().contains(OUTLOW_TAG)) {
				removeTag = true;
			}
		}
		return removeTag;
	}

	protected boolean removeCCDETag(TagBinding tagBinding) {
		boolean removeTag = false;
		// Current tags are dropped when the pin reports "0" for output current. A match
		// also drops the "OutputCurrent" tag itself, so the switch in initializeTag never sees it.
		if (FALSE.equalsIgnoreCase(pininfor.getOutputCurrent())) {
			if (tagBinding.getId().contains(MA2_TAG) || tagBinding.getId().contains(MA5_TAG) || tagBinding.getId().contains(MA10_TAG) || tagBinding.getId().contains("OutputCurrent")) {
				removeTag = true;
			}
		}
		return removeTag;
	}

	/**
	 * initialize allocation configruation field
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The port number is the parent allocatable's Level1 channel, not read from this item.
		String ch = getParent().getChannel(ChannelLevel.Level1);

		// Only the "Pin_Bit" binding has "cc" filled in its name and function ID; every binding,
		// changed or not, is then added.
		if ("Pin_Bit".equals(binding.getId())) {
			binding.setName(binding.getName().replace("cc", ch));
			binding.setFunctionId(binding.getFunctionId().replace("cc", ch));
		}

		pinSource.addBinding(binding);
	}

	/**
	 * initialize allocation configuration panel option
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Must be assigned before setpingroup, because every mask method reads this field.
		options = optionSource;
		setpingroup();
	}

	protected void setpingroup() {
		setInoutControl();
		setPullupControl();
		setNchControl();

		setOutputCurrentControl();
		setELCControl();
	}

	/**
	 * set pin function control
	 */
	protected void setInoutControl() {
		// This comparison is case-sensitive. "I" hides the Out choice and the Output1 option, "O"
		// hides the In choice, and any other value leaves all three visible.
		if ("I".equals(pininfor.getPinInputOutput())) {
			options.getOption("UseStatus").getItem("Out").setMasked(true);
			options.getOption("Output1").setMasked(true);
		} else if ("O".equals(pininfor.getPinInputOutput())) {
			options.getOption("UseStatus").getItem("In").setMasked(true);
		}
	}

	/**
	 * set pull-up control
	 */
	protected void setPullupControl() {
		// Only "0" hides the option; any other value, including null, leaves it shown.
		if ("0".equals(pininfor.getPullup())) {
			options.getOption("Pullup").setMasked(true);
		}
	}

	/**
	 * set NCH control
	 */
	protected void setNchControl() {
		if ("0".equals(pininfor.getNchOpenDrain())) {
			options.getOption("Nch").setMasked(true);
		}
	}

	/**
	 * set Output control
	 */
	protected void setOutputCurrentControl() {
		// A pin without output-current support hides the OutputCurrent use choice and both the set
		// and trim options.
		if ("0".equals(pininfor.getOutputCurrent())) {
			options.getOption("UseStatus").getItem("OutputCurrent").setMasked(true);
			options.getOption("OutputCurrentSet").setMasked(true);
			options.getOption("OutputCurrentTrim").setMasked(true);
		}
	}

	/**
	 * set ELCOutput & Edge Detect
	 */
	protected void setELCControl() {

		if ("0".equals(pininfor.getElcOutput())) {
			options.getOption("ELCOutput").setMasked(true);
		}

		if ("0".equals(pininfor.getElcEdgeDetect())) {
			options.getOption("ELCEdgeDetect").setMasked(true);
		}
	}

	/**
	 * initialize PortPin
	 */
	public void setPinInfo(PortPin pinif) {
		// Stores the reference as given; call before tags or options are initialized.
		this.pininfor = pinif;
	}

	/**
	 * get PortPin
	 */
	public PortPin getPin() {
		return pininfor;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PortAllocatableProblemChecker(this);
	}
}
