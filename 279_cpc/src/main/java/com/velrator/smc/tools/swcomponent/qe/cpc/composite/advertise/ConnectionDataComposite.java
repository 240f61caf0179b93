/*
 * Edits four connection parameters in an SWT composite: interval, slave latency, supervision
 * timeout and connection timeout. Values are read from and written to the object returned by
 * status.getConnectionDataStatus(). Each field has a verify listener that rejects non-numeric
 * typing and a modify listener that revalidates and notifies the parent profile composite. Focus
 * loss or Enter commits a field: empty text becomes zero, the value is rounded up to its step,
 * stored through a setter, revalidated and announced again. updateError shows an error icon with a
 * tooltip for each bad field and pushes a combined error flag into the status.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ConnectionData;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ConnectionDataComposite extends Composite {

    /**
     * Template whose "{MIN}" and "{MAX}" placeholders updateError replaces with a field's bounds;
     * the invalid message below is shown as is.
     */
    private static final String MESSAGE_VALUE_OUT_RANGE = Messages.E_QE002_0049;
    private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0063;

    /**
     * Shared model: initialize reads its connection status into the text fields, and the set*
     * methods write committed values back to it.
     */
    ConnectionData status;

    private Text txtInterval;
    private Text txtSlaveLatency;
    private Text txtSupervisionTimeout;
    private Text txtConnectionTimeout;
    private Text txtHelp;

    private Image errorIcon;
    private Label lblErrorConnInterval;
    private Label lblErrorConnLatency;
    private Label lblErrorConnSupervision;
    private Label lblErrorConnConnection;
    private Image imageIcon;
    private Group grpConnection;

    /**
     * A double because the lower bound is fractional; interval values are also kept as doubles.
     */
    private static final double MIN_INTERVAL = 7.5; //[ms]
    private static final int MAX_INTERVAL = 4000; //[ms]
    
    /**
     * Used only in the error message text, because the slave latency check tests the upper bound
     * alone; the verify pattern admits no minus sign, so typed values cannot be negative.
     */
    private static final int MIN_SLAVE_LATENCY = 0;
    private static final int MAX_SLAVE_LATENCY = 499;
    
    private static final int MIN_SUPERVISION_TIMEOUT = 100;
    private static final int MAX_SUPERVISION_TIMEOUT = 32000;
    
    /**
     * Like the latency minimum, only shown in the message; the connection timeout check tests the
     * upper bound alone.
     */
    private static final int MIN_CONNECTION_TIMEOUT = 0;
    private static final int MAX_CONNECTION_TIMEOUT = 10;

    /**
     * Committed intervals are rounded up to a multiple of this step, e.g. 8 becomes 8.75.
     */
    private static final double ROUNDED_CONNECTION = 1.25;
    /**
     * Committed supervision timeouts are rounded up to a multiple of 10, e.g. 105 becomes 110.
     */
    private static final double ROUNDED_SUPERVISION_TIMEOUT = 10;

    private BleCustomProfileComposite customProfileComposite;

    public ConnectionDataComposite(
            Composite parent,
            int style,
            ConnectionData connctionStatus,
            BleCustomProfileComposite parentProfileComposite
            ) {
        super(parent, style);

        status=connctionStatus;
        // Assigned before any widget is built, because initialize's setText calls fire modify
        // listeners that call notifyAdvertiseScanDataChanaged on it.
        customProfileComposite=parentProfileComposite;

        // This composite sets no layout of its own, so the sash form is given an explicit size and
        // position.
        SashForm sashForm = new SashForm(this, SWT.VERTICAL);
        sashForm.setSize(580, 468);
        sashForm.setLocation(10, 10);

        // Connection Composite
        grpConnection = new Group(sashForm, SWT.NONE);
        grpConnection.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupConnection);
        grpConnection.setLayout(new GridLayout(1, false));

        imageIcon = CpcPlugin.getImageDescriptor("resource/icons/qe_navi.png").createImage();//$NON-NLS-1$
        // SWT images hold native resources and are not freed by garbage collection, so they are
        // disposed together with this composite.
        this.addDisposeListener(e -> {
            if (imageIcon != null) {
                imageIcon.dispose();
                imageIcon = null;
            }
        });

        Group grpPanameter = new Group(grpConnection, SWT.NONE);
        // Eight columns let two fields share a row: interval takes spacer, label, text, unit and
        // icon (5 cells), then slave latency takes label, text and icon (3 cells).
        grpPanameter.setLayout(new GridLayout(8, false));
        GridData gdGrpPanameter = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdGrpPanameter.widthHint = 559;
        grpPanameter.setLayoutData(gdGrpPanameter);
        grpPanameter.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupParameter);

        errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();//$NON-NLS-1$
        this.addDisposeListener(e -> {
            if (errorIcon != null) {
                errorIcon.dispose();
                errorIcon = null;
            }
        });

        // Interval
        new Label(grpPanameter, SWT.NONE);
        Label lblInterval = new Label(grpPanameter, SWT.NONE);
        lblInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextConnectionInterval);

        txtInterval = new Text(grpPanameter, SWT.BORDER | SWT.RIGHT);
        GridData gdTxtInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtInterval.widthHint = 59;
        txtInterval.setLayoutData(gdTxtInterval);
        // Revalidates on every change but stores nothing; values reach the model only when a field
        // is committed by focus loss or Enter.
        txtInterval.addModifyListener(e -> textModifyText());
        txtInterval.addVerifyListener(this::textVerifyText);

        txtInterval.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Empty text becomes "0.0" so the rounding below has a number to parse; 0 is an
                // exact multiple of 1.25 and is stored as 0, which then fails the 7.5 minimum.
                if(txtInterval.getText().trim().isEmpty()) {
                    txtInterval.setText("0.0"); //$NON-NLS-1$
                }
                // The error label doubles as a key telling the rounding and save methods which
                // field is being committed.
                textIntervalFigureRounded(txtInterval.getText(), lblErrorConnInterval);
                updateError();
                customProfileComposite.notifyAdvertiseScanDataChanaged();
            }
        });

        txtInterval.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Only Enter and keypad Enter commit here; other keys are handled by the verify
                // and modify listeners.
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                    if(txtInterval.getText().trim().isEmpty()) {
                        txtInterval.setText("0.0"); //$NON-NLS-1$
                    }
                    textIntervalFigureRounded(txtInterval.getText(), lblErrorConnInterval);
                    updateError();
                    customProfileComposite.notifyAdvertiseScanDataChanaged();
                }
            }
        });

        Label lblIntervalMs = new Label(grpPanameter, SWT.NONE);
        lblIntervalMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

        lblErrorConnInterval = new Label(grpPanameter, SWT.NONE);
        GridData gdLblErrorConnInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblErrorConnInterval.widthHint = 18;
        lblErrorConnInterval.setLayoutData(gdLblErrorConnInterval);
        lblErrorConnInterval.setImage(errorIcon);
        lblErrorConnInterval.setVisible(false);

        // Slave Latency
        Label lblSlaveLatency = new Label(grpPanameter, SWT.NONE);
        lblSlaveLatency.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextConnectionSlaveLatency);

        txtSlaveLatency = new Text(grpPanameter, SWT.BORDER | SWT.RIGHT);
        GridData gdTxtSlaveLatency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtSlaveLatency.widthHint = 59;
        txtSlaveLatency.setLayoutData(gdTxtSlaveLatency);
        txtSlaveLatency.addModifyListener(e -> textModifyText());
        txtSlaveLatency.addVerifyListener(this::textVerifyText);

        txtSlaveLatency.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if(txtSlaveLatency.getText().trim().isEmpty()) {
                    txtSlaveLatency.setText("0");
                }
                // Rounds latency up to a whole number, writes it back to the text and stores it.
                text1sFigureRounded(txtSlaveLatency.getText(), lblErrorConnLatency);
                updateError();
                customProfileComposite.notifyAdvertiseScanDataChanaged();
            }
        });

        txtSlaveLatency.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                    if(txtSlaveLatency.getText().trim().isEmpty()) {
                        txtSlaveLatency.setText("0");
                    }
                    text1sFigureRounded(txtSlaveLatency.getText(), lblErrorConnLatency);
                    updateError();
                    customProfileComposite.notifyAdvertiseScanDataChanaged();
                }
            }
        });

        lblErrorConnLatency = new Label(grpPanameter, SWT.NONE);
        GridData gdLblErrorConnLatency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblErrorConnLatency.widthHint = 18;
        lblErrorConnLatency.setLayoutData(gdLblErrorConnLatency);
        lblErrorConnLatency.setImage(errorIcon);
        lblErrorConnLatency.setVisible(false);

        // Supervision Timeout
        new Label(grpPanameter, SWT.NONE);
        Label lblSupervisionTimeout = new Label(grpPanameter, SWT.NONE);
        lblSupervisionTimeout.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextConnectionSupervision);

        txtSupervisionTimeout = new Text(grpPanameter, SWT.BORDER | SWT.RIGHT);
        GridData gdTxtSupervisionTimeout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtSupervisionTimeout.widthHint = 59;
        txtSupervisionTimeout.setLayoutData(gdTxtSupervisionTimeout);
        txtSupervisionTimeout.addModifyListener(e -> textModifyText());
        txtSupervisionTimeout.addVerifyListener(this::textVerifyText);

        txtSupervisionTimeout.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if(txtSupervisionTimeout.getText().trim().isEmpty()) {
                    txtSupervisionTimeout.setText("0");
                }
                // Rounds up to a multiple of 10 before storing, with the same empty-to-zero rule
                // as the other fields.
                textSuperVisionTimeoutFigureRounded(txtSupervisionTimeout.getText(), lblErrorConnSupervision);
                updateError();
                customProfileComposite.notifyAdvertiseScanDataChanaged();
            }
        });

        txtSupervisionTimeout.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                    if(txtSupervisionTimeout.getText().trim().isEmpty()) {
                        txtSupervisionTimeout.setText("0");
                    }
                    textSuperVisionTimeoutFigureRounded(txtSupervisionTimeout.getText(), lblErrorConnSupervision);
                    updateError();
                    customProfileComposite.notifyAdvertiseScanDataChanaged();
                }
            }
        });

        Label lblSupervisionTimeoutMs = new Label(grpPanameter, SWT.NONE);
        lblSupervisionTimeoutMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

        lblErrorConnSupervision = new Label(grpPanameter, SWT.NONE);
        GridData gdLblErrorConnSupervision = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblErrorConnSupervision.widthHint = 18;
        lblErrorConnSupervision.setLayoutData(gdLblErrorConnSupervision);
        lblErrorConnSupervision.setImage(errorIcon);
        lblErrorConnSupervision.setVisible(false);

        // Three empty cells complete the second row: supervision timeout uses 5 of the 8 columns.
        new Label(grpPanameter, SWT.NONE);
        new Label(grpPanameter, SWT.NONE);
        new Label(grpPanameter, SWT.NONE);

        // Communication cancel
        Group grpDisconnected = new Group(grpConnection, SWT.NONE);
        // Five columns hold spacer, label, text, unit and error icon on a single row.
        grpDisconnected.setLayout(new GridLayout(5, false));
        GridData gdgrpDisconnected = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdgrpDisconnected.widthHint = 563;
        grpDisconnected.setLayoutData(gdgrpDisconnected);
        grpDisconnected.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupCommunicationCancelancel);

        new Label(grpDisconnected, SWT.NONE);

        Label lblConnectionTimeout = new Label(grpDisconnected, SWT.NONE);
        lblConnectionTimeout.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextCreateConnectionTimeOut);

        txtConnectionTimeout = new Text(grpDisconnected, SWT.BORDER | SWT.RIGHT);
        GridData gdtxtConnectionTimeout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtConnectionTimeout.widthHint = 59;
        txtConnectionTimeout.setLayoutData(gdtxtConnectionTimeout);
        txtConnectionTimeout.addModifyListener(e -> textModifyText());
        txtConnectionTimeout.addVerifyListener(this::textVerifyText);

        txtConnectionTimeout.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if(txtConnectionTimeout.getText().trim().isEmpty()) {
                    txtConnectionTimeout.setText("0");
                }
                // Connection timeout shares latency's whole-number rounding; the label argument
                // selects which field is written.
                text1sFigureRounded(txtConnectionTimeout.getText(), lblErrorConnConnection);
                updateError();
                customProfileComposite.notifyAdvertiseScanDataChanaged();
            }
        });

        txtConnectionTimeout.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                    if(txtConnectionTimeout.getText().trim().isEmpty()) {
                        txtConnectionTimeout.setText("0");
                    }
                    text1sFigureRounded(txtConnectionTimeout.getText(), lblErrorConnConnection);
                    updateError();
                    customProfileComposite.notifyAdvertiseScanDataChanaged();
                }
            }
        });

        Label lblConnectionTimeoutS = new Label(grpDisconnected, SWT.NONE);
        lblConnectionTimeoutS.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextS);

        lblErrorConnConnection = new Label(grpDisconnected, SWT.NONE);
        GridData gdlblErrorConnConnection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblErrorConnConnection.widthHint = 18;
        lblErrorConnConnection.setLayoutData(gdlblErrorConnConnection);
        lblErrorConnConnection.setText(""); //$NON-NLS-1$
        lblErrorConnConnection.setImage(errorIcon);
        lblErrorConnConnection.setVisible(false);

        // Help text
        txtHelp = new Text(sashForm,
                SWT.READ_ONLY | SWT.MULTI | SWT.BORDER);
        txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextConnectionHelp);

        // Splits the sash height between the parameter group and the help text in a 200:265 ratio.
        sashForm.setWeights(new int[] { 200, 265 });

        // Runs last because its setText calls trigger modify listeners, and updateError reads
        // every text field and error label, which must all exist by then.
        initialize();
    }

    public void initialize() {
        // Loads the model into the text fields without rounding or storing; each setText still
        // fires validation and a change notification.
        txtInterval.setText(Double.toString(status.getConnectionDataStatus().getInterval()));
        txtSlaveLatency.setText(Integer.toString(status.getConnectionDataStatus().getLatency()));
        // The cast drops any fraction, e.g. a stored 105.5 is shown as "105".
        txtSupervisionTimeout.setText(Integer.toString((int)status.getConnectionDataStatus().getSupervisionTiomeOut()));
        txtConnectionTimeout.setText(Integer.toString(status.getConnectionDataStatus().getConnectionTiomeOut()));
    }

    public void setInterval(double state) {
        // Writes straight to the model with no range check; callers validate through updateError.
        status.getConnectionDataStatus().setInterval(state);
    }

    public void setSlaveLatency(int state) {
        status.getConnectionDataStatus().setLatency(state);
    }

    public void setSupervisionTimeout(double state) {
        status.getConnectionDataStatus().setSupervisionTiomeOut(state);
    }

    public void setConnectionTimeout(int state) {
        status.getConnectionDataStatus().setConnectionTiomeOut(state);
    }

    private void textModifyText() {
        updateError();
        customProfileComposite.notifyAdvertiseScanDataChanaged();
    }

    /**
     * Builds the text as it would look after the edit by splicing e.text between e.start and
     * e.end, e.g. old "12" with "a" inserted at 2 gives "12a".
     */
    private void textVerifyText(VerifyEvent e) {
        char c = e.character;
        String oldText = ((Text) e.widget).getText();
        String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);
        // An empty result is allowed so the user can clear a field; commit later replaces it with
        // zero.
        if (newText.isEmpty()) {
            return;
        }
        // Accepts one or more digits, an optional dot, then optional digits: "5", "5." and "7.5"
        // pass, ".5" and "1.2.3" do not.
        Pattern p = Pattern.compile("^\\d+\\.?\\d*$"); //$NON-NLS-1$
        Matcher m = p.matcher(newText);
        // An edit is rejected only when the result fails the pattern and the character is NUL (as
        // for paste or setText) or printable. Control keys such as Backspace always pass, so
        // deleting the "1" of "1.5" can leave ".5".
        if (!m.matches() && (c == '\0' || !Character.isISOControl(c))) {
            e.doit = false;
        }
    }

    /**
     * Returns NaN for text that is not a number, such as a lone dot left by Backspace.
     */
    private static double parseDoubleFromText(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Any comparison with NaN is false, so the negated range checks in updateError flag
            // such text and the rounding methods skip it.
            return Double.NaN;
        }
    }

    /**
     * Empty fields count as valid. Each check sets its label's tooltip and visibility, and the
     * last step sends one combined flag to the model.
     */
    public void updateError() {

        // 'Interval' check
        String msgInterval = null;
        if (!txtInterval.getText().isEmpty()) {
            double numFast = parseDoubleFromText(txtInterval.getText());
            // Written as a negated range test so that NaN, which fails both comparisons, is
            // reported as out of range.
            if (!((MIN_INTERVAL <= numFast) && (numFast <= MAX_INTERVAL))) {
                String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_INTERVAL)); //$NON-NLS-1$
                msgInterval = msg.replace("{MAX}", String.valueOf(MAX_INTERVAL)); //$NON-NLS-1$
            }
        }
        lblErrorConnInterval.setToolTipText(msgInterval);
        lblErrorConnInterval.setVisible(msgInterval != null);

        // 'Slave Latency' check
        String msgLatency = null;
        if (!txtSlaveLatency.getText().isEmpty()) {
            double numLatency = parseDoubleFromText(txtSlaveLatency.getText());
            // Upper bound only; NaN also lands here as an error.
            if (!(numLatency <= MAX_SLAVE_LATENCY)) {
                String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_SLAVE_LATENCY)); //$NON-NLS-1$
                msgLatency = msg.replace("{MAX}", String.valueOf(MAX_SLAVE_LATENCY)); //$NON-NLS-1$
            }
        }
        lblErrorConnLatency.setToolTipText(msgLatency);
        lblErrorConnLatency.setVisible(msgLatency != null);

        // 'Supervision Timeout' check
        String msgSupervisionTimeout = null;
        if (!txtSupervisionTimeout.getText().isEmpty()) {
            double numSvTo = parseDoubleFromText(txtSupervisionTimeout.getText());
            if (!((MIN_SUPERVISION_TIMEOUT <= numSvTo) && (numSvTo <= MAX_SUPERVISION_TIMEOUT))) {
                String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_SUPERVISION_TIMEOUT)); //$NON-NLS-1$
                msgSupervisionTimeout = msg.replace("{MAX}", String.valueOf(MAX_SUPERVISION_TIMEOUT)); //$NON-NLS-1$
            }
            // Cross-check between fields: supervision timeout must exceed (1 + latency) * interval
            // * 2. With interval 100 and latency 4 the limit is 1000, so 1000 is rejected and 1010
            // accepted.
            if(!txtInterval.getText().isEmpty()&&!txtSlaveLatency.getText().isEmpty()) {
                double numInterval = parseDoubleFromText(txtInterval.getText());
                double numLatency =parseDoubleFromText( txtSlaveLatency.getText() );
                // Double.compare orders NaN above every number: an unparsable interval or latency
                // makes this true, while an unparsable timeout makes it false and leaves the range
                // message.
                if (Double.compare(numSvTo, (1+numLatency)*numInterval*2) <= 0) {
                    // Replaces any range message, so only the invalid message shows when both
                    // checks fail.
                    msgSupervisionTimeout = MESSAGE_VALUE_IS_INVALID;
                }
            }
        }
        lblErrorConnSupervision.setToolTipText(msgSupervisionTimeout);
        lblErrorConnSupervision.setVisible(msgSupervisionTimeout != null);

        // 'Connection Timeout' check
        String msgConnectionTimeout = null;
        if (!txtConnectionTimeout.getText().isEmpty()) {
            double numReduce = parseDoubleFromText(txtConnectionTimeout.getText());
            // Upper bound only; a whole value of 11 or more, or unparsable text, is flagged.
            if (!(numReduce <= MAX_CONNECTION_TIMEOUT)) {
                String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_CONNECTION_TIMEOUT)); //$NON-NLS-1$
                msgConnectionTimeout = msg.replace("{MAX}", String.valueOf(MAX_CONNECTION_TIMEOUT)); //$NON-NLS-1$
            }
        }
        lblErrorConnConnection.setToolTipText(msgConnectionTimeout);
        lblErrorConnConnection.setVisible(msgConnectionTimeout != null);

        boolean hasError = false;
        // The combined flag is read back from the icons' visibility just set above.
        if (lblErrorConnInterval.isVisible() || lblErrorConnLatency.isVisible()
                || lblErrorConnSupervision.isVisible() || lblErrorConnConnection.isVisible()) {
            hasError = true;
        }
        status.getConnectionDataStatus().updateError(hasError);
    }

    /**
     * Skips disabled labels and unparsable text. An exact multiple of 1.25 is stored unchanged and
     * its text left as typed; otherwise the value is rounded up, written back and stored.
     */
    public void textIntervalFigureRounded(String figure,Label lbl) {
        if (lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
            double num = Double.parseDouble( figure );
            // 7.5 and 1.25 are exact in binary, so values such as 7.5 or 10.0 give a remainder of
            // exactly 0 here.
            if(Double.compare( num % ROUNDED_CONNECTION,0 ) == 0){
                saveIntegerManager( num,lbl );
                return;
            }
            // Rounds up to the next step: 8 / 1.25 = 6.4, ceil gives 7, and 7 * 1.25 = 8.75.
            double x = num / ROUNDED_CONNECTION;
            double y = Math.ceil( x ) * ROUNDED_CONNECTION;
            // setText fires the modify listener, so validation and notification run once more with
            // the rounded value.
            txtInterval.setText( Double.toString( y ) );
            saveIntegerManager( y,lbl );
        }
    }

    /**
     * Same scheme as the interval with a step of 10. An exact multiple such as "100.0" keeps its
     * text; otherwise the text is rewritten as an integer.
     */
    public void textSuperVisionTimeoutFigureRounded(String figure,Label lbl) {
        if (lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
            double num = Double.parseDouble( figure );
            if(Double.compare( num % ROUNDED_SUPERVISION_TIMEOUT,0 ) == 0){
                saveIntegerManager( num,lbl );
                return;
            }
            // Example: 105 / 10 = 10.5, ceil gives 11, stored and shown as 110.
            double x = num / ROUNDED_SUPERVISION_TIMEOUT;
            double y = Math.ceil( x ) * ROUNDED_SUPERVISION_TIMEOUT;
            txtSupervisionTimeout.setText( Integer.toString( (int) y ) );
            saveIntegerManager( y,lbl );
        }
    }

    /**
     * Rounds up to a whole number and always rewrites the text, e.g. 2.3 becomes 3. The int cast
     * saturates, so a huge value becomes 2147483647. Labels other than the latency and connection
     * timeout icons do nothing.
     */
    public void text1sFigureRounded(String figure,Label lbl) {
        if (lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
            double num = Double.parseDouble( figure );
            int y =  (int)Math.ceil( num );
            if(lbl == lblErrorConnLatency) {
                txtSlaveLatency.setText( Integer.toString( y ) );
                savePeriodManager( y,lbl );
            } else if(lbl == lblErrorConnConnection) {
                txtConnectionTimeout.setText( Integer.toString( y ) );
                savePeriodManager( y,lbl );
            }
        }
    }

    /**
     * Routes a double value to the interval or supervision setter by the identity of the label
     * passed. Null values and any other label are ignored.
     */
    public void saveIntegerManager(Double num,Label lbl) {
        if (lbl == lblErrorConnInterval) {
            if(num != null) {
                setInterval( num );
            }
        } else if(lbl == lblErrorConnSupervision) {
            if(num != null) {
                setSupervisionTimeout( num );
            }
        }
    }

    /**
     * Routes an int value to the slave latency or connection timeout setter by label identity;
     * other labels are ignored.
     */
    public void savePeriodManager(int num,Label lbl) {
        if (lbl == lblErrorConnLatency) {
            setSlaveLatency( num );
        } else if(lbl == lblErrorConnConnection) {
            setConnectionTimeout( num );
        }
    }
}
