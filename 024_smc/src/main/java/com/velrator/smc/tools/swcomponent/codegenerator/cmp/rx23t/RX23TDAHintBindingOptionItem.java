/*
 * Controls the hint label for the RX23T DA option. On each refreshVisible the label is shown only
 * when the selected item's id contains "DA". In that case the "xxx" in CMP_HINT is replaced with
 * "DA"; otherwise the label is hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.DAHintBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class RX23TDAHintBindingOptionItem extends DAHintBindingOptionItem {

	public RX23TDAHintBindingOptionItem(Label label, IOption option) {
		super(label, option);
	}

	@Override
	protected void refreshVisible() {
		String itemId = option.getSelection().getId();
		// The match is case-sensitive and on a substring, so an id such as "DA0" shows the hint.
		if (itemId.contains("DA")) {
			label.setVisible(true);
			label.setText(Messages.CMP_HINT.replace("xxx", "DA"));
		} else {
			label.setVisible(false);
		}
	}
}
