/*
 * Models the event link controller as an allocatable. On initialization it adds one link child per
 * entry of desInfo. When code is initialized it looks up the vector numbers of the ELC_SWEVT0 and
 * ELC_SWEVT1 interrupts, caches them in two fields and registers header, body and user C code
 * built from SAPPORO5 templates. The vector lookup runs from this allocatable's interrupt binding
 * to its function id, then through the project's interrupt information service to the number
 * allocated to that function. The cached numbers are read back through the two getters.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.tools.swc.cg.riscv.elc.ELCUtility;
import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.AbstractELC;
import com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui.SAP5ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;

/**
 * The Event Link Controller is instantiated as an allocatable object.
 */
public class SAP5ELC extends AbstractELC {

  @Override
  public void initialize(Allocatable parent, Allocator allocator)
  {
    super.initialize(parent, allocator);
    addELCLink();
  }

  protected void addELCLink() 
  {
    // Child i gets channel "i" at Level1 and the module id of desInfo entry i as its name, so
    // three entries give channels "0", "1" and "2"; an empty desInfo adds no children.
    for (int i = 0; i < desInfo.size(); i++) {
      SAP5ELSELR link = new SAP5ELSELR();
      link.setChannel(ChannelLevel.Level1, Integer.toString(i));
      link.setName(desInfo.get(i).getModuleId());
      this.addChild(link);
    }
  }

  @Override
	protected String getBindingId() {
		return SAP5Constants.BINDING;
	}
  
  protected ICompositeSource initializeComposite() {
    return new SAP5ELCCompositeSource(this);
  }
  
  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // Vector numbers are refreshed before the code objects are registered; until the first call
    // the two fields are null.
    updateIntVectNo();
    ICode code = null;
    
    code = new ConfigurationCHeadCode(this);
    code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/SAPPORO5/elc.h"));
    codeSource.addCode(code);
    
    code = new ConfigurationCBodyCode(this);
    code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/SAPPORO5/elc.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/SAPPORO5/elc_user.c"));
    codeSource.addCode(code);
  }
  
  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc.ip1.interrupt";
  }
  
  public String getELC_SWEVT0_VECT() {
    return ELC_SWEVT0_VECT;
  }
  
  public String getELC_SWEVT1_VECT() {
    return ELC_SWEVT1_VECT;
  }
  
  // interrupt use begin
  // SWEVT0/SWEVT1 are dynamic interrupt
  private String ELC_SWEVT0_VECT;
  private String ELC_SWEVT1_VECT;
  
  // store data to field
  protected void updateIntVectNo()
  {
    ELC_SWEVT0_VECT = updateIntVectNo("ELC_SWEVT0");
    ELC_SWEVT1_VECT = updateIntVectNo("ELC_SWEVT1");
  }

  protected String updateIntVectNo(String intId)
  {
    final IAllocatableInterruptSource intSource = this.getAdapter(IAllocatableInterruptSource.class);
    // Not use interrupt, and return empty string "".
    if (intSource.getBinding(intId) == null)
      return "";
    // The bound function id is resolved to its allocated vector number, which is "" when no
    // interrupt information allocates it.
    String intFunId = intSource.getBinding(intId).getFunctionId();
    return getVectNumberOfDynamicInterrupt(intFunId);
  }

  protected String getVectNumberOfDynamicInterrupt(String intFunId)
  {
    // Scans every interrupt information entry of the project, casting each to the RISC-V form, and
    // returns the first non-empty vector number; an empty collection or no match gives "".
    final Collection<IInterruptInformation> intInfos = this.getInterruptInfo(intFunId);
    for (IInterruptInformation intItem : intInfos) {
      IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
      final String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
      if (!vecNo.isEmpty())
        return vecNo;
    }
    return "";
  }

  protected Collection<IInterruptInformation> getInterruptInfo(final String intFunId)
  {
    final ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>> reference = new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(IInterruptInformationService.class)
    {
      @Override
      protected Collection<IInterruptInformation> operation(IInterruptInformationService service)
      {
        // Reads the full interrupt list from the service entry of this ELC's project; filtering by
        // function id happens in the callers.
        final IInterruptInformationServiceEntry intServiceEntry = service.getServiceEntry(SAP5ELC.this.getProject());
        return intServiceEntry.getInterrupts();
      }
    };
    return reference.run();
  }
  
  protected String getRISCVIntNo(String intFunId, final IRISCVInterruptInformation intRiscvInfo)
  {
    // Returns the decimal string of the allocation number of the first function whose id matches
    // and that has an allocation, e.g. number 45 gives "45"; functions without an allocation are
    // skipped.
    for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions())
      if (funcItem.getId().equals(intFunId) && (funcItem.getAllocate() != null))
          return String.valueOf(funcItem.getAllocate().getNumber());
    return "";
  }
  // interrupt use end
}
