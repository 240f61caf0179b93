package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Base composite for assigning each analog input channel, ANI0 to ANI30, to Unused, Group A or
 * Group B. It only builds the widgets. Selection state and listeners are left to subclasses, which
 * reach every control through these protected fields.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {
	/**
	 * Outer frame holding the header row and all channel rows. It stays null until
	 * initAnalogInputChannelGrpGUI runs, so subclasses must call that method before touching any
	 * widget field.
	 */
	protected Group grpAnalogInputChannel;
	/**
	 * ANINNo. label for Unused column
	 */
	protected Label lblUnused0;
	/**
	 * ANINNo. label for Group A column
	 */
	protected Label lblGroupA0;
	/**
	 * Group B header for the left half. Unlike the Unused and Group A headers, it gets no width
	 * hint.
	 */
	protected Label lblGroupB0;
	/**
	 * Headers with the suffix 1 repeat the header for the right half of each row, which holds the
	 * odd-numbered channels.
	 */
	protected Label lblUnused1;
	/**
	 * ANINNo. label for Group A column
	 */
	protected Label lblGroupA1;
	/**
	 * Group B header for the right half. Like lblGroupB0, it has no width hint.
	 */
	protected Label lblGroupB1;
	/**
	 * ANI0 Label
	 */
	protected Label lblANI0;
	/**
	 * Each channel gets its own composite because SWT groups radio buttons by parent. The three
	 * buttons inside are mutually exclusive for that channel only. Putting buttons of different
	 * channels under one parent would let only one of them be selected across those channels.
	 */
	protected Composite cmpANI0;
	/**
	 * The radio buttons carry no text. Their meaning comes from the header labels above their
	 * column, so the creation order Unused, A, B must match the header order.
	 */
	protected Button btnANI0Unused;
	protected Button btnANI0GrpA;
	protected Button btnANI0GrpB;
	protected Label lblANI1;
	protected Composite cmpANI1;
	protected Button btnANI1Unused;
	protected Button btnANI1GrpA;
	protected Button btnANI1GrpB;
	protected Label lblANI2;
	protected Composite cmpANI2;
	protected Button btnANI2Unused;
	protected Button btnANI2GrpA;
	protected Button btnANI2GrpB;
	protected Label lblANI3;
	protected Composite cmpANI3;
	protected Button btnANI3Unused;
	protected Button btnANI3GrpA;
	protected Button btnANI3GrpB;
	protected Label lblANI4;
	protected Composite cmpANI4;
	protected Button btnANI4Unused;
	protected Button btnANI4GrpA;
	protected Button btnANI4GrpB;
	protected Label lblANI5;
	protected Composite cmpANI5;
	protected Button btnANI5Unused;
	protected Button btnANI5GrpA;
	protected Button btnANI5GrpB;
	protected Label lblANI6;
	protected Composite cmpANI6;
	protected Button btnANI6Unused;
	protected Button btnANI6GrpA;
	protected Button btnANI6GrpB;
	protected Label lblANI7;
	protected Composite cmpANI7;
	protected Button btnANI7Unused;
	protected Button btnANI7GrpA;
	protected Button btnANI7GrpB;
	protected Label lblANI8;
	protected Composite cmpANI8;
	protected Button btnANI8Unused;
	protected Button btnANI8GrpA;
	protected Button btnANI8GrpB;
	protected Label lblANI9;
	protected Composite cmpANI9;
	protected Button btnANI9Unused;
	protected Button btnANI9GrpA;
	protected Button btnANI9GrpB;
	protected Label lblANI10;
	protected Composite cmpANI10;
	protected Button btnANI10Unused;
	protected Button btnANI10GrpA;
	protected Button btnANI10GrpB;
	protected Label lblANI11;
	protected Composite cmpANI11;
	protected Button btnANI11Unused;
	protected Button btnANI11GrpA;
	protected Button btnANI11GrpB;
	protected Label lblANI12;
	protected Composite cmpANI12;
	protected Button btnANI12Unused;
	protected Button btnANI12GrpA;
	protected Button btnANI12GrpB;
	protected Label lblANI13;
	protected Composite cmpANI13;
	protected Button btnANI13Unused;
	protected Button btnANI13GrpA;
	protected Button btnANI13GrpB;
	protected Label lblANI14;
	protected Composite cmpANI14;
	protected Button btnANI14Unused;
	protected Button btnANI14GrpA;
	protected Button btnANI14GrpB;
	protected Label lblANI15;
	protected Composite cmpANI15;
	protected Button btnANI15Unused;
	protected Button btnANI15GrpA;
	protected Button btnANI15GrpB;
	protected Label lblANI16;
	protected Composite cmpANI16;
	protected Button btnANI16Unused;
	protected Button btnANI16GrpA;
	protected Button btnANI16GrpB;
	protected Label lblANI17;
	protected Composite cmpANI17;
	protected Button btnANI17Unused;
	protected Button btnANI17GrpA;
	protected Button btnANI17GrpB;
	protected Label lblANI18;
	protected Composite cmpANI18;
	protected Button btnANI18Unused;
	protected Button btnANI18GrpA;
	protected Button btnANI18GrpB;
	protected Label lblANI19;
	protected Composite cmpANI19;
	protected Button btnANI19Unused;
	protected Button btnANI19GrpA;
	protected Button btnANI19GrpB;
	protected Label lblANI20;
	protected Composite cmpANI20;
	protected Button btnANI20Unused;
	protected Button btnANI20GrpA;
	protected Button btnANI20GrpB;
	protected Label lblANI21;
	protected Composite cmpANI21;
	protected Button btnANI21Unused;
	protected Button btnANI21GrpA;
	protected Button btnANI21GrpB;
	protected Label lblANI22;
	protected Composite cmpANI22;
	protected Button btnANI22Unused;
	protected Button btnANI22GrpA;
	protected Button btnANI22GrpB;
	protected Label lblANI23;
	protected Composite cmpANI23;
	protected Button btnANI23Unused;
	protected Button btnANI23GrpA;
	protected Button btnANI23GrpB;
	protected Label lblANI24;
	protected Composite cmpANI24;
	protected Button btnANI24Unused;
	protected Button btnANI24GrpA;
	protected Button btnANI24GrpB;
	protected Label lblANI25;
	protected Composite cmpANI25;
	protected Button btnANI25Unused;
	protected Button btnANI25GrpA;

	/**
	 * This method initializes grpAnalogInputChannel
	 */
	protected void initAnalogInputChannelGrpGUI(Composite parent, int style) {
		grpAnalogInputChannel = new Group(parent, style);
		// The 8 columns are the header or channel label, Unused, Group A and Group B, repeated for
		// the left and right halves. Columns are not forced to equal width, so each one is as wide
		// as its widest cell.
		GridLayout analogInputGrpGrdLayout = new GridLayout(8, false);
		grpAnalogInputChannel.setLayout(analogInputGrpGrdLayout);
		// The frame fills its cell and takes extra horizontal space, but not extra vertical space.
		// Because this is GridData, the parent is expected to use a GridLayout.
		grpAnalogInputChannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpAnalogInputChannel
				.setText(Messages.GroupScanAD_AnalogInputChannelSetting);

		// This blank cell sits above the column of channel name labels. Without it, the Unused,
		// Group A and Group B headers would each shift one column left and no longer sit above
		// their buttons.
		new Label(grpAnalogInputChannel, SWT.NONE);
		lblUnused0 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblUnused0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Unused and Group A headers use the same 13-unit width hint as the radio buttons under
		// them. For example, with lengthUnit at 6, each is 78 pixels wide, while the channel name
		// column is 9 × 6 = 54.
		gd_lblUnused0.widthHint = 13 * lengthUnit;
		lblUnused0.setLayoutData(gd_lblUnused0);
		lblUnused0.setText(Messages.GroupScanAD_ANInUnused);

		// Header for the Group A column of the left half. It is sized like the Unused header.
		lblGroupA0 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_label.widthHint = 13 * lengthUnit;
		lblGroupA0.setLayoutData(gd_label);
		lblGroupA0.setText(Messages.GroupScanAD_ANInGroupA);

		// Without layout data, this cell is sized from its own text rather than from a 13-unit
		// hint.
		lblGroupB0 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblGroupB0.setText(Messages.GroupScanAD_ANInGroupB);

		// Blank cell above the right-half channel name column. It plays the same role as the one
		// at the start of the row, so the right-half headers line up one cell after the left-half
		// Group B header.
		new Label(grpAnalogInputChannel, SWT.NONE);
		lblUnused1 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblUnused1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblUnused1.widthHint = 13 * lengthUnit;
		lblUnused1.setLayoutData(gd_lblUnused1);
		lblUnused1.setText(Messages.GroupScanAD_ANInUnused);

		lblGroupA1 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblGroupA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblGroupA.widthHint = 13 * lengthUnit;
		lblGroupA1.setLayoutData(gd_lblGroupA);
		lblGroupA1.setText(Messages.GroupScanAD_ANInGroupA);

		// This is the eighth cell, which completes the header row. ANI0 starts the next row.
		lblGroupB1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblGroupB1.setText(Messages.GroupScanAD_ANInGroupB);

		// ANI0 opens the first channel row (row 1, after the header row) in the left half. Channel
		// n lands on row n / 2 + 1. Even n takes cells 1 to 4 and odd n takes cells 5 to 8.
		lblANI0 = new Label(grpAnalogInputChannel, SWT.NONE);
		// The text is centered within the label's own 9-unit width. The label itself is
		// left-aligned in its cell, so its text stays at a fixed offset from the frame edge,
		// whatever the column width.
		lblANI0.setAlignment(SWT.CENTER);
		GridData gd_lblANI0_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblANI0_1.widthHint = 9 * lengthUnit;
		lblANI0.setLayoutData(gd_lblANI0_1);
		// Channel names are fixed strings rather than entries from Messages. This leaves them
		// untranslated, while the header texts come from Messages.
		lblANI0.setText("ANI0");

		// SWT.BORDER draws a frame around the three buttons of one channel, so they read as one
		// choice. The composite is also what scopes the radio exclusivity to this channel.
		cmpANI0 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		// Three columns hold one button each, laid out in the order Unused, A, B.
		GridLayout gl_cmpANI0 = new GridLayout(3, false);
		cmpANI0.setLayout(gl_cmpANI0);
		// The horizontal span of 3 is what keeps this channel at 4 outer cells in total. With a
		// span of 1, the outer grid would give the following cells to the next channel's label and
		// buttons, and every row would break.
		GridData gd_btnCurrentANI0 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI0.setLayoutData(gd_btnCurrentANI0);

		// No button is selected here, so all three start unselected until a subclass sets one.
		btnANI0Unused = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The width hint matches the Unused header's 13 units, so the button column and its header
		// are sized alike.
		gd_btnANI0.widthHint = 13 * lengthUnit;
		btnANI0Unused.setLayoutData(gd_btnANI0);

		btnANI0GrpA = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI0GrpA.widthHint = 13 * lengthUnit;
		btnANI0GrpA.setLayoutData(gd_btnANI0GrpA);

		btnANI0GrpB = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI0GrpB.widthHint = 13 * lengthUnit;
		btnANI0GrpB.setLayoutData(gd_btnANI0GrpB);

		// ANI1 takes cells 5 to 8 of row 1, the right half, because ANI0 already filled cells 1 to
		// 4.
		lblANI1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI1.setAlignment(SWT.CENTER);
		GridData gd_lBlANI1_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI1_1.widthHint = 9 * lengthUnit;
		lblANI1.setLayoutData(gd_lBlANI1_1);
		lblANI1.setText("ANI1");

		// The right-half composite works like the left one. It is a separate parent, so ANI1's
		// choice is independent of ANI0's.
		cmpANI1 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI1 = new GridLayout(3, false);
		cmpANI1.setLayout(gl_cmpANI1);
		GridData gd_btnNEXTANI1 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI1.setLayoutData(gd_btnNEXTANI1);

		btnANI1Unused = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1.widthHint = 13 * lengthUnit;
		btnANI1Unused.setLayoutData(gd_btnANI1);

		btnANI1GrpA = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1GrpA.widthHint = 13 * lengthUnit;
		btnANI1GrpA.setLayoutData(gd_btnANI1GrpA);

		btnANI1GrpB = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1GrpB.widthHint = 13 * lengthUnit;
		btnANI1GrpB.setLayoutData(gd_btnANI1GrpB);

		// ANI2 wraps to row 2 in the left half. From here on, every even channel starts a new row.
		lblANI2 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI2.setAlignment(SWT.CENTER);
		GridData gd_lBlANI2_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI2_1.widthHint = 9 * lengthUnit;
		lblANI2.setLayoutData(gd_lBlANI2_1);
		lblANI2.setText("ANI2");

		cmpANI2 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI2 = new GridLayout(3, false);
		cmpANI2.setLayout(gl_cmpANI2);
		GridData gd_btnNEXTANI2 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI2.setLayoutData(gd_btnNEXTANI2);

		btnANI2Unused = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2.widthHint = 13 * lengthUnit;
		btnANI2Unused.setLayoutData(gd_btnANI2);

		btnANI2GrpA = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2GrpA.widthHint = 13 * lengthUnit;
		btnANI2GrpA.setLayoutData(gd_btnANI2GrpA);

		btnANI2GrpB = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2GrpB.widthHint = 13 * lengthUnit;
		btnANI2GrpB.setLayoutData(gd_btnANI2GrpB);

		lblANI3 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI3.setAlignment(SWT.CENTER);
		GridData gd_lBlANI3_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI3_1.widthHint = 9 * lengthUnit;
		lblANI3.setLayoutData(gd_lBlANI3_1);
		lblANI3.setText("ANI3");

		cmpANI3 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI3 = new GridLayout(3, false);
		cmpANI3.setLayout(gl_cmpANI3);
		GridData gd_btnNEXTANI3 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI3.setLayoutData(gd_btnNEXTANI3);

		btnANI3Unused = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3.widthHint = 13 * lengthUnit;
		btnANI3Unused.setLayoutData(gd_btnANI3);

		btnANI3GrpA = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3GrpA.widthHint = 13 * lengthUnit;
		btnANI3GrpA.setLayoutData(gd_btnANI3GrpA);

		btnANI3GrpB = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3GrpB.widthHint = 13 * lengthUnit;
		btnANI3GrpB.setLayoutData(gd_btnANI3GrpB);

		lblANI4 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI4.setAlignment(SWT.CENTER);
		GridData gd_lBlANI4_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI4_1.widthHint = 9 * lengthUnit;
		lblANI4.setLayoutData(gd_lBlANI4_1);
		lblANI4.setText("ANI4");

		cmpANI4 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI4 = new GridLayout(3, false);
		cmpANI4.setLayout(gl_cmpANI4);
		GridData gd_btnNEXTANI4 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI4.setLayoutData(gd_btnNEXTANI4);

		btnANI4Unused = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4.widthHint = 13 * lengthUnit;
		btnANI4Unused.setLayoutData(gd_btnANI4);

		btnANI4GrpA = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4GrpA.widthHint = 13 * lengthUnit;
		btnANI4GrpA.setLayoutData(gd_btnANI4GrpA);

		btnANI4GrpB = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4GrpB.widthHint = 13 * lengthUnit;
		btnANI4GrpB.setLayoutData(gd_btnANI4GrpB);

		lblANI5 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI5.setAlignment(SWT.CENTER);
		GridData gd_lBlANI5_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI5_1.widthHint = 9 * lengthUnit;
		lblANI5.setLayoutData(gd_lBlANI5_1);
		lblANI5.setText("ANI5");

		cmpANI5 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI5 = new GridLayout(3, false);
		cmpANI5.setLayout(gl_cmpANI5);
		GridData gd_btnNEXTANI5 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI5.setLayoutData(gd_btnNEXTANI5);

		btnANI5Unused = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5.widthHint = 13 * lengthUnit;
		btnANI5Unused.setLayoutData(gd_btnANI5);

		btnANI5GrpA = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5GrpA.widthHint = 13 * lengthUnit;
		btnANI5GrpA.setLayoutData(gd_btnANI5GrpA);

		btnANI5GrpB = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5GrpB.widthHint = 13 * lengthUnit;
		btnANI5GrpB.setLayoutData(gd_btnANI5GrpB);

		lblANI6 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI6.setAlignment(SWT.CENTER);
		GridData gd_lBlANI6_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI6_1.widthHint = 9 * lengthUnit;
		lblANI6.setLayoutData(gd_lBlANI6_1);
		lblANI6.setText("ANI6");

		cmpANI6 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI6 = new GridLayout(3, false);
		cmpANI6.setLayout(gl_cmpANI6);
		GridData gd_btnNEXTANI6 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI6.setLayoutData(gd_btnNEXTANI6);

		btnANI6Unused = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6.widthHint = 13 * lengthUnit;
		btnANI6Unused.setLayoutData(gd_btnANI6);

		btnANI6GrpA = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6GrpA.widthHint = 13 * lengthUnit;
		btnANI6GrpA.setLayoutData(gd_btnANI6GrpA);

		btnANI6GrpB = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6GrpB.widthHint = 13 * lengthUnit;
		btnANI6GrpB.setLayoutData(gd_btnANI6GrpB);

		lblANI7 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI7.setAlignment(SWT.CENTER);
		GridData gd_lBlANI7_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI7_1.widthHint = 9 * lengthUnit;
		lblANI7.setLayoutData(gd_lBlANI7_1);
		lblANI7.setText("ANI7");

		cmpANI7 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI7 = new GridLayout(3, false);
		cmpANI7.setLayout(gl_cmpANI7);
		GridData gd_btnNEXTANI7 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI7.setLayoutData(gd_btnNEXTANI7);

		btnANI7Unused = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7.widthHint = 13 * lengthUnit;
		btnANI7Unused.setLayoutData(gd_btnANI7);

		btnANI7GrpA = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7GrpA.widthHint = 13 * lengthUnit;
		btnANI7GrpA.setLayoutData(gd_btnANI7GrpA);

		btnANI7GrpB = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7GrpB.widthHint = 13 * lengthUnit;
		btnANI7GrpB.setLayoutData(gd_btnANI7GrpB);

		lblANI8 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI8.setAlignment(SWT.CENTER);
		GridData gd_lBlANI8_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI8_1.widthHint = 9 * lengthUnit;
		lblANI8.setLayoutData(gd_lBlANI8_1);
		lblANI8.setText("ANI8");

		cmpANI8 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI8 = new GridLayout(3, false);
		cmpANI8.setLayout(gl_cmpANI8);
		GridData gd_btnNEXTANI8 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI8.setLayoutData(gd_btnNEXTANI8);

		btnANI8Unused = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8.widthHint = 13 * lengthUnit;
		btnANI8Unused.setLayoutData(gd_btnANI8);

		btnANI8GrpA = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8GrpA.widthHint = 13 * lengthUnit;
		btnANI8GrpA.setLayoutData(gd_btnANI8GrpA);

		btnANI8GrpB = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8GrpB.widthHint = 13 * lengthUnit;
		btnANI8GrpB.setLayoutData(gd_btnANI8GrpB);

		lblANI9 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI9.setAlignment(SWT.CENTER);
		GridData gd_lBlANI9_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI9_1.widthHint = 9 * lengthUnit;
		lblANI9.setLayoutData(gd_lBlANI9_1);
		lblANI9.setText("ANI9");

		cmpANI9 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI9 = new GridLayout(3, false);
		cmpANI9.setLayout(gl_cmpANI9);
		GridData gd_btnNEXTANI9 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI9.setLayoutData(gd_btnNEXTANI9);

		btnANI9Unused = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9.widthHint = 13 * lengthUnit;
		btnANI9Unused.setLayoutData(gd_btnANI9);

		btnANI9GrpA = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9GrpA.widthHint = 13 * lengthUnit;
		btnANI9GrpA.setLayoutData(gd_btnANI9GrpA);

		btnANI9GrpB = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9GrpB.widthHint = 13 * lengthUnit;
		btnANI9GrpB.setLayoutData(gd_btnANI9GrpB);

		// ANI10 opens row 6 (10 / 2 + 1), left half.
		lblANI10 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI10.setAlignment(SWT.CENTER);
		GridData gd_lBlANI10_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI10_1.widthHint = 9 * lengthUnit;
		lblANI10.setLayoutData(gd_lBlANI10_1);
		lblANI10.setText("ANI10");

		cmpANI10 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI10 = new GridLayout(3, false);
		cmpANI10.setLayout(gl_cmpANI10);
		GridData gd_btnNEXTANI10 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI10.setLayoutData(gd_btnNEXTANI10);

		btnANI10Unused = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10.widthHint = 13 * lengthUnit;
		btnANI10Unused.setLayoutData(gd_btnANI10);

		btnANI10GrpA = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10GrpA.widthHint = 13 * lengthUnit;
		btnANI10GrpA.setLayoutData(gd_btnANI10GrpA);

		btnANI10GrpB = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10GrpB.widthHint = 13 * lengthUnit;
		btnANI10GrpB.setLayoutData(gd_btnANI10GrpB);

		// ANI11 completes row 6, right half.
		lblANI11 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI11.setAlignment(SWT.CENTER);
		GridData gd_lBlANI11_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI11_1.widthHint = 9 * lengthUnit;
		lblANI11.setLayoutData(gd_lBlANI11_1);
		lblANI11.setText("ANI11");

		cmpANI11 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI11 = new GridLayout(3, false);
		cmpANI11.setLayout(gl_cmpANI11);
		GridData gd_btnNEXTANI11 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI11.setLayoutData(gd_btnNEXTANI11);

		btnANI11Unused = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11.widthHint = 13 * lengthUnit;
		btnANI11Unused.setLayoutData(gd_btnANI11);

		btnANI11GrpA = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11GrpA.widthHint = 13 * lengthUnit;
		btnANI11GrpA.setLayoutData(gd_btnANI11GrpA);

		btnANI11GrpB = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11GrpB.widthHint = 13 * lengthUnit;
		btnANI11GrpB.setLayoutData(gd_btnANI11GrpB);

		lblANI12 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI12.setAlignment(SWT.CENTER);
		GridData gd_lBlANI12_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI12_1.widthHint = 9 * lengthUnit;
		lblANI12.setLayoutData(gd_lBlANI12_1);
		lblANI12.setText("ANI12");

		cmpANI12 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI12 = new GridLayout(3, false);
		cmpANI12.setLayout(gl_cmpANI12);
		GridData gd_btnNEXTANI12 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI12.setLayoutData(gd_btnNEXTANI12);

		btnANI12Unused = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12.widthHint = 13 * lengthUnit;
		btnANI12Unused.setLayoutData(gd_btnANI12);

		btnANI12GrpA = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12GrpA.widthHint = 13 * lengthUnit;
		btnANI12GrpA.setLayoutData(gd_btnANI12GrpA);

		btnANI12GrpB = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12GrpB.widthHint = 13 * lengthUnit;
		btnANI12GrpB.setLayoutData(gd_btnANI12GrpB);

		lblANI13 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI13.setAlignment(SWT.CENTER);
		GridData gd_lBlANI13_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI13_1.widthHint = 9 * lengthUnit;
		lblANI13.setLayoutData(gd_lBlANI13_1);
		lblANI13.setText("ANI13");

		cmpANI13 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI13 = new GridLayout(3, false);
		cmpANI13.setLayout(gl_cmpANI13);
		GridData gd_btnNEXTANI13 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI13.setLayoutData(gd_btnNEXTANI13);

		btnANI13Unused = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13.widthHint = 13 * lengthUnit;
		btnANI13Unused.setLayoutData(gd_btnANI13);

		btnANI13GrpA = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13GrpA.widthHint = 13 * lengthUnit;
		btnANI13GrpA.setLayoutData(gd_btnANI13GrpA);

		btnANI13GrpB = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13GrpB.widthHint = 13 * lengthUnit;
		btnANI13GrpB.setLayoutData(gd_btnANI13GrpB);

		lblANI14 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI14.setAlignment(SWT.CENTER);
		GridData gd_lBlANI14_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI14_1.widthHint = 9 * lengthUnit;
		lblANI14.setLayoutData(gd_lBlANI14_1);
		lblANI14.setText("ANI14");

		cmpANI14 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI14 = new GridLayout(3, false);
		cmpANI14.setLayout(gl_cmpANI14);
		GridData gd_btnNEXTANI14 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI14.setLayoutData(gd_btnNEXTANI14);

		btnANI14Unused = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14.widthHint = 13 * lengthUnit;
		btnANI14Unused.setLayoutData(gd_btnANI14);

		btnANI14GrpA = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14GrpA.widthHint = 13 * lengthUnit;
		btnANI14GrpA.setLayoutData(gd_btnANI14GrpA);

		btnANI14GrpB = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14GrpB.widthHint = 13 * lengthUnit;
		btnANI14GrpB.setLayoutData(gd_btnANI14GrpB);

		lblANI15 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI15.setAlignment(SWT.CENTER);
		GridData gd_lBlANI15_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI15_1.widthHint = 9 * lengthUnit;
		lblANI15.setLayoutData(gd_lBlANI15_1);
		lblANI15.setText("ANI15");

		cmpANI15 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI15 = new GridLayout(3, false);
		cmpANI15.setLayout(gl_cmpANI15);
		GridData gd_btnNEXTANI15 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI15.setLayoutData(gd_btnNEXTANI15);

		btnANI15Unused = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15.widthHint = 13 * lengthUnit;
		btnANI15Unused.setLayoutData(gd_btnANI15);

		btnANI15GrpA = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15GrpA.widthHint = 13 * lengthUnit;
		btnANI15GrpA.setLayoutData(gd_btnANI15GrpA);

		btnANI15GrpB = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15GrpB.widthHint = 13 * lengthUnit;
		btnANI15GrpB.setLayoutData(gd_btnANI15GrpB);

		lblANI16 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI16.setAlignment(SWT.CENTER);
		GridData gd_lBlANI16_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI16_1.widthHint = 9 * lengthUnit;
		lblANI16.setLayoutData(gd_lBlANI16_1);
		lblANI16.setText("ANI16");

		cmpANI16 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI16 = new GridLayout(3, false);
		cmpANI16.setLayout(gl_cmpANI16);
		GridData gd_btnNEXTANI16 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI16.setLayoutData(gd_btnNEXTANI16);

		btnANI16Unused = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16.widthHint = 13 * lengthUnit;
		btnANI16Unused.setLayoutData(gd_btnANI16);

		btnANI16GrpA = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16GrpA.widthHint = 13 * lengthUnit;
		btnANI16GrpA.setLayoutData(gd_btnANI16GrpA);

		btnANI16GrpB = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16GrpB.widthHint = 13 * lengthUnit;
		btnANI16GrpB.setLayoutData(gd_btnANI16GrpB);

		lblANI17 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI17.setAlignment(SWT.CENTER);
		GridData gd_lBlANI17_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI17_1.widthHint = 9 * lengthUnit;
		lblANI17.setLayoutData(gd_lBlANI17_1);
		lblANI17.setText("ANI17");

		cmpANI17 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI17 = new GridLayout(3, false);
		cmpANI17.setLayout(gl_cmpANI17);
		GridData gd_btnNEXTANI17 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI17.setLayoutData(gd_btnNEXTANI17);

		btnANI17Unused = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17.widthHint = 13 * lengthUnit;
		btnANI17Unused.setLayoutData(gd_btnANI17);

		btnANI17GrpA = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17GrpA.widthHint = 13 * lengthUnit;
		btnANI17GrpA.setLayoutData(gd_btnANI17GrpA);

		btnANI17GrpB = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17GrpB.widthHint = 13 * lengthUnit;
		btnANI17GrpB.setLayoutData(gd_btnANI17GrpB);

		lblANI18 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI18.setAlignment(SWT.CENTER);
		GridData gd_lBlANI18_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI18_1.widthHint = 9 * lengthUnit;
		lblANI18.setLayoutData(gd_lBlANI18_1);
		lblANI18.setText("ANI18");

		cmpANI18 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI18 = new GridLayout(3, false);
		cmpANI18.setLayout(gl_cmpANI18);
		GridData gd_btnNEXTANI18 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI18.setLayoutData(gd_btnNEXTANI18);

		btnANI18Unused = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18.widthHint = 13 * lengthUnit;
		btnANI18Unused.setLayoutData(gd_btnANI18);

		btnANI18GrpA = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18GrpA.widthHint = 13 * lengthUnit;
		btnANI18GrpA.setLayoutData(gd_btnANI18GrpA);

		btnANI18GrpB = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18GrpB.widthHint = 13 * lengthUnit;
		btnANI18GrpB.setLayoutData(gd_btnANI18GrpB);

		lblANI19 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI19.setAlignment(SWT.CENTER);
		GridData gd_lBlANI19_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI19_1.widthHint = 9 * lengthUnit;
		lblANI19.setLayoutData(gd_lBlANI19_1);
		lblANI19.setText("ANI19");

		cmpANI19 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI19 = new GridLayout(3, false);
		cmpANI19.setLayout(gl_cmpANI19);
		GridData gd_btnNEXTANI19 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI19.setLayoutData(gd_btnNEXTANI19);

		btnANI19Unused = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19.widthHint = 13 * lengthUnit;
		btnANI19Unused.setLayoutData(gd_btnANI19);

		btnANI19GrpA = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19GrpA.widthHint = 13 * lengthUnit;
		btnANI19GrpA.setLayoutData(gd_btnANI19GrpA);

		btnANI19GrpB = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19GrpB.widthHint = 13 * lengthUnit;
		btnANI19GrpB.setLayoutData(gd_btnANI19GrpB);

		lblANI20 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI20.setAlignment(SWT.CENTER);
		GridData gd_lBlANI20_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI20_1.widthHint = 9 * lengthUnit;
		lblANI20.setLayoutData(gd_lBlANI20_1);
		lblANI20.setText("ANI20");

		cmpANI20 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI20 = new GridLayout(3, false);
		cmpANI20.setLayout(gl_cmpANI20);
		GridData gd_btnNEXTANI20 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI20.setLayoutData(gd_btnNEXTANI20);

		btnANI20Unused = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20.widthHint = 13 * lengthUnit;
		btnANI20Unused.setLayoutData(gd_btnANI20);

		btnANI20GrpA = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20GrpA.widthHint = 13 * lengthUnit;
		btnANI20GrpA.setLayoutData(gd_btnANI20GrpA);

		btnANI20GrpB = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20GrpB.widthHint = 13 * lengthUnit;
		btnANI20GrpB.setLayoutData(gd_btnANI20GrpB);

		lblANI21 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI21.setAlignment(SWT.CENTER);
		GridData gd_lBlANI21_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI21_1.widthHint = 9 * lengthUnit;
		lblANI21.setLayoutData(gd_lBlANI21_1);
		lblANI21.setText("ANI21");

		cmpANI21 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI21 = new GridLayout(3, false);
		cmpANI21.setLayout(gl_cmpANI21);
		GridData gd_btnNEXTANI21 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI21.setLayoutData(gd_btnNEXTANI21);

		btnANI21Unused = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21.widthHint = 13 * lengthUnit;
		btnANI21Unused.setLayoutData(gd_btnANI21);

		btnANI21GrpA = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21GrpA.widthHint = 13 * lengthUnit;
		btnANI21GrpA.setLayoutData(gd_btnANI21GrpA);

		btnANI21GrpB = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21GrpB.widthHint = 13 * lengthUnit;
		btnANI21GrpB.setLayoutData(gd_btnANI21GrpB);

		lblANI22 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI22.setAlignment(SWT.CENTER);
		GridData gd_lBlANI22_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI22_1.widthHint = 9 * lengthUnit;
		lblANI22.setLayoutData(gd_lBlANI22_1);
		lblANI22.setText("ANI22");

		cmpANI22 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI22 = new GridLayout(3, false);
		cmpANI22.setLayout(gl_cmpANI22);
		GridData gd_btnNEXTANI22 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI22.setLayoutData(gd_btnNEXTANI22);

		btnANI22Unused = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22.widthHint = 13 * lengthUnit;
		btnANI22Unused.setLayoutData(gd_btnANI22);

		btnANI22GrpA = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22GrpA.widthHint = 13 * lengthUnit;
		btnANI22GrpA.setLayoutData(gd_btnANI22GrpA);

		btnANI22GrpB = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22GrpB.widthHint = 13 * lengthUnit;
		btnANI22GrpB.setLayoutData(gd_btnANI22GrpB);

		lblANI23 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI23.setAlignment(SWT.CENTER);
		GridData gd_lBlANI23_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI23_1.widthHint = 9 * lengthUnit;
		lblANI23.setLayoutData(gd_lBlANI23_1);
		lblANI23.setText("ANI23");

		cmpANI23 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI23 = new GridLayout(3, false);
		cmpANI23.setLayout(gl_cmpANI23);
		GridData gd_btnNEXTANI23 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI23.setLayoutData(gd_btnNEXTANI23);

		btnANI23Unused = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23.widthHint = 13 * lengthUnit;
		btnANI23Unused.setLayoutData(gd_btnANI23);

		btnANI23GrpA = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23GrpA.widthHint = 13 * lengthUnit;
		btnANI23GrpA.setLayoutData(gd_btnANI23GrpA);

		btnANI23GrpB = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23GrpB.widthHint = 13 * lengthUnit;
		btnANI23GrpB.setLayoutData(gd_btnANI23GrpB);

		lblANI24 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI24.setAlignment(SWT.CENTER);
		GridData gd_lBlANI24_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI24_1.widthHint = 9 * lengthUnit;
		lblANI24.setLayoutData(gd_lBlANI24_1);
		lblANI24.setText("ANI24");

		cmpANI24 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI24 = new GridLayout(3, false);
		cmpANI24.setLayout(gl_cmpANI24);
		GridData gd_btnNEXTANI24 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI24.setLayoutData(gd_btnNEXTANI24);

		btnANI24Unused = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24.widthHint = 13 * lengthUnit;
		btnANI24Unused.setLayoutData(gd_btnANI24);

		btnANI24GrpA = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24GrpA.widthHint = 13 * lengthUnit;
		btnANI24GrpA.setLayoutData(gd_btnANI24GrpA);

		btnANI24GrpB = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24GrpB.widthHint = 13 * lengthUnit;
		btnANI24GrpB.setLayoutData(gd_btnANI24GrpB);

		// ANI25 fills the right half of row 13 (25 / 2 + 1).
		lblANI25 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI25.setAlignment(SWT.CENTER);
		GridData gd_lBlANI25_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI25_1.widthHint = 9 * lengthUnit;
		lblANI25.setLayoutData(gd_lBlANI25_1);
		lblANI25.setText("ANI25");

		cmpANI25 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI25 = new GridLayout(3, false);
		cmpANI25.setLayout(gl_cmpANI25);
		GridData gd_btnNEXTANI25 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI25.setLayoutData(gd_btnNEXTANI25);

		btnANI25Unused = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25.widthHint = 13 * lengthUnit;
		btnANI25Unused.setLayoutData(gd_btnANI25);

		btnANI25GrpA = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25GrpA.widthHint = 13 * lengthUnit;
		btnANI25GrpA.setLayoutData(gd_btnANI25GrpA);

		btnANI25GrpB = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25GrpB.widthHint = 13 * lengthUnit;
		btnANI25GrpB.setLayoutData(gd_btnANI25GrpB);

		// ANI26 opens row 14, left half.
		lblANI26 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI26.setAlignment(SWT.CENTER);
		GridData gd_lBlANI26_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI26_1.widthHint = 9 * lengthUnit;
		lblANI26.setLayoutData(gd_lBlANI26_1);
		lblANI26.setText("ANI26");

		cmpANI26 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI26 = new GridLayout(3, false);
		cmpANI26.setLayout(gl_cmpANI26);
		GridData gd_btnNEXTANI26 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI26.setLayoutData(gd_btnNEXTANI26);

		btnANI26Unused = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26.widthHint = 13 * lengthUnit;
		btnANI26Unused.setLayoutData(gd_btnANI26);

		btnANI26GrpA = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26GrpA.widthHint = 13 * lengthUnit;
		btnANI26GrpA.setLayoutData(gd_btnANI26GrpA);

		btnANI26GrpB = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26GrpB.widthHint = 13 * lengthUnit;
		btnANI26GrpB.setLayoutData(gd_btnANI26GrpB);

		lblANI27 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI27.setAlignment(SWT.CENTER);
		GridData gd_lBlANI27_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI27_1.widthHint = 9 * lengthUnit;
		lblANI27.setLayoutData(gd_lBlANI27_1);
		lblANI27.setText("ANI27");

		cmpANI27 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI27 = new GridLayout(3, false);
		cmpANI27.setLayout(gl_cmpANI27);
		GridData gd_btnNEXTANI27 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI27.setLayoutData(gd_btnNEXTANI27);

		btnANI27Unused = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27.widthHint = 13 * lengthUnit;
		btnANI27Unused.setLayoutData(gd_btnANI27);

		btnANI27GrpA = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27GrpA.widthHint = 13 * lengthUnit;
		btnANI27GrpA.setLayoutData(gd_btnANI27GrpA);

		btnANI27GrpB = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27GrpB.widthHint = 13 * lengthUnit;
		btnANI27GrpB.setLayoutData(gd_btnANI27GrpB);

		lblANI28 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI28.setAlignment(SWT.CENTER);
		GridData gd_lBlANI28_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI28_1.widthHint = 9 * lengthUnit;
		lblANI28.setLayoutData(gd_lBlANI28_1);
		lblANI28.setText("ANI28");

		cmpANI28 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI28 = new GridLayout(3, false);
		cmpANI28.setLayout(gl_cmpANI28);
		GridData gd_btnNEXTANI28 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI28.setLayoutData(gd_btnNEXTANI28);

		btnANI28Unused = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28.widthHint = 13 * lengthUnit;
		btnANI28Unused.setLayoutData(gd_btnANI28);

		btnANI28GrpA = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28GrpA.widthHint = 13 * lengthUnit;
		btnANI28GrpA.setLayoutData(gd_btnANI28GrpA);

		btnANI28GrpB = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28GrpB.widthHint = 13 * lengthUnit;
		btnANI28GrpB.setLayoutData(gd_btnANI28GrpB);

		// ANI29 fills the right half of row 15, which is the last full channel row.
		lblANI29 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI29.setAlignment(SWT.CENTER);
		GridData gd_lBlANI29_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI29_1.widthHint = 9 * lengthUnit;
		lblANI29.setLayoutData(gd_lBlANI29_1);
		lblANI29.setText("ANI29");

		cmpANI29 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI29 = new GridLayout(3, false);
		cmpANI29.setLayout(gl_cmpANI29);
		GridData gd_btnNEXTANI29 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI29.setLayoutData(gd_btnNEXTANI29);

		btnANI29Unused = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29.widthHint = 13 * lengthUnit;
		btnANI29Unused.setLayoutData(gd_btnANI29);

		btnANI29GrpA = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29GrpA.widthHint = 13 * lengthUnit;
		btnANI29GrpA.setLayoutData(gd_btnANI29GrpA);

		btnANI29GrpB = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29GrpB.widthHint = 13 * lengthUnit;
		btnANI29GrpB.setLayoutData(gd_btnANI29GrpB);

		// ANI30 is the 31st channel, so it opens row 16 alone in the left half. The channels use
		// 31 × 4 = 124 cells after the 8 header cells, which leaves 4 cells of this row free.
		lblANI30 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI30.setAlignment(SWT.CENTER);
		GridData gd_lBlANI30_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI30_1.widthHint = 9 * lengthUnit;
		lblANI30.setLayoutData(gd_lBlANI30_1);
		lblANI30.setText("ANI30");

		// This is the last channel composite. The right half of its row is taken by the empty
		// labels created after it.
		cmpANI30 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI30 = new GridLayout(3, false);
		cmpANI30.setLayout(gl_cmpANI30);
		GridData gd_btnNEXTANI30 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI30.setLayoutData(gd_btnNEXTANI30);

		btnANI30Unused = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30.widthHint = 13 * lengthUnit;
		btnANI30Unused.setLayoutData(gd_btnANI30);

		btnANI30GrpA = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30GrpA.widthHint = 13 * lengthUnit;
		btnANI30GrpA.setLayoutData(gd_btnANI30GrpA);

		btnANI30GrpB = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30GrpB.widthHint = 13 * lengthUnit;
		btnANI30GrpB.setLayoutData(gd_btnANI30GrpB);

		// Four blank labels fill cells 5 to 8 of the last row: 124 channel cells plus 4 blanks
		// give 16 full rows of 8. If a channel is added after ANI30, these labels must move after
		// it. Otherwise, the new channel would start at the next row's cell 1, after the blanks,
		// instead of taking the right half of ANI30's row. With an even channel count, the four
		// blanks would sit alone on a further half row.
		lblEmpty1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty2 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty3 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty4 = new Label(grpAnalogInputChannel, SWT.NONE);
	}

}
