/*
 * Pin-level composite that replaces the inherited drive-capacity values and labels with this
 * device's lists, then reloads the combo from them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortItemComposite extends RX651PortItemComposite {
	/**
	 * Three stored values, in the same order as the three labels in itemscmbHighdriveRX66T.
	 */
	protected static final String[] valuescmbHighdriveRX66T = new String[] { "HighdriveNormal", "HighdriveOut",
			"HighdriveHispeed" };

	protected String[] itemscmbHighdriveRX66T = new String[] { Messages.Port_NormalHighdrive,
			Messages.Port_HighdriveOut, Messages.Port_LargeCurrent };
	protected static final String[] itemsRX66TType2 = new String[] { Messages.Port_NormalHighdrive,
			Messages.Port_HighdriveOut };
	protected static final String[] itemsRX66TType3 = new String[] { Messages.Port_HighdriveOut,
			Messages.Port_LargeCurrent };

	public RX66TPortItemComposite(Composite parent, int style) {
		super(parent, style);
		this.valuescmbHighdrive = valuescmbHighdriveRX66T;
		this.itemscmbHighdrive = itemscmbHighdriveRX66T;
		this.itemsType2 = itemsRX66TType2;
		this.itemsType3 = itemsRX66TType3;
		// These fields are set only after the superclass constructor has run, so the combo is
		// filled here from the replacement labels and reset to the first entry.
		cmbHighdrive.setItems(itemscmbHighdrive);
		cmbHighdrive.select(0);
	}

}
