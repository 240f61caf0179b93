/*
 * Keeps a tab folder's command tabs and the SPI mode allocatable's "RSPI_CMD<n>" children in step
 * with the command/frame setting chosen in the combo. On construction and on each refresh it finds
 * the first active value in valCMDNUM and turns it into a command count through the parallel
 * cmdNUM array. It then makes sure that a child and a tab exist for each index below that count,
 * and removes both for the indices from the count up to 8. tabsCMD caches tabs by their index
 * string, so a repeated refresh only creates or disposes what changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class CmdNumBindingOptionItems extends ComboItemsBindingToOptionItems {
    private Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
    private AbstractSPIMode1B rspiAlloc;
    private TabFolder tabFolder;
    // Number of commands for each selectable command/frame setting
    protected String[] valCMDNUM = new String[] { "1CMD1FR", "1CMD2FR", "1CMD3FR","1CMD4FR",
            "2CMD2FR","2CMD4FR","3CMD3FR", "4CMD4FR", "5CMD5FR","6CMD6FR","7CMD7FR","8CMD8FR"};
    /**
     * Read by index alongside valCMDNUM, so "2CMD4FR" at index 5 gives 2 commands and "8CMD8FR"
     * gives 8.
     */
    protected int[] cmdNUM = new int[] {1,1,1,1,2,2,3,4,5,6,7,8};

    public CmdNumBindingOptionItems(Combo combo, IOption option, TabFolder tabFolder) {
        super(combo, option);
        this.tabFolder = tabFolder;
        rspiAlloc = (AbstractSPIMode1B)this.option.getPeers().getAllocatable();
        updateCMDTabs();
    }
    
    @Override
    protected void refreshItems() {
        super.refreshItems();
        // tabFolder is assigned only after the superclass constructor returns, so this skips any
        // refresh made while it is still null.
        if (this.tabFolder != null) {
            updateCMDTabs();
        }
    }    
    
    private void updateCMDTabs(){
        // The first active value wins. If no value is active, the tabs and children are left as
        // they are.
        for(int i=0;i<valCMDNUM.length;i++){
            if(this.option.isActive(valCMDNUM[i])){
                updateCmdNum(cmdNUM[i]);
                break;   
            }
        }
    }   
       
    private void updateCmdNum(int numCmd) {
        String cmdNo, cmdKey;
        // With a count of 3, this loop ensures that RSPI_CMD0 to RSPI_CMD2 exist and have tabs,
        // and the next loop clears indices 3 to 7.
        for(int i = 0; i < numCmd; i++){
            cmdNo = Integer.toString(i);
            cmdKey = "RSPI_CMD" + cmdNo;
            // The child is added before its tab is created, so createTabCMD can find it and build
            // its settings composite.
            if(!(rspiAlloc.containsChild(cmdKey))){
                rspiAlloc.addChildCMD(rspiAlloc, cmdNo);
            }
            if(tabsCMD.get(cmdNo) == null){
                createTabCMD(cmdNo);
            }
        }        
        // The bound 8 matches the largest value in cmdNUM. Each tab is disposed before its child
        // allocatable is removed.
        for(int i = numCmd; i < 8; i++){
            cmdNo = Integer.toString(i);
            cmdKey = "RSPI_CMD" + cmdNo;
            if(tabsCMD.get(cmdNo) != null){
                removeTabCMD(cmdNo);
            }
            if(rspiAlloc.containsChild(cmdKey)){
                rspiAlloc.removeChild(cmdKey);
            }
        }
        tabFolder.redraw();
    }
    
    private void createTabCMD(String cmdNo){
        TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
        tabCMD.setText(Messages.texttabCMD.replace("#n", cmdNo));
        Composite comCMD = new Composite(tabFolder, SWT.NONE);
        comCMD.setLayout(new GridLayout(1, false));
        comCMD.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
        tabCMD.setControl(comCMD);
        tabsCMD.put(cmdNo, tabCMD);
        String cmdKey = "RSPI_CMD" + cmdNo;
        if(rspiAlloc.containsChild(cmdKey)){
            Allocatable cmd = rspiAlloc.getChild(cmdKey);
            // Only AbstractSPICMD1B children get a settings composite. Otherwise the tab stays
            // empty.
            if(cmd instanceof AbstractSPICMD1B){
                ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
                guiSource.createComposite(comCMD, SWT.NONE);
            }
        }
    }
    
    private void removeTabCMD(String cmdNo){
        TabItem tabCMD = tabsCMD.get(cmdNo);
        tabsCMD.remove(cmdNo);
        // The control is read before the tab is disposed, and the content composite is disposed
        // separately after the item.
        Control comCMD = tabCMD.getControl();
        tabCMD.dispose();
        comCMD.dispose();
    }
}
