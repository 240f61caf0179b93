/*
 * Keeps an option's actual-value label text current for G16, adding a derived interval interrupt
 * time. refreshText enables the label to match the option and reads the selected item's calculated
 * actual input. It adds one clock period to that value and multiplies by 0.75. The result and the
 * calculator's values are then substituted into the inherited label template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualValue extends LabelTextBindingToOptionActualValue {
	/**
	 * Clock input socket; when it is null a fixed clock value of 15.0 is used instead.
	 */
	private IInputSocket inputILClk;

	public LabelTextBindingToActualValue(Label label, IOption option, IInputSocket inputILClk) {
		super(label, option);
		this.inputILClk = inputILClk;
	}

	protected void refreshText() {
		// 取回Option的被选择项
		IItem activeItem = option.getSelection();
		// 根据option是否被屏蔽，label显示不同的颜色
		label.setEnabled(option.getEnabled());
		// 取回被选择项的值计算器
		IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
		double fIL = 1;
		if (inputILClk == null) {
			fIL = 15.0;
		} else {
			fIL = (Double) inputILClk.getValue();
		}
		// The actual input string must parse as a number; Double.parseDouble throws
		// NumberFormatException otherwise.
		String strOvrTime = calculator.getActualInput();
		double douOvrTime = Double.parseDouble(strOvrTime);
		// Example: actual input "4.369" with clock 15 gives (4.369 + 0.0666667) × 0.75 = 3.32675,
		// shown as "3.32675".
		double douIntervalInterruptTime = (douOvrTime + 1 / fIL) * 0.75;
		String strIntervalInterruptTime = doubleToString(douIntervalInterruptTime, RoundingMode.HALF_UP, 6);

		if (calculator != null) {
			// Template placeholders: "xxx" takes the interval time and "{Actual}" the actual
			// input; "{Error}", "{Roof}" and "{Bottom}" are filled only when the calculator
			// reports them, and any left unfilled stay in the text as they are.
			String text = labelText.replace("xxx", strIntervalInterruptTime);
			text = text.replace("{Actual}", calculator.getActualInput());
			if (calculator.hasError()) {
				text = text.replace("{Error}", calculator.getError());

				if (calculator.hasErrorRoof())
					text = text.replace("{Roof}", calculator.getErrorRoof());

				if (calculator.hasErrorBottom())
					text = text.replace("{Bottom}", calculator.getErrorBottom());
			}

			label.setText(text);
		}
	}

	/**
	 * double类型转成String类型
	 * 
	 * @param doubleValue
	 *            the double number
	 * @param roundingMode
	 *            the way how to round, refer to the {@link RoundingMode}
	 * @param fractionDigits
	 *            保留几位小数
	 * @return string number
	 */

	private String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
		// Locale.ENGLISH keeps the decimal point a period, and grouping is off so large values get
		// no separators, e.g. 4369.0 becomes "4369".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}
}
