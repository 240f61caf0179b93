/*
 * Configures one G24 LVD channel taken from the Level0 channel: it names the component, restricts
 * and presets the voltage and mode options, gives the INTLVI interrupt a handler and picks which
 * code templates to emit. It also skips the socket bindings that belong to the other channel.
 * initializeOptionSource stores the channel in a field that initializeCode and both binding hooks
 * call equals on, so it has to run before them. Channel "0" starts in reset mode and gets code
 * files only in interrupt mode, while channel "1" always gets the header, body and user files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24.ui.G24LVDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;
import java.util.List;

public class G24LVD extends AbstractLVDn {
	
	/**
	 * Id, name and type all come out as "LVD" plus the Level0 channel, so channel "1" gives
	 * "LVD1".
	 */
	@Override
	public String getId(){
		return "LVD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName(){
		return "LVD" + getChannel(ChannelLevel.Level0);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new G24LVDnCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G24Constants.G24_LVD_BINDING_ID;
	}
	
	/**
	 * @return the type
	 */
	public String getType() {
		return "LVD" + getChannel(ChannelLevel.Level0);
	}	
	
	/**
	 * Item ids hidden from both voltage options on the LVD1 path; maskItems skips any id the
	 * option lacks.
	 */
	private String[] lvd1MaskItems = {"lvd_1650", "lvd_1860", "lvd_2330", "lvd_2620" };
	/**
	 * Sixteen item ids hidden from both voltage options on the LVD0 path, which is taken only for
	 * channel "0".
	 */
	private String[] lvd0MaskItems = {"lvd_1630", "lvd_1740", "lvd_1840", "lvd_1940", "lvd_2040", "lvd_2150", "lvd_2250", "lvd_2350",
			"lvd_2450", "lvd_2600", "lvd_2760", "lvd_3060", "lvd_3270", "lvd_3470", "lvd_3670", "lvd_4080"};

	/**
	 * Level0 channel cached by initializeOptionSource; it stays null until that method runs.
	 */
	private String channel;
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		channel = this.getChannel(ChannelLevel.Level0);
		
		// Only "0" takes the LVD0 path; any other channel value is configured as LVD1.
		if(channel.equals("0")){
			// LVD0 はLVD の初期化
			initLVD0VoltageLvl(optionSource.getOption("resetVoltage"));
			// The reset and interrupt voltage options get the same masking and preset, and the
			// helper ignores an option that is absent.
			initLVD0VoltageLvl(optionSource.getOption("interruptVoltage"));

			Option optMode = optionSource.getOption("operationMode");
			// Setting both the default and the current selection to resetMode makes channel 0
			// start in reset mode.
			optMode.setDefaultSelection("resetMode");
			optMode.setSelection("resetMode");
			
			// LVD1Input is masked on channel 0, in line with initializeInputBinding, which skips
			// that binding there.
			optionSource.getInputSocket("LVD1Input").setMasked(true);
		}else{
			// LVD1 はLVD の初期化
			initLVD1VoltageLvl(optionSource.getOption("resetVoltage"));
			initLVD1VoltageLvl(optionSource.getOption("interruptVoltage"));
			
			// LVD0Enabled is masked on the LVD1 path, in line with initializeOutputBinding, which
			// skips that binding on channel "1".
			optionSource.getOutputSocket("LVD0Enabled").setMasked(true);
		}
	}
	
	/**
	 * Hides the LVD0 item list and preselects lvd_1650; a null option is ignored.
	 */
	private void initLVD0VoltageLvl(Option option) {
		if(option != null){
			this.maskItems(option, Arrays.asList(lvd0MaskItems));
			option.setDefaultSelection("lvd_1650");
			option.setSelection("lvd_1650");			
		}
	}
	
	/**
	 * Hides the LVD1 item list, preselects lvd_2250 and gives items lvd_1630, lvd_1740 and
	 * lvd_1840 each their own LVDVoltageLevelCalculator, so picking one of them can raise an
	 * invalid-selection issue.
	 */
	private void initLVD1VoltageLvl(Option option) {
		if(option != null){
			this.maskItems(option, Arrays.asList(lvd1MaskItems));
			option.setDefaultSelection("lvd_2250");
			option.setSelection("lvd_2250");
			
			//ADD LVD1 LEVEL ERROR VALUE CALCULATOR
			Item item = option.getAnyItem("lvd_1630");
			item.setValueCalculator(new LVDVoltageLevelCalculator());
			item = option.getAnyItem("lvd_1740");
			item.setValueCalculator(new LVDVoltageLevelCalculator());			
			item = option.getAnyItem("lvd_1840");
			item.setValueCalculator(new LVDVoltageLevelCalculator());
		}
	}
	
	/**
	 * Sets masked on each listed item the option holds; ids the option does not contain are passed
	 * over rather than treated as errors.
	 */
	private void maskItems(Option opt, List<String> itemIDs){
		Item item; 
		for(String id : itemIDs){
			item = opt.getItem(id);
			if(item != null){
				item.setMasked(true);
			}	
		}
	}	
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IOption optMode = options.getOption("operationMode");
		// isIntMode is true only when operationMode has interruptMode selected.
		boolean isIntMode = optMode.getSelection().getId().equals("interruptMode");
		
		// Channel "1" always emits the three files; channel "0" emits them only in interrupt mode,
		// and in reset mode it adds no code here, leaving only the option-byte global from
		// LVDAllocatableCodeSource.
		if(channel.equals("1") || (channel.equals("0")&& isIntMode)){
			ICode code = new ConfigurationCHeadCode(this);
			// Header, body and user templates are added in this order from the RL78G24 folder of
			// the LVD bundle; the body uses LVDConfigCBodyCode for its shared-interrupt globals.
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G24/lvd.h")); //$NON-NLS-1$
			codeSource.addCode(code);
	
			code = new LVDConfigCBodyCode(this);
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G24/lvd.c")); //$NON-NLS-1$

			codeSource.addCode(code);
			
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78G24/lvd_user.c")); //$NON-NLS-1$
			codeSource.addCode(code);
		}
	}
	
	@Override
	protected AllocatableCodeSource initializeCodes() {
		
		// LVDAllocatableCodeSource is used so channel 0 also contributes its option-byte global
		// alongside the templates added next.
		AllocatableCodeSource codeSource = new LVDAllocatableCodeSource(this);
		this.initializeCode(codeSource);
		
		return codeSource;
	}
	
	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		InterruptBinding binding = interruptSource.getBinding("INTLVI");
		// The INTLVI binding is given a handler named r_lvd_interrupt.
		binding.setInterruptHanlder(new LVDInterruptHandler("r_lvd_interrupt"));
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// special code for input socket of LVD0 module in Mode Level 0 (disable input socket of LVD1 module)
		if (binding.getId().equals("LVD1Input") && channel.equals("0")) {
			return;
		}
		
		super.initializeInputBinding(dependenceSource, binding);
	}
	
	@Override
	protected void initializeOutputBinding(AllocatableDependenceSource dependenceSource, CapabilityBinding binding) {
		// special code for output socket of LVD1 module in Mode Level 1	
		if (binding.getId().equals("LVD0Enabled") && channel.equals("1")) {
			return;
		}
		super.initializeOutputBinding(dependenceSource, binding);
	}
}
