/*
 * Describes one TAUD timer unit to the code generator and fills it with master and slave child
 * channels. It supplies the settings composite source and attaches children on a Level1 channel.
 * It forms its id and name from the allocator's level-0 channel and gives each interrupt binding a
 * priority object picked by its exact id. It registers three code templates. The static child
 * helpers are shared with the settings panel, so default setup and user actions build children the
 * same way.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui.F1KHPWMDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;

public class F1KHTAUDTrianglePWMDT extends AbstractTrianglePWMDT {
	@Override
	protected AbstractCompositeSource initializeComposite() {
	  // The composite source is given this allocatable so the settings panel can read its options
	  // and add children to it.
	  return new F1KHPWMDTCompositeSource(this);
	  }

	  @Override
	  protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		  // Uses the same static helper as the settings panel, so default children match the ones
		  // a user adds.
		  addChildRH850F1kh(parentAllocatable,childChannel);

	  }
	  @Override
	  protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		  addslaveildRH850F1kh(parentAllocatable,childChannel);

	  }
	  /**
	   * Builds a master child, sets its Level1 channel to the given string and attaches it to the
	   * parent. Static so UI code can call it without an instance; this method does not check for
	   * duplicate channels.
	   */
	  public static void addChildRH850F1kh(Allocatable parentAllocatable, String childChannel) {

		  F1KHTAUDMaster dbgcmd =  new F1KHTAUDMaster();

		  dbgcmd.setChannel(ChannelLevel.Level1, childChannel);

		  parentAllocatable.addChild(dbgcmd);
	  }
	  /**
	   * Same steps as addChildRH850F1kh, but the child is a slave.
	   */
	  public static void addslaveildRH850F1kh(Allocatable parentAllocatable, String childChannel) {

		  F1KHTAUDSlave dbgcmd =  new F1KHTAUDSlave();

		  dbgcmd.setChannel(ChannelLevel.Level1, childChannel);

		  parentAllocatable.addChild(dbgcmd);
	  }
		protected String getBindingId() {
			// Same text as F1KHTrianglePWMCDTonstants.BINDINGTAUDID; keep the two equal.
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taud.f1kh.ip1";
		}
	  @Override
		public String getId() {
			// Example: with level-0 channel "0" the id is "TAUD0"; getName builds the identical
			// string.
			return "TAUD" + this.getAllocator().getChannelLevel0();
		}

			public String getName() {
				return "TAUD"+ this.getAllocator().getChannelLevel0();
			}
	  @Override
		public String getType() {
			return "TAUD";
		}

		protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		      // Each check runs in turn with no else, and ids are distinct, so at most one match.
		      // Only the even ids INTTAUD0I0 to INTTAUD0I14 are handled here. A null id would
		      // throw NullPointerException.
		      if (binding.getId().equals("INTTAUD0I0")) {
		    	// The master priority object takes both the master and slave priority keys plus
		    	// the channel suffix, here "0".
		    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","0"));
		      }
		      if (binding.getId().equals("INTTAUD0I2")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","2"));
			    }
		      if (binding.getId().equals("INTTAUD0I4")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","4"));
			    }
		      if (binding.getId().equals("INTTAUD0I6")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","6"));
			    }
		      if (binding.getId().equals("INTTAUD0I8")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","8"));
			    }
		      if (binding.getId().equals("INTTAUD0I10")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","10"));
			    }
		      if (binding.getId().equals("INTTAUD0I12")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","12"));
			    }
		      if (binding.getId().equals("INTTAUD0I14")) {
			    	binding.setInterruptPriority(new F1KHMasterInterruptPriority("IntPriority", "slaveIntPriority","14"));
			    }
		      // Odd ids are handled next. The binding is then added whether or not any id matched,
		      // keeping the priority it already had.
		      initializeIntbinding(binding);
		      interruptSource.addBinding(binding);
		}
	private void initializeIntbinding(InterruptBinding binding){
		// Odd ids get a slave priority object holding only the slave key and the channel suffix.
		if (binding.getId().equals("INTTAUD0I1")) {
	    	binding.setInterruptPriority(new F1KHSlaveInterruptPriority("slaveIntPriority","1"));
	      }
	      if (binding.getId().equals("INTTAUD0I3")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","3"));
		    }
	      if (binding.getId().equals("INTTAUD0I5")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","5"));
		    }
	      if (binding.getId().equals("INTTAUD0I7")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","7"));
		    }
	      if (binding.getId().equals("INTTAUD0I9")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","9"));
		    }
	      if (binding.getId().equals("INTTAUD0I11")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","11"));
		    }
	      if (binding.getId().equals("INTTAUD0I13")) {
		    	binding.setInterruptPriority(new F1KHSlaveInterruptPriority("slaveIntPriority","13"));
		    }
	      if (binding.getId().equals("INTTAUD0I15")) {
		    	binding.setInterruptPriority(new  F1KHSlaveInterruptPriority("slaveIntPriority","15"));
		    }
	}
	    protected void initializeCode(AllocatableCodeSource codeSource) {
	        // Header, body and user templates are added in that order, each read from its bundle
	        // entry path.
	        ICode code = new ConfigurationCHeadCode(this);
	        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850F1KH/taud.h"));
	        codeSource.addCode(code);

	        code = new ConfigurationCBodyCode(this);
	        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850F1KH/taud.c"));
	        codeSource.addCode(code);

	        code = new ConfigurationCUserCode(this);
	        code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850F1KH/taud_user.c"));
	        codeSource.addCode(code);
	    }

}
