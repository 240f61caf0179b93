/*
 * Sets up the DCRA allocatable for one device variant: it gives the framework a settings panel
 * source and adds three code generators. Each generator is loaded with a header, body or user C
 * template from the plugin's resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.DCRAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kms1s4.ui.S1S4CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.AbstractDCRA;

public class S1S4DCRA extends AbstractDCRA {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new S1S4CompositeSource(this);
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // The parent's codes are registered first, so these three are appended after them in
    // codeSource.
    super.initializeCode(codeSource);

    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KMS1S4/dcra.h"));
    codeSource.addCode(code);

    // The same local is reused, and each generator is added before the variable is reassigned, so
    // none is lost.
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KMS1S4/dcra.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KMS1S4/dcra_user.c"));
    codeSource.addCode(code);
  }



}
