/*
 * Computes the achievable RLIN3 baud rate and its percentage error for a requested value.
 * calculateInput checks the LIN clock socket, then bounds the request by the range the registers
 * can reach. calculateActualInput searches every register combination for the smallest error and
 * stores the winning values in lprs, lbrp and nspb. It then reports the resulting rate and error,
 * and the getters expose those values from the latest search.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

/**
 * The Class Rlin3UartBaudrateCalc. 
 * @ingroup IP2_RLIN3_UART_COMMON
 */
public class Rlin3UartBaudrateCalc extends AbstractItemValueCalculator {


	private double minBaud;
	private double maxBaud;

	protected int minLBRP;
	protected int maxLBRP;

	protected int minLPRS;
	protected int maxLPRS;

	protected int minNSPB;
	protected int maxNSPB;
	
	/**
	 * Defaults used until a search runs: divide by 2^0 × 1 × 16.
	 */
	protected int lbrp =0;
	protected int lprs = 0;
	protected int nspb = 15;

	private double clockValue;
	private String channelNo;

	protected IInputSocket linClk;

	public Rlin3UartBaudrateCalc() {
		initParas();
	}

	protected void initParas() {
		minLBRP = 0;
		maxLBRP = 0xffff;
		minLPRS = 0;
		maxLPRS = 0x07;
		minNSPB = 0x05;
		maxNSPB = 0x0f;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The channel number is kept for the clock issue message built in calculateInput.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		channelNo = source.getAllocatable().getChannel(ChannelLevel.Level0);

		linClk = source.getInputSocket(IP2Constants.INPUTSOCKET_LINCLK);
		registerCalculateTrigger(linClk);
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// With an error issue present, both the actual rate and the error show -100 and no search
		// runs.
		if (issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(actualInputToString(-100.0));
			setError(actualInputToString(-100.0));
			return;
		}

		// getMinError must run first, since it sets the lprs, lbrp and nspb values used on the
		// next line.
		double errorMin = getMinError();

		setActualInput(actualInputToString(calcBaud(lprs, lbrp, nspb)));
		setError(actualInputToString(errorMin));
	}

	public boolean hasError() {
		return true;
	}

	protected void calculateInput() {
		IIssue clockissue = getClockIssue();
		if (clockissue != null) {
			InputDisabledIssue issue = new InputDisabledIssue();
			// #n in the message becomes the channel number, and the clock value is not read while
			// its socket has an issue.
			issue.setInput(Messages.linClock.replace("#n", channelNo), Messages.clockPage);
			setIssue(issue);
			return;
		}
		clockValue = (Double) linClk.getValue();
		
		calcBaudMargin();
		// Accepts the input only between minBaud and maxBaud, each already rounded inward to three
		// decimals.
		calculateDoubleInput(getItem().getInput(), maxBaud,
				RoundingMode.DOWN, minBaud, RoundingMode.UP, 3);
	}

	private void calcBaudMargin() {

		minBaud = calcBaud(maxLPRS, maxLBRP, maxNSPB);
		maxBaud = calcBaud(minLPRS, minLBRP, minNSPB);
		if (maxBaud > getMaxBaudrate()) {
			maxBaud = getMaxBaudrate();
		}
		if (minBaud < getMinBaudrate()) {
			minBaud = getMinBaudrate();
		}

		maxBaud = Double.parseDouble(doubleToString(maxBaud,
				RoundingMode.DOWN, 3));
		minBaud = Double.parseDouble(doubleToString(minBaud,
				RoundingMode.UP, 3));

	}

	private double getMinError() {
		double errValue = 100.0;

		// Out-of-range input returns 0.0 and leaves the register fields as they were.
		if (getInput() < minBaud || getInput() > maxBaud) {
			return 0.0;
		}

		// Tries all 8 × 65536 × 11 combinations from the largest values down. The strict
		// comparison keeps the first best found, so ties go to larger values.
		for (int i = maxLPRS; i >= minLPRS; i--) {
			for (int k = maxLBRP; k >= minLBRP; k--) {
				for (int n = maxNSPB; n >= minNSPB; n--) {
					double baudrate = calcBaud(i, k, n);
					// Error is a signed percentage: 10000 achieved for 9600 requested gives about
					// +4.17.
					double tmpErr = (baudrate - getInput()) * 100 / getInput();
					if (Math.abs(tmpErr) < Math.abs(errValue)) {
						errValue = tmpErr;
						lprs = i;
						lbrp = k;
						nspb = n;
					}
				}
			}
		}
		return errValue;
	}

	private double calcBaud(int lprsValue, int lbrpValue, int nspbValue) {
		return clockValue / (Math.pow(2, lprsValue) * ((lbrpValue + 1)
				* (nspbValue + 1)));
	}

	protected void calculateRegisterValue() {
	}

	protected IIssue getClockIssue() {
		return checkIssue(linClk);
	}

	protected IIssue getClockRangeIssue() {
		return null;
	}

	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

	private String actualInputToString(Double actualInput) {
		String result = doubleToString(actualInput,
				RoundingMode.HALF_UP, 2);
		// Formatting a tiny negative value can give -0, which is shown as 0 instead.
		if (result.equals("-0"))
			result = "0";
		return result;
	}

	public int getNSPB() {
		return nspb;
	}
	
	public int getLPRS() {
		return lprs;
	}	

	public int getLBRP() {
		return lbrp;
	}

}
