/*
 * Configures one CSI channel allocatable by supplying its setting and binding ids, its UI
 * composite source, its problem checker, and the three code templates it generates. When the
 * option source is prepared, the superclass builds the options first. The code then masks end
 * options that do not fit the selected transfer direction. It also gives each bitrate item either
 * a condition or a value calculator, and hides the SSI pin option whenever that option exists. The
 * id and the display name are the same string, taken from the level-2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16.ui.G16CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

public class G16CSIMode extends AbstractCSIMode {
	@Override
	protected String getSettingId() {
		return G16CSIModeConstants.IP1A_SETTING_ID;
	}
	
	protected String getBindingId() {
		return G16CSIModeConstants.BINDINGID;
	}

	public String getId() {
		// With a level-2 channel of "00", both getId and getName return "CSI00".
		return "CSI" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "CSI" + getChannel(ChannelLevel.Level2);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16CSIModeCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		// The header, body and user-code entries are added after the superclass codes, in this
		// order, and each one gets its template from the CSI bundle.
		ICode code = new G16CSIConfigCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G16/csi.h"));
		codeSource.addCode(code);
		
		code = new G16CSIConfigCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G16/csi.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G16/csi_user.c"));
		codeSource.addCode(code);
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Only the filter option with id "ModeSetting" is checked, and its selection id is matched
		// by substring. A selection containing "Trans" masks "RecvEnd", and one containing "Recv"
		// masks "TransEnd". An id that contains both strings masks both options.
		Collection<FilterOption> filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		for (FilterOption filterOption : filterOptions) {
			if ("ModeSetting".equals(filterOption.getId()) && 
					filterOption.getSelection().getId().contains(G16CSIModeConstants.TRANSMODE)) {
				
				optionSource.getOption("RecvEnd").setMasked(true);
			}
			if ("ModeSetting".equals(filterOption.getId()) && 
					filterOption.getSelection().getId().contains(G16CSIModeConstants.RECVMODE)) {
				
				optionSource.getOption("TransEnd").setMasked(true);
			}
		}
		
		// Static bitrate items get a condition keyed by their own id, and dynamic items get a
		// calculator, so each kind is checked or computed in its own way. Items of any other type
		// are left unchanged.
		Option option = optionSource.getOption("Bitrate");
		for (Item item : option.getAnyItems()) {
			if (item instanceof StaticItem) {
				item.setCondition(new G16CSIBaudItemCondition(item.getId()));
			} else if (item instanceof DynamicItem) {
				item.setValueCalculator(new G16CSIBaudCalculator());
			}
		}
		
		// The null check lets the same code run when the option source defines no "SSIPin" option.
		if (optionSource.getOption(G16CSIModeConstants.OPT_SSIPIN)!=null) {
			optionSource.getOption(G16CSIModeConstants.OPT_SSIPIN).setMasked(true);
		}
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new G16CSIAllocatableProblemChecker(this);
	}
}
