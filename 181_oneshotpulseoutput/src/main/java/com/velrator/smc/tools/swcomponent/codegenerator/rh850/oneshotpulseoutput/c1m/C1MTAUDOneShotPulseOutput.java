/*
 * C1M TAUD unit allocatable for the one-shot pulse output component. It names itself after the
 * allocator's Level0 unit and creates master and slave channel children when the superclass asks
 * for default children. It also attaches a priority object to each of the sixteen INTTAUD0In
 * interrupt bindings: even channels get a master priority, odd ones a slave priority. Its header,
 * body and user C files are generated from three bundle templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui.C1MOneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractOneShotPulseOutput;

/**
 * TAUD unit allocatable. It is used to manage TAUD resource of RH850 C1M.
 *
 */
public class C1MTAUDOneShotPulseOutput extends AbstractOneShotPulseOutput {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MOneShotPulseOutputCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {

		// Delegates to the static helper so the same child construction can be reused outside this
		// instance.
		addChildRH850C1M(parentAllocatable, childChannel);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		// Delegates to the static helper that builds a slave child.
		addslaveildRH850C1M(parentAllocatable, childChannel);
	}

	/**
	 * Only the Level1 channel is set before addChild; the child's own initialize later parses it,
	 * so childChannel must be an integer string.
	 */
	public static void addChildRH850C1M(Allocatable parentAllocatable, String childChannel) {

		C1MTAUDMaster cmd = new C1MTAUDMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	/**
	 * Same pattern as the master helper, but the child is a C1MTAUDSlave.
	 */
	public static void addslaveildRH850C1M(Allocatable parentAllocatable, String childChannel) {
		C1MTAUDSlave cmd = new C1MTAUDSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected String getBindingId() {
		return C1MOneShotPulseOutputConstants.BINDINGTAUDID;
	}

	@Override
	public String getId() {
		// Id and name are the same: for allocator unit 2 both are "TAUD2".
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getName() {
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Even-numbered interrupts I0 to I14 get a master priority built from the ids
		// "IntPriority" and "slaveIntPriority" and the channel number. Ids are distinct, so at
		// most one of these tests matches.
		if (binding.getId().equals("INTTAUD0I0")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "0")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I2")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "2")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I4")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "4")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I6")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "6")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I8")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "8")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I10")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "10")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I12")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "12")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I14")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "14")); //$NON-NLS-1$
		}

		// Odd-numbered ids are handled separately; a binding matching neither set keeps the
		// priority it already had.
		initializeIntbinding(binding);

		// Every binding is added to the source, whether or not a priority was set.
		interruptSource.addBinding(binding);
	}

	/**
	 * set Interrupt priority for slave channel
	 *
	 * @param binding
	 *            interrupt binding
	 */
	private void initializeIntbinding(InterruptBinding binding) {
		// Odd interrupts I1 to I15 get a slave priority keyed by "slaveIntPriority" and the
		// channel number.
		if (binding.getId().equals("INTTAUD0I1")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I3")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I5")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I7")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I9")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I11")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I13")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13")); //$NON-NLS-1$
		}
		if (binding.getId().equals("INTTAUD0I15")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15")); //$NON-NLS-1$
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// The code variable is reused for three code objects: header, body and user file. Each is
		// built from this allocatable with a template from the C1M folder of the bundle and is
		// registered in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}
}
