/*
 * Configures the IICA slave component for RL78/G16 on top of the shared ip2 base class. It
 * supplies the G16 settings panel source and registers header, body and user C code generators
 * built from the RL78G16 templates. It masks the clock mode and input mode options and the
 * fast-plus operation item. The G16 panel also removes these controls, and the G16 baud-rate
 * calculators never read clockMode or check for fastPlusmode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.IICASlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16.ui.G16IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.AbstractIICAslave;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G16IICAslave extends AbstractIICAslave {

  public G16IICAslave() {
  }

  protected AbstractCompositeSource initializeComposite() {
      return new G16IICACompositeSource(this);
  }

  protected void initializeCode(AllocatableCodeSource codeSource) {
      // The base class registers its codes first, and the three G16 codes are then added in
      // header, body, user order.
      super.initializeCode(codeSource);
      ICode code;
      // Each code is cast back to its concrete type only so that setTempleate can attach its
      // template from the IICASlaveUtility bundle.
      code = new ConfigurationCHeadCode(this);
      ((ConfigurationCHeadCode) code)
              .setTempleate(IICASlaveUtility.getBundle().getEntry(
                      "resource/template/RL78G16/iic.h"));
      codeSource.addCode(code);
      code = new ConfigurationCBodyCode(this);
      ((ConfigurationCBodyCode) code)
              .setTempleate(IICASlaveUtility.getBundle().getEntry(
                      "resource/template/RL78G16/iic.c"));
      codeSource.addCode(code);
      code = new ConfigurationCUserCode(this);
      ((ConfigurationCUserCode) code)
              .setTempleate(IICASlaveUtility.getBundle().getEntry(
                      "resource/template/RL78G16/iic_user.c"));
      codeSource.addCode(code);
  }

  
  protected String getBindingId() {
      // Returns this package's name as the binding id.
      return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16";
  }
  
  protected void initializeOptionSource(AllocatableOptionSource optionSource){
      // The base options are built first so that the options and item masked below already exist.
      super.initializeOptionSource(optionSource);
      IOption clockMode = optionSource.getOption("clockMode");
      clockMode.setMasked(true);

      IOption clockInput = optionSource.getOption("inputmode");
      clockInput.setMasked(true);
      
      // Only the fastPlusmode item is masked, so the operationMode option itself stays available
      // with its other items.
      IItem clockFastPlusMode = optionSource.getOption("operationMode").getItem("fastPlusmode");
      clockFastPlusMode.setMasked(true);
  }
}
