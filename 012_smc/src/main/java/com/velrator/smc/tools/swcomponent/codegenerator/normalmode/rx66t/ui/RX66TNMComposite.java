/*
 * Builds the normal-mode settings panel for a device where the pin count decides which controls
 * stay. After the base option setup, it disposes the NMInt1 and NMInt2 label and combo pairs. It
 * then reads the project's pin count and, for each timer channel named in resource, hides
 * noise-filter checkboxes or disposes noise-clock groups. On 48 pins the choice depends on which
 * option objects are null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui.NMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T normal mode composite
 */
@SuppressWarnings("restriction")
public class RX66TNMComposite extends NMComposite {
	public RX66TNMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();

		this.disposePinSettings();
	}

	/**
	 * Disposes unused pin settings.
	 */
	protected void disposePinSettings() {
		// These two interrupt label and combo pairs are disposed whatever the pin count or
		// resource.
		lblNMInt1.dispose();
		cmbNMInt1.dispose();
		lblNMInt2.dispose();
		cmbNMInt2.dispose();
		
		// Only 64, 80 and 48 are handled here, and each count matches at most one of the blocks
		// below. Any other count leaves the noise controls as the base setup left them.
		int pinCount = Constants.getPinCount(this.getAllocatable().getProject());
		// 64, 80 or 48 pins
		if (64 == pinCount) {
			// For example, on 64 pins MTU1 or MTU2 hides noise A and B and removes the noise clock
			// group. MTU3 hides only C, MTU6 hides A and C, and other resources keep all of them.
			if ("MTU1".equals(this.resource) ||
				"MTU2".equals(this.resource)) {
				chkNoiseA.setVisible(false);
				chkNoiseB.setVisible(false);
				grpNoiseClk.dispose();
			} else if ("MTU3".equals(this.resource)) {
				chkNoiseC.setVisible(false);
			} else if ("MTU6".equals(this.resource)) {
				chkNoiseA.setVisible(false);
				chkNoiseC.setVisible(false);
			}
		} 
		// Unlike 64 pins, MTU1 and MTU2 keep noise A and the clock group here, and hide only B.
		if(80 == pinCount) {
			if ("MTU1".equals(this.resource) ||
					"MTU2".equals(this.resource)) {
					chkNoiseB.setVisible(false);
				} else if ("MTU3".equals(this.resource)) {
					chkNoiseC.setVisible(false);
				} else if ("MTU6".equals(this.resource)) {
					chkNoiseA.setVisible(false);
					chkNoiseC.setVisible(false);
				}
		}
		// Here a control goes only when its option is null: groups and external-noise boxes are
		// disposed, while internal noise boxes are just hidden.
		if (48 == pinCount) {
			// Disposes if there are no options
			if (optExtNoiseClk == null)
				grpExtClk.dispose();
			if (optExtNoiseA == null)
				chkExtNoiseA.dispose();
			if (optExtNoiseB == null)
				chkExtNoiseB.dispose();
			if (optNoiseClk == null)
				grpNoiseClk.dispose();
			if (optNoiseA == null)
				chkNoiseA.setVisible(false);
			if (optNoiseB == null)
				chkNoiseB.setVisible(false);
			// MTU1 and MTU2 leave the C and D checkboxes untouched even when those options are
			// null.
			if ("MTU1".equals(this.resource) ||
					"MTU2".equals(this.resource)) {
				// Nothing to do
			} else {
				if (optNoiseC == null)
					chkNoiseC.setVisible(false);
				if (optNoiseD == null)
					chkNoiseD.setVisible(false);
			}
		}
	}
}
