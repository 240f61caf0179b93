/*
 * Comparator component for the SAPPORO5 target. Its settings page comes from
 * SAP5COMPCompositeSource. Its code comes from three templates in the analog bundle, added to the
 * code source as header, body and user file in that order.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.sap5;

import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swc.cg.riscv.comp.ip1.AbstractCOMP;
import com.velrator.smc.tools.swc.cg.riscv.comp.sap5.ui.SAP5COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

/**
 * The comparator allocatable, whose code comes from the SAPPORO5 templates in the analog bundle.
 */
public class SAP5COMP extends AbstractCOMP {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new SAP5COMPCompositeSource(this);
  }

  @Override
  public String getType() {
    return "COMP";
  }

  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/comp.h"));
    codeSource.addCode(code);

    // The body code object comes from setBodyCode of the parent class, and only its template is
    // chosen here.
    code = setBodyCode();
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/comp.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(AnalogUtility.getBundle().getEntry("resource/template/SAPPORO5/comp_user.c"));
    codeSource.addCode(code);
  }
}
