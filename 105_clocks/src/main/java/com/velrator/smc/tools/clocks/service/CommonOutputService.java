/*
 * Output node that gets its frequency by walking binding lines upstream from a divider id. Each
 * controller's output is fed into the next one, and the divider's result is stored rounded down to
 * three decimals. Each result is also pushed to the capability binding service, and checkValue
 * tests the stored value against a range.
 */
package com.velrator.smc.tools.clocks.service;

import java.util.Map;
import java.util.Stack;

public class CommonOutputService extends AbstractBaseService {
	protected double currentValue;
	private boolean canOutput = true;
	private boolean hasError;
	private String outputId;
	private String funId;
	private String outputTitle;

	public CommonOutputService(String funName, String outputId, String outputTitle) {
		this.id = funName;
		this.outputId = outputId;
		this.outputTitle = outputTitle;
	}

	/**
	 * Reused by every refresh and cleared first in refreshOutputValue.
	 */
	private Stack<AbstractBaseService> stack = new Stack<>();

	public boolean getCanOutPut() {
		return canOutput;
	}

	public String getOutputTitle() {
		return outputTitle;
	}

	public String getOutPutId() {
		return outputId;
	}

	public void setFunId(String funId) {
		this.funId = funId;
	}

	public String getFunId() {
		return funId;
	}

	@Override
	public void initialize() {
	}

	public void checkEnableStatus() {
	}

	@Override
	public boolean getDisable() {
		return false;
	}

	@Override
	public boolean checkValueError() {
		return false;
	}

	@Override
	public void setInputValue(double value) {
		super.setInputValue(value);
		currentValue = value;
	}

	@Override
	protected void initializOptions() {
	}

	public void setDisable(boolean disabled) {
	}

	/**
	 * Depth-first walk that pushes the source of each line whose target is dividerId and then
	 * recurses from that source, so the controller farthest upstream ends up on top. When
	 * dividerId has no controller in the map, this node's own lines are searched instead.
	 */
	private void getInputBaseControllers(String dividerId, Map<String, AbstractBaseService> mapController) {
		AbstractBaseService divider = mapController.get(dividerId);
		if (divider != null) {
			for (String string : divider.getBindingLines()) {
				String[] lineId = string.split("_");
				if (lineId[1].equals(dividerId)) {
					stack.push(mapController.get(lineId[0]));
					getInputBaseControllers(lineId[0], mapController);
				}
			}
		} else {
			for (String string : this.getBindingLines()) {
				String[] lineId = string.split("_");
				if (lineId[1].equals(dividerId)) {
					stack.push(mapController.get(lineId[0]));
					getInputBaseControllers(lineId[0], mapController);

				}
			}
		}
	}

	public void judgeDisabledOrEnabled() {
		boolean isDisabled = true;
		for (String line : getBindingLines()) {
			String[] ids = line.split("_");
			if (this.getId().equals(ids[0])) {
				isDisabled = false;
				break;
			}
		}
		setDisabled(isDisabled);

	}

	/**
	 * With stack A, B, C and C on top, C's output goes into B, B's into A, and A's into the
	 * divider. An empty stack leaves currentValue unchanged.
	 */
	public void refreshOutputValue(String dividerId, Map<String, AbstractBaseService> baseControllers) {
		stack.clear();
		AbstractBaseService baseService = null;
		getInputBaseControllers(dividerId, baseControllers);
		while (!stack.isEmpty()) {
			if (baseService == null) {
				baseService = stack.pop();
			}
			double value = baseService.getOutPutFrequency();
			if (stack.isEmpty()) {
				break;
			}
			baseService = stack.pop();
			baseService.setInputValue(value);
		}
		if (baseService != null) {
			double value = baseService.getOutPutFrequency();
			AbstractBaseService dividerService = getDividerController(dividerId, baseControllers);
			if (dividerService != null) {
				dividerService.setInputValue(value);
				// Scaling by 1000 and casting truncates to three decimals: 12.34567 becomes 12345,
				// which is passed to the capability service as is and stored as 12.345.
				int intValue = (int) (dividerService.getOutPutFrequency() * 1000);
				refreshCapabilityValue(getId(), intValue);
				this.currentValue = intValue / 1000.0;
			}

		}
	}

	private void refreshCapabilityValue(String dividerId, double currentValue) {
		if (capabilityBindingService != null) {
			capabilityBindingService.refreshCapabilitesValue(dividerId, this, currentValue);
		}
	}

	public void setFrequencyStatus(boolean isRed) {
		// A true isRed blocks output; false allows it again.
		if (isRed) {
			this.canOutput = false;
		} else {
			this.canOutput = true;
		}
	}

	/**
	 * f is the lower bound and t the upper; the method returns true when currentValue lies outside
	 * them.
	 */
	public boolean checkValue(long f, long t) {
		if ((currentValue < f) || currentValue > t) {
			this.hasError = true;
		} else {
			this.hasError = false;
		}
		return this.hasError;
	}

	private AbstractBaseService getDividerController(String dividerId, Map<String, AbstractBaseService> mapController) {
		if (mapController.containsKey(dividerId)) {
			return mapController.get(dividerId);
		}
		return null;
	}

	@Override
	public void dispose() {
	}

	public double getOutPutFrequency() {

		return currentValue;
	}
}
