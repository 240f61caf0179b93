/*
 * Configures a TAUB triangle-PWM allocatable: it supplies its UI composite, creates master and
 * slave children for given channels, and names itself from the allocator's level-0 channel. It
 * assigns interrupt priorities to bindings, registers three code templates and masks the Bauevalue
 * option. Interrupt setup passes each binding through a fixed series of id matchers. Even-suffixed
 * ids of both units get a master priority object carrying the suffix, odd-suffixed ones get a
 * slave priority object, and the binding is then added to the interrupt source whatever its id.
 * The overridden default-child hooks delegate to the static helpers, which can also be called
 * without an instance.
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui.F1KHTAUBPWMDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBTrianglePWMDT extends AbstractTrianglePWMDT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHTAUBPWMDTCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {

		// Delegates to the static helper, so instance-based and static child creation produce the
		// same master.
		addChildRH850F1kh(parentAllocatable, childChannel);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// Same delegation as addDefaultChild, but for the slave child.
		addslaveildRH850F1kh(parentAllocatable, childChannel);

	}
	
	/**
	 * Sets the Level1 channel on a fresh F1KHTAUBMaster before attaching it, so the child is added
	 * already carrying its channel; each call adds one new child.
	 */
	public static void addChildRH850F1kh(Allocatable parentAllocatable,
			String childChannel) {
		F1KHTAUBMaster cmd = new F1KHTAUBMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	/**
	 * Like addChildRH850F1kh but creates an F1KHTAUBSlave, whose option masking in
	 * initializeOptionSource later depends on the parity of this channel string.
	 */
	public static void addslaveildRH850F1kh(Allocatable parentAllocatable,
			String childChannel) {
		F1KHTAUBSlave cmd = new F1KHTAUBSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taub.f1kh.ip1";
	}

	@Override
	public String getId() {
		// Id and name are built the same way, e.g. a level-0 channel of 1 gives "TAUB1" for both.
		return "TAUB" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAUB" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAUB";
	}

	protected void initializeInt(
			final AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

		// initialize 0 4 8 12 02 06 10 14
		if (binding.getId().equals("INTTAUB0I0")) {
			// A matching id gets an F1KHMasterInterruptPriority built from the option names
			// IntPriority and slaveIntPriority plus the id's numeric suffix as a string, so
			// INTTAUB0I6 gets "6".
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "0"));
		}
		if (binding.getId().equals("INTTAUB0I2")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "2"));
		}
		if (binding.getId().equals("INTTAUB0I4")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "4"));
		}
		if (binding.getId().equals("INTTAUB0I6")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "6"));
		}
		if (binding.getId().equals("INTTAUB0I8")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "8"));
		}
		if (binding.getId().equals("INTTAUB0I10")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "10"));
		}
		if (binding.getId().equals("INTTAUB0I12")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "12"));
		}
		if (binding.getId().equals("INTTAUB0I14")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "14"));
		}
		// Every id appears in at most one of the matcher lists, so a binding gets at most one kind
		// of priority object. Example: INTTAUB1I5 misses the unit 0 checks above,
		// initializeIntbinding and initializeIntbindingUnit1, and gets a slave priority with "5"
		// in initializeIntbindingUnit1Slave. An id matching none of them gets no priority from
		// this method.
		initializeIntbinding(binding);
		initializeIntbindingUnit1(binding);
		initializeIntbindingUnit1Slave(binding);
		initializeIntbinding(binding);
		// Registration is unconditional: every binding passed in is added, matched or not.
		interruptSource.addBinding(binding);
	}

	/*
	 * initialize interrup priority
	 */
	private void initializeIntbinding(InterruptBinding binding) {

		// Covers the INTTAUB1 counterparts of the even ids handled in initializeInt, with the same
		// master priority arguments, so INTTAUB1I8 gets "8" just like INTTAUB0I8.
		if (binding.getId().equals("INTTAUB1I0")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "0"));
		}
		if (binding.getId().equals("INTTAUB1I2")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "2"));
		}
		if (binding.getId().equals("INTTAUB1I4")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "4"));
		}
		if (binding.getId().equals("INTTAUB1I6")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "6"));
		}
		if (binding.getId().equals("INTTAUB1I8")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "8"));
		}
		if (binding.getId().equals("INTTAUB1I10")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "10"));
		}
		if (binding.getId().equals("INTTAUB1I12")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "12"));
		}
		if (binding.getId().equals("INTTAUB1I14")) {
			binding.setInterruptPriority(new F1KHMasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "14"));
		}
	}

	private void initializeIntbindingUnit1(InterruptBinding binding) {
		// Handles the odd-suffixed INTTAUB0 ids 1 to 15; these get an F1KHSlaveInterruptPriority
		// that names only the slaveIntPriority option, with the suffix as its string argument.
		if (binding.getId().equals("INTTAUB0I1")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "1"));
		}
		if (binding.getId().equals("INTTAUB0I3")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "3"));
		}
		if (binding.getId().equals("INTTAUB0I5")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "5"));
		}
		if (binding.getId().equals("INTTAUB0I7")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "7"));
		}
		if (binding.getId().equals("INTTAUB0I9")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "9"));
		}
		if (binding.getId().equals("INTTAUB0I11")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "11"));
		}
		if (binding.getId().equals("INTTAUB0I13")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "13"));
		}
		if (binding.getId().equals("INTTAUB0I15")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "15"));
		}
	}

	private void initializeIntbindingUnit1Slave(InterruptBinding binding) {
		// Mirrors initializeIntbindingUnit1 for the INTTAUB1 ids; only the id prefix differs, the
		// priority arguments are identical.
		if (binding.getId().equals("INTTAUB1I1")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "1"));
		}
		if (binding.getId().equals("INTTAUB1I3")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "3"));
		}
		if (binding.getId().equals("INTTAUB1I5")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "5"));
		}
		if (binding.getId().equals("INTTAUB1I7")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "7"));
		}
		if (binding.getId().equals("INTTAUB1I9")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "9"));
		}
		if (binding.getId().equals("INTTAUB1I11")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "11"));
		}
		if (binding.getId().equals("INTTAUB1I13")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "13"));
		}
		if (binding.getId().equals("INTTAUB1I15")) {
			binding.setInterruptPriority(new F1KHSlaveInterruptPriority(
					"slaveIntPriority", "15"));
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers three outputs in order: a head code from taub.h, a body code from taub.c and a
		// user code from taub_user.c. The local variable is reassigned, so each addCode call
		// receives a separate code object bound to this allocatable. Each template is loaded as an
		// entry of the TrianglePWMdtUtility bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry(
				"resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry(
				"resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry(
				"resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited option setup runs first, so Bauevalue is masked after it and stays masked
		// at the end of this call.
		super.initializeOptionSource(optionSource);
		// The result of getAnyOption is used directly, so a Bauevalue option must be present.
		final Option optBauevalue = optionSource.getAnyOption("Bauevalue");
		optBauevalue.setMasked(true);

	}

}
