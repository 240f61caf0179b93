/*
 * Builds the TAUD variant of the triangle PWM with dead time component. It supplies the composite
 * source for the UI, creates master and slave child allocatables, assigns interrupt priority
 * objects by binding id and registers three C code templates. It also drops output pin bindings
 * that the device package lacks. The UI composite calls the same static child helpers, so children
 * added by default and children added by the user are built the same way. Interrupt bindings go
 * through the master check, then the slave check, and are added to the source in either case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui.U2APWMDTCompositeSource;

public class U2ATAUDTrianglePWMDT extends AbstractTrianglePWMDT {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Supplies the device-specific composite source; its panel adds children through the static
    // helpers in this class.
    return new U2APWMDTCompositeSource(this);
  }

  @Override
  protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {

    // Delegates to the shared static helper so this path and the UI path produce the same master
    // child.
    addChildRH850U2A(parentAllocatable, childChannel);

  }
  
  @Override
  protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
    addslaveildRH850U2A(parentAllocatable, childChannel);
  }

  /**
   * Creates a master child, sets only its level 1 channel to the given channel string and attaches
   * it to the parent. Both addDefaultChild and the UI composite call this.
   */
  public static void addChildRH850U2A(Allocatable parentAllocatable, String childChannel) {

    U2ATAUDMaster cmd = new U2ATAUDMaster();
    cmd.setChannel(ChannelLevel.Level1, childChannel);
    parentAllocatable.addChild(cmd);

  }
  
  /**
   * Slave counterpart of addChildRH850U2A: the steps are the same, but the child is a slave
   * object.
   */
  public static void addslaveildRH850U2A(Allocatable parentAllocatable, String childChannel) {

    U2ATAUDSlave cmd = new U2ATAUDSlave();
    cmd.setChannel(ChannelLevel.Level1, childChannel);
    parentAllocatable.addChild(cmd);

  }
  
  /**
   * Returns the unit-level binding id from the constants class.
   */
  protected String getBindingId() {
    return U2ATrianglePWMCDTonstants.BINDINGTAUDID;
  }

  @Override
  public String getId() {

    // The id and the name are both built from the level 0 channel, so channel "1" gives "TAUD1".
    return "TAUD" + getAllocator().getChannelLevel0();

  }

  public String getName() {

    return "TAUD" + getAllocator().getChannelLevel0();

  }

  @Override
  public String getType() {
    return "TAUD";
  }

	// Even channels are masters, odd channels are slaves
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Each even-numbered id gets a master priority object built from the master and slave
		// option names and its channel number; for "INTTAUD0I4" the channel passed is "4". An id
		// that matches none of the checks in either method keeps its existing priority.
		if (binding.getId().equals("INTTAUD0I0")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","0"));
		} 
		if (binding.getId().equals("INTTAUD0I2")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","2"));
		}
		if (binding.getId().equals("INTTAUD0I4")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","4"));
		}
		if (binding.getId().equals("INTTAUD0I6")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","6"));
		}
		if (binding.getId().equals("INTTAUD0I8")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","8"));
		}
		if (binding.getId().equals("INTTAUD0I10")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","10"));
		}
		if (binding.getId().equals("INTTAUD0I12")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","12"));
		}
		if (binding.getId().equals("INTTAUD0I14")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority","14"));
		}
		// Runs the odd-numbered slave checks. Each binding id matches at most one branch across
		// both methods, so no assignment overwrites another.
		initializeIntbinding(binding);
		// The binding is added whether or not a priority was assigned.
		interruptSource.addBinding(binding);
	}
	
	/**
	 * Each odd-numbered id gets a slave priority object that carries only the slave option name
	 * and the channel number; for example, "INTTAUD0I7" gets channel "7".
	 */
	private void initializeIntbinding(InterruptBinding binding) {
		if (binding.getId().equals("INTTAUD0I1")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","1"));
		}
		if (binding.getId().equals("INTTAUD0I3")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","3"));
		}
		if (binding.getId().equals("INTTAUD0I5")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","5"));
		}
		if (binding.getId().equals("INTTAUD0I7")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","7"));
		}
		if (binding.getId().equals("INTTAUD0I9")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","9"));
		}
		if (binding.getId().equals("INTTAUD0I11")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","11"));
		}
		if (binding.getId().equals("INTTAUD0I13")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","13"));
		}
		if (binding.getId().equals("INTTAUD0I15")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","15"));
		}

	}


  /**
   * Registers the header, body and user-code templates in that order, each loaded from the
   * component bundle out of the same template folder.
   */
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code;

    code = new ConfigurationCHeadCode(this);
    code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2A/taud.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this);
    code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2A/taud.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2A/taud_user.c"));
    codeSource.addCode(code);

  }

  @Override
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    // Skip TAUD output pins that the device package does not provide
    if (binding.getId().matches(U2ATrianglePWMCDTonstants.BINDINGTAUDOUTPINID_REGEX)) {
      // Strips the prefix to leave the one- or two-digit channel the pattern allows, so
      // "pintaud10" gives "10".
      String channel = binding.getId().substring(U2ATrianglePWMCDTonstants.BINDINGTAUDOUTPINID_PREFIX.length());
      var tools = new U2ATAUOptionPinTools();
      // The unit is the level 0 channel. When the pin is missing, the method returns before the
      // superclass sees the binding. Ids that do not match the pattern always reach the
      // superclass.
      if (!tools.hasTaudOutPin(getProject(), getChannel(ChannelLevel.Level0), channel))
        return;
    }
    super.initializePin(pinSource, binding);
  }

}
