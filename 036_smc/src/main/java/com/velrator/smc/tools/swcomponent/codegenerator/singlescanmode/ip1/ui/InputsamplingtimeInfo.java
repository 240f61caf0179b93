/*
 * Builds one row of widgets inside a Group for a channel's sampling time: a channel label, an
 * input field with an error marker, a unit label and an actual-value label. The public fields let
 * other code fill in and read the row.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class InputsamplingtimeInfo {
    
    public MyControlDecoration errorIn;
    public Label channel;
    public Text samplingtime;
    public int adsstr;
    public Label unit;
    public Label actualtime;
    public String rangeinfo;
    public List<String> channels;

    /**
     * Widgets are created in display order, since SWT layouts place a composite's children in the
     * order they were created. rangeinfo is left null and adsstr starts at 0.
     */
    public InputsamplingtimeInfo(Group group) {
        this.channel = new Label(group, SWT.NONE);
        this.samplingtime = new Text(group, SWT.BORDER);
        this.adsstr = 0;

        errorIn= new MyControlDecoration(this.samplingtime, SWT.RIGHT | SWT.CENTER, group);
        // Starts hidden, so a new row shows no error icon.
        errorIn.hide();
        
        Image errImage = ResourceManager.getPluginImage(IP1SinglescanConstants.S12ADPLUGIN_ID, IP1SinglescanConstants.ERROR_PATH);
        errorIn.setImage(errImage);

        this.unit = new Label(group, SWT.NONE);
        this.unit.setText(Messages.textus);
        this.actualtime = new Label(group, SWT.NONE);
        this.actualtime.setText(IP1SinglescanConstants.actualValueStr);
        this.actualtime.setForeground(SWTResourceManager.getColor(36));
        this.channels = new ArrayList<String>();
    }
}
