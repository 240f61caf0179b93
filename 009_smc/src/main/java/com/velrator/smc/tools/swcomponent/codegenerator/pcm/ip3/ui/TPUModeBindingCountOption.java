/*
 * Binds two SWT labels to the phase counting mode picked in the down-count option, showing its
 * localized name and picture. Construction fills the mode table, paints the labels once and
 * registers listeners. A selection change in either option then repaints both labels on the
 * display thread, while disposal of either label runs disconnect, which removes the listeners and
 * nulls the shared references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class TPUModeBindingCountOption
{
    /** UI Name */
    private Label lblName;
    /** UI Picture */
    private Label lblPic;
    /** Ref Option */
    private IOption optUpCnt;
    /** Ref Option */
    private IOption optDnCnt;

    /**
     * Evaluated once when the instance is created; it chooses between the _jp and _en picture
     * files.
     */
    private boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

    /**
     * Id prefix to display text; refreshMode depends on it being filled first.
     */
    private Map<String, String> modeNames = new HashMap<String, String>();

    public TPUModeBindingCountOption(Label lblName, Label lblPic, IOption optUpCnt, IOption optDnCnt)
    {
        this.lblName = lblName;
        this.lblPic = lblPic;

        this.optUpCnt = optUpCnt;
        this.optDnCnt = optDnCnt;

        // refreshMode needs the filled table, and installListeners can use the listener fields
        // because field initializers run before this body.
        initCountMode();
        refreshMode();
        installListeners();
    }

    private void initCountMode()
    {
        modeNames.put("PhaseCount1", Messages.textPCM1);
        modeNames.put("PhaseCount2", Messages.textPCM2);
        modeNames.put("PhaseCount3", Messages.textPCM3);
        modeNames.put("PhaseCount4", Messages.textPCM4);
    }

    private void refreshMode()
    {
        // The down-count selection alone decides the shown mode; its id feeds both the name lookup
        // and the image file name.
        String idDnCnt = optDnCnt.getSelection().getId();

        lblName.setText(getModeName(idDnCnt));

        // For example, id PhaseCount1 in an English locale loads resource/pics/PhaseCount1_en.jpg
        // and shows Messages.textPCM1.
        String picName = idDnCnt + (isJa ? "_jp.jpg" : "_en.jpg");
        lblPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode",
                                                       "resource/pics/" + picName));
    }

    private String getModeName(String ipDnCnt)
    {
        // None of the four keys is a prefix of another, so iteration order cannot change the
        // match; an unmatched id gives an empty name.
        Iterator<Map.Entry<String, String>> iterator = modeNames.entrySet().iterator();
        Map.Entry<String, String> entry;
        while(iterator.hasNext())
        {
            entry = iterator.next();
            if(ipDnCnt.startsWith(entry.getKey()))
            {
                return entry.getValue();
            }
        }

        return "";
    }

    public void disconnect()
    {
        // Must precede the nulling below, since unstallListeners reads those fields.
        unstallListeners();
        lblName = null;
        lblPic = null;

        optUpCnt = null;
        optDnCnt = null;
    }

    private void installListeners()
    {
        optUpCnt.addSelectionListener(optionSelectionListener);
        optDnCnt.addSelectionListener(optionSelectionListener);
        
        lblName.addDisposeListener(disposeListener);
        lblPic.addDisposeListener(disposeListener);
    }

    private void unstallListeners()
    {
        optUpCnt.removeSelectionListener(optionSelectionListener);
        optDnCnt.removeSelectionListener(optionSelectionListener);

        lblName.removeDisposeListener(disposeListener);
        lblPic.removeDisposeListener(disposeListener);
    }

    /**
     * disconnect removes this listener from both labels, so it runs once even if the second label
     * is disposed later.
     */
    private DisposeListener disposeListener = new DisposeListener()
    {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }

    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            synRefreshSelection();
        }
    };

    protected void synRefreshSelection()
    {
        // syncExec executes refreshMode on the UI thread tied to the label and waits for it, so
        // the caller resumes only after the label is updated.
        lblName.getDisplay().syncExec(new Runnable()
        {

            @Override
            public void run()
            {
                refreshMode();
            }
        });

        lblPic.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                refreshMode();
            }
        });
    }

}
