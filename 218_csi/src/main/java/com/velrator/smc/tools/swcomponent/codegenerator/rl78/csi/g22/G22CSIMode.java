/*
 * Binds the CSI channel component for this device to its setting and binding ids, its property UI,
 * its three generated C files and the shared CSI problem checker. Instances are named "CSI" plus
 * the level-2 channel. Most of the behaviour is in initializeOptionSource: after the base setup it
 * masks end options according to the filter's mode selection, attaches a condition or calculator
 * to each "Bitrate" item, and finally masks serial clock input options by channel and device pin
 * count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.ui.G22CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/**
 * The CSI implementation class for RL78/G22.
 */
public class G22CSIMode extends AbstractCSIMode {

	/**
	 * The setting id in manifest directory of IP.
	 */
	@Override
	protected String getSettingId() {
		return G22CSIModeConstants.IP1A_SETTING_ID;
	}

	/**
	 * Get Binding id from manifest binding id.
	 *
	 * @return Component binding id.
	 */
	@Override
	protected String getBindingId() {
		return G22CSIModeConstants.BINDINGID;
	}

	/**
	 * Get the component instance ID.
	 */
	@Override
	public String getId() {
		// getId and getName build the same string; for channel "00" both give "CSI00".
		String channel = this
				.getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel.Level2);
		return "CSI" + channel; // $NON-NLS-1$
	}

	/**
	 * Get the component name.
	 */
	@Override
	public String getName() {
		return "CSI" + this.getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel.Level2); // $NON-NLS-1$
	}

	/**
	 * Initialize composite.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22CSIModeCompositeSource(this);
	}

	/**
	 * Initialize code source.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base codes are added first, then the header, body and user templates in that order,
		// each loaded from the CSI bundle.
		super.initializeCode(codeSource);
		ICode code = new G22CSIConfigCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G22/csi.h"));
		codeSource.addCode(code);
		code = new G22CSIConfigCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G22/csi.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G22/csi_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Initialize the option source.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Walks up from the option source through its allocatable, allocator and context to reach
		// the filter whose mode selection decides the masking below.
		Collection<FilterOption> filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter()
				.getOptions();
		// Matching is by substring of the selected id: "TransMode" masks "RecvEnd", "RecvMode"
		// masks "TransEnd", and "BothMode" contains neither, so both stay unmasked.
		for (FilterOption filterOption : filterOptions) {
			// if mode is transfer mode, mask the receive end option.
			if ("ModeSetting".equals(filterOption.getId())
					&& filterOption.getSelection().getId().contains(G22CSIModeConstants.TRANSMODE)) {
				optionSource.getOption("RecvEnd").setMasked(true);
			}
			// if mode is receive mode, mask the transfer end option.
			if ("ModeSetting".equals(filterOption.getId())
					&& filterOption.getSelection().getId().contains(G22CSIModeConstants.RECVMODE)) {
				optionSource.getOption("TransEnd").setMasked(true);
			}
		}
		// Assumes a "Bitrate" option exists; static items get a condition keyed by their own id,
		// dynamic items get a calculated value, and items of any other type are left alone.
		Option option = optionSource.getOption("Bitrate");
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                item.setCondition(new G22CSIBaudItemCondition(item.getId()));
            } else if (item instanceof DynamicItem) {
                item.setValueCalculator(new G22CSIBaudCalculator());
            }
        }
		initializeOptionSerialClock(optionSource);
	}

	/**
	 * Masks the serial clock input option on channels other than CSI00/CSI01,
	 * and the TO01 pin item on devices with 16 pins or fewer.
	 */
	protected void initializeOptionSerialClock(AllocatableOptionSource optionSource) {
		int pinCount=CSIUtility.getPinCounts(this.getProject());
		String channel = this.getChannel(ChannelLevel.Level2);
		// For example channel "00" on a 16-pin device keeps the option but masks the TO01Pin item,
		// channel "01" on a 20-pin device masks nothing, and any other channel masks the whole
		// option.
		if (channel.equals(G22CSIModeConstants.CSI00) || channel.equals(G22CSIModeConstants.CSI01)) {
			if(pinCount<=16){
				optionSource.getOption(G22CSIModeConstants.OPT_SERIAL_CLOCK).getItem(G22CSIModeConstants.ITEM_TIO1PIN).setMasked(true);
			}
		} else {
			optionSource.getOption(G22CSIModeConstants.OPT_SERIAL_CLOCK).setMasked(true);
		}
	}

	/**
	 * Initialize problem checker.
	 */
	@Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker () {
		// The checker comes from the shared ip1 package, so the rules it applies are not specific
		// to this device.
		return new CSIAllocatableProblemChecker(this);
	}
}
