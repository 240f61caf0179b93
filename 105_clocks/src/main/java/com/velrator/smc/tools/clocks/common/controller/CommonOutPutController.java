/*
 * Shows the frequency reaching one clock output and checks it against a range. refreshOutputValue
 * collects, through getInputBaseControllers, the chain of controllers joined by binding lines
 * whose ids read source_target. It then replays that chain from the farthest source down, feeding
 * each output frequency into the next controller's input and finally into the divider registered
 * under the output id. The result is truncated, shown in kHz or MHz and passed to the capability
 * binding service. checkValue and setFrequencyStatus mark a bad value red and clear canOutput.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.page.Messages;

import java.util.Map;
import java.util.Stack;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Shape;

public class CommonOutPutController extends AbstractBaseController {
	@FXML
	private Label title;
	@FXML
	protected TextField frequencyTxt;
	
	@FXML
	protected ImageView errorImage;
	
	@FXML
	protected Label unitTxt;
	
	@FXML
	private Group rootGroup;
	
	/**
	 * store the current frequency value for every output.
	 * */
	protected double currentValue;

	protected Tooltip tooltip;

	private boolean canOutput = true;

	public String getTitle() {
		if (title != null) {
			return title.getText();
		}

		return "";
	}

	/**
	 * Work stack for refreshOutputValue, emptied at the start of each refresh and filled
	 * nearest-first, so the farthest upstream controller ends on top.
	 */
	private Stack<AbstractBaseController> stack = new Stack<AbstractBaseController>();

	public boolean isDisable() {
		return this.rootGroup.isDisabled();
	}

	public void setOutPutDisable(boolean disable) {
		this.rootGroup.setDisable(disable);
	}

	public boolean getCanOutPut() {
		return this.canOutput;
	}

	/**
	 * Besides reporting the text field's state, this copies it onto the title and unit labels.
	 */
	@Override
	public boolean getDisable() {
		if (this.title != null) {
			title.setDisable(frequencyTxt.isDisable());
		}

		if (this.unitTxt != null) {
			unitTxt.setDisable(frequencyTxt.isDisable());
		}

		return frequencyTxt.isDisable();
	}

	public ImageView getErrorImage() {
		return errorImage;
	}

	/**
	 * Disables only the frequency field, while setOutPutDisable acts on the whole group, and
	 * mirrors the opposite flag into the option item stored under this controller's id when one
	 * exists.
	 */
	public void setDisable(boolean disable) {
		frequencyTxt.setDisable(disable);
		
		if (this.optionService != null) {
			OptionItem optionItem = this.optionService.getOptionItem(this
					.getId());
			if (optionItem != null) {
				optionItem.setEnable(!disable);
			}
		}
	}

	/**
	 * The tooltip exists only when console output is on; otherwise setToolTipText does nothing and
	 * checkValue returns early.
	 */
	@Override
	public void setOutputConsole(boolean outputConsole) {
		super.setOutputConsole(outputConsole);
		if (outputConsole == true) {
			tooltip = new Tooltip();
			Tooltip.install(errorImage, tooltip);
		}
	}
	
	public void setTitleTxt(String title) {
		this.title.setText(title);
	}

	@Override
	protected void initializOptions() {

	}

	@Override
	protected void initialUi() {

	}

	public void dispose() {

	}

	/**
	 * Uses the lines of the controller registered under outputId, or this controller's own lines
	 * if none is, and for each line whose target part equals outputId pushes the source and
	 * recurses on it; every line id must contain an underscore.
	 */
	private void getInputBaseControllers(String outputId,
			Map<String, AbstractBaseController> baseControllers) {
		AbstractBaseController dividerController = baseControllers
				.get(outputId);
		if (dividerController != null) {
			for (Shape line : dividerController.getBindingLines()) {
				String[] controllerIds = line.getId().split("_");
				if (controllerIds[1].equals(outputId)) {
					this.stack.push(baseControllers.get(controllerIds[0]));
					getInputBaseControllers(controllerIds[0], baseControllers);
				}
			}
		} else {
			for (Shape line : this.getBindingLines()) {
				String[] controllerIds = line.getId().split("_");
				if (controllerIds[1].equals(outputId)) {
					this.stack.push(baseControllers.get(controllerIds[0]));
					getInputBaseControllers(controllerIds[0], baseControllers);
				}
			}
		}

	}

	/**
	 * Stays enabled only when some binding line names this controller as its source.
	 */
	public void judgeDisabledOrEnabled() {
		boolean disabled = true;
		for (Shape line : this.getBindingLines()) {
			String[] id = line.getId().split("_");
			if (this.getId().equals(id[0])) {
				disabled = false;
				break;
			}
		}
		this.setDisabled(disabled);
	}

	public void refreshOutputValue(String outputId,
			Map<String, AbstractBaseController> baseControllers) {
		this.stack.clear();
		AbstractBaseController baseController = null;
		getInputBaseControllers(outputId, baseControllers);

		// Example chain A to B to C: the stack holds C, B, A with A on top; A's output becomes B's
		// input, B's becomes C's, and C ends in baseController. A single controller just breaks
		// out.
		while (!stack.isEmpty()) {
			if (baseController == null) {
				baseController = this.stack.pop();
			}

			double value = baseController.getOutPutFrequency();

			if (this.stack.isEmpty()) {
				break;
			}

			AbstractBaseController child = stack.pop();
			child.setInputValue(value);
			baseController = child;
		}

		if (baseController != null) {
			double value = baseController.getOutPutFrequency();
			AbstractBaseController divider = this.getDividerController(
					outputId, baseControllers);
			if (divider != null) {
				divider.setInputValue(value);

				// get precise value
				// convert double to int
				int intValue = (int) (divider.getOutPutFrequency() * 1000); 
				refreshCapabilityValue(intValue);
				currentValue = intValue / 1000.0;
				if (divider.getOutPutFrequency() < 1000) {
					frequencyTxt.setText(String.valueOf(currentValue));
					unitTxt.setText("kHz");
				} else {
					// convert double to int
					currentValue = (int) currentValue;  
					frequencyTxt.setText(String.valueOf(currentValue / 1000.0));
					unitTxt.setText("MHz");
				}
			}
		}
	}

	public void setDefaultOutPutValue() {
		this.unitTxt.setText("kHz");
		this.frequencyTxt.setText("0.0");
	}

	private void refreshCapabilityValue(double value) {
		if (capabilityBindingService != null) {
			this.capabilityBindingService.refreshCapabilitesValue(this.getId(),
					this, value);
		}
	}

	public void setFrequencyStatus(boolean red) {
		if (red) {
			this.frequencyTxt.setStyle("-fx-text-inner-color: red;");
			this.canOutput = false;
		} else {
			this.frequencyTxt.setStyle("-fx-text-inner-color: black;");
			canOutput = true;

		}
	}

	public void setToolTipText(String message) {

		if (tooltip == null)
			return;

		tooltip.setText(message);
	}

	/**
	 * A disabled field always passes. If title or tooltip is missing it returns false after only
	 * turning the text red, leaving canOutput and the error image unchanged; min and max appear in
	 * the message divided by 1000.
	 */
	public boolean checkValue(long min, long max) {

		if ((currentValue < min) || (currentValue > max)) {
			if (!frequencyTxt.isDisabled()) {
				this.frequencyTxt.setStyle("-fx-text-inner-color: red;");
				if (title == null) {
					return false;
				}
				String message = Messages.ClockPage_Output_Range.replace(
						"xxx", title.getText()).replace("yyy",
						String.valueOf(min / 1000.0)).replace(
						"zzz",
						String.valueOf(max / 1000.0));

				if (tooltip == null) {
					return false;
				}

				tooltip.setText(message);

				this.canOutput = false;
				this.errorImage.setVisible(true);

				return false;
			}
		}

		canOutput = true;
		if (tooltip != null) {
			tooltip.setText("");
		}
		this.frequencyTxt.setStyle("-fx-text-inner-color: black;");
		this.errorImage.setVisible(false);

		return true;
	}

	private AbstractBaseController getDividerController(String id,
			Map<String, AbstractBaseController> baseControllers) {
		if (baseControllers.containsKey(id)) {
			return baseControllers.get(id);
		}
		return null;
	}

	public double getOutPutFrequency() {
		return currentValue;
	}

	public void setInvaildOutputUI() {
		this.frequencyTxt.setText("-");
	}

}
