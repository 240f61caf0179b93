/*
 * Adapts the RX113 CAC component to RX66T by replacing its panel source, option labels, interrupt
 * names and code templates while inheriting the rest. initializeOptions builds the parent's
 * options first and then edits them in place. maskSubClk removes SubClk from both clock selectors.
 * initializeInt renames and registers the three CAC interrupts, and initializeCode registers three
 * generated files from the RX66T template folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.RX113CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.CACConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx66t.ui.RX66TCACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX66TCAC extends RX113CAC {
	@Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TCACCompositeSource(this);
    }
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The parent builds the options first because each following line edits an option it has
        // already created.
        AllocatableOptionSource optionSource = super.initializeOptions();
        optionSource.getOption("EnableFERRFInt").setName(Messages.btnCheckButtontext.replace("FERRF","FERRI"));
        optionSource.getOption("EnableMENDFInt").setName(Messages.btnEnableMeasurementEndtext.replace("MENDF","MENDI"));
        optionSource.getOption("EnableOVFFInt").setName(Messages.btnEnableOverflowInterrupttext.replace("OVFF","OVFI"));
        // All three priority options share the same label text.
        optionSource.getOption("FERRFPriority").setName(Messages.lblPrioritygroupBltext);
        optionSource.getOption("MENDFPriority").setName(Messages.lblPrioritygroupBltext);
        optionSource.getOption("OVFFPriority").setName(Messages.lblPrioritygroupBltext);
        // Both the default and the current input of the reference frequency are set to 0.25, so
        // the field starts at that value and its default agrees with it.
        optionSource.getOption("TxtRefFreq").getItem("TxtRefFreq").setDefaultInput("0.25");
        optionSource.getOption("TxtRefFreq").getItem("TxtRefFreq").setInput("0.25");
        return optionSource;
    }
    
    @Override
    protected void maskSubClk(AllocatableOptionSource options, IPlatform platform) {
    	// The platform argument is ignored, so SubClk is masked on every RX66T part in both the
    	// reference and the target selector.
    	options.getOption("RefClkSel").getItem("SubClk").setMasked(true);
    	options.getOption("TargetClkSel").getItem("SubClk").setMasked(true);
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
    	// Only bindings with ID FERRF, MENDF or OVFF are renamed and added. For example, FERRF
    	// gets the name FERRI and the function ID CAC_FERRI; any other ID is never added to
    	// interruptSource.
    	if ("FERRF".equals(binding.getId())) {
            binding.setName("FERRI");
            binding.setFunctionId("CAC_FERRI");
            interruptSource.addBinding(binding);
    	}
    	if ("MENDF".equals(binding.getId())) {
            binding.setName("MENDI");
            binding.setFunctionId("CAC_MENDI");
            interruptSource.addBinding(binding);
    	}
    	if ("OVFF".equals(binding.getId())) {
            binding.setName("OVFI");
            binding.setFunctionId("CAC_OVFI");
            interruptSource.addBinding(binding);
    	}
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Code entries are added in the order header, body, then user file.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac.h"));
        codeSource.addCode(code);

        // The body entry is also kept in the inherited cacBodyCode field, and the cast lets
        // addCode take it as a ConfigurationCode.
        cacBodyCode = new CACConfigurationCBodyCode(this);
        cacBodyCode.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac.c"));
        codeSource.addCode((ConfigurationCode) cacBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac_user.c"));
        codeSource.addCode(code);
    }
}
