package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.IUsageHeapSizeEstimation;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectLinkComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class creates the composite of the link objects of the object FreeRTOS RX in the configurator component view.
 * This composite will create all controls.
 * 
*/
public class RXFreeRTOSLinkComposite extends AbastractObjectLinkComposite
{
    /**
     * 
     * This constructor is used to create the composite.
     * 
     * @param parent
     *            Composite containing this composite.
     * @param style
     *            The style of the composite.
     */
    public RXFreeRTOSLinkComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * Creates a composite containing one link.
     * 
     * @param table
     *            table
     * @param tableItem
     *            tableItem
     * @param tabType
     *            tabType
     * @param ckeckReadOnly
     *            false to add link name can edit this field.
     */
    @Override
    public void addOneLink(final Table table, final TableItem tableItem, final TabType tabType, final boolean ckeckReadOnly)
    {
        // The superclass adds the editable columns first. The heap column is added after them so
        // it lines up with textHeap, the last entry in each title array.
        super.addOneLink(table, tableItem, tabType, ckeckReadOnly);
        txtHeap = addOneColumn(table, tableItem, col++, false);
        // The heap value is computed, so the user cannot edit it.
        txtHeap.setEditable(false);
    }

    @Override
    protected void deleteOneLink()
    {
        super.deleteOneLink();
        // The heap text's parent container is disposed after the superclass removes the rest of
        // the link.
        txtHeap.getParent().dispose();
    }

    @Override
    protected void initializeComposite()
    {
        super.initializeComposite();
        // The heap value is filled in only after the superclass has initialized the link's
        // columns.
        setHeapColumnValue();
    }
     
    /**
     * Shows the estimated heap size of this link in the heap column.
     */
    protected void setHeapColumnValue(){
        // The link's parent is a tab child and the tab's parent is the FreeRTOS object, which is
        // the one adapted to IUsageHeapSizeEstimation.
        heapsize = getAllocatable().getParent().getParent()
                .getAdapter(IUsageHeapSizeEstimation.class);
        txtHeap.setText("N/A"); //$NON-NLS-1$
        // A negative size means no estimate is available, so the cell keeps "N/A" with the
        // not-available styling.
        if (heapsize.getHeapSize(linkID) < 0)
        {
            MessageUtility.sendMessageNAValue(txtHeap);
        }
        else
        {
            MessageUtility.clear(txtHeap, getForeground());
            txtHeap.setText(String.valueOf(heapsize.getHeapSize(linkID)));
        }
    }
}
