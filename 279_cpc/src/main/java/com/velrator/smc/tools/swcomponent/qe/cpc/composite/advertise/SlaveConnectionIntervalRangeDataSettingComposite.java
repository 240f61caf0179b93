/*
 * Edits a connection interval range as two millisecond text fields and stores each as a count of
 * 1.25 ms units in a SlaveConnectionIntervalRangeStatus, with 0xFFFF meaning empty. Keystrokes are
 * filtered by textVerifyText, and each modification is converted and stored at once. On focus loss
 * or Enter, setupComponents writes the stored count back as milliseconds. updateError checks each
 * field against the 6..3200 unit range and checks that min is below max, records the result in the
 * status and shows an error icon per field. The parent composite is notified of changes, except
 * while refresh runs.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.SlaveConnectionIntervalRangeStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SlaveConnectionIntervalRangeDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable {
	private final static String MESSAGE_VALUE_MIN_GREATER_MAX = Messages.E_QE002_0048;
	/**
	 * Template with {MIN} and {MAX} placeholders, filled in by updateError from RANGE_MIN and
	 * RANGE_MAX.
	 */
	private final static String MESSAGE_VALUE_OUT_RANGE = Messages.E_QE002_0049;

	private Text txtHelp;

	private Text txtMin;
	private Text txtMax;
	private Label lblError;
	
	private Image errorIcon;
	
	private Label lblMaxError;

	/**
	 * Display bounds for messages only; they match the unit bounds checked below, since 6 × 1.25 =
	 * 7.5 ms and 3200 × 1.25 = 4000 ms.
	 */
	private final static double RANGE_MIN = 7.5;
	private final static int RANGE_MAX = 4000;

	private SlaveConnectionIntervalRangeStatus status;
	private BleCustomProfileComposite customProfileComposite;
	
	/**
	 * True while refresh runs, so the text it writes, and the modify events that text raises, do
	 * not notify the parent composite.
	 */
	private boolean isInRefreshContent = false;
	
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 */
	public SlaveConnectionIntervalRangeDataSettingComposite(Composite parent,
			SlaveConnectionIntervalRangeStatus slaveConnectionIntervalRangeStatus, BleCustomProfileComposite customProfileComposite) {
		super(parent, SWT.NONE);
		
		status = slaveConnectionIntervalRangeStatus;
		
		setLayout(new GridLayout(1, false));
		
		this.customProfileComposite = customProfileComposite;

		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));

		Group grpConnintervalmindec = new Group(sashForm, SWT.NONE);
		grpConnintervalmindec
				.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupSlaveIntervalMin);

		txtMin = new Text(grpConnintervalmindec, SWT.BORDER | SWT.RIGHT);
		txtMin.addModifyListener(this::textModifyText);
		txtMin.addVerifyListener(this::textVerifyText);
		// Stores the typed text, then replaces it with the rounded stored value: "10.1" gives
		// 10100 µs, then 9 units, and is shown as 11.25.
		txtMin.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				setMinValue(txtMin.getText());
				setupComponents();
			}
		});
		// Enter commits the value the same way as focus loss, without moving the focus.
		txtMin.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					setMinValue(txtMin.getText());
					setupComponents();
				}
			}
		});
		txtMin.setBounds(10, 23, 140, 21);

		Label lblMinMs = new Label(grpConnintervalmindec, SWT.NONE);
		lblMinMs.setBounds(154, 26, 55, 15);
		lblMinMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblError = new Label(grpConnintervalmindec, SWT.NONE);
        lblError.setBounds(143, 0, 19, 15);
        errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png")
                .createImage();
        addDisposeListener(e ->
        {
            if(errorIcon != null)
            {
                errorIcon.dispose();
                errorIcon = null;
            }
        });
        lblError.setImage(errorIcon);
        lblError.setVisible(false);

		Group grpConnintervalmaxdec = new Group(sashForm, SWT.NONE);
		grpConnintervalmaxdec
				.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupSlaveIntervalMax);

		txtMax = new Text(grpConnintervalmaxdec, SWT.BORDER | SWT.RIGHT);
		txtMax.addModifyListener(this::textModifyMaxText);
		txtMax.addVerifyListener(this::textVerifyText);
		txtMax.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				setMaxValue(txtMax.getText());
				setupComponents();
			}
		});
		txtMax.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					setMaxValue(txtMax.getText());
					setupComponents();
				}
			}
		});
		txtMax.setBounds(10, 23, 140, 21);

		Label lblMaxMs = new Label(grpConnintervalmaxdec, SWT.NONE);
		lblMaxMs.setBounds(154, 26, 55, 15);
		lblMaxMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		// Reuses errorIcon; the single dispose listener above frees it for both labels.
		lblMaxError = new Label(grpConnintervalmaxdec, SWT.NONE);
		lblMaxError.setBounds(143, 0, 19, 15);
		lblMaxError.setImage(errorIcon);
		lblMaxError.setVisible(false);

		txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI);
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlaveConnectionIntervalHelp);
		txtHelp.setEditable(false);
		// One weight for each of the sash's three children: the min group, the max group and the
		// help text.
		sashForm.setWeights(new int[] { 52, 53, 179 });

		refresh();
	}
	
	private void setupComponents() {
		// 0xFFFF shows as empty text; any other count is shown as count × 1.25, so 6 becomes
		// "7.5".
		if (status.getMinValue() == 0xFFFF) {
			txtMin.setText("");
		} else {
			// Writing the text stores the value back through the modify listener, and the count
			// survives the round trip: 7.5 ms is 7500 µs, and (7500 + 1249) / 1250 = 6.
			txtMin.setText(Double.toString((status.getMinValue()) * 1.25));
		}
		
		if (status.getMaxValue() == 0xFFFF) {
			txtMax.setText("");
		} else {
			txtMax.setText(Double.toString((status.getMaxValue()) * 1.25));
		}
		
		updateError();

		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	private void refresh() {
		// Set before setupComponents and cleared after it, so that neither it nor the listeners it
		// triggers notify the parent.
		isInRefreshContent = true;
		boolean checked = status.getCheckStatus();
		txtMin.setEnabled(checked);
		txtMax.setEnabled(checked);
		
		setupComponents();
		isInRefreshContent = false;
	}

	private void textModifyText(ModifyEvent e)
	{
		Text text = (Text) e.widget;
		String s = text.getText().trim();

		// Partial input is stored as it is typed: "7." parses as 7.0, giving 7000 µs and 6 units.
		setMinValue(s);
		
		updateError();

		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	private void textModifyMaxText(ModifyEvent e)
	{
		Text text = (Text) e.widget;
		String s = text.getText().trim();

		setMaxValue(s);
		
		updateError();

		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	/**
	 * Accepts only digits with at most one dot, such as "12" or "7.". A leading dot is rejected.
	 * Empty text is always allowed.
	 */
	private void textVerifyText(VerifyEvent e)
	{
		char c = e.character;
		Text txt = (Text) e.widget;
		String oldText = txt.getText();
		// Builds the text as it would be after the edit, so the whole result is checked and not
		// only the inserted characters.
		String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);

		if( newText.isEmpty() )
		{
			return;
		}

		Pattern p = Pattern.compile("^\\d+\\.?\\d*$");
		Matcher m = p.matcher(newText);

		if (!m.matches()) {
			// A result that fails the pattern is still allowed for control keys such as Backspace,
			// which is how text like ".5" can remain; an edit whose character is 0, such as one
			// made with setText or a paste, is rejected.
			if (c == 0 || !Character.isISOControl(c)) {			
				e.doit = false;
			}
		}
	}

	/**
	 * Returns NaN for text that is not a number, such as a lone dot left by Backspace. NaN becomes
	 * 0 microseconds, which the range check flags.
	 */
	private static double parseDoubleFromText(String text)
	{
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	private void setMinValue(String figure)
	{
		// Empty text is stored as the 0xFFFF marker and is not parsed.
		if( figure.isEmpty() )
		{
			status.setMinValue(0xFFFF);
		}
		else
		{
			// Milliseconds become whole microseconds by truncation and are then rounded up to
			// units, so "10" gives 10000 µs and 8 units.
			long microSec = (long) (parseDoubleFromText(figure) * 1000);
			long val = calculateValueFromMicroSecond(microSec);
			status.setMinValue(val);
		}
	}

	private void setMaxValue(String figure)
	{
		if( figure.isEmpty() )
		{
			status.setMaxValue(0xFFFF);
		}
		else
		{
			long microSec = (long) (parseDoubleFromText(figure) * 1000);
			long val = calculateValueFromMicroSecond(microSec);
			status.setMaxValue(val);
		}
	}

	private void updateError()
	{
		// The checks read the text fields rather than the status. For each field a range error
		// takes precedence over the order error, and an order error is shown on both icons.
		String msgMin = null;
		if (isMinInputIsInvalid()) {
			msgMin = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(RANGE_MIN));
			msgMin = msgMin.replace("{MAX}", String.valueOf(RANGE_MAX));
		} else if (isMinIsNotSmalThanMax()) {
			msgMin = MESSAGE_VALUE_MIN_GREATER_MAX;
		}

		String msgMax = null;
		if (isMaxInputIsInvalid()) {
			msgMax = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(RANGE_MIN));
			msgMax = msgMax.replace("{MAX}", String.valueOf(RANGE_MAX));
		} else if (isMinIsNotSmalThanMax()) {
			msgMax = MESSAGE_VALUE_MIN_GREATER_MAX;
		}

		// The error state goes into the status before the messages are chosen below.
		status.updateError(msgMin != null || msgMax != null);

		// Only when the status reports no error do both icons show the status's over-31 message,
		// and they hide if there is none.
		if (!status.hasError()) {
			msgMin = null;
			msgMax = null;
			if (status.isAllDataOver31()) {
				msgMin = status.getAllDataOver31Message();
				msgMax = status.getAllDataOver31Message();
			}
		}

		// Min level error
		lblError.setToolTipText(msgMin);
		lblError.setVisible(msgMin != null);

		lblMaxError.setToolTipText(msgMax);
		lblMaxError.setVisible(msgMax != null);
	}

	/**
	 * Converts the text exactly as setMinValue does, so the checks agree with the stored count.
	 */
	private long getMinActuralValue() {
		String txt = txtMin.getText().trim();

		if (txt.isEmpty()) {
			return 0xFFFF;
		}

		long microSec = (long) (parseDoubleFromText(txt) * 1000);

		return calculateValueFromMicroSecond(microSec);
	}

	private boolean isMinInputIsInvalid() {
		long val = getMinActuralValue();
		
		if (val == 0xFFFF) {
			// Allow empty data.
			return false;
		}

		// Rounding up decides the edges: 6.3 ms gives 6 units and passes, while 6.2 ms gives (6200
		// + 1249) / 1250 = 5 and fails.
		if (val < 6 || val > 3200) {
			return true;
		}

		return false;
	}

	private long getMaxActualValue() {
		String txt = txtMax.getText().trim();

		if (txt.isEmpty()) {
			return 0xFFFF;
		}

		long microSec = (long) (parseDoubleFromText(txt) * 1000);

		return calculateValueFromMicroSecond(microSec);
	}

	private boolean isMaxInputIsInvalid() {
		long val = getMaxActualValue();
		
		if (val == 0xFFFF) {
			// Allow empty data.
			return false;
		}

		// Same unit bounds as the min field.
		if (val < 6 || val > 3200) {
			return true;
		}

		return false;
	}

	private boolean isMinIsNotSmalThanMax() {
		// An empty min never conflicts; an empty max counts as 0xFFFF, which is above every
		// in-range min. Equal counts are reported as an error.
		if (getMinActuralValue() == 0xFFFF) {
			return false;
		}

		if (getMinActuralValue() >= getMaxActualValue()) {
			return true;
		}
		return false;
	}

	// Converts microseconds to 1.25 ms units, rounding up.
	private long calculateValueFromMicroSecond(long microSec) {
		// 8750 µs gives 9999 / 1250 = 7, exactly 7 units, while 8751 µs gives 10000 / 1250 = 8.
		return (microSec + 1249) / 1250;
	}

	@Override
	public void refreshContent() {
		refresh();
	}
}
