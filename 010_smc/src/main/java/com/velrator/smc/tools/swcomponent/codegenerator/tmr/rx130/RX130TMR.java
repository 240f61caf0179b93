/*
 * Configures the RX130 TMR peripheral on top of the RX64M version, replacing separate
 * per-interrupt priorities with one option, 130InterruptOption, that offers Level0 to Level15 and
 * defaults to Level15. initializeOptions, initializeTags and initializeInt all refer to that one
 * id, and three parallel 16-entry arrays keep each level's value id, display text and tag value at
 * the same index. initializeOption masks the TCORA, TCORB, TCNT and S12ADEnable options,
 * initializeCode registers the RX130 header, body and user templates, and initializePin drops
 * PinTMO0 when initialize found no TMO function for the channel in the pin table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.InterruptComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.ui.RX130TMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMR;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/** TMR */
public class RX130TMR extends RX64MTMR {

	/**
	 * Set by initialize from the pin table and read by isCutPin; it stays false until initialize
	 * has run.
	 */
	private boolean noTMOpin = false;

	protected IPlatformServiceEntry platformEntry;

	/**
	 * Option value ids; index i must line up with itemsPriority[i] and tagPriority[i], because the
	 * loops in initializeOptions and addRX130PrirotyTag index the other arrays up to a single
	 * array's length.
	 */
	protected static final String[] valuesPriority = {
			"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"Level7", "Level8", "Level9", "Level10", "Level11", "Level12", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"Level13", "Level14", "Level15"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	protected String[] itemsPriority = { Messages.tmr_staticLevel0,
			Messages.tmr_staticLevel1, Messages.tmr_staticLevel2,
			Messages.tmr_staticLevel3, Messages.tmr_staticLevel4,
			Messages.tmr_staticLevel5, Messages.tmr_staticLevel6,
			Messages.tmr_staticLevel7, Messages.tmr_staticLevel8,
			Messages.tmr_staticLevel9, Messages.tmr_staticLevel10,
			Messages.tmr_staticLevel11, Messages.tmr_staticLevel12,
			Messages.tmr_staticLevel13, Messages.tmr_staticLevel14,
			Messages.tmr_staticLevel15 };

	/**
	 * Generated tag values whose two-digit prefix is the level in hex, so index 10 gives
	 * _0A_TMR_PRIORITY_LEVEL10.
	 */
	protected String[] tagPriority = { "_00_TMR_PRIORITY_LEVEL0",
			"_01_TMR_PRIORITY_LEVEL1", "_02_TMR_PRIORITY_LEVEL2",
			"_03_TMR_PRIORITY_LEVEL3", "_04_TMR_PRIORITY_LEVEL4",
			"_05_TMR_PRIORITY_LEVEL5", "_06_TMR_PRIORITY_LEVEL6",
			"_07_TMR_PRIORITY_LEVEL7", "_08_TMR_PRIORITY_LEVEL8",
			"_09_TMR_PRIORITY_LEVEL9", "_0A_TMR_PRIORITY_LEVEL10",
			"_0B_TMR_PRIORITY_LEVEL11", "_0C_TMR_PRIORITY_LEVEL12",
			"_0D_TMR_PRIORITY_LEVEL13", "_0E_TMR_PRIORITY_LEVEL14",
			"_0F_TMR_PRIORITY_LEVEL15",	};

	public RX130TMR() {
		super();
	}


	/**
	 * pin check.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Example: if channel level 0 is "0" and the project's pin table has no "TMO0" function,
		// the lookup yields null, noTMOpin becomes true, and isCutPin later cuts PinTMO0.
		String chNo = getChannel(ChannelLevel.Level0);
		noTMOpin = Constants.getPinInfoEntry(getProject()).getFun("TMO" + chNo) == null; //$NON-NLS-1$
	}

	/**
	 * Gets the project's platform entry through a ServiceReader over IPlatformService and returns
	 * that entry's platform.
	 */
	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService
			= new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
				@Override
				protected IPlatformServiceEntry operation(IPlatformService service) {
					return service.getServiceEntry(project);
				}
			};
		return getPlatforService.run().getPlatform();
	}


	/**
	 *  @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Supplies the RX130 settings panel source, with this allocatable as its owner.
		return new RX130TMRCompositeSource(this);
	}

	/** @see com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMR#initializeOptions() */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();

		Option optionPriority = new Option();
		optionPriority.setId("130InterruptOption"); //$NON-NLS-1$
		optionPriority.setName(Messages.tmr_Priority);
		// Both default and current selection must name one of the valuesPriority ids, here the
		// highest level.
		optionPriority.setDefaultSelection("Level15"); //$NON-NLS-1$
		optionPriority.setSelection("Level15"); //$NON-NLS-1$
		optionPriority.setEnabled(true);
		// Each value takes its id from valuesPriority and its display name from the same index of
		// itemsPriority, so Level3 is shown as tmr_staticLevel3.
		for (int i = 0; i < valuesPriority.length; i++) {
			StaticItem valPriority = new StaticItem();
			valPriority.setId(valuesPriority[i]);
			valPriority.setName(itemsPriority[i]);
			valPriority.setEnabled(true);
			optionPriority.addValue(valPriority);
		}
		// The priority option is appended after all inherited options.
		optionSource.addOption(optionPriority);

		return optionSource;
	}


	/** @see com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMR#initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option) */
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Runs after super so these masks win over whatever mask state the inherited setup left on
		// the three counter interrupt options and on S12ADEnable.
		if (option.getId().equals("TCORAOption") || option.getId().equals("TCORBOption") //$NON-NLS-1$ //$NON-NLS-2$
				|| option.getId().equals("TCNTOption")) { //$NON-NLS-1$
			option.setMasked(true);
		}
		if (option.getId().equals("S12ADEnable")) {
			option.setMasked(true);
		}		
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// Inherited tags are built first, then the sixteen priority tags are appended.
		AllocatableTagSource tagSource = super.initializeTags();
		//add priorty tag
		addRX130PrirotyTag(tagSource);
		return tagSource;
	}

	private void addRX130PrirotyTag(AllocatableTagSource tagSource) {
		// Builds one tag per level, all under key RX130PRIORITY: for i = 2 the tag id is
		// 130InterruptOption2, its value is _02_TMR_PRIORITY_LEVEL2, and its condition is
		// initialized with Level2.
		for (int i = 0; i < tagPriority.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("130InterruptOption" + i); //$NON-NLS-1$
			tag.setKey("RX130PRIORITY"); //$NON-NLS-1$
			tag.setValue(tagPriority[i]);

			InterruptComplexCondition cond = new InterruptComplexCondition();
			cond.initialize(valuesPriority[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}

	}

	/* OVI, CMIA and CMIB share the single RX130 priority option. */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// Any other binding keeps its existing priority, and every binding, matched or not, is
		// added to the source.
		if ("OVI".equals(binding.getId()) || "CMIB".equals(binding.getId()) || //$NON-NLS-1$ //$NON-NLS-2$
				"CMIA".equals(binding.getId())) { //$NON-NLS-1$
			binding.setInterruptPriority(new InterruptPriority("130InterruptOption")); //$NON-NLS-1$
		}
		interruptSource.addBinding(binding);
	}

	/**
	 * Create source codes.
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options
			= getAdapter(IAllocatableOptionSource.class);
		getMode();

		// Both refreshes run with the current tag and option sources before any code object is
		// registered.
		refreshDynamicATag(tags, options);
		refreshDynamicBTag(tags, options);

		ICode code = null;
		// Three code objects are registered in order, header, body and user file, each reading its
		// template from the plugin's RX130 template folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX130/tmr.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX130/tmr.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX130/tmr_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String id = binding.getId();
		// A cut pin never reaches super.initializePin, so the inherited pin handling never sees
		// it.
		boolean cut = isCutPin(id);
		if (!cut) { // it is valid pin
			super.initializePin(pinSource, binding);
		}
	}

	/**
	 *  an extension point for judging signal line is effective.
	 * @param id
	 * @return true:cutting off id.
	 */
	protected boolean isCutPin(String id){
		// Only the id PinTMO0 is tested; every other id returns false and is kept.
		boolean cut = false;
		if ("PinTMO0".equals(id)) { //$NON-NLS-1$
			cut = noTMOpin;
		} // can add case here.
		return cut;
	}


}
