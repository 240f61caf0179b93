/*
 * Supplies the TRG-specific parts of an input-capture component: its identifiers, its UI composite
 * source, option-source adjustments for the 20-pin package, and the header, body and user C
 * templates it generates from. Both initialize overrides run the inherited setup first and then
 * add their own changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui.G24TRGInputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.AbstractInputCapture;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;

public class G24TRGInputCapture extends AbstractInputCapture {

  /**
   * One value serves as id, name and type, so all three always match.
   */
  static final String TRG = "TRG";

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Builds the TRG-specific composite source with this component passed in.
    return new G24TRGInputCaptureCompositeSource(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // Runs the inherited option setup before the masking below, so these changes apply on top of
    // it.
    super.initializeOptionSource(optionSource);
    IPlatform platform = InputCaptureUtility.getPlatform(getProject());
    // the 20-pin package lacks the A/B inputs, so their options are hidden
    if(platform.getPinCount() == 20) {
    	// Besides the A and B pin options, the 20-pin package also hides the clear-by-A counter
    	// item, register C's function option, the sampling clock and the A interrupt enable, so
    	// none of them can be chosen there.
    	optionSource.getOption("CounterClear").getItem("ClearByA").setMasked(true);
    	optionSource.getOption("RegisterC").setMasked(true);
    	optionSource.getOption("PinA").setMasked(true);
        optionSource.getOption("PinB").setMasked(true);
    
    	optionSource.getOption("InputEdgeA").setMasked(true);
    	optionSource.getOption("InputEdgeB").setMasked(true);
    	optionSource.getOption("EnFilterA").setMasked(true);
    	optionSource.getOption("EnFilterB").setMasked(true);
    	optionSource.getOption("SamplingClock").setMasked(true);
    	optionSource.getOption("EnInterruptA").setMasked(true);
    	
    	// PinELC gets a TrueCondition in place of its previous condition.
    	optionSource.getOption("PinELC").setCondition(new TrueCondition());
    }
  }

  public String getId() {
    return TRG;
  }

  public String getName() {
    return TRG;
  }

  public String getType() {
    return TRG;
  }

  /**
   * Binding id for the TRG variant under the g24 package.
   */
  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trg";
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // Keeps whatever the superclass registered, then appends the header, body and user templates
    // from the bundle's RL78G24 folder, in that order.
    super.initializeCode(codeSource);
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trg.h"));
    codeSource.addCode(code);
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trg.c"));
    codeSource.addCode(code);
    code = new ConfigurationCUserCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trg_user.c"));
    codeSource.addCode(code);
  }
}
