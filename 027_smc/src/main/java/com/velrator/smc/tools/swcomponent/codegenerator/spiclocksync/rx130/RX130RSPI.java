package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui.RX130RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * @brief Allocatable Class for RSPI for RX130
 */
public class RX130RSPI extends AbstractRSPI {

	/**
	 * The template paths below are built by appending file names, so this value must end with a
	 * slash.
	 */
	protected String templateFolder = "resource/template/RX130/";

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Loading and relocation use RX130-specific adapters so that the children they create are
		// RX130RSPICMD. All other adapter types go to the parent.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX130RSPIDeserializer(this);
		}
		else if (adapterType == IAllocatableRelocater.class){
			return (T) new RX130RSPIAllocatableTransfer(this);
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130RSPICompositeSource(this);
	}

	/**
	 * @brief Used to add child object to Allocatable
	 * @param parentAllocatable Parent of Allocatable
	 * @param childChannel Channel number of RSPI
	 */
	@Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        // This goes through the static helper so that the deserializer and transfer classes add
        // exactly the same child type.
        addChildRX130(parentAllocatable, childChannel);
    }

	/**
	 * @brief Used to add child object for RX130
	 * @param parentAllocatable Parent of Allocatable
	 * @param childChannel Channel number of RSPI
	 */
	public static void addChildRX130(Allocatable parentAllocatable, String childChannel) {
		RX130RSPICMD cmd = new RX130RSPICMD();
        // Only the Level1 channel of the command child is set.
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return RX130RSPIConstants.RSPI_BIND;
	}

	@Override
	protected void initPriOpts() {
		// All three priorities are registered, but only PriTx is active; PriRx and PriExSpi are
		// masked in maskOptions.
		optsPriAll.add("PriTx");
		optsPriAll.add("PriRx");
		optsPriAll.add("PriExSpi");

		optsPri.add("PriTx");
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		maskOptions(option);
	}

	/**
	 * @brief Add mask to UI options
	 * @param option Option for RSPI Allocatable
	 */
	protected void maskOptions(Option option) {
		maskSwapByteOption(option);

		// These masks apply to SlaveTx only; SlaveFull keeps the error interrupt and error
		// callback options.
		if (mode.equals("SlaveTx")) {
			maskOptionSlaveTx(option);
		}

		String id = option.getId();
		// PriRx and PriExSpi are masked in every mode, which matches initPriOpts keeping only
		// PriTx.
		boolean maskedOpt = id.equals("PriRx") || id.equals("PriExSpi");
		if (maskedOpt) {
			maskOption(option);
		}

		// deviceInitializeOption is the hook for device-specific masks and runs after the common
		// masks.
		deviceInitializeOption(option);
	}

	/**
	 * @brief Masks the byte buffer width item and the swap option
	 * @param option Option for RSPI Allocatable
	 */
	protected void maskSwapByteOption(Option option) {

		if (option.getId().equals("BufWid")) {
			// Only the Byte item of BufWid is masked, so the other buffer widths stay selectable.
			option.getItem("Byte").setMasked(true);
		}

		if (option.getId().equals("Swap")) {
			maskOption(option);
		}
	}

	/**
	 * @brief Masks device specific options
	 * @param option Option for RSPI Allocatable
	 */
	protected void deviceInitializeOption(Option option) {
		if (option.getId().equals("DataFx")) {
			option.getItem("DataDma").setMasked(true);
		}
	}

	/**
	 * @brief Masks options not used in slave transmit mode
	 * @param option Option for RSPI Allocatable
	 */
	protected void maskOptionSlaveTx(Option option) {
		String id = option.getId();
		boolean maskedOpt = id.equals("EriSpi") || id.equals("PriExSpi") ||
							id.equals("CbErSpi");

		if (maskedOpt) {
			maskOption(option);
		}
	}

	/**
	 * @brief Intializes Tag for RSPI for RX130.
	 * @param tagSource Source of TagBinding
	 * @param binding TagBinding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String id = binding.getId();

		// In slave modes, tags for master-side settings are dropped as well. regSPBR is matched
		// exactly, while the others match by prefix, so every MosiIdle or delay variant is
		// dropped.
		boolean cut = cutIntTag(id);
		if (isSlave) {
			cut = cut || id.startsWith("MosiIdle")
					|| id.startsWith("Loop")
					|| id.equals("regSPBR")
					|| id.startsWith("AutoStp")
					|| id.startsWith("CmdNum")
					|| id.startsWith("CKdelay")
					|| id.startsWith("SLNdelay")
					|| id.startsWith("NAdelay");
		}

		// Cut tags return before super, so they never reach the tag source.
		if (cut) {
    		return;
		}

		super.initializeTag(tagSource, binding);
	}

	/**
	 * This method is used to exclude the interrupt tags for transmit mode
	 *
	 * @param id
	 *            input parameter which expects the tag name
	 * @return returns a boolean value
	 */
	protected boolean cutIntTag(String id) {
		boolean cut = false;

		// In transmit mode the receive callback, error callback and SPEI enable tags are dropped.
		if (isTx) {
			cut = cut || id.equals("CbRx")
					|| id.equals("CbErSpi")
					|| id.equals(RX130RSPIConstants.SPEI_EN);
		}

		return cut;
	}

	/**
	 * @brief Exclude the invalid interrupt binding for RX130.
	 * @param interruptSource Source of InterruptBinding
	 * @param binding InterruptBinding
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		boolean cut = cutIntBinding(binding.getId());

		if (cut) {
			return;
		}

		super.initializeInt(interruptSource, binding);
	}

	/**
	 * @brief Exclude the invalid interrupt binding for RX130.
	 * @param id ID of InterruptBinding
	 * @return The condition for excluding the invalid interrupt binding
	 */
	protected boolean cutIntBinding(String id) {
		boolean cut = false;

		// A slave drops SPII, and transmit mode also drops SPEI and SPRI. A slave transmitter
		// therefore loses all three.
		if (isSlave) {
			cut = id.equals(RX130RSPIConstants.INT_SPII);
		}
		if (isTx) {
			cut = cut || id.equals(RX130RSPIConstants.INT_SPEI)
					|| id.equals(RX130RSPIConstants.INT_SPRI);
		}

		return cut;
	}

	/**
	 * @brief Initializes code for RX130 
	 * @param codeSource Source of Code
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The bit rate is written to the tags before any code objects are added.
		updateBitrateValue();

		ICode code = new ConfigurationCHeadCode(this);
		// The head, body and user code all use templates from templateFolder.
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder+"rspi.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder+"rspi.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder+"rspi_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * @brief Update Bit rate of RSPI for RX130
	 */
	protected void updateBitrateValue() {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

		if (!isSlave) {
			// In SPI the slave takes its clock from the master, so SPBR is only set in master
			// modes. Its tag is also cut for slaves in initializeTag.
			setRegValue(options, tagSource, "regSPBR");
		}
	}

}
