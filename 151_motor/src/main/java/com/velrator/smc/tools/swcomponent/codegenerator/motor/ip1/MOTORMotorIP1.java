/*
 * Configures one motor-control timer allocatable for the code generator. It builds the options,
 * pins, interrupts and tags for that timer, then fills tag values and enable states from the
 * user's option selections. The motor type is read from the allocator's filter and the channel
 * number from channel level 0. Together they decide which options are masked, which pin and
 * interrupt bindings are kept or renamed, and which timer group's tags (MTU3/4, MTU6/7 or GPT0 to
 * 9) are written. The initialization hooks store motorType, chanNo, unitNo and deviceId as shared
 * state, and the public setters (setTimerTags, set120DegreeAPITags) read options through
 * getAdapter and write TagBinding values. Most tag writers first disable their whole tag group and
 * then re-enable only what the current selections need, so tags for pins that are no longer
 * selected do not stay enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORMotorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Allocatable for one motor timer channel. Its fields hold the state that the initialization hooks
 * gather and that the tag setters read later, so the hooks must have run before the setters give
 * meaningful output.
 */
public class MOTORMotorIP1 extends EditorGeneratedAllcatable {

	/**
	 * Pin count information taken from the allocator by Utils.getPinCountInformation during
	 * initialize.
	 */
	protected String pinCount;
	/**
	 * Channel level 0 value, captured in initialize. It is the same lookup that initializeOptions
	 * later stores in chanNo.
	 */
	protected String unitNo;
	/**
	 * Channel number string from ChannelLevel.Level0, assigned at the start of initializeOptions.
	 * The values compared in this class are "0", "3", "4", "6" and "0123". It is null until then,
	 * so the null-safe "x".equals(chanNo) tests in initializePin and initializeInt simply fail to
	 * match before that point.
	 */
	protected String chanNo;
	/**
	 * Selection id of the filter's MotorType option. It starts as "" so that equals calls work
	 * before initializeOptions runs. "" matches none of FilterItemBldc3ph, FilterItemStmFast or
	 * FilterItemStmSlow, so with it no options are masked and no type-specific tags are added or
	 * written.
	 */
	protected String motorType = "";
	/**
	 * Device id of the project, set in initialize and "" before that. It is matched by substring
	 * against four device prefixes to decide whether the 120-degree API tags are created and
	 * filled.
	 */
	protected String deviceId = "";
	
	/**
	 * Display names for the 16 interrupt priority levels. Entry i is shown for
	 * VALS_INTERRUPTLEVELS[i], so both arrays must keep the same length and order or
	 * addInterruptPriorityOptions mislabels or overruns.
	 */
	protected static final String[] nameInterruptLevels = { Messages.level_00,
			Messages.level_01, Messages.level_02, Messages.level_03,
			Messages.level_04, Messages.level_05, Messages.level_06,
			Messages.level_07, Messages.level_08, Messages.level_09,
			Messages.level_10, Messages.level_11, Messages.level_12,
			Messages.level_13, Messages.level_14, Messages.level_15 };
	
	/**
	 * Value ids for the 16 priority items that addInterruptPriorityOptions adds to the PrioAB36
	 * option. They pair by index with nameInterruptLevels.
	 */
	protected static final String[] VALS_INTERRUPTLEVELS = { "_00_BSC_PRIORITY_LEVEL0", //$NON-NLS-1$
			"_01_BSC_PRIORITY_LEVEL1", //$NON-NLS-1$
			"_02_BSC_PRIORITY_LEVEL2", //$NON-NLS-1$
			"_03_BSC_PRIORITY_LEVEL3", //$NON-NLS-1$
			"_04_BSC_PRIORITY_LEVEL4", //$NON-NLS-1$
			"_05_BSC_PRIORITY_LEVEL5", //$NON-NLS-1$
			"_06_BSC_PRIORITY_LEVEL6", //$NON-NLS-1$
			"_07_BSC_PRIORITY_LEVEL7", //$NON-NLS-1$
			"_08_BSC_PRIORITY_LEVEL8", //$NON-NLS-1$
			"_09_BSC_PRIORITY_LEVEL9", //$NON-NLS-1$
			"_0A_BSC_PRIORITY_LEVEL10", //$NON-NLS-1$
			"_0B_BSC_PRIORITY_LEVEL11", //$NON-NLS-1$
			"_0C_BSC_PRIORITY_LEVEL12", //$NON-NLS-1$
			"_0D_BSC_PRIORITY_LEVEL13", //$NON-NLS-1$
			"_0E_BSC_PRIORITY_LEVEL14", //$NON-NLS-1$
			"_0F_BSC_PRIORITY_LEVEL15" };			//$NON-NLS-1$
	
    /**
     * Macro values written to the LevelTgiab36 tag. The index is the numeric level parsed from the
     * PrioAB36 selection in setInterruptPriorityTags, so valid indices are 0 to 15; for example,
     * level 10 gives "_0A_MTR_PRIORITY_LEVEL10".
     */
    protected String[] tagMotorIntValues = { "_00_MTR_PRIORITY_LEVEL0", //$NON-NLS-1$
												"_01_MTR_PRIORITY_LEVEL1",//$NON-NLS-1$
												"_02_MTR_PRIORITY_LEVEL2",//$NON-NLS-1$
												"_03_MTR_PRIORITY_LEVEL3",//$NON-NLS-1$
												"_04_MTR_PRIORITY_LEVEL4",//$NON-NLS-1$
												"_05_MTR_PRIORITY_LEVEL5",//$NON-NLS-1$
												"_06_MTR_PRIORITY_LEVEL6",//$NON-NLS-1$
												"_07_MTR_PRIORITY_LEVEL7",//$NON-NLS-1$
												"_08_MTR_PRIORITY_LEVEL8",//$NON-NLS-1$
												"_09_MTR_PRIORITY_LEVEL9",//$NON-NLS-1$
												"_0A_MTR_PRIORITY_LEVEL10",//$NON-NLS-1$
												"_0B_MTR_PRIORITY_LEVEL11", //$NON-NLS-1$
												"_0C_MTR_PRIORITY_LEVEL12", //$NON-NLS-1$
												"_0D_MTR_PRIORITY_LEVEL13",//$NON-NLS-1$
												"_0E_MTR_PRIORITY_LEVEL14",//$NON-NLS-1$
												"_0F_MTR_PRIORITY_LEVEL15" };  //$NON-NLS-1$
    
	/**
	 * Option ids masked for FilterItemStmSlow: the 15 U/V/W phase pin, output-level and channel
	 * options. This leaves the A/B options that setStmSlowTimerOutputTag and setDutyRegisterTags
	 * read for this type.
	 */
	protected static final String[] optUnusedStmSlow = {				
		"Up",						//$NON-NLS-1$
		"Un",						//$NON-NLS-1$
		"Vp",						//$NON-NLS-1$
		"Vn",						//$NON-NLS-1$
		"Wp",						//$NON-NLS-1$
		"Wn",						//$NON-NLS-1$
		"UpOutput",						//$NON-NLS-1$
		"UnOutput",						//$NON-NLS-1$
		"VpOutput",						//$NON-NLS-1$
		"VnOutput",						//$NON-NLS-1$
		"WpOutput",						//$NON-NLS-1$
		"WnOutput",						//$NON-NLS-1$
		"optUPhaseChan",						//$NON-NLS-1$
		"optVPhaseChan",						//$NON-NLS-1$
		"optWPhaseChan" };						//$NON-NLS-1$
	
	/**
	 * Option ids masked for FilterItemStmFast: the 25 U/V/W options plus every Am/Bm pin,
	 * output-level and channel option. Only the Ap/Bp options read by setStmFastTimerOutputTag
	 * stay visible.
	 */
	protected static final String[] optUnusedStmFastMtuOutput = {				
		"Up",						//$NON-NLS-1$
		"Un",						//$NON-NLS-1$
		"Vp",						//$NON-NLS-1$
		"Vn",						//$NON-NLS-1$
		"Wp",						//$NON-NLS-1$
		"Wn",						//$NON-NLS-1$
		"UpOutput",						//$NON-NLS-1$
		"UnOutput",						//$NON-NLS-1$
		"VpOutput",						//$NON-NLS-1$
		"VnOutput",						//$NON-NLS-1$
		"WpOutput",						//$NON-NLS-1$
		"WnOutput",						//$NON-NLS-1$
		"Amh", //$NON-NLS-1$
		"Aml", //$NON-NLS-1$
		"Bmh", //$NON-NLS-1$
		"Bml", //$NON-NLS-1$
		"AmhOutput",						//$NON-NLS-1$
		"AmlOutput",						//$NON-NLS-1$
		"BmhOutput",						//$NON-NLS-1$
		"BmlOutput",						//$NON-NLS-1$
		"optUPhaseChan",						//$NON-NLS-1$
		"optVPhaseChan",						//$NON-NLS-1$
		"optWPhaseChan",						//$NON-NLS-1$
		"optAmPhaseChan",						//$NON-NLS-1$
		"optBmPhaseChan" };						//$NON-NLS-1$
	
	/**
	 * Option ids masked for FilterItemBldc3ph: the 20 A/B phase pin, output-level and channel
	 * options. This leaves the U/V/W options read by setBLDCTimerOutputTag.
	 */
	protected static final String[] optUnusedBldc = {				
		"Aph",
		"Apl",
		"Amh",
		"Aml",
		"Bph",
		"Bpl",
		"Bmh",
		"Bml",
		"AphOutput",
		"AplOutput",
		"AmhOutput",
		"AmlOutput",
		"BphOutput",
		"BplOutput",
		"BmhOutput",
		"BmlOutput",
		"optApPhaseChan",
		"optAmPhaseChan",
		"optBpPhaseChan",
		"optBmPhaseChan" };
	
    /**
     * Substitutes this channel into each option. "#n" in the id and name becomes chanNo, and "#m"
     * in the name becomes chanNo plus one as a decimal number. For chanNo "3", "#m" becomes "4";
     * for "0123", Integer.valueOf gives 123, so "#m" becomes "124". chanNo must already be set and
     * numeric here, which is why initializeOptions assigns it before calling the superclass.
     */
    @Override
    protected void initializeOption(Option option) {
        option.setId(option.getId().replace("#n", chanNo)); //$NON-NLS-1$
        option.setName(option.getName().replace("#n", chanNo)); //$NON-NLS-1$
        // Runs after the "#n" replacement on the name, so a name holding both placeholders gets
        // both values.
        option.setName(option.getName().replace("#m", String.valueOf(Integer.valueOf(chanNo)+1))); //$NON-NLS-1$
    }

    /**
     * Replaces every occurrence of the Level1 channel placeholder sequence in text with this
     * allocatable's Level1 channel value. Text without the placeholder is returned unchanged.
     */
    protected String parseChannel(String text) {
        return text.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }
    
    /**
     * Fixed id of the settings definition used for this ip1 variant.
     */
    protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip1"; //$NON-NLS-1$
	}

	/**
	 * Fixed id of the binding definition used for this ip1 variant.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip1"; //$NON-NLS-1$
	}

	/**
	 * getName, getType and getId all return the same fixed string "Timer Setting".
	 */
	public String getName() {
		return "Timer Setting"; //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "Timer Setting"; //$NON-NLS-1$
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		// The composite receives this instance, so the UI works on the same options and state that
		// the tag setters read.
		return new MOTORMotorCompositeSource(this);
	}

	public String getId() {
		return "Timer Setting"; //$NON-NLS-1$
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The superclass runs first. The lookups below then cache the pin count, the unit number
		// and the device id for later decisions in initializeTags and set120DegreeAPITags.
		super.initialize(parent, allocator);
		pinCount = Utils.getPinCountInformation(allocator);
		unitNo = getChannel(ChannelLevel.Level0);
		// The device id is read from the project once here. Later device checks use this cached
		// copy rather than asking the project again.
		deviceId = Utils.getDeviceId(getProject());
	}

	/**
	 * Filters pin bindings by MTU pair. Unless the motor type is FilterItemStmSlow, a channel that
	 * belongs to one pair skips the output pins of the other pair by returning before
	 * super.initializePin, so those bindings are never initialized for this allocatable.
	 * FilterItemStmSlow keeps all pins because setStmSlowTimerOutputTag writes both the MTU3/4 and
	 * the MTU6/7 tag groups.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		if (!motorType.equals("FilterItemStmSlow")) { //$NON-NLS-1$
			// Channels "6" and "4" are routed to the MTU6/7 tag writer elsewhere in this class, so
			// the MTU3/MTU4 output pins listed next are left out.
			if ("6".equals(chanNo) || "4".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
				if ("MTIOC3B".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC3D".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC4A".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC4B".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC4C".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC4D".equals(binding.getId())) {  //$NON-NLS-1$
					
					return;
				}
			} else if ("3".equals(chanNo) || "0".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
				if ("MTIOC6B".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC6D".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC7A".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC7B".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC7C".equals(binding.getId()) //$NON-NLS-1$
						|| "MTIOC7D".equals(binding.getId())) {  //$NON-NLS-1$
					
					return;
				}
			}
		}
		super.initializePin(pinSource, binding);
	}

	/**
	 * For channel "6" only, rewrites interrupt binding names and function ids so that digits 3 and
	 * 4 become 6 and 7 before the superclass registers the binding. Other channels pass bindings
	 * through unchanged.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String id = binding.getId();
		// For Tgi bindings, every "3" becomes "6" and then every "4" becomes "7" across the whole
		// string, not just one digit position; for example, "X3_4" becomes "X6_7". The order does
		// not matter, because neither replacement produces the other's source digit.
		if("6".equals(chanNo) && (id.contains("Tgi"))) { //$NON-NLS-1$ //$NON-NLS-2$
			binding.setName(binding.getName().replaceAll("3", "6")); //$NON-NLS-1$ //$NON-NLS-2$
			binding.setName(binding.getName().replaceAll("4", "7")); //$NON-NLS-1$ //$NON-NLS-2$
			binding.setFunctionId(binding.getFunctionId().replaceAll("3", "6")); //$NON-NLS-1$ //$NON-NLS-2$
			binding.setFunctionId(binding.getFunctionId().replaceAll("4", "7")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Tciv bindings get only the "4" to "7" rewrite. An id containing both "Tgi" and "Tciv"
		// would get both rewrites, and the "4" step would then already have been done.
		if("6".equals(chanNo) && (id.contains("Tciv"))) { //$NON-NLS-1$ //$NON-NLS-2$
			binding.setName(binding.getName().replaceAll("4", "7")); //$NON-NLS-1$ //$NON-NLS-2$
			binding.setFunctionId(binding.getFunctionId().replaceAll("4", "7")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		super.initializeInt(interruptSource, binding);
	}

	/**
	 * Builds the option source, records the selected motor type from the filter, and masks the
	 * options that type does not use.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Assigned before super.initializeOptions, so option set-up callbacks such as
		// initializeOption can already substitute the channel.
		chanNo = this.getChannel(ChannelLevel.Level0);
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		// The context filter must be a MOTORFilter, or the cast throws ClassCastException.
		// motorType takes the selection id of the option whose id is MotorType. If several options
		// share that id the last one wins, and if none does, motorType keeps its previous value.
		MOTORFilter filter = (MOTORFilter)(getAllocator().getContext().getFilter());
		for(FilterOption opt : filter.getOptions()) {
			if(opt.getId().equals("MotorType")){ //$NON-NLS-1$
				motorType = opt.getSelection().getId();
			}
		}
    	
		// Masking must follow the loop because it branches on the freshly read motorType.
		maskUnusedOptions(optionSource);
		
		return optionSource;
	}

	/**
	 * Fills PrioAB36 with 16 enabled static items, each taking its id from VALS_INTERRUPTLEVELS
	 * and its name from nameInterruptLevels at the same index. Nothing happens when the option
	 * source has no PrioAB36 option.
	 */
	protected void addInterruptPriorityOptions(AllocatableOptionSource optionSource) {
		Option opt = optionSource.getOption("PrioAB36"); //$NON-NLS-1$
		if (opt != null) {
			for (int i = 0; i < MOTORMotorIP1.VALS_INTERRUPTLEVELS.length; i++) {
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				
				value.setId(MOTORMotorIP1.VALS_INTERRUPTLEVELS[i]);
				value.setName(MOTORMotorIP1.nameInterruptLevels[i]);
				opt.addValue(value);
			}
		}
	}
	
	/**
	 * Masks the options listed for the current motor type, skipping ids the option source does not
	 * contain. A motorType other than the three known ids, including the initial "", masks
	 * nothing.
	 */
	protected void maskUnusedOptions(AllocatableOptionSource optionSource) {
		if(motorType.equals("FilterItemBldc3ph")) { //$NON-NLS-1$
			for (int j = 0; j < MOTORMotorIP1.optUnusedBldc.length; j++) {
				Option opt = optionSource.getOption(MOTORMotorIP1.optUnusedBldc[j]);
				if (opt != null) {
					opt.setMasked(true);
				}
			}
		} else if (motorType.equals("FilterItemStmFast")) { //$NON-NLS-1$
			for (int j = 0; j < MOTORMotorIP1.optUnusedStmFastMtuOutput.length; j++) {
				Option opt = optionSource.getOption(MOTORMotorIP1.optUnusedStmFastMtuOutput[j]);
				if (opt != null) {
					opt.setMasked(true);
				}
			}
		} else if (motorType.equals("FilterItemStmSlow")) { //$NON-NLS-1$
			for (int j = 0; j < MOTORMotorIP1.optUnusedStmSlow.length; j++) {
				Option opt = optionSource.getOption(MOTORMotorIP1.optUnusedStmSlow[j]);
				if (opt != null) {
					opt.setMasked(true);
				}
			}
		}
	}
	
	/**
	 * Adds the superclass tags and the crest interrupt function-name tag. For FilterItemBldc3ph on
	 * a matching device it also adds the 18 120-degree API tags. The method reads motorType and
	 * deviceId, so the API tags appear only if initialize and initializeOptions have already
	 * stored matching values.
	 */
	@Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
        addTimerTags(tagSource);
        
        if(motorType.equals("FilterItemBldc3ph")) { //$NON-NLS-1$
	        // Uses contains, not equals, so a device id holding one of the four prefixes anywhere
	        // matches. set120DegreeAPITags repeats the same test; keep the two in step so the tags
	        // filled there are exactly the ones created here.
	        if (deviceId.contains("R5F513T") || deviceId.contains("R5F523T") //$NON-NLS-1$ //$NON-NLS-2$
	        		|| deviceId.contains("R5F524T") || deviceId.contains("R5F524U")) { //$NON-NLS-1$ //$NON-NLS-2$
		        		create120DegreeAPITags(tagSource);
		    }
        }
        
        return tagSource;
    }

	/**
	 * Add dynamic tags for interrupts functions.
	 *
	 * @param tagSource - The target tag list
	 */
    protected void addTimerTags(AllocatableTagSource tagSource) {
    	// -------------------------------------------------
		// Interrupt Function names.
		// -------------------------------------------------
    	addIntFuncNameTags(tagSource);
    	
	}
    
    /**
     * Adds tag tagFuncNameCre, disabled, with the placeholder value "valCreFunction" and an
     * always-true condition. setInterruptFunctionNameTag later finds it by this id, puts in the
     * user's function name and enables it. A null tagSource adds nothing.
     */
    protected void addIntFuncNameTags(AllocatableTagSource tagSource) {
    
    	if (tagSource != null) {
		
    		final TagBinding creIntTag = new TagBinding();
	        creIntTag.setId("tagFuncNameCre"); //$NON-NLS-1$
	        creIntTag.setKey("tagFuncNameCre"); //$NON-NLS-1$
	        creIntTag.setEnable(false);
	        creIntTag.setCondition(new TrueCondition());
	        
	        final String creIntValue = "valCreFunction"; //$NON-NLS-1$
	        
	        creIntTag.setValue(creIntValue);
	        tagSource.addBinding(creIntTag);

    	}
    }

    /**
     * Adds PMR, PODR and ENABLE tags for the six U/V/W positive and negative outputs, each with an
     * empty value and an always-true condition. setValue120DegreeAPITags looks them up by these
     * exact ids. The parameter is the tag source, despite its name.
     */
    protected void create120DegreeAPITags(AllocatableTagSource tagBinding) {
    	tagBinding.addBinding(Constants.createTag("UP_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("UN_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VP_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VN_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WP_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WN_PMR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	tagBinding.addBinding(Constants.createTag("UP_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("UN_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VP_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VN_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WP_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WN_PODR", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	tagBinding.addBinding(Constants.createTag("UP_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("UN_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VP_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("VN_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WP_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    	tagBinding.addBinding(Constants.createTag("WN_ENABLE", "", new TrueCondition())); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
	/**
	 * Refreshes all timer tags from the current options. It fills the interrupt function-name,
	 * priority and skip tags, then the duty register tags, then the output tags for the motor
	 * type. Both adapters are used without null checks, so they must be available. If motorType
	 * matches none of the three ids, the output tags are left as they were.
	 */
	public void setTimerTags() {
		final IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		
		setInterruptFunctionTags();
		setInterruptPriorityTags();
		setInterruptSkippingTags();
		
		// The duty register step reads only options and its own duty tags, so its order relative
		// to the output tag writers does not change the result.
		setDutyRegisterTags (tags, optionSource);
		if (motorType != null) {
			if (motorType.contentEquals("FilterItemBldc3ph")) { //$NON-NLS-1$
				setBLDCTimerOutputTag(tags, optionSource);
			} else if (motorType.contentEquals("FilterItemStmSlow")) { //$NON-NLS-1$
				setStmSlowTimerOutputTag(tags, optionSource);
			} else if (motorType.contentEquals("FilterItemStmFast")) { //$NON-NLS-1$
				setStmFastTimerOutputTag(tags, optionSource);
			}
		}
	}		

	/**
	 * Fills the 120-degree API tags, but only under the same motor type and device test that
	 * initializeTags used to create them. The ENABLE tags copy the state of the Use_MTIOC pin-use
	 * tags, so call this after setTimerTags has written those.
	 */
	public void set120DegreeAPITags() {
		if(motorType.equals("FilterItemBldc3ph")) { //$NON-NLS-1$
			if (deviceId.contains("R5F513T") || deviceId.contains("R5F523T") //$NON-NLS-1$ //$NON-NLS-2$
					|| deviceId.contains("R5F524T") || deviceId.contains("R5F524U")) { //$NON-NLS-1$ //$NON-NLS-2$
					setValue120DegreeAPITags();
			}
		}
	}
	
    /**
     * Resolves the positive and negative pins of each U/V/W channel, writes PORT register bit
     * expressions into the PMR and PODR tags, and mirrors the pin-use tags into the ENABLE tags.
     * The API option and the 18 tags must exist, because none of them is null-checked.
     */
    protected void setValue120DegreeAPITags() {        
    	final IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
    	final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		ISMCProject project = this.getProject();
    	
		final IOption optUPhaseChan = optionSource.getOption("optUPhaseChan"); //$NON-NLS-1$
		final IOption optVPhaseChan = optionSource.getOption("optVPhaseChan"); //$NON-NLS-1$
		final IOption optWPhaseChan = optionSource.getOption("optWPhaseChan"); //$NON-NLS-1$
		
		final IOption use120DegreeAPI = optionSource.getOption("Use120DegreeAPI"); //$NON-NLS-1$
    	
		// When the API is set to "Unuse", every API tag keeps whatever value and enable state it
		// had before.
		if (use120DegreeAPI.getSelection().getId().equals("Unuse")){ //$NON-NLS-1$
			return;
		}
		
    	// Get the pins for U Phase, V Phase and W Phase
		String[] pinUphase = getPins(optUPhaseChan, project);
		String[] pinVphase = getPins(optVPhaseChan, project);
		String[] pinWphase = getPins(optWPhaseChan, project);

		// Each array is ordered positive then negative, lining up index for index with the getPins
		// output consumed by setPhaseTags.
		TagBinding[] tagUPhasePMR = new TagBinding[2];
		tagUPhasePMR[0] = (TagBinding) tags.getTag("UP_PMR"); //$NON-NLS-1$
		tagUPhasePMR[1] = (TagBinding) tags.getTag("UN_PMR"); //$NON-NLS-1$
		
		TagBinding[] tagVPhasePMR = new TagBinding[2];
		tagVPhasePMR[0] = (TagBinding) tags.getTag("VP_PMR"); //$NON-NLS-1$
		tagVPhasePMR[1] = (TagBinding) tags.getTag("VN_PMR"); //$NON-NLS-1$
		
		TagBinding[] tagWPhasePMR = new TagBinding[2];
		tagWPhasePMR[0] = (TagBinding) tags.getTag("WP_PMR"); //$NON-NLS-1$
		tagWPhasePMR[1] = (TagBinding) tags.getTag("WN_PMR"); //$NON-NLS-1$
		
		TagBinding[] tagUPhasePODR = new TagBinding[2];
		tagUPhasePODR[0] = (TagBinding) tags.getTag("UP_PODR"); //$NON-NLS-1$
		tagUPhasePODR[1] = (TagBinding) tags.getTag("UN_PODR"); //$NON-NLS-1$
		
		TagBinding[] tagVPhasePODR = new TagBinding[2];
		tagVPhasePODR[0] = (TagBinding) tags.getTag("VP_PODR"); //$NON-NLS-1$
		tagVPhasePODR[1] = (TagBinding) tags.getTag("VN_PODR"); //$NON-NLS-1$
		
		TagBinding[] tagWPhasePODR = new TagBinding[2];
		tagWPhasePODR[0] = (TagBinding) tags.getTag("WP_PODR"); //$NON-NLS-1$
		tagWPhasePODR[1] = (TagBinding) tags.getTag("WN_PODR"); //$NON-NLS-1$
		
		final TagBinding tagUpEnable = (TagBinding) tags.getTag("UP_ENABLE"); //$NON-NLS-1$
		final TagBinding tagUnEnable = (TagBinding) tags.getTag("UN_ENABLE"); //$NON-NLS-1$
		final TagBinding tagVpEnable = (TagBinding) tags.getTag("VP_ENABLE"); //$NON-NLS-1$
		final TagBinding tagVnEnable = (TagBinding) tags.getTag("VN_ENABLE"); //$NON-NLS-1$
		final TagBinding tagWpEnable = (TagBinding) tags.getTag("WP_ENABLE"); //$NON-NLS-1$
		final TagBinding tagWnEnable = (TagBinding) tags.getTag("WN_ENABLE"); //$NON-NLS-1$
		
		// For example, a U pin named "P71" becomes "PORT7.PMR.BIT.B1" in UP_PMR and
		// "PORT7.PODR.BIT.B1" in UP_PODR. An empty pin disables both tags for that side.
		setPhaseTags(createPinTags(pinUphase, "PMR"), tagUPhasePMR); //$NON-NLS-1$
		setPhaseTags(createPinTags(pinVphase, "PMR"), tagVPhasePMR); //$NON-NLS-1$
		setPhaseTags(createPinTags(pinWphase, "PMR"), tagWPhasePMR); //$NON-NLS-1$
		setPhaseTags(createPinTags(pinUphase, "PODR"), tagUPhasePODR); //$NON-NLS-1$
		setPhaseTags(createPinTags(pinVphase, "PODR"), tagVPhasePODR); //$NON-NLS-1$
		setPhaseTags(createPinTags(pinWphase, "PODR"), tagWPhasePODR); //$NON-NLS-1$
		
		// "pinP" selects the first pin of the pair (A or B) and "pinN" the second (C or D),
		// matching the order used by getPins.
		setOutputTags(tagUpEnable, optUPhaseChan, "pinP", tags); //$NON-NLS-1$
		setOutputTags(tagUnEnable, optUPhaseChan, "pinN", tags); //$NON-NLS-1$
		setOutputTags(tagVpEnable, optVPhaseChan, "pinP", tags); //$NON-NLS-1$
		setOutputTags(tagVnEnable, optVPhaseChan, "pinN", tags); //$NON-NLS-1$
		setOutputTags(tagWpEnable, optWPhaseChan, "pinP", tags); //$NON-NLS-1$
		setOutputTags(tagWnEnable, optWPhaseChan, "pinN", tags); //$NON-NLS-1$
    }
    
    /**
     * Pairs pinPhase[i] with tagPhase[i]. A null or empty entry disables the tag; anything else
     * enables it and sets that text as its value. tagPhase must have at least pinPhase.length
     * non-null entries.
     */
    private void setPhaseTags(String[] pinPhase, TagBinding[] tagPhase) {
    	for(int i = 0; i < pinPhase.length; i++) {
	    	if(pinPhase[i] == null || pinPhase[i].equals("")) { //$NON-NLS-1$
	    		tagPhase[i].setEnable(false);
	    	} else {
				tagPhase[i].setEnable(true);
				tagPhase[i].setValue(pinPhase[i]);
			}
    	}
    }
    
    /**
     * Turns each pin name into a register bit expression. The first character is dropped, the
     * characters up to the last form the port id, and the last character is the bit number. For
     * "PB2" and "PODR", the port is "B", the bit is "2", and the result is "PORTB.PODR.BIT.B2".
     * Null or empty names give "". A one-character name makes substring throw.
     */
    private String[] createPinTags(String[] portPin, String register) {
    	String[] result = new String[portPin.length];
    	for(int i = 0; i < portPin.length; i++) {
    		if(portPin[i] == null || portPin[i].equals("")) { //$NON-NLS-1$
    			result[i] = ""; //$NON-NLS-1$
	    	} else {
	    		String portId = portPin[i].substring(1, portPin[i].length() - 1);
	    		String pinId = portPin[i].substring(portPin[i].length() - 1);
	    		result[i] = "PORT" + portId + "." + register + ".BIT.B" + pinId;  //$NON-NLS-1$ //$NON-NLS-2$
			}
    	}
    	
    	return result;
    }
    
    /**
     * Returns the allocated pin names for the two MTIOC signals of the MTU pair selected in the
     * channel option; for example, "MTU4 A-C" gives the pins of MTIOC4A and MTIOC4C. It switches
     * on getSelection().getName(), whereas the timer tag writers compare getSelection().getId().
     */
    private String[] getPins(IOption optPhaseChan, ISMCProject project) {
    	final String[] pins = new String[2];
    	// A disabled channel option yields two empty strings, which setPhaseTags then turns into
    	// disabled tags.
    	if (!optPhaseChan.getEnabled()) {
			pins[0] = ""; //$NON-NLS-1$
			pins[1] = ""; //$NON-NLS-1$
			return pins;
		}
		String chanSelect = optPhaseChan.getSelection().getName();
		switch (chanSelect) {
		case "MTU3 B-D": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC3B", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC3D", project);
			break;
		case "MTU4 A-C": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC4A", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC4C", project); 			
			break;
		case "MTU4 B-D": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC4B", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC4D", project);
			break;
		case "MTU6 B-D": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC6B", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC6D", project);
			break;
		case "MTU7 A-C": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC7A", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC7C", project);
			break;
		case "MTU7 B-D": //$NON-NLS-1$
			pins[0] = Utils.getAllocatedPinNum("MTIOC7B", project);
			pins[1] = Utils.getAllocatedPinNum("MTIOC7D", project);
			break;
		// Any selection other than the six MTU pairs, a GPT channel for example, also yields two
		// empty strings.
		default: 
			pins[0] = ""; //$NON-NLS-1$
			pins[1] = ""; //$NON-NLS-1$
			break;
		}
		return pins;
    }
    
    /**
     * Copies the value and the effective state of the matching Use_MTIOC pin-use tag into the
     * ENABLE tag. When no pin-use tag is found, the ENABLE tag is disabled and its value is left
     * as it was.
     */
    private void setOutputTags(TagBinding tagPhaseEnable, IOption optPhaseChan,
			String pinPhase, IAllocatableTagSource tags) {
		TagBinding pinTag = getPinUseTags(optPhaseChan, pinPhase, tags);
		if (pinTag != null) {
			tagPhaseEnable.setValue(pinTag.getValue());
			tagPhaseEnable.setEnable(pinTag.getEffective());
		} else {
			tagPhaseEnable.setEnable(false);
		}
	}
    
    /**
     * Picks the Use_MTIOC tag for the selected pair and side: "pinP" gives the first signal (A or
     * B), and any other string gives the second (C or D). It returns null when the option is
     * disabled or the selection is not one of the six MTU pairs; otherwise getTag's result is
     * returned as it is.
     */
    private TagBinding getPinUseTags(IOption optPhaseChan, String pinPhase, IAllocatableTagSource tags) {
    	if (!optPhaseChan.getEnabled()) {
			return null;
		}
		String chanSelect = optPhaseChan.getSelection().getName();
		TagBinding tagBinding = null;
		switch (chanSelect) {
		case "MTU3 B-D": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC3B") : (TagBinding) tags.getTag("Use_MTIOC3D"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		case "MTU4 A-C": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC4A") : (TagBinding) tags.getTag("Use_MTIOC4C"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		case "MTU4 B-D": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC4B") : (TagBinding) tags.getTag("Use_MTIOC4D"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		case "MTU6 B-D": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC6B") : (TagBinding) tags.getTag("Use_MTIOC6D"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		case "MTU7 A-C": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC7A") : (TagBinding) tags.getTag("Use_MTIOC7C"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		case "MTU7 B-D": //$NON-NLS-1$
			tagBinding = pinPhase.equals("pinP") ? (TagBinding) tags.getTag("Use_MTIOC7B") : (TagBinding) tags.getTag("Use_MTIOC7D"); //$NON-NLS-1$ //$NON-NLS-2$
			return tagBinding;
		default: 
			break;
		}
		return null;
    }
	
	/**
	 * Builds the two lookups the channel tag writers need. The first maps each U/V/W channel
	 * option to its two pin options, positive first. The second maps each pin option to its
	 * output-level option. It then dispatches on chanNo: "3" or "0" goes to the MTU3/4 writer, "6"
	 * or "4" to the MTU6/7 writer, and "0123" to the GPT writer. Any other chanNo writes no output
	 * tags.
	 */
	protected void setBLDCTimerOutputTag(IAllocatableTagSource tags, IAllocatableOptionSource options) {		
		Map<IOption, List<IOption>> bldcMap = new HashMap<>();
		Map<IOption, IOption> bldcTOCR2Map = new HashMap<>();
		
		List<IOption> listUPhase = new ArrayList<>();
		listUPhase.add(options.getOption("Up")); //$NON-NLS-1$
		listUPhase.add(options.getOption("Un")); //$NON-NLS-1$
		bldcMap.put(options.getOption("optUPhaseChan"), listUPhase); //$NON-NLS-1$
		
		List<IOption> listVPhase = new ArrayList<>();
		listVPhase.add(options.getOption("Vp")); //$NON-NLS-1$
		listVPhase.add(options.getOption("Vn")); //$NON-NLS-1$
		bldcMap.put(options.getOption("optVPhaseChan"), listVPhase); //$NON-NLS-1$
		
		List<IOption> listWPhase = new ArrayList<>();
		listWPhase.add(options.getOption("Wp")); //$NON-NLS-1$
		listWPhase.add(options.getOption("Wn")); //$NON-NLS-1$
		bldcMap.put(options.getOption("optWPhaseChan"), listWPhase); //$NON-NLS-1$
		
		// The keys are the same option objects placed in the lists above. setTimerControlTag finds
		// an output-level option by matching its pin option against these keys with equals.
		bldcTOCR2Map.put(options.getOption("Up"), options.getOption("UpOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		bldcTOCR2Map.put(options.getOption("Un"), options.getOption("UnOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		bldcTOCR2Map.put(options.getOption("Vp"), options.getOption("VpOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		bldcTOCR2Map.put(options.getOption("Vn"), options.getOption("VnOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		bldcTOCR2Map.put(options.getOption("Wp"), options.getOption("WpOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		bldcTOCR2Map.put(options.getOption("Wn"), options.getOption("WnOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (chanNo.equals("3") || chanNo.equals("0")) { //$NON-NLS-1$ //$NON-NLS-2$
			setTimerChan3Tag (tags, bldcMap, bldcTOCR2Map);
		} else if (chanNo.equals("6") || chanNo.equals("4")) { //$NON-NLS-1$ //$NON-NLS-2$
			setTimerChan6Tag (tags, bldcMap, bldcTOCR2Map);
		} else if (chanNo.equals("0123")) { //$NON-NLS-1$
			setTimerChanDynamicTag(tags, bldcMap, bldcTOCR2Map);
		}
	}
	
	/**
	 * Same pattern as setBLDCTimerOutputTag, but with only the Ap and Bp channels (Aph/Apl and
	 * Bph/Bpl). The Am and Bm options are masked for this motor type.
	 */
	protected void setStmFastTimerOutputTag(IAllocatableTagSource tags, IAllocatableOptionSource options) {
		Map<IOption, List<IOption>> stmFastMap = new HashMap<>();
		Map<IOption, IOption> stmFastTOCR2Map = new HashMap<>();
		List<IOption> listApPhase = new ArrayList<>();
		
		listApPhase.add(options.getOption("Aph")); //$NON-NLS-1$
		listApPhase.add(options.getOption("Apl")); //$NON-NLS-1$
		stmFastMap.put(options.getOption("optApPhaseChan"), listApPhase); //$NON-NLS-1$
		
		List<IOption> listBpPhase = new ArrayList<>();
		listBpPhase.add(options.getOption("Bph")); //$NON-NLS-1$
		listBpPhase.add(options.getOption("Bpl")); //$NON-NLS-1$
		stmFastMap.put(options.getOption("optBpPhaseChan"), listBpPhase); //$NON-NLS-1$
		
		stmFastTOCR2Map.put(options.getOption("Aph"), options.getOption("AphOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmFastTOCR2Map.put(options.getOption("Apl"), options.getOption("AplOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmFastTOCR2Map.put(options.getOption("Bph"), options.getOption("BphOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmFastTOCR2Map.put(options.getOption("Bpl"), options.getOption("BplOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (chanNo.equals("3") || chanNo.equals("0")) { //$NON-NLS-1$ //$NON-NLS-2$
			setTimerChan3Tag (tags, stmFastMap, stmFastTOCR2Map);
		} else if (chanNo.equals("6") || chanNo.equals("4")) { //$NON-NLS-1$ //$NON-NLS-2$
			setTimerChan6Tag (tags, stmFastMap, stmFastTOCR2Map);
		} else if (chanNo.equals("0123")) { //$NON-NLS-1$
			setTimerChanDynamicTag(tags, stmFastMap, stmFastTOCR2Map);
		}
	}
	
	/**
	 * Uses all four A/B channel pairs with their output-level options. Unlike the other two motor
	 * types, any chanNo other than "0123" runs both MTU writers, so selections on MTU3/4 and on
	 * MTU6/7 are both honoured.
	 */
	protected void setStmSlowTimerOutputTag(IAllocatableTagSource tags, IAllocatableOptionSource options) {
		Map<IOption, List<IOption>> stmSlowMap = new HashMap<>();
		Map<IOption, IOption> stmSlowTOCR2Map = new HashMap<>();
				
		List<IOption> listApPhase = new ArrayList<>();
		listApPhase.add(options.getOption("Aph")); //$NON-NLS-1$
		listApPhase.add(options.getOption("Apl")); //$NON-NLS-1$
		stmSlowMap.put(options.getOption("optApPhaseChan"), listApPhase); //$NON-NLS-1$
		
		List<IOption> listBpPhase = new ArrayList<>();
		listBpPhase.add(options.getOption("Bph")); //$NON-NLS-1$
		listBpPhase.add(options.getOption("Bpl")); //$NON-NLS-1$
		stmSlowMap.put(options.getOption("optBpPhaseChan"), listBpPhase); //$NON-NLS-1$
		
		List<IOption> listAmPhase = new ArrayList<>();
		listAmPhase.add(options.getOption("Amh")); //$NON-NLS-1$
		listAmPhase.add(options.getOption("Aml")); //$NON-NLS-1$
		stmSlowMap.put(options.getOption("optAmPhaseChan"), listAmPhase); //$NON-NLS-1$
		
		List<IOption> listBmPhase = new ArrayList<>();
		listBmPhase.add(options.getOption("Bmh")); //$NON-NLS-1$
		listBmPhase.add(options.getOption("Bml")); //$NON-NLS-1$
		stmSlowMap.put(options.getOption("optBmPhaseChan"), listBmPhase); //$NON-NLS-1$
				
		stmSlowTOCR2Map.put(options.getOption("Aph"), options.getOption("AphOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Apl"), options.getOption("AplOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Bph"), options.getOption("BphOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Bpl"), options.getOption("BplOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Amh"), options.getOption("AmhOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Aml"), options.getOption("AmlOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Bmh"), options.getOption("BmhOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		stmSlowTOCR2Map.put(options.getOption("Bml"), options.getOption("BmlOutput")); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (chanNo.equals("0123")) { //$NON-NLS-1$
			setTimerChanDynamicTag(tags, stmSlowMap, stmSlowTOCR2Map);
		} else {
			// Each writer resets only its own tag group, so running the MTU6/7 writer second does
			// not undo what the MTU3/4 writer enabled.
			setTimerChan3Tag (tags, stmSlowMap, stmSlowTOCR2Map);
			setTimerChan6Tag (tags, stmSlowMap, stmSlowTOCR2Map);
		}
	}
	
	/**
	 * Writes the MTU3/MTU4 tags. It first disables all 12 pin-use and comment tags and all 12
	 * output-level tags, then re-enables the ones needed by each enabled channel option whose
	 * selection is an MTU3/4 pair and whose pin option is set to "Use". The reset step keeps
	 * deselected pins from leaving stale enabled tags.
	 */
	protected void setTimerChan3Tag (IAllocatableTagSource tags, 
			Map<IOption, List<IOption>> map,
			Map<IOption, IOption> timerControlMap){
		
		// Disable all MTIOC3B MTIOC3D MTIOC4A MTIOC4B MTIOC4C MTIOC4D pin use tags.
		final String[] tagsTOERA = {"Use_MTIOC3B_COMMENT", "Use_MTIOC3B", "Use_MTIOC3D_COMMENT", "Use_MTIOC3D", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_MTIOC4A_COMMENT", "Use_MTIOC4A", "Use_MTIOC4B_COMMENT", "Use_MTIOC4B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_MTIOC4C_COMMENT", "Use_MTIOC4C", "Use_MTIOC4D_COMMENT", "Use_MTIOC4D"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
		for(int i = 0; i < tagsTOERA.length; i++) {
			setTagEnable(tags, tagsTOERA[i], false);
		}
		
		// Disable all output pin tags.
		final String[] tagsTOCRA = {"tag3BOutHActiveHL", "tag3BOutLActiveLH", "tag3DOutHActiveLH", "tag3DOutLActiveHL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"tag4AOutHActiveHL", "tag4AOutLActiveLH", "tag4BOutHActiveHL", "tag4BOutLActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"tag4COutHActiveLH", "tag4COutLActiveHL", "tag4DOutHActiveLH", "tag4DOutLActiveHL"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for(int i = 0; i < tagsTOCRA.length; i++) {
			setTagEnable(tags, tagsTOCRA[i], false);
		}
	
		// HashMap iteration order is unspecified. Entries write different tags unless two channel
		// options select the same pair; in that case both enable the same tags, and the one
		// iterated last sets the comment value.
		for (Map.Entry<IOption, List<IOption>> entry : map.entrySet()) {
			if (entry.getKey().getEnabled()) {
				if (entry.getKey().getSelection().getId().contentEquals("MTU3 B-D")) { //$NON-NLS-1$
					// List entry 0 is the positive or high-side pin and maps to signal B (or A in
					// "MTU4 A-C"), with output levels LActiveLH or HActiveHL. Example: a U channel
					// on "MTU3 B-D" with Up set to "Use" and UpOutput set to "HActiveHL" enables
					// Use_MTIOC3B, sets Use_MTIOC3B_COMMENT to "Up", and enables
					// tag3BOutHActiveHL.
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC3B", "Use_MTIOC3B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag3BOutLActiveLH", "LActiveLH", "tag3BOutHActiveHL", "HActiveHL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					// List entry 1 maps to signal D (or C) with the opposite level pairing,
					// LActiveHL or HActiveLH.
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC3D", "Use_MTIOC3D_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag3DOutLActiveHL", "LActiveHL", "tag3DOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("MTU4 A-C")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC4A", "Use_MTIOC4A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag4AOutLActiveLH", "LActiveLH", "tag4AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC4C", "Use_MTIOC4C_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag4COutLActiveHL", "LActiveHL", "tag4COutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("MTU4 B-D")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC4B", "Use_MTIOC4B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag4BOutLActiveLH", "LActiveLH", "tag4BOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC4D", "Use_MTIOC4D_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag4DOutLActiveHL", "LActiveHL", "tag4DOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				}
			}
		}
	}

	/**
	 * Same reset-then-enable scheme as setTimerChan3Tag, applied to MTU6/MTU7 with the pairs "MTU6
	 * B-D", "MTU7 A-C" and "MTU7 B-D" and their own tag names.
	 */
	protected void setTimerChan6Tag (IAllocatableTagSource tags, 
			Map<IOption, List<IOption>> map,
			Map<IOption, IOption> timerControlMap){
		
		// Disable all MTIOC6B MTIOC6D MTIOC7A MTIOC7B MTIOC7C MTIOC7D pin use tags.
		final String[] tagsTOERB = {"Use_MTIOC6B_COMMENT", "Use_MTIOC6B", "Use_MTIOC6D_COMMENT", "Use_MTIOC6D", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_MTIOC7A_COMMENT", "Use_MTIOC7A", "Use_MTIOC7B_COMMENT", "Use_MTIOC7B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_MTIOC7C_COMMENT", "Use_MTIOC7C", "Use_MTIOC7D_COMMENT", "Use_MTIOC7D"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
		for(int i = 0; i < tagsTOERB.length; i++) {
			setTagEnable(tags, tagsTOERB[i], false);
		}
		
		// Disable all output pin tags.
		final String[] tagsTOCRB = {"tag6BOutHActiveHL", "tag6BOutLActiveLH", "tag6DOutHActiveLH", "tag6DOutLActiveHL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"tag7AOutHActiveHL", "tag7AOutLActiveLH", "tag7BOutHActiveHL", "tag7BOutLActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"tag7COutHActiveLH", "tag7COutLActiveHL", "tag7DOutHActiveLH", "tag7DOutLActiveHL"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for(int i = 0; i < tagsTOCRB.length; i++) {
			setTagEnable(tags, tagsTOCRB[i], false);
		}
	
		// A channel option whose selection is an MTU3/4 pair matches no branch here and is handled
		// only by setTimerChan3Tag.
		for (Map.Entry<IOption, List<IOption>> entry : map.entrySet()) {
			if (entry.getKey().getEnabled()) {
				if (entry.getKey().getSelection().getId().contentEquals("MTU6 B-D")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC6B", "Use_MTIOC6B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag6BOutLActiveLH", "LActiveLH", "tag6BOutHActiveHL", "HActiveHL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC6D", "Use_MTIOC6D_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag6DOutLActiveHL", "LActiveHL", "tag6DOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("MTU7 A-C")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC7A", "Use_MTIOC7A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag7AOutLActiveLH", "LActiveLH", "tag7AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC7C", "Use_MTIOC7C_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag7COutLActiveHL", "LActiveHL", "tag7COutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("MTU7 B-D")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_MTIOC7B", "Use_MTIOC7B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag7BOutLActiveLH", "LActiveLH", "tag7BOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_MTIOC7D", "Use_MTIOC7D_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag7DOutLActiveHL", "LActiveHL", "tag7DOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				}
			}
		}
	}

	/**
	 * Same scheme for GPT channels 0 to 9, selected by ids of the form "GPTn A-B", and used when
	 * chanNo is "0123". It resets 40 pin-use and comment tags and 40 output-level tags, then
	 * re-enables the A signal from list entry 0 and the B signal from list entry 1 of each
	 * selected channel.
	 */
	protected void setTimerChanDynamicTag(IAllocatableTagSource tags,
			Map<IOption, List<IOption>> map,
			Map<IOption, IOption> timerControlMap) {
		// Disable all GTIOC0A - GTIOC9B pin use tags.
		final String[] tagsComment = {"Use_GTIOC0A_COMMENT", "Use_GTIOC0A", "Use_GTIOC0B_COMMENT", "Use_GTIOC0B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC1A_COMMENT", "Use_GTIOC1A", "Use_GTIOC1B_COMMENT", "Use_GTIOC1B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC2A_COMMENT", "Use_GTIOC2A", "Use_GTIOC2B_COMMENT", "Use_GTIOC2B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC3A_COMMENT", "Use_GTIOC3A", "Use_GTIOC3B_COMMENT", "Use_GTIOC3B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC4A_COMMENT", "Use_GTIOC4A", "Use_GTIOC4B_COMMENT", "Use_GTIOC4B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC5A_COMMENT", "Use_GTIOC5A", "Use_GTIOC5B_COMMENT", "Use_GTIOC5B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC6A_COMMENT", "Use_GTIOC6A", "Use_GTIOC6B_COMMENT", "Use_GTIOC6B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC7A_COMMENT", "Use_GTIOC7A", "Use_GTIOC7B_COMMENT", "Use_GTIOC7B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC8A_COMMENT", "Use_GTIOC8A", "Use_GTIOC8B_COMMENT", "Use_GTIOC8B", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Use_GTIOC9A_COMMENT", "Use_GTIOC9A", "Use_GTIOC9B_COMMENT", "Use_GTIOC9B"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				
		for(int i = 0; i < tagsComment.length; i++) {
			setTagEnable(tags, tagsComment[i], false);
		}
		
		// Disable all output pin tags.
		final String[] tagsActiveLevel = {"tag0AOutLActiveLH", "tag0AOutHActiveHL", "tag0BOutLActiveHL", "tag0BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag1AOutLActiveLH", "tag1AOutHActiveHL", "tag1BOutLActiveHL", "tag1BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag2AOutLActiveLH", "tag2AOutHActiveHL", "tag2BOutLActiveHL", "tag2BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag3AOutLActiveLH", "tag3AOutHActiveHL", "tag3BOutLActiveHL", "tag3BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag4AOutLActiveLH", "tag4AOutHActiveHL", "tag4BOutLActiveHL", "tag4BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag5AOutLActiveLH", "tag5AOutHActiveHL", "tag5BOutLActiveHL", "tag5BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag6AOutLActiveLH", "tag6AOutHActiveHL", "tag6BOutLActiveHL", "tag6BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag7AOutLActiveLH", "tag7AOutHActiveHL", "tag7BOutLActiveHL", "tag7BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag8AOutLActiveLH", "tag8AOutHActiveHL", "tag8BOutLActiveHL", "tag8BOutHActiveLH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tag9AOutLActiveLH", "tag9AOutHActiveHL", "tag9BOutLActiveHL", "tag9BOutHActiveLH"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
		for(int i = 0; i < tagsActiveLevel.length; i++) {
			setTagEnable(tags, tagsActiveLevel[i], false);
		}
	
		// Example: a V channel on "GPT2 A-B" with Vn set to "Use" and VnOutput set to "LActiveHL"
		// enables Use_GTIOC2B and tag2BOutLActiveHL, and sets Use_GTIOC2B_COMMENT to "Vn".
		for (Map.Entry<IOption, List<IOption>> entry : map.entrySet()) {
			if (entry.getKey().getEnabled()) {
				if (entry.getKey().getSelection().getId().contentEquals("GPT0 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC0A", "Use_GTIOC0A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag0AOutLActiveLH", "LActiveLH", "tag0AOutHActiveHL", "HActiveHL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC0B", "Use_GTIOC0B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag0BOutLActiveHL", "LActiveHL", "tag0BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT1 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC1A", "Use_GTIOC1A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag1AOutLActiveLH", "LActiveLH", "tag1AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC1B", "Use_GTIOC1B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag1BOutLActiveHL", "LActiveHL", "tag1BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT2 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC2A", "Use_GTIOC2A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag2AOutLActiveLH", "LActiveLH", "tag2AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC2B", "Use_GTIOC2B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag2BOutLActiveHL", "LActiveHL", "tag2BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT3 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC3A", "Use_GTIOC3A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag3AOutLActiveLH", "LActiveLH", "tag3AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC3B", "Use_GTIOC3B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag3BOutLActiveHL", "LActiveHL", "tag3BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT4 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC4A", "Use_GTIOC4A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag4AOutLActiveLH", "LActiveLH", "tag4AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC4B", "Use_GTIOC4B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag4BOutLActiveHL", "LActiveHL", "tag4BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT5 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC5A", "Use_GTIOC5A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag5AOutLActiveLH", "LActiveLH", "tag5AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC5B", "Use_GTIOC5B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag5BOutLActiveHL", "LActiveHL", "tag5BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT6 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC6A", "Use_GTIOC6A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag6AOutLActiveLH", "LActiveLH", "tag6AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC6B", "Use_GTIOC6B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag6BOutLActiveHL", "LActiveHL", "tag6BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT7 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC7A", "Use_GTIOC7A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag7AOutLActiveLH", "LActiveLH", "tag7AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC7B", "Use_GTIOC7B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag7BOutLActiveHL", "LActiveHL", "tag7BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT8 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC8A", "Use_GTIOC8A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag8AOutLActiveLH", "LActiveLH", "tag8AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC8B", "Use_GTIOC8B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag8BOutLActiveHL", "LActiveHL", "tag8BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				} else if (entry.getKey().getSelection().getId().contentEquals("GPT9 A-B")) { //$NON-NLS-1$
					if (entry.getValue().get(0).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(0).getId(), "Use_GTIOC9A", "Use_GTIOC9A_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(0), timerControlMap, "tag9AOutLActiveLH", "LActiveLH", "tag9AOutHActiveHL", "HActiveHL");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					if (entry.getValue().get(1).getSelection().getId().contentEquals("Use")) { //$NON-NLS-1$
						setTimerEnableTag(tags, entry.getValue().get(1).getId(), "Use_GTIOC9B", "Use_GTIOC9B_COMMENT");  //$NON-NLS-1$ //$NON-NLS-2$
						setTimerControlTag(tags, entry.getValue().get(1), timerControlMap, "tag9BOutLActiveHL", "LActiveHL", "tag9BOutHActiveLH", "HActiveLH");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
				}
			}
		}
	}
	
	/**
	 * Sets the interrupt function name tag for the crest interrupt.
	 */
	public void setInterruptFunctionTags() {
		// The enable option, the name option and the tag id must match those used elsewhere; the
		// tag id is the one created in addIntFuncNameTags.
		setInterruptFunctionNameTag("optEnaIntFuncCre", "optFuncNameCre", "tagFuncNameCre"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Sets the interrupt function name.
	 */
	public void setInterruptFunctionNameTag(String strOptionEna, String strOptionName, String strTagName) {
		// When the enable option is active for "Use", the user-entered text of the name option's
		// dynamic item is copied into the tag and the tag is enabled. Otherwise the tag is only
		// disabled and keeps its old value. A missing tag leaves everything unchanged, but a
		// missing enable option throws.
		final IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
	
		if (optionSource.getOption(strOptionEna).isActive("Use")) { //$NON-NLS-1$
			final TagBinding tagFuncName  = (TagBinding) tags.getTag(strTagName);
			
			if (tagFuncName != null) {
				// The name option's selection must be an IDynamicItem, or this cast throws
				// ClassCastException.
				IDynamicItem valFuncName = (IDynamicItem) optionSource.getOption(strOptionName).getSelection();
				
				String strFunc = valFuncName.getInput();
				tagFuncName.setValue(strFunc);
				tagFuncName.setEnable( true );

			}
			
		} else {
			final TagBinding tagFuncName  = (TagBinding) tags.getTag(strTagName);
			if (tagFuncName != null) {
				tagFuncName.setEnable( false );
			}	
		}
	}
	
	/**
	 * Sets LevelTgiab36 from the PrioAB36 selection when the crest interrupt is used, and disables
	 * it otherwise. When the tag does not exist, the method returns before reading any option.
	 */
	public void setInterruptPriorityTags(){
		final IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		
		final TagBinding tagPriority = (TagBinding) tags.getTag("LevelTgiab36");  //$NON-NLS-1$
		if (tagPriority == null)
		{
			return ;
		}
		String strCreIntEna = optionSource.getOption("UseCrestInt").getSelection().getId(); //$NON-NLS-1$
		if(strCreIntEna.equals("Use")) { //$NON-NLS-1$
			String strLevel = optionSource.getOption("PrioAB36").getSelection().getId(); //$NON-NLS-1$
			// Strips "Level" from the selection id; the rest must parse as an integer from 0 to 15
			// to index tagMotorIntValues. For example, "Level3" becomes 3 and gives
			// "_03_MTR_PRIORITY_LEVEL3". A non-numeric remainder throws NumberFormatException, and
			// a number outside the range throws ArrayIndexOutOfBoundsException.
			strLevel = strLevel.replace("Level", ""); //$NON-NLS-1$ //$NON-NLS-2$
			tagPriority.setValue(tagMotorIntValues[Integer.valueOf(strLevel)]);
			tagPriority.setEnable(true);
		}
		else {
			tagPriority.setEnable(false);
		}
	}
	
	/**
	 * Writes the three interrupt skipping tags and always enables all of them. Unlike
	 * setInterruptPriorityTags, none of the tags or options here is null-checked, so all of them
	 * must exist.
	 */
	public void setInterruptSkippingTags(){
		final IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		
		final TagBinding tagIntAdSynch = (TagBinding) tags.getTag("IntSkipAdSynch"); //$NON-NLS-1$
		final TagBinding tagSkipCountA36 = (TagBinding) tags.getTag("IntSkipCountA36"); //$NON-NLS-1$
		final TagBinding tagSkipCountV47 = (TagBinding) tags.getTag("IntSkipCountV47"); //$NON-NLS-1$
		String strCreIntEna = optionSource.getOption("UseCrestInt").getSelection().getId(); //$NON-NLS-1$
		String strAdSkipCount = optionSource.getOption("AdSkip").getSelection().getId(); //$NON-NLS-1$
		String strCreSkipCount = optionSource.getOption("CreIntSkip").getSelection().getId(); //$NON-NLS-1$
		
		// When the crest interrupt is not used, IntSkipCountA36 is forced to the skip-disable
		// macro, whatever CreIntSkip holds.
		if(strCreIntEna.equals("Use")) { //$NON-NLS-1$
			tagSkipCountA36.setValue(strCreSkipCount);
		} else {
			tagSkipCountA36.setValue("_00_MTR_MTU_INT_SKIP_DISABLE");  //$NON-NLS-1$
		}
		tagSkipCountA36.setEnable(true);
		// IntSkipCountV47 always takes the AdSkip selection id, independent of the crest setting.
		tagSkipCountV47.setValue(strAdSkipCount);
		tagSkipCountV47.setEnable(true);
		
		// Any AdSkip value other than the skip-disable macro switches the AD synch tag to its
		// enable macro. For example, AdSkip "_00_MTR_MTU_INT_SKIP_DISABLE" gives IntSkipAdSynch
		// "_0000_MTR_MTU_ADSYNCH_DISABLE".
		if(!strAdSkipCount.equals("_00_MTR_MTU_INT_SKIP_DISABLE")) { //$NON-NLS-1$
			tagIntAdSynch.setValue("_0004_MTR_MTU_ADSYNCH_ITAVE_ENABLE");  //$NON-NLS-1$
		} else {
			tagIntAdSynch.setValue("_0000_MTR_MTU_ADSYNCH_DISABLE");   //$NON-NLS-1$
		}
		
		tagIntAdSynch.setEnable(true);
	}
	
	/***
	 * Set Duty Register tags to their active state and their corresponding  
	 * related macro values (based on pin selection). If no pins are selected
	 * for use then set the tag to deactive state.
	 * @param tags
	 * @param optionSource
	 */
	protected void setDutyRegisterTags(IAllocatableTagSource tags, 
			IAllocatableOptionSource optionSource) {
		
		// All seven duty register tags start disabled, and each motor type re-enables only its own
		// phases, so tags belonging to other types stay off. The same array is passed on to drive
		// the refresh scan.
		final String[] tagsDutyReg = {"tagDutyReg_U", "tagDutyReg_V", "tagDutyReg_W",  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
				"tagDutyReg_Ap", "tagDutyReg_Bp", "tagDutyReg_Am", "tagDutyReg_Bm"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for(int i = 0; i < tagsDutyReg.length; i++) {
			setTagEnable(tags, tagsDutyReg[i], false);
		}
		
		// FilterItemBldc3ph uses one duty tag per U, V and W phase, each tied to that phase's pin
		// pair and channel option.
		if (motorType.contentEquals("FilterItemBldc3ph")) { //$NON-NLS-1$
			TagBinding tagU = (TagBinding) tags.getTag("tagDutyReg_U"); //$NON-NLS-1$
			setDutyRegisterTag(tagU, optionSource.getOption("Up"), optionSource.getOption("Un"), optionSource.getOption("optUPhaseChan")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			TagBinding tagV = (TagBinding) tags.getTag("tagDutyReg_V"); //$NON-NLS-1$
			setDutyRegisterTag(tagV, optionSource.getOption("Vp"), optionSource.getOption("Vn"), optionSource.getOption("optVPhaseChan"));		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$		
			
			TagBinding tagW = (TagBinding) tags.getTag("tagDutyReg_W"); //$NON-NLS-1$
			setDutyRegisterTag(tagW, optionSource.getOption("Wp"), optionSource.getOption("Wn"), optionSource.getOption("optWPhaseChan"));		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} 
		
		// FilterItemStmFast and FilterItemStmSlow both set the Ap and Bp tags; only
		// FilterItemStmSlow adds Am and Bm below.
		if (motorType.contentEquals("FilterItemStmFast") || //$NON-NLS-1$
				motorType.contentEquals("FilterItemStmSlow")) { //$NON-NLS-1$
			
			TagBinding tagAp = (TagBinding) tags.getTag("tagDutyReg_Ap"); //$NON-NLS-1$
			setDutyRegisterTag(tagAp, optionSource.getOption("Aph"), optionSource.getOption("Apl"), optionSource.getOption("optApPhaseChan")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			TagBinding tagBp = (TagBinding) tags.getTag("tagDutyReg_Bp"); //$NON-NLS-1$
			setDutyRegisterTag(tagBp, optionSource.getOption("Bph"), optionSource.getOption("Bpl"), optionSource.getOption("optBpPhaseChan"));		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	
		}
		
		if (motorType.equals("FilterItemStmSlow")) { //$NON-NLS-1$
			TagBinding tagAm = (TagBinding) tags.getTag("tagDutyReg_Am"); //$NON-NLS-1$
			setDutyRegisterTag(tagAm, optionSource.getOption("Amh"), optionSource.getOption("Aml"), optionSource.getOption("optAmPhaseChan"));		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	

			TagBinding tagBm = (TagBinding) tags.getTag("tagDutyReg_Bm"); //$NON-NLS-1$
			setDutyRegisterTag(tagBm, optionSource.getOption("Bmh"), optionSource.getOption("Bml"), optionSource.getOption("optBmPhaseChan"));		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	
		}
		
		// Runs after every duty tag is final, because the refresh decision reads their effective
		// state and values.
		setDutyRefreshRegisterTags(tags, tagsDutyReg);
		
	}

	/**
	 * When any argument is null the tag is left untouched, so it stays disabled from the reset in
	 * setDutyRegisterTags. The tag is enabled when either pin of the phase is set to "Use", with
	 * its value taken from the channel selection. Example: Up set to "Use", Un unused and
	 * optUPhaseChan on "MTU4 A-C" give an enabled tag with value "MTU4.TGRC".
	 */
	private void setDutyRegisterTag(TagBinding tagDutyReg, IOption optPinPos, IOption optPinNeg, IOption optChan) {
		if (tagDutyReg != null && optPinPos != null && optPinNeg != null && optChan != null) {
			if (optPinPos.getSelection().getId().equals("Use") || optPinNeg.getSelection().getId().equals("Use")) { //$NON-NLS-1$ //$NON-NLS-2$
				tagDutyReg.setValue(GetDutyRegisterTagValue(optChan));
				tagDutyReg.setEnable(true);
			} else {
				tagDutyReg.setEnable(false);
			}
		}
	}
	
	/***
	 * Get the corresponding duty register tag value for the given channel option. 
	 * @param optChan channel option
	 * @return duty register tag value, or an empty string for an unknown channel
	 */
	protected String GetDutyRegisterTagValue(IOption optChan) {
		
		// Stays "" for any selection other than the six MTU pairs, a GPT channel for example.
		// setDutyRegisterTag still enables the tag with that empty value.
		String strDutyReg = ""; //$NON-NLS-1$
		final String strChanSelectionId = optChan.getSelection().getId();
		
		if(strChanSelectionId.equals("MTU3 B-D")) { //$NON-NLS-1$
			strDutyReg = "MTU3.TGRD"; //$NON-NLS-1$
		} else if (strChanSelectionId.equals("MTU4 A-C")) { //$NON-NLS-1$
			strDutyReg = "MTU4.TGRC"; //$NON-NLS-1$
		} else if (strChanSelectionId.equals("MTU4 B-D")) { //$NON-NLS-1$
			strDutyReg = "MTU4.TGRD"; //$NON-NLS-1$
		} else if(strChanSelectionId.equals("MTU6 B-D")) { //$NON-NLS-1$
			strDutyReg = "MTU6.TGRD"; //$NON-NLS-1$
		} else if (strChanSelectionId.equals("MTU7 A-C")) { //$NON-NLS-1$
			strDutyReg = "MTU7.TGRC"; //$NON-NLS-1$
		} else if (strChanSelectionId.equals("MTU7 B-D")) { //$NON-NLS-1$
			strDutyReg = "MTU7.TGRD"; //$NON-NLS-1$
		} 
		
		return strDutyReg;
	}
	
	/***
	 * Set duty register refresh macros.
	 * @param tags
	 * @param tagsDutyReg
	 */
	protected void setDutyRefreshRegisterTags(IAllocatableTagSource tags, String[] tagsDutyReg) {
		
		// Each flag records whether an effective duty tag already uses that compare register as a
		// duty register.
		boolean useTGR4AC = false;
		boolean useTGR4BD = false;
		boolean useTGR7AC = false;
		boolean useTGR7BD = false;
		boolean useTGR3BD = false;
		boolean useTGR6BD = false;
		
		for(int i = 0; i < tagsDutyReg.length; i++) {					
			final TagBinding tag = (TagBinding) tags.getTag(tagsDutyReg[i]);			
			
			// Only effective tags count, so a value left on a disabled tag from an earlier run is
			// ignored.
			if(tag != null && tag.getEffective() == true) {
				
				if (tag.getValue().equals("MTU4.TGRC")) { //$NON-NLS-1$
		    		useTGR4AC = true;
		    	} else if (tag.getValue().equals("MTU4.TGRD")) { //$NON-NLS-1$
		    		useTGR4BD = true;
		    	} else if (tag.getValue().equals("MTU7.TGRC")) { //$NON-NLS-1$
		    		useTGR7AC = true;
		    	} else if (tag.getValue().equals("MTU7.TGRD")) { //$NON-NLS-1$
		    		useTGR7BD = true;
		    	} else if (tag.getValue().equals("MTU3.TGRD")) { //$NON-NLS-1$
		    		useTGR3BD = true;
		    	}  else if (tag.getValue().equals("MTU6.TGRD")) { //$NON-NLS-1$
		    		useTGR6BD = true;
		    	}
			} 
		}			
		
    	// Both refresh tags are reset first, so a refresh enabled by an earlier selection does not
    	// survive once its conditions are gone.
    	setTagEnable(tags, "tagDutyRefReg_4d", false); //$NON-NLS-1$
    	setTagEnable(tags, "tagDutyRefReg_7d", false); //$NON-NLS-1$
    	
    	// Example: U on "MTU3 B-D" (MTU3.TGRD) and V on "MTU4 A-C" (MTU4.TGRC), with no phase on
    	// "MTU4 B-D", enable tagDutyRefReg_4d. Putting W on "MTU4 B-D" (MTU4.TGRD) keeps it
    	// disabled.
    	TagBinding tagRefReg4d = (TagBinding) tags.getTag("tagDutyRefReg_4d"); //$NON-NLS-1$
    	TagBinding tagRefReg7d = (TagBinding) tags.getTag("tagDutyRefReg_7d"); //$NON-NLS-1$
    	
    	// Enable the refresh tag only when the D register is not itself used as a duty register
    	if ((useTGR4AC || useTGR3BD) && useTGR4BD == false) {
    		if (tagRefReg4d != null) {
    			tagRefReg4d.setEnable(true);
    		}
    	}

		// Same rule for MTU7: MTU7.TGRC or MTU6.TGRD turns the refresh tag on, and MTU7.TGRD in
		// use keeps it off.
		if ((useTGR7AC || useTGR6BD) && useTGR7BD == false) {
    		if (tagRefReg7d != null) {
    			tagRefReg7d.setEnable(true);
    		}
    	}
	}
	
	
	/**
	 * Finds the map entry whose key equals option by a linear scan. It enables activeL when the
	 * output-level option's selection id equals activeLConditon, or activeH when it equals
	 * activeHConditon, and stops at the first match. If the selection is neither or option is not
	 * a key, nothing is enabled, and both level tags stay disabled from the caller's reset.
	 */
	private void setTimerControlTag(IAllocatableTagSource tags, IOption option, Map<IOption,IOption> map, 
			String activeL, String activeLConditon, String activeH, String activeHConditon) {
		for (Map.Entry<IOption, IOption> timerControlEntry : map.entrySet()) {
			if (timerControlEntry.getKey().equals(option)) {
				if (timerControlEntry.getValue().getSelection().getId().equals(activeLConditon)) {
					setTagEnable(tags, activeL, true);
					break;
				} else if (timerControlEntry.getValue().getSelection().getId().equals(activeHConditon)) {
					setTagEnable(tags, activeH, true);
					break;
				}
			}
		}
	}
	
    /**
     * Enables the comment tag, sets its value to phaseChan (the pin option id, such as "Un"), and
     * enables the pin-use tag. The helpers skip missing tags, so a partial tag set does not throw.
     */
    private void setTimerEnableTag(IAllocatableTagSource tags, String phaseChan, String pinTag, String pinCommentTag) {
		setTagEnable(tags, pinCommentTag, true);
		setTagValue(tags, pinCommentTag, phaseChan);
		setTagEnable(tags, pinTag, true);
	}
    
	/**
	 * A missing tag is ignored, so the reset lists may name tags that are not defined for every
	 * device or configuration.
	 */
	protected void setTagEnable(IAllocatableTagSource tags, String tagId, boolean isEnable) {
		final TagBinding tag = (TagBinding) tags.getTag(tagId);
		if (tag != null) {
			tag.setEnable(isEnable);
		}
	}
	
	/**
	 * Same null tolerance as setTagEnable, applied to values.
	 */
	private void setTagValue(IAllocatableTagSource tags, String tagId, String value) {
		final TagBinding tag = (TagBinding) tags.getTag(tagId);
		if (tag != null) {
			tag.setValue(value);
		}
	}
    
	/**
	 * Returns the current motor type id, "" until a MotorType filter option has been read.
	 */
	public String getMotorType() {
		return motorType;
	}

	/**
	 * A value set here is replaced the next time initializeOptions finds a MotorType filter
	 * option. Null is guarded only in setTimerTags; the other readers call equals or contentEquals
	 * on the field directly.
	 */
	public void setMotorType(String motorType) {
		this.motorType = motorType;
	}
	
}
