/*
 * Turns a wait time and a clock value read from an input socket into two tags: a count and a
 * division exponent. setParameter and setInputSocketKeys run first, during parsing;
 * registerCalculateTriggers then resolves the sockets and listens to them for value and enable
 * changes. Each change reruns calculate(), which ends in calculateTags. That method tries every
 * division, rounds the resulting count, and keeps the pair with the smallest relative error.
 */
package com.velrator.smc.tools.swcomponent.sms.tag.calculator;

import com.velrator.smc.tools.swcomponent.sms.TimeScale;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.InputSocketEvent;

/**
 * Tag calculator for fix wait time.<br>
 * 
 */
public class FixWaitTimeTagsCalculator extends AbstractTagCalculator {
	private int waitValue;
	private TimeScale timeScale;
	private String tagKeyWaitCount;
	private String tagKeyWaitDivision;
	private String[] inputSocketKeys;

	/**
	 * The count must fit 0..127 and the division exponent runs 0..7; both ranges bound the search
	 * loop.
	 */
	private static final int REG_COUNT_MIN_VALUE = 0;
	private static final int REG_COUNT_MAX_VALUE = 0x7F;

	private static final int REG_DIVISION_MIN_VALUE = 0;
	private static final int REG_DIVISION_MAX_VALUE = 0x07;

	/**
	 * InputSocket used to calculate this tag.<br>
	 */
	private IInputSocket inputSocket;

	/**
	 * Listener for input socket enable.<br>
	 */
	private IInputSocketEnableListener inputSocketEnableListener = new IInputSocketEnableListener() {
		@Override
		public void enableChanged(InputSocketEvent event) {
			IInputSocket socket = event.getInputSocket();
			// Only a socket that becomes enabled takes over; disabling one keeps the current
			// socket.
			if (socket.getEnabled()) {
				inputSocket = socket;
				calculate();
			}
		}
	};

	@Override
	void setParameter(String parameter) {
		if (parameter == null || parameter.isEmpty()) {
			return;
		}
		// parameter = "waitValue_timeScale_tagKeyWaitCount_tagKeyWaitDivision"
		String[] subParameters = parameter.split("_");
		// A parameter without exactly four parts leaves the fields unset, so checkParameters fails
		// and no tags are produced.
		if (subParameters.length != 4) {
			return;
		}

		// Integer.parseInt throws NumberFormatException if the first part is not an integer.
		this.waitValue = Integer.parseInt(subParameters[0]);
		this.timeScale = TimeScale.getTimeScale(subParameters[1]);
		this.tagKeyWaitCount = subParameters[2];
		this.tagKeyWaitDivision = subParameters[3];
	}

	@Override
	void setInputSocketKeys(String inputSocketKeyInfo) {
		if (inputSocketKeyInfo == null || inputSocketKeyInfo.isEmpty()) {
			return;
		}
		// Keys are not trimmed, so "A, B" looks up " B".
		inputSocketKeys = inputSocketKeyInfo.split(",");
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IElementGroupSource groupSource = getElementGroupSource();
		if (groupSource == null || inputSocketKeys == null) {
			return;
		}

		for (String inputSocketKey : inputSocketKeys) {
			IInputSocket socket = groupSource.getInputSocket(inputSocketKey);
			if (socket != null) {
				// If several sockets are enabled, the last one in key order becomes the input.
				if (socket.getEnabled()) {
					inputSocket = socket;
				}
				registerCalculateTrigger(socket);
				socket.addEnableListener(inputSocketEnableListener);
			}
		}
	}

	@Override
	protected void unregisterCalculateTriggers() {
		super.unregisterCalculateTriggers();

		IElementGroupSource groupSource = getElementGroupSource();
		if (groupSource == null || inputSocketKeys == null) {
			return;
		}

		for (String inputSocketKey : inputSocketKeys) {
			// Sockets are looked up again by key, because no socket references are stored.
			IInputSocket socket = groupSource.getInputSocket(inputSocketKey);
			if (socket != null) {
				unregisterCalculateTrigger(socket);
				socket.removeEnableListener(inputSocketEnableListener);
			}
		}
	}

	/**
	 * Check parameters.<br>
	 * 
	 * @return Check result.<br>
	 */
	private boolean checkParameters() {
		if (inputSocket == null || timeScale == null || tagKeyWaitCount == null || tagKeyWaitDivision == null) {
			return false;
		}

		return true;
	}

	@Override
	protected void calculateTags() {
		if (!checkParameters()) {
			return;
		}

		double clockValue = (double) inputSocket.getValue();

		// Adds 128 to the count tag when the dependence key is "fIL".
		int clockSourceRegValue = inputSocket.getDependenceKey().equals("fIL") ? 128 : 0;

		int regCountActual = 0;
		int regDivisionActual = 0;
		// A candidate must beat 100% error; if none fits, the tags are count 0 (plus 128 when
		// added) and division 0.
		double errRate = 1.0;

		// pick the division whose rounded count gives the smallest relative error
		for (int division = REG_DIVISION_MIN_VALUE; division <= REG_DIVISION_MAX_VALUE; division++) {
			// Example with clock 1000, scale value 1 and wait 10. Division 6 gives count 156.25,
			// which is out of range. Division 7 gives accuracy 0.128 and count 78.125, rounded to
			// 78, for an error of -0.0016.
			double accuracy = Math.pow(2, division) / clockValue * timeScale.getScaleValue();
			double regCount = waitValue / accuracy;
			if (regCount < REG_COUNT_MIN_VALUE) {
				continue;
			}
			if (regCount > REG_COUNT_MAX_VALUE) {
				continue;
			}
			double errRateTemp = (Math.round(regCount) - regCount) * accuracy / waitValue;
			// The strict comparison keeps the lower division when two errors are equal.
			if(Math.abs(errRate) > Math.abs(errRateTemp)){
				errRate = errRateTemp;
				regCountActual = (int)Math.round(regCount);
				regDivisionActual = division;
			}
		}

		addTag(tagKeyWaitCount, Integer.toString(clockSourceRegValue + regCountActual));
		addTag(tagKeyWaitDivision, Integer.toString(regDivisionActual));
		
	}

}
