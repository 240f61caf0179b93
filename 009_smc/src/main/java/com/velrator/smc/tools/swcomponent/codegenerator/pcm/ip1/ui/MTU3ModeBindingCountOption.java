/*
 * Keeps two labels in step with a pair of count options: the name label shows the mode text for
 * the down-count option's selection and the picture label shows a matching image. The constructor
 * fills the mode table, renders once and then registers listeners; every later selection change
 * re-renders on the labels' display thread. Disposing either label calls disconnect, which removes
 * the listeners and drops all references, after which the object no longer reacts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class MTU3ModeBindingCountOption {

    private Label lblName;
    private Label lblPic;

    private IOption optUpCnt;
    private IOption optDnCnt;
    /**
     * Fixed once at construction from the default locale; it chooses the "_jp.jpg" or "_en.jpg"
     * image suffix.
     */
    private boolean isJa = "ja".equals(Locale.getDefault().getLanguage()); //$NON-NLS-1$

    /**
     * Maps a selection id prefix to its display text; getModeName matches keys as prefixes of the
     * id, not as exact ids.
     */
    private Map<String, String> modeNames = new HashMap<String, String>();

    public MTU3ModeBindingCountOption(Label lblName, Label lblPic, IOption optUpCnt, IOption optDnCnt) {
        this.lblName = lblName;
        this.lblPic = lblPic;
        this.optUpCnt = optUpCnt;
        this.optDnCnt = optDnCnt;
        initCountMode();
        refreshMode();
        installListeners();
    }

    private void initCountMode() {
        modeNames.put("PhaseCount1", Messages.textPCM1); //$NON-NLS-1$
        modeNames.put("PhaseCount2", Messages.textPCM2); //$NON-NLS-1$
        modeNames.put("PhaseCount3", Messages.textPCM3); //$NON-NLS-1$
        modeNames.put("PhaseCount4", Messages.textPCM4); //$NON-NLS-1$
        modeNames.put("PhaseCount5", Messages.textPCM5); //$NON-NLS-1$
    }

    private void refreshMode() {
        String idDnCnt = optDnCnt.getSelection().getId();
        lblName.setText(getModeName(idDnCnt));
        String picName = idDnCnt;
        // For ids starting with PhaseCount5 the picture follows the up-count selection instead;
        // otherwise the down-count id is used, so "PhaseCount1" under a non-Japanese locale loads
        // "resource/pics/PhaseCount1_en.jpg".
        if (idDnCnt.startsWith("PhaseCount5")) { //$NON-NLS-1$
            picName = optUpCnt.getSelection().getId();
        }
        picName += (isJa ? "_jp.jpg" : "_en.jpg"); //$NON-NLS-1$ //$NON-NLS-2$
        lblPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", //$NON-NLS-1$
                "resource/pics/" + picName)); //$NON-NLS-1$
    }

    /**
     * Returns the text of the first key that prefixes the id, or an empty string when none does;
     * HashMap order is unspecified, but none of the keys filled in initCountMode is a prefix of
     * another, so at most one can match.
     */
    private String getModeName(String ipDnCnt) {
        for (Map.Entry<String, String> entry : modeNames.entrySet()) {
            if (ipDnCnt.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Listeners are removed before the fields are cleared, because the removal calls go through
     * those same fields.
     */
    public void disconnect() {
        unstallListeners();
        lblName = null;
        lblPic = null;
        optUpCnt = null;
        optDnCnt = null;
    }

    private void installListeners() {
        optUpCnt.addSelectionListener(optionSelectionListener);
        optDnCnt.addSelectionListener(optionSelectionListener);
        lblName.addDisposeListener(disposeListener);
        lblPic.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        optUpCnt.removeSelectionListener(optionSelectionListener);
        optDnCnt.removeSelectionListener(optionSelectionListener);
        lblName.removeDisposeListener(disposeListener);
        lblPic.removeDisposeListener(disposeListener);
    }

    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };

    /**
     * syncExec blocks the calling thread until refreshMode has run on each label's display thread,
     * so the SWT widgets are only touched from their UI thread.
     */
    protected void synRefreshSelection() {
        lblName.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshMode();
            }
        });
        lblPic.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshMode();
            }
        });
    }
}
