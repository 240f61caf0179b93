package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15.ui.G15COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * RL78 G15 comparator: overrides tag values for channel 1, uses the G15 template directory and
 * checks asyn binding conflicts.
 */
public class G15COMP extends AbstractCOMP {

	/**
	 * Copied into tempDir by initialize, so a subclass may change it before that call.
	 */
	protected String rl78G15TempDir = "resource/template/RL78G15";

	public String getBindingId() {

		// Same string as G15Constants.RL78G15_BINDING; keep the two in step.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15"; //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Create composite source here.
		return new G15COMPCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {

		// Base tags are built first; each update below overwrites values only when the Level0
		// channel is "1".
		AllocatableTagSource tagSource = super.initializeTags();

		updateFCLKTagValueChan01(tagSource);
		updateEdgeDetectTagValueChan01(tagSource);
		updateEdgeSelectTagValueChan01(tagSource);
		updateVCOUTPolarityTagValueChan01(tagSource);
		updateVCOUTOutputSelectionTagValueChan01(tagSource);
		updateInterruptRequestTagValueChan01(tagSource);
		updateRefVoltTagValueChan01(tagSource);

		return tagSource;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		
		// Assigned after super.initialize, so the G15 directory replaces any value set during the
		// base initialisation.
		tempDir = rl78G15TempDir;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		super.initializeOptionSource(optionSource);

		Option optRefVolt = optionSource.getOption("RefVoltage");
		Option optVoltRange = optionSource.getOption("VoltageRange");
		// RefVoltage and its DA_Ouput item must both exist, since neither lookup is null-checked;
		// the item id must match its stored spelling. VoltageRange may be absent.
		optRefVolt.getItem("DA_Ouput").setMasked(true);
		/*
		 * Mask the voltage range option if it exists.
		 */
		if (optVoltRange != null) {
			optVoltRange.setMasked(true);
		}

		// The vddRange socket is added after the base class has set up the option source.
		optionSource.addInputSocket(this.createSocketClockEffect());
	}

	/**
	 * Builds a new String socket keyed vddRange with default "4.0~5.5", checked by
	 * InputSocketIssueChecker.
	 */
	protected InputSocket createSocketClockEffect() {
		InputSocket inputSocket = new InputSocket();
		inputSocket.setKey("vddRange");

		inputSocket.setValueType(ValueType.String);
		inputSocket.setDefaultValue("4.0~5.5");

		inputSocket.setIssueChecker(new InputSocketIssueChecker());

		return inputSocket;
	}

	/**
	 * Update the Filter Clock (FCLK) Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateFCLKTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding fclk = tagSource.getTag("FilterClock");
		TagBinding fclk8 = tagSource.getTag("FilterClock8");
		TagBinding fclk32 = tagSource.getTag("FilterClock32");

		// Only channel "1" changes the values; for any other channel, including null, the base tag
		// values stay.
		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			fclk.setValue("_10_COMP1_FILTER_FCLK");
			fclk8.setValue("_20_COMP1_FILTER_FCLK_8");
			fclk32.setValue("_30_COMP1_FILTER_FCLK_32");
		}
	}

	/**
	 * Update Edge Detect Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateEdgeDetectTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding bothEdge = tagSource.getTag("BothEdge");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			bothEdge.setValue("_80_COMP1_BOTH_EDGES_INTERRUPT");
		}
	}

	/**
	 * Update Edge Select Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateEdgeSelectTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding rising = tagSource.getTag("EdgeRising");
		TagBinding falling = tagSource.getTag("EdgeFalling");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			rising.setValue("_00_COMP1_RISING_INTERRUPT");
			falling.setValue("_40_COMP1_FALLING_INTERRUPT");
		}
	}

	/**
	 * Update VCOUT Polarity Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateVCOUTPolarityTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding normal = tagSource.getTag("OutputNormal");
		TagBinding inverted = tagSource.getTag("OutputInverted");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			normal.setValue("_00_COMP1_OUTPUT_NORMAL");
			inverted.setValue("_40_COMP1_OUTPUT_INVERTED");
		}
	}

	/**
	 * Update VCOUT Output Selection Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateVCOUTOutputSelectionTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding outputEnable = tagSource.getTag("OutputEnable");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			outputEnable.setValue("_20_COMP1_OUTPUT_ENABLE");
		}
	}

	/**
	 * Update Interrupt Request Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateInterruptRequestTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding interrupt = tagSource.getTag("CMPBInt");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			interrupt.setValue("_10_COMP1_INTERRPUT_ENABLE");
		}
	}

	/**
	 * Update Reference Voltage Tag Value based on the Channel Selection
	 * 
	 * @param tagSource
	 *            - whose tag values need to updated
	 */
	protected void updateRefVoltTagValueChan01(AllocatableTagSource tagSource) {

		TagBinding InternalRefVolt = tagSource.getTag("InternalRefVolt");

		if ("1".equals(this.getChannel(ChannelLevel.Level0))) { //$NON-NLS-1$
			InternalRefVolt.setValue("_40_COMP1_REFERENCE_VOLTAGE_INTERNAL");
		}
	}

	/**
	 * Gets the pin count of the project's platform.
	 */
	protected Integer getPinCounts(final ISMCProject project) {

		// The project must have a platform service entry and a platform, since neither is
		// null-checked; the result is the platform pin count.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {

				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return (platformServiceEntry.getPlatform().getPinCount());
			}
		};

		return getPinCounts.run();
	}

	/**
	 * The checker compares asyn bindings, with a separate rule for the internal reference voltage
	 * binding.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Create problem checker for Allocatable by default.
		return new CompAllocatableProblemChecker(this);
	}
}
