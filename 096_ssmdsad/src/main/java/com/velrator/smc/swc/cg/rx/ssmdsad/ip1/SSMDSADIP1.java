/*
 * Models one DSAD unit as an allocatable named, typed and identified as "DSAD" plus its Level0
 * channel. initialize creates childrenNum SSMDSADChanIP1 children with Level1 indices 0 to 5;
 * OptRefVolDetChannelsCondition finds them by the resulting "DSADChan"+i names. initializePin
 * renumbers AIN function ids according to the unit number. setIntPrtyTagValue maps an
 * interrupt-priority option onto a tag value through two parallel arrays.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.SSMDSADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class SSMDSADIP1 extends EditorGeneratedAllcatable {

	/**
	 * The same count as getChildNum in OptRefVolDetChannelsCondition, which looks these children
	 * up by index.
	 */
	protected int childrenNum = 6;
	/**
	 * Parallel to tagIntValues: the active option at index i selects tag value i, so both arrays
	 * must keep equal length and matching order.
	 */
	protected String optIntValues[] = { "Level0", "Level1", "Level2", "Level3",
			"Level4", "Level5", "Level6", "Level7", "Level8", "Level9",
			"Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };
	protected String tagIntValues[] = { "_00_DSAD_PRIORITY_LEVEL0",
			"_01_DSAD_PRIORITY_LEVEL1", "_02_DSAD_PRIORITY_LEVEL2",
			"_03_DSAD_PRIORITY_LEVEL3", "_04_DSAD_PRIORITY_LEVEL4",
			"_05_DSAD_PRIORITY_LEVEL5", "_06_DSAD_PRIORITY_LEVEL6",
			"_07_DSAD_PRIORITY_LEVEL7", "_08_DSAD_PRIORITY_LEVEL8",
			"_09_DSAD_PRIORITY_LEVEL9", "_0A_DSAD_PRIORITY_LEVEL10",
			"_0B_DSAD_PRIORITY_LEVEL11", "_0C_DSAD_PRIORITY_LEVEL12",
			"_0D_DSAD_PRIORITY_LEVEL13", "_0E_DSAD_PRIORITY_LEVEL14",
			"_0F_DSAD_PRIORITY_LEVEL15" };

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {


		super.initialize(parent, allocator);

		this.addDSADChanChildren();
	}

	/**
	 * Add children to DSAD
	 *
	 */
	protected void addDSADChanChildren() {

		for (int i = 0; i < this.childrenNum; i++) {
			SSMDSADChanIP1 child = new SSMDSADChanIP1();
			// Only Level1 is set on the child. Its name, type and id derive from this value, so
			// child i is "DSADChan"+i.
			child.setChannel(ChannelLevel.Level1, Integer.toString(i));
			this.addChild(child);
		}
	}

	protected String parseChannel(String string) {


		// Replaces each occurrence of the Level0 placeholder with this unit's channel, e.g. "0"
		// for unit 0.
		return string.replace(ChannelLevel.Level0.subSequence(),
				this.getChannel(ChannelLevel.Level0));
	}

	@Override
	protected String getSettingId() {


		return "com.velrator.smc.swc.cg.rx.ssmdsad.ip1";
	}

	@Override
	protected String getBindingId() {


		return "com.velrator.smc.swc.cg.rx.ssmdsad.binding.ip1";
	}

	@Override
	public String getName() {


		return "DSAD" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {


		return "DSAD" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {


		return new SSMDSADCompositeSource(this);
	}

	@Override
	public String getId() {


		return "DSAD" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {


		// Matches "AIN" anywhere in the function id. Unit 0 leaves ids unchanged. For unit 1,
		// "AIN3" gives pinNum 3 and becomes "AIN9".
		if (binding.getFunctionId().contains("AIN")) {
			// unit number; pins of later units are offset by 6 per unit
			int chan = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
			int pinNum = 0;
			try {
				pinNum = Integer.parseInt(binding.getFunctionId().replace(
						"AIN", ""));
			} catch (NumberFormatException e) {
				// nothing to do
			}
			if (chan != 0) {
				binding.setFunctionId("AIN"
						+ Integer.toString(pinNum + chan * 6));
			}
		}

		super.initializePin(pinSource, binding);
	}

	/**
	 * Configure IntPrty value
	 *
	 * @param tag
	 * @param option
	 */
	protected void setIntPrtyTagValue(final TagBinding tag,
			final IOption option) {
		// A null option or tag leaves the tag untouched.
		if (option == null || tag == null) {
			return;
		}

		// The first active level wins, and with no level active the tag keeps its value. For
		// example, "Level10" active sets "_0A_DSAD_PRIORITY_LEVEL10".
		for (int i = 0; i < optIntValues.length; i++) {
			if (option.isActive(optIntValues[i])) {
				tag.setValue(tagIntValues[i]);
				return;
			}
		}
	}

}
