/*
 * Configures the RL78/G16 comparator on top of the shared comparator base. initialize calls the
 * base setup and then points template lookup at the G16 directory. The option setup masks the
 * DA_Ouput reference-voltage item and the voltage range option, and it adds a vddRange input
 * socket. After the base tags are built, the tag setup renames the values for channel 1 to
 * COMP1-specific names. The class also registers the G16 panel, the conflict checker, and three
 * generated files: header, body and user code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ComparatorUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16.ui.G16COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G16COMP extends AbstractCOMP {
	/** The value of the directory template engine files */
	protected String rl78G16TempDir = "resource/template/RL78G16";
	
	public String getBindingId() {
		return G16Constants.RL78G16_BINDING;
	}
	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16COMPCompositeSource(this);
	}

	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeTags()
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		// The base builds every tag first. The update methods only overwrite values of tags that
		// already exist, so this order matters.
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
	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// This is assigned after the base initialize runs, so any directory the base set is
		// replaced by the G16 one.
		tempDir = rl78G16TempDir;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);	
		
		// RefVoltage and its DA_Ouput item are dereferenced without a check, so they must exist.
		// VoltageRange is optional and is masked only when it is present.
		Option optRefVolt = optionSource.getOption("RefVoltage");
		Option optVoltRange = optionSource.getOption("VoltageRange");
		
		optRefVolt.getItem("DA_Ouput").setMasked(true);
		if (optVoltRange != null) {
			optVoltRange.setMasked(true);
		}
		
		// The vddRange socket is added after the base sockets, so it is part of the option source
		// from initialization onward.
		optionSource.addInputSocket(createSocketClockEffect());
	}

	/**
	 * Creates a string socket with key vddRange and default "4.0~5.5". Its InputSocketIssueChecker
	 * validates the values that are entered.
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
	 * update the tag: FILTER_FCLK, FILTER_FCLK_8, FILTER_FCLK_32
	 * 
	 * @param tagSource
	 */
	protected void updateFCLKTagValueChan01(AllocatableTagSource tagSource) {
		// Each update method works the same way: when the level-0 channel is "1", it overwrites
		// the base tag values with COMP1 names. Other channels keep the values the base produced.
		TagBinding fclk = tagSource.getTag("FilterClock");
		TagBinding fclk8 = tagSource.getTag("FilterClock8");
		TagBinding fclk32 = tagSource.getTag("FilterClock32");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			fclk.setValue("_10_COMP1_FILTER_FCLK");
			fclk8.setValue("_20_COMP1_FILTER_FCLK_8");
			fclk32.setValue("_30_COMP1_FILTER_FCLK_32");
		}
	}
	
	/**
	 * On channel 1, sets the value of the both-edges tag.
	 */
	protected void updateEdgeDetectTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding bothEdge = tagSource.getTag("BothEdge");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			bothEdge.setValue("_80_COMP1_BOTH_EDGES_INTERRUPT");
		}
	}
	
	/**
	 * On channel 1, sets the values of the rising-edge and falling-edge tags.
	 */
	protected void updateEdgeSelectTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding rising = tagSource.getTag("EdgeRising");
		TagBinding falling = tagSource.getTag("EdgeFalling");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			rising.setValue("_00_COMP1_RISING_INTERRUPT");
			falling.setValue("_40_COMP1_FALLING_INTERRUPT");
		}
	}
	
	/**
	 * On channel 1, sets the values of the normal-output and inverted-output tags.
	 */
	protected void updateVCOUTPolarityTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding normal = tagSource.getTag("OutputNormal");
		TagBinding inverted = tagSource.getTag("OutputInverted");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			normal.setValue("_00_COMP1_OUTPUT_NORMAL");
			inverted.setValue("_40_COMP1_OUTPUT_INVERTED");
		}
	}
	
	/**
	 * On channel 1, sets the value of the output-enable tag.
	 */
	protected void updateVCOUTOutputSelectionTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding outputEnable = tagSource.getTag("OutputEnable");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			outputEnable.setValue("_20_COMP1_OUTPUT_ENABLE");
		}
	}
	
	/**
	 * On channel 1, sets the value of the interrupt-enable tag.
	 */
	protected void updateInterruptRequestTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding interrupt = tagSource.getTag("CMPBInt");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			interrupt.setValue("_10_COMP1_INTERRPUT_ENABLE");
		}
	}
	
	/**
	 * On channel 1, sets the value of the internal reference voltage tag.
	 */
	protected void updateRefVoltTagValueChan01(AllocatableTagSource tagSource) {
		TagBinding internalRefVolt = tagSource.getTag("InternalRefVolt");
		
		// for sub-function/file generation
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			internalRefVolt.setValue("_40_COMP1_REFERENCE_VOLTAGE_INTERNAL");
		}
	}
	
	
	/**
	 * Reads the pin count of the project's platform. ServiceReader runs operation with the
	 * platform service, and run returns its result.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = 
			new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeProblemChecker()
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Uses the G16 checker, so a binding with the InterVtgAsyn id conflicts with any selection
		// of the internal reference voltage.
		return new CompAllocatableProblemChecker(this);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds three code objects in this order: header, body and user code. Each one gets its
		// template from the comparator bundle under rl78G16TempDir.
		ICode code = new G16COMPConfigCHeadCode(this);
		code.setTempleate(
			ComparatorUtility.getBundle().getEntry(rl78G16TempDir + "/comp.h"));
		codeSource.addCode(code);
		
		code = new G16COMPConfigCBodyCode(this);
		code.setTempleate(
			ComparatorUtility.getBundle().getEntry(rl78G16TempDir + "/comp.c"));
		codeSource.addCode(code);
		
		code =new ConfigurationCUserCode(this);
		code.setTempleate(
			ComparatorUtility.getBundle().getEntry(rl78G16TempDir + "/comp_user.c"));
		codeSource.addCode(code);
	}
	
}
