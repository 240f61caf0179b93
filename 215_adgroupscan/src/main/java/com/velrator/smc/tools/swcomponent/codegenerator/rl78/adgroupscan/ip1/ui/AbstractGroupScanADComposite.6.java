package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Base composite holding the widgets of the "input sampling time" group. Every field is null until
 * initInputSampleTimeGrpGUI runs, so subclasses must call it before touching any of them.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {

	// Define the member for the object
	protected Group grpInputSamplingTime;
	/**
	 * Each channel row has four parts: a name label, a text field for the time, a microsecond unit
	 * label and a label for the actual value. The three label parts for each channel are declared
	 * together here.
	 */
	protected Label lblSampleANI0SelfDiagnosis;
	protected Label lblSampleANI0SelfDiagnosisUs;
	protected Label lblSampleANI0SelfDiagnosisActualValue;
	protected Label lblSampleANI1;
	protected Label lblSampleANI1Us;
	protected Label lblSampleANI1ActualValue;
	protected Label lblSampleANI2;
	protected Label lblSampleANI2Us;
	protected Label lblSampleANI2ActualValue;
	protected Label lblSampleANI3;
	protected Label lblSampleANI3Us;
	protected Label lblSampleANI3ActualValue;
	protected Label lblSampleANI4;
	protected Label lblSampleANI4Us;
	protected Label lblSampleANI4ActualValue;
	protected Label lblSampleANI5;
	protected Label lblSampleANI5Us;
	protected Label lblSampleANI5ActualValue;
	protected Label lblSampleANI6;
	protected Label lblSampleANI6Us;
	protected Label lblSampleANI6ActualValue;
	protected Label lblSampleANI7;
	protected Label lblSampleANI7Us;
	protected Label lblSampleANI7ActualValue;
	protected Label lblSampleANI8;
	protected Label lblSampleANI8Us;
	protected Label lblSampleANI8ActualValue;
	protected Label lblSampleANI9;
	protected Label lblSampleANI9Us;
	protected Label lblSampleANI9ActualValue;
	protected Label lblSampleANI10;
	protected Label lblSampleANI10Us;
	protected Label lblSampleANI10ActualValue;
	protected Label lblSampleANI11;
	protected Label lblSampleANI11Us;
	protected Label lblSampleANI11ActualValue;
	protected Label lblSampleANI12;
	protected Label lblSampleANI12Us;
	protected Label lblSampleANI12ActualValue;
	protected Label lblSampleANI13;
	protected Label lblSampleANI13Us;
	protected Label lblSampleANI13ActualValue;
	protected Label lblSampleANI14;
	protected Label lblSampleANI14Us;
	protected Label lblSampleANI14ActualValue;
	protected Label lblSampleANI15;
	protected Label lblSampleANI15Us;
	protected Label lblSampleANI15ActualValue;
	/**
	 * One shared row covers every channel from ANI16 to ANI30, so those channels have one set of
	 * widgets rather than one set each.
	 */
	protected Label lblSampleANI16To30;
	protected Label lblSampleANI16To30Us;
	protected Label lblSampleANI16To30ActualValue;
	/**
	 * These two labels fill the last two rows of the group, below all the channel rows.
	 */
	protected Label lblGrpATotalConversionTime;
	protected Label lblGrpBTotalConversionTime;

	/**
	 * The sampling time entry for each row. Nothing here limits or checks what is typed.
	 */
	protected Text txtSampleANI0SelfDiagnosis;
	protected Text txtSampleANI1;
	protected Text txtSampleANI2;
	protected Text txtSampleANI3;
	protected Text txtSampleANI4;
	protected Text txtSampleANI5;
	protected Text txtSampleANI6;
	protected Text txtSampleANI7;
	protected Text txtSampleANI8;
	protected Text txtSampleANI9;
	protected Text txtSampleANI10;
	protected Text txtSampleANI11;
	protected Text txtSampleANI12;
	protected Text txtSampleANI13;
	protected Text txtSampleANI14;
	protected Text txtSampleANI15;
	protected Text txtSampleANI16To30;
	
	/**
	 * Scale factor for every width hint and indent in this group. It is read only while
	 * initInputSampleTimeGrpGUI runs, so it must be set before that call. Changing it later does
	 * not resize widgets that already exist. With lengthUnit = 8, a name label is 256 px wide, a
	 * text field 104 px, an actual value label 184 px and a unit indent 16 px.
	 */
	protected int lengthUnit;
	
	/**
	 * Builds the group on the given parent using the given style and assigns every widget field.
	 * Widgets are added to a four-column grid in creation order. Each channel adds exactly four
	 * cells, which makes one row. Adding or removing a single widget shifts every cell after it
	 * into the wrong column. Each call creates a new group and reassigns the fields, so it should
	 * run once per composite.
	 */
	protected void initInputSampleTimeGrpGUI(Composite parent, int style) {

		grpInputSamplingTime = new Group(parent, style);

		// Four columns match the four parts of a row. false lets each column take its own width
		// instead of forcing equal widths.
		GridLayout gridLayout = new GridLayout(4, false);
		grpInputSamplingTime.setLayout(gridLayout);

		// The group stretches across the parent's width but takes only the height its rows need.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInputSamplingTime.setLayoutData(gridData);
		grpInputSamplingTime.setText(Messages.GroupScanAD_InputSamplingTime);

		lblSampleANI0SelfDiagnosis = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblANI0SelfDiagnosis = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// Name labels use 32 units. With lengthUnit = 8, that is 256 px, which keeps the text
		// fields lined up under each other.
		gd_lblANI0SelfDiagnosis.widthHint = 32*lengthUnit;
		lblSampleANI0SelfDiagnosis.setLayoutData(gd_lblANI0SelfDiagnosis);
		lblSampleANI0SelfDiagnosis.setText("ANI0/Self-diagnosis");

		// Every text field is created with an empty value. Nothing in this method fills it.
		txtSampleANI0SelfDiagnosis = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI0SelfDiagnosis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Text fields use 13 units. With lengthUnit = 8, that is 104 px.
		gd_txtSampleANI0SelfDiagnosis.widthHint = 13*lengthUnit;
		txtSampleANI0SelfDiagnosis.setLayoutData(gd_txtSampleANI0SelfDiagnosis);
		
		lblSampleANI0SelfDiagnosisUs = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI0SelfDiagnosisUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent puts a gap of 2 units between the text field and the unit label. With
		// lengthUnit = 8, the gap is 16 px.
		gd_lblSampleANI0SelfDiagnosisUs.horizontalIndent = 2*lengthUnit;
		lblSampleANI0SelfDiagnosisUs.setLayoutData(gd_lblSampleANI0SelfDiagnosisUs);
		lblSampleANI0SelfDiagnosisUs.setText(Messages.GroupScanAD_us);

		lblSampleANI0SelfDiagnosisActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		// Only this fourth column grabs spare horizontal space. Extra width from a wider parent
		// goes here, so the first three columns keep their hinted widths.
		GridData gd_lblSampleANI0SelfDiagnosisActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI0SelfDiagnosisActualValue.widthHint = 23*lengthUnit;
		lblSampleANI0SelfDiagnosisActualValue.setLayoutData(gd_lblSampleANI0SelfDiagnosisActualValue);
		// Every actual value label and both total labels use the same color. A change here has to
		// be repeated on all of them to keep them matching.
		lblSampleANI0SelfDiagnosisActualValue.setForeground(SWTResourceManager.getColor(36));
		// Starts with a shared placeholder message. This method does not set any computed value.
		lblSampleANI0SelfDiagnosisActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI1 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI1.widthHint = 32*lengthUnit;
		lblSampleANI1.setLayoutData(gd_lblSampleANI1);
		// Channel names are literal strings. The group caption, the unit text and the placeholders
		// come from Messages.
		lblSampleANI1.setText("ANI1");

		txtSampleANI1 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI1.widthHint = 13*lengthUnit;
		txtSampleANI1.setLayoutData(gd_txtSampleANI1);

		lblSampleANI1Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI1Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI1Us.setLayoutData(gd_lblSampleANI1Us);
		lblSampleANI1Us.setText(Messages.GroupScanAD_us);

		lblSampleANI1ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI1ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI1ActualValue.setLayoutData(gd_lblSampleANI1ActualValue);
		lblSampleANI1ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI1ActualValue.setText(Messages.GroupScanAD_ActualValue);

		lblSampleANI2 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI2.widthHint = 32*lengthUnit;
		lblSampleANI2.setLayoutData(gd_lblSampleANI2);
		lblSampleANI2.setText("ANI2");

		txtSampleANI2 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI2.widthHint = 13*lengthUnit;
		txtSampleANI2.setLayoutData(gd_txtSampleANI2);

		lblSampleANI2Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI2Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI2Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI2Us.setLayoutData(gd_lblSampleANI2Us);
		lblSampleANI2Us.setText(Messages.GroupScanAD_us);

		lblSampleANI2ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		lblSampleANI2ActualValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSampleANI2ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI2ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI3 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI3.widthHint = 32*lengthUnit;
		lblSampleANI3.setLayoutData(gd_lblSampleANI3);
		lblSampleANI3.setText("ANI3");

		txtSampleANI3 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI3.widthHint = 13*lengthUnit;
		txtSampleANI3.setLayoutData(gd_txtSampleANI3);

		lblSampleANI3Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI3Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI3Us.setLayoutData(gd_lblSampleANI3Us);
		lblSampleANI3Us.setText(Messages.GroupScanAD_us);

		lblSampleANI3ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI3ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI3ActualValue.setLayoutData(gd_lblSampleANI3ActualValue);
		lblSampleANI3ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI3ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI4 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI4.widthHint = 32*lengthUnit;
		lblSampleANI4.setLayoutData(gd_lblSampleANI4);
		lblSampleANI4.setText("ANI4");

		txtSampleANI4 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI4.widthHint = 13*lengthUnit;
		txtSampleANI4.setLayoutData(gd_txtSampleANI4);

		lblSampleANI4Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI4Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI4Us.setLayoutData(gd_lblSampleANI4Us);
		lblSampleANI4Us.setText(Messages.GroupScanAD_us);

		lblSampleANI4ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI4ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI4ActualValue.setLayoutData(gd_lblSampleANI4ActualValue);
		lblSampleANI4ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI4ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI5 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI5.widthHint = 32*lengthUnit;
		lblSampleANI5.setLayoutData(gd_lblSampleANI5);
		lblSampleANI5.setText("ANI5");

		txtSampleANI5 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI5.widthHint = 13*lengthUnit;
		txtSampleANI5.setLayoutData(gd_txtSampleANI5);

		lblSampleANI5Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI5Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI5Us.setLayoutData(gd_lblSampleANI5Us);
		lblSampleANI5Us.setText(Messages.GroupScanAD_us);

		lblSampleANI5ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI5ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI5ActualValue.setLayoutData(gd_lblSampleANI5ActualValue);
		lblSampleANI5ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI5ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI6 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI6.widthHint = 32*lengthUnit;
		lblSampleANI6.setLayoutData(gd_lblSampleANI6);
		lblSampleANI6.setText("ANI6");

		txtSampleANI6 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI6.widthHint = 13*lengthUnit;
		txtSampleANI6.setLayoutData(gd_txtSampleANI6);

		lblSampleANI6Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI6Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI6Us.setLayoutData(gd_lblSampleANI6Us);
		lblSampleANI6Us.setText(Messages.GroupScanAD_us);

		lblSampleANI6ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI6ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI6ActualValue.setLayoutData(gd_lblSampleANI6ActualValue);
		lblSampleANI6ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI6ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI7 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI7.widthHint = 32*lengthUnit;
		lblSampleANI7.setLayoutData(gd_lblSampleANI7);
		lblSampleANI7.setText("ANI7");

		txtSampleANI7 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI7.widthHint = 13*lengthUnit;
		txtSampleANI7.setLayoutData(gd_txtSampleANI7);

		lblSampleANI7Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI7Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI7Us.setLayoutData(gd_lblSampleANI7Us);
		lblSampleANI7Us.setText(Messages.GroupScanAD_us);

		lblSampleANI7ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI7ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI7ActualValue.setLayoutData(gd_lblSampleANI7ActualValue);
		lblSampleANI7ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI7ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI8 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI8.widthHint = 32*lengthUnit;
		lblSampleANI8.setLayoutData(gd_lblSampleANI8);
		lblSampleANI8.setText("ANI8");

		txtSampleANI8 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI8.widthHint = 13*lengthUnit;
		txtSampleANI8.setLayoutData(gd_txtSampleANI8);

		lblSampleANI8Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI8Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI8Us.setLayoutData(gd_lblSampleANI8Us);
		lblSampleANI8Us.setText(Messages.GroupScanAD_us);

		lblSampleANI8ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI8ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI8ActualValue.setLayoutData(gd_lblSampleANI8ActualValue);
		lblSampleANI8ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI8ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI9 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI9.widthHint = 32*lengthUnit;
		lblSampleANI9.setLayoutData(gd_lblSampleANI9);
		lblSampleANI9.setText("ANI9");

		txtSampleANI9 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI9.widthHint = 13*lengthUnit;
		txtSampleANI9.setLayoutData(gd_txtSampleANI9);

		lblSampleANI9Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI9Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI9Us.setLayoutData(gd_lblSampleANI9Us);
		lblSampleANI9Us.setText(Messages.GroupScanAD_us);

		lblSampleANI9ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI9ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI9ActualValue.setLayoutData(gd_lblSampleANI9ActualValue);
		lblSampleANI9ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI9ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI10 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI10.widthHint = 32*lengthUnit;
		lblSampleANI10.setLayoutData(gd_lblSampleANI10);
		lblSampleANI10.setText("ANI10");

		txtSampleANI10 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI10.widthHint = 13*lengthUnit;
		txtSampleANI10.setLayoutData(gd_txtSampleANI10);

		lblSampleANI10Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI10Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI10Us.setLayoutData(gd_lblSampleANI10Us);
		lblSampleANI10Us.setText(Messages.GroupScanAD_us);

		lblSampleANI10ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI10ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI10ActualValue.setLayoutData(gd_lblSampleANI10ActualValue);
		lblSampleANI10ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI10ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI11 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI11.widthHint = 32*lengthUnit;
		lblSampleANI11.setLayoutData(gd_lblSampleANI11);
		lblSampleANI11.setText("ANI11");

		txtSampleANI11 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI11.widthHint = 13*lengthUnit;
		txtSampleANI11.setLayoutData(gd_txtSampleANI11);

		lblSampleANI11Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI11Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI11Us.setLayoutData(gd_lblSampleANI11Us);
		lblSampleANI11Us.setText(Messages.GroupScanAD_us);

		lblSampleANI11ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI11ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI11ActualValue.setLayoutData(gd_lblSampleANI11ActualValue);
		lblSampleANI11ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI11ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI12 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI12.widthHint = 32*lengthUnit;
		lblSampleANI12.setLayoutData(gd_lblSampleANI12);
		lblSampleANI12.setText("ANI12");

		txtSampleANI12 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI12.widthHint = 13*lengthUnit;
		txtSampleANI12.setLayoutData(gd_txtSampleANI12);

		lblSampleANI12Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI12Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI12Us.setLayoutData(gd_lblSampleANI12Us);
		lblSampleANI12Us.setText(Messages.GroupScanAD_us);

		lblSampleANI12ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI12ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI12ActualValue.setLayoutData(gd_lblSampleANI12ActualValue);
		lblSampleANI12ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI12ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI13 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI13.widthHint = 32*lengthUnit;
		lblSampleANI13.setLayoutData(gd_lblSampleANI13);
		lblSampleANI13.setText("ANI13");

		txtSampleANI13 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI13.widthHint = 13*lengthUnit;
		txtSampleANI13.setLayoutData(gd_txtSampleANI13);
		
		lblSampleANI13Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI13Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI13Us.setLayoutData(gd_lblSampleANI13Us);
		lblSampleANI13Us.setText(Messages.GroupScanAD_us);

		lblSampleANI13ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI13ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI13ActualValue.setLayoutData(gd_lblSampleANI13ActualValue);
		lblSampleANI13ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI13ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		lblSampleANI14 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI14.widthHint = 32*lengthUnit;
		lblSampleANI14.setLayoutData(gd_lblSampleANI14);
		lblSampleANI14.setText("ANI14");

		txtSampleANI14 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI14.widthHint = 13*lengthUnit;
		txtSampleANI14.setLayoutData(gd_txtSampleANI14);

		lblSampleANI14Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI14Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI14Us.setLayoutData(gd_lblSampleANI14Us);
		lblSampleANI14Us.setText(Messages.GroupScanAD_us);

		lblSampleANI14ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI14ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI14ActualValue.setLayoutData(gd_lblSampleANI14ActualValue);
		lblSampleANI14ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI14ActualValue.setText(Messages.GroupScanAD_ActualValue);

		lblSampleANI15 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI15.widthHint = 32*lengthUnit;
		lblSampleANI15.setLayoutData(gd_lblSampleANI15);
		lblSampleANI15.setText("ANI15");

		txtSampleANI15 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI15.widthHint = 13*lengthUnit;
		txtSampleANI15.setLayoutData(gd_txtSampleANI15);

		lblSampleANI15Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI15Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI15Us.setLayoutData(gd_lblSampleANI15Us);
		lblSampleANI15Us.setText(Messages.GroupScanAD_us);

		lblSampleANI15ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI15ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI15ActualValue.setLayoutData(gd_lblSampleANI15ActualValue);
		lblSampleANI15ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI15ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// This last channel row is the shared ANI16-ANI30 row. It still takes exactly four cells,
		// so the filler cells below line up as expected.
		lblSampleANI16To30 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI16To30.widthHint = 32*lengthUnit;
		lblSampleANI16To30.setLayoutData(gd_lblSampleANI16To30);
		// The label shows the range as a single string. The one text field beneath it holds a
		// single time for the whole range.
		lblSampleANI16To30.setText("ANI16-ANI30");

		txtSampleANI16To30 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI16To30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI16To30.widthHint = 13*lengthUnit;
		txtSampleANI16To30.setLayoutData(gd_txtSampleANI16To30);

		lblSampleANI16To30Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI16To30Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI16To30Us.setLayoutData(gd_lblSampleANI16To30Us);
		lblSampleANI16To30Us.setText(Messages.GroupScanAD_us);

		lblSampleANI16To30ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI16To30ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI16To30ActualValue.setLayoutData(gd_lblSampleANI16To30ActualValue);
		lblSampleANI16To30ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI16To30ActualValue.setText(Messages.GroupScanAD_ActualValue);

		// Empty label to fill the first column before each total conversion time
		new Label(grpInputSamplingTime, SWT.NONE);

		// Spans columns 2 to 4 of the first total row, after the empty filler label in column 1.
		// This makes the total start under the text fields.
		lblGrpATotalConversionTime = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblGrpATotalConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// The 35 units apply across all three spanned columns. With lengthUnit = 8, the hint is
		// 280 px.
		gd_lblGrpATotalConversionTime.widthHint = 35*lengthUnit;
		lblGrpATotalConversionTime.setLayoutData(gd_lblGrpATotalConversionTime);
		lblGrpATotalConversionTime.setForeground(SWTResourceManager.getColor(36));
		// Starts with the group A message. This method does not compute a total.
		lblGrpATotalConversionTime.setText(Messages.GroupScanAD_GroupAConversionTime);
		// Filler for column 1 of the group B row. Without it, the group B label would start in
		// column 1 and its three-column span would no longer line up with the group A label.
		new Label(grpInputSamplingTime, SWT.NONE);

		// Laid out the same way as the group A total: columns 2 to 4, with the same width hint and
		// color.
		lblGrpBTotalConversionTime = new Label(grpInputSamplingTime, SWT.NONE);
		// Span 3 plus the filler before it fill all four columns. The grid ends on a complete row,
		// and nothing follows it.
		GridData gd_lblGrpBTotalConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblGrpBTotalConversionTime.widthHint = 35*lengthUnit;
		lblGrpBTotalConversionTime.setLayoutData(gd_lblGrpBTotalConversionTime);
		lblGrpBTotalConversionTime.setForeground(SWTResourceManager.getColor(36));
		lblGrpBTotalConversionTime.setText(Messages.GroupScanAD_GroupBConversionTime);
		
	}

}
