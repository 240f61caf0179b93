/*
 * Computes, for display only, a reverse-phase time from the selected master's interval, one
 * slave's duty value and another slave's dead time. registerCalculateTriggers subscribes to the
 * channel selections, the clock options, and the interval, duty, dead-time and output options of
 * each MASTER and SLAVE child from 0 to 15. calculateInput then points the shared fields at the
 * children that the selections name. calculateActualInput turns each value into counts, derives
 * the reverse-phase count, and sets the text with its unit and an output label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Reverse phase calculator
 * 
 */

public class ReversePhaseCalculator extends AbstractItemValueCalculator {

	/** Input clock */

	private IInputSocket inputClock;

	private IOption clockDivision;

	private IOption clockCK;

	private IDynamicItem itembaudvalue;

	private int buadvalue = 0;

	// Master Channel
	private IDynamicItem interval;

	private IOption intervalUnit;

	// select the channel

	private String salve2channel;

	private String salve3channel;

	private String masterchannel;

	private IOption opsalve2channel;

	private IOption opsalve3channel;

	private IOption opmasterchannel;

	private IDynamicItem optextduty;

	private IOption opnpunit;

	private IDynamicItem opdtime;

	private IOption salve2output;

	private IOption salve2dtoutput;

	private IOption salve3output;

	private IOption salve3dtoutput;

	private IOption dtUnit;

	private IOption salveoutput;

	private IOption salvedtoutput;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Unlike PulsecycleCalculator, this class reads the selections, prescaler, clock and
		// operation from the peers themselves, not from their parent.
		IAllocatableOptionSource sourceparent = getItem().getOption()
				.getPeers();

		opmasterchannel = sourceparent.getOption("masterchannelsel");
		opsalve2channel = sourceparent.getOption("slavechannelsel");
		opsalve3channel = sourceparent.getOption("slave3channelsel");

		registerCalculateTrigger(opmasterchannel);
		registerCalculateTrigger(opsalve2channel);
		registerCalculateTrigger(opsalve3channel);

		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		inputClock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);

		IOption channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);

		IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);

		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);

		IOption clockbaud = sourceparent.getOption("Bauevalue");

		if (clockbaud != null) {

			itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");

			registerCalculateTrigger(itembaudvalue);
		}

		// Each MASTERn and SLAVEn child that exists registers its options as triggers. The fields
		// keep whatever the last child found set, and calculateInput replaces them with the
		// selected channels' options before they are used.
		for (int i = 0; i <= 15; i++) {

			if (sourceparent.getAllocatable()
					.containsChild("MASTER" + i)) {

				Allocatable cmd = sourceparent.getAllocatable()
						.getChild("MASTER" + i);

				IAllocatableOptionSource ap = (cmd
						.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
						.getAdapter(IAllocatableOptionSource.class);

				interval = (IDynamicItem) ap.getOption("IntervalValue")
						.getItem("IntervalValue");
				intervalUnit = ap.getOption("IntervalUnit");

				registerCalculateTrigger(interval);
				registerCalculateTrigger(intervalUnit);

			}
			if (sourceparent.getAllocatable()
					.containsChild("SLAVE" + i)) {
				Allocatable slaveac = sourceparent.getAllocatable()
						.getChild("SLAVE" + i);
				IAllocatableOptionSource op = (slaveac
						.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
						.getAdapter(IAllocatableOptionSource.class);

				// Duty, dead time and their units are registered only when the child has them; the
				// two output options are registered in every case.
				if (op.getOption("dutyvalue") != null) {
					optextduty = (IDynamicItem) op.getOption("dutyvalue")
							.getItem("dutyvalue");
					registerCalculateTrigger(optextduty);
				}

				opnpunit = op.getOption("npvalueUnit");

				if (opnpunit != null) {

					registerCalculateTrigger(opnpunit);
				}

				if (op.getOption("dtvalue") != null) {
					opdtime = (IDynamicItem) op.getOption("dtvalue")
							.getItem("dtvalue");
					registerCalculateTrigger(opdtime);
				}

				dtUnit = op.getOption("dtvalueUnit");

				if (dtUnit != null) {

					registerCalculateTrigger(dtUnit);
				}

				salveoutput = op.getOption("salveoutput");
				registerCalculateTrigger(salveoutput);
				salvedtoutput = op.getOption("dtoutput");
				registerCalculateTrigger(salvedtoutput);

			}

		}

	}

	@Override
	protected void calculateInput() {

		// Each selection input is a channel number appended to a child name, so master input "0"
		// looks up child "MASTER0".
		masterchannel = opmasterchannel.getSelection()
				.getInput();
		salve2channel = opsalve2channel.getSelection()
				.getInput();
		salve3channel = opsalve3channel.getSelection()
				.getInput();

		Allocatable cmd = getItem().getOption()
				.getPeers()
				.getAllocatable()
				.getChild("MASTER" + masterchannel);

		IAllocatableOptionSource ap = (cmd
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		interval = (IDynamicItem) ap.getOption("IntervalValue")
				.getItem("IntervalValue");
		intervalUnit = ap.getOption("IntervalUnit");

		Allocatable slave2ac = getItem().getOption()
				.getPeers()
				.getAllocatable()
				.getChild("SLAVE" + salve2channel);

		IAllocatableOptionSource op2 = (slave2ac
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The slavechannelsel child supplies the duty value and its unit, plus the output options
		// used for the label.
		optextduty = (IDynamicItem) op2.getOption("dutyvalue")
				.getItem("dutyvalue");
		opnpunit = op2.getOption("npvalueUnit");

		salve2output = op2.getOption("salveoutput");
		salve2dtoutput = op2.getOption("dtoutput");

		Allocatable slave3ac = getItem().getOption()
				.getPeers()
				.getAllocatable()
				.getChild("SLAVE" + salve3channel);

		IAllocatableOptionSource op3 = (slave3ac
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The slave3channelsel child supplies the dead time and its unit, plus its own output
		// options.
		opdtime = (IDynamicItem) op3.getOption("dtvalue")
				.getItem("dtvalue");
		dtUnit = op3.getOption("dtvalueUnit");

		salve3output = op3.getOption("salveoutput");
		salve3dtoutput = op3.getOption("dtoutput");

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {

		// Each of the three inputs counts as 65535 when it fails to parse, so a number is still
		// produced.
		double doublemasterInput = 0;
		try {
			doublemasterInput = parseDoubleInput(interval.getInput());
		} catch (Exception e) {
			doublemasterInput = 65535;
		}

		double doubleslave2Input = 0;
		try {
			doubleslave2Input = parseDoubleInput(optextduty.getInput());
		} catch (Exception e) {
			doubleslave2Input = 65535;
		}

		double doubleslave3Input = 0;
		try {
			doubleslave3Input = parseDoubleInput(opdtime.getInput());
		} catch (Exception e) {
			doubleslave3Input = 65535;
		}

		double masterunit = AbstractCalculator.getMasterUnit(intervalUnit);

		double slave2unit = AbstractCalculator.getslave2Unit(opnpunit);

		double slave3unit = AbstractCalculator.getslave3Unit(dtUnit);

		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// The unit is fixed at 1000000.0, the factor PulsecycleCalculator uses for us, so
		// actualInputToString formats with scale 3.
		double unit = 1000000.0;
		double clock = (Double) (inputClock.getValue());
		// checkBuadValueEnable() comes before buadvalue in each argument list, and Java evaluates
		// arguments left to right, so the freshly parsed baud value is the one passed.
		int masterregValue = AbstractCalculator.getregvalue(doublemasterInput, masterunit, clockDivision,
				inputClock, clockCK, checkBuadValueEnable(), buadvalue);
		double normalphaseregValue = AbstractCalculator.getnormalphasevalue(doubleslave2Input, slave2unit,
				clockDivision, inputClock, clockCK, checkBuadValueEnable(), buadvalue);
		int slave3regValue = AbstractCalculator.getregvalue(doubleslave3Input, slave3unit, clockDivision,
				inputClock, clockCK, checkBuadValueEnable(), buadvalue);

		// The formula below takes the master count plus one, minus half of the duty count plus the
		// dead-time count plus one, and rounds by adding 0.5 before the int cast. Master 999, duty
		// 399.0 and dead time 9 give 1000 - 204.5 + 0.5 = 796.
		int slave2regValue;
		int regmax = 65535;

		/*
		 * master_cnt = reversephase_cnt + phase _cnt + deddlytime_cnt MASTER
		 * reverse phaes = master/2
		 */

		slave2regValue = (int) (masterregValue + 1 - (normalphaseregValue + slave3regValue + 1) / 2.0 + 0.5);

		// Only values above 65535 are clamped.
		slave2regValue = slave2regValue > regmax ? regmax : slave2regValue;

		double actualInput;

		// Twice the gap between the master period and the reverse phase, plus the dead-time count,
		// gives (1000 - 796) * 2 + 10 = 418 counts; with prescaler 8 and clock 80000000 that is
		// 41.8.
		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable() == true)) {

			actualInput = ((masterregValue + 1 - slave2regValue) * 2 + slave3regValue + 1) * devide * unit * buadvalue
					/ clock;

		} else {

			actualInput = ((masterregValue + 1 - slave2regValue) * 2 + slave3regValue + 1) * devide * unit / clock;
		}

		setActualInput(actualInputToString(actualInput, unit));
	}

	/**
	 * Change ActualInput to String.
	 * 
	 * @param actualInput
	 * @param unit
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		if (unit == 1000.0) {

			/* msec unit */
			scale = 6;
		} else if (unit == 1000000.0) {

			/* usec unit */
			scale = 3;
		}

		// The label names the slave whose dead-time output selects "dtoutar"; if both slaves do,
		// the second one, set later, wins; if neither does, the label stays null.
		String normaluchannel = null;

		if ("dtoutar".equals(salve2dtoutput.getSelection()
				.getId())) {

			// With "outputah" selected, the selection's name is used; otherwise the name of the
			// "outputal" item is used. It follows Messages.tabslave with "#n" replaced by the
			// channel number, and ":".
			if ("outputah".equals(salve2output.getSelection()
					.getId())) {

				normaluchannel = Messages.tabslave.replace("#n", salve2channel) + ":"
						+ salve2output.getSelection()
								.getName();
			} else {
				normaluchannel = Messages.tabslave.replace("#n", salve2channel) + ":"
						+ salve2output.getItem("outputal")
								.getName();
			}
		}

		if ("dtoutar".equals(salve3dtoutput.getSelection()
				.getId())) {

			if ("outputah".equals(salve3output.getSelection()
					.getId())) {

				normaluchannel = Messages.tabslave.replace("#n", salve3channel) + ":"
						+ salve3output.getSelection()
								.getName();
			} else {
				normaluchannel = Messages.tabslave.replace("#n", salve3channel) + ":"
						+ salve3output.getItem("outputal")
								.getName();
			}
		}

		// The result is the rounded number, then the name of IntervalUnit's "us" item, then "
		// (label)" only when a slave matched above.
		return doubleToString(actualInput, RoundingMode.HALF_UP, scale) + intervalUnit.getItem("us")
				.getName() + (normaluchannel == null ? "" : " (" + normaluchannel + ")");
	}

	/**
	 * Always returns true once the baud item exists. Unparsable or zero input sets buadvalue to 1,
	 * so the factor has no effect.
	 */
	private boolean checkBuadValueEnable() {

		if (itembaudvalue == null) {
			return false;
		}

		// Each call re-reads the item, so buadvalue follows its current input.
		String stringInput = itembaudvalue.getInput()
				.trim();
		try {
			buadvalue = parseIntInput(stringInput);
			if (buadvalue == 0) {
				buadvalue = 1;
			}

			return true;

		} catch (Exception e) {
			buadvalue = 1;
			return true;
		}
	}
}
