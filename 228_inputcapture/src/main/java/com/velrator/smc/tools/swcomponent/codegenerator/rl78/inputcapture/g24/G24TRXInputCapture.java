/*
 * Supplies the TRX-specific parts of an input-capture component built on the ip3 base: fixed
 * identifiers, its UI composite source, a binding id and the three C templates used for
 * generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui.G24TRXInputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.AbstractInputCapture;

public class G24TRXInputCapture extends AbstractInputCapture {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Creates the TRX composite source with this component passed in.
    return new G24TRXInputCaptureCompositeSource(this);
  }

  /**
   * Id, name and type all return the literal "TRX".
   */
  public String getId() {
    return "TRX";
  }

  public String getName() {
    return "TRX";
  }

  public String getType() {
    return "TRX";
  }

  @Override
  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trx";
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // Does not call super.initializeCode; it registers the header, body and user templates from
    // the bundle's RL78G24 folder on the given code source, in that order.
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trx.h"));
    codeSource.addCode(code);
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trx.c"));
    codeSource.addCode(code);
    code = new ConfigurationCUserCode(this);
    code.setTempleate(InputCaptureUtility.getBundle().getEntry(
        "resource/template/RL78G24/trx_user.c"));
    codeSource.addCode(code);
  }
}
