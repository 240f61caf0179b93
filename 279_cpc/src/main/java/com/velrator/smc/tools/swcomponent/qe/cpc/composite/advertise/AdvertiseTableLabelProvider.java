/*
 * Turns advertising rows into text and icons for a three-column tree, with columns for name, byte
 * data and length. Parent rows show their caption, their joined byte data and their total length.
 * Entry rows show their type name, their own bytes and their length. A first-column error icon
 * marks parents or entries over 31, and drawing a parent row also sets the shared tree tooltip.
 * The icon image is created once per provider and released in dispose.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Tree;

public class AdvertiseTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
    private Image errorIcon;
    private Tree tree;


    public AdvertiseTableLabelProvider( TreeViewer treeViewer )
    {
        tree = treeViewer.getTree();
        // The image belongs to this provider and must be released in dispose.
        errorIcon = CpcPlugin.getImageDescriptor( "resource/icons/Icon_error.png" ).createImage();
    }

	@Override
	public String getText(Object obj)
	{
		String txt = "";
		if (obj instanceof AdvertisingData || obj instanceof ScanResponseData)
		{
			txt = ((IParentBleAdvertiseDataItem) obj).getCaption();
		}
		else if (obj instanceof AdvertiseDataSettingInterface)
		{
			txt = AdvertiseManager.getAdTypeName(((AdvertiseDataSettingInterface) obj).getAdType());
		}
		return txt;
	}

	@Override
	public Image getImage(Object obj)
	{
		return null;
	}

	@Override
	public Image getColumnImage(Object obj, int columnIndex) 
	{
	    // the error icon is shown only in the first column
	    if ( columnIndex != 0 )
	    {
	        return null;
	    }
	    String msg = null;
        if ( obj instanceof AdvertisingData || obj instanceof ScanResponseData )
        {
            IParentBleAdvertiseDataItem parent = ( IParentBleAdvertiseDataItem ) obj;
            if ( parent.isAllDataOver31() )
            {
                msg = parent.getAllDataOver31Message();
            }
            // The tooltip is set even when the message is null. This clears a message left from an
            // earlier draw.
            tree.setToolTipText( msg );
        }
        else if ( obj instanceof AdvertiseDataSettingInterface )
        {
            AdvertiseDataSettingInterface child = ( AdvertiseDataSettingInterface ) obj;

            // An entry longer than 31 takes its parent's message. It gets no icon if that message
            // is null.
            if ( child.getLength() > 31 )
            {
                msg = child.getParent().getAllDataOver31Message();
            }
        }

	    return ( msg == null ) ? null : errorIcon;
	}

	@Override
	public String getColumnText(Object obj, int columnIndex) 
	{
		String txt = "";
		if (obj instanceof AdvertisingData || obj instanceof ScanResponseData)
		{
			IParentBleAdvertiseDataItem parent = (IParentBleAdvertiseDataItem) obj;
			int length = parent.getDataLength();
			// A parent whose data length is 0 shows empty text in all three columns.
			if (length > 0)
			{
				switch (columnIndex) 
				{
				case 0:
					txt = parent.getCaption();
					break;
				case 1:
					txt = AdvertiseManager.getByteData(parent.getDataList());
					break;
				case 2:
					txt = Integer.toString(length);
					break;

				default:
					break;
				}
			}
		}
		else if (obj instanceof AdvertiseDataSettingInterface)
		{
		    AdvertiseDataSettingInterface child = ( AdvertiseDataSettingInterface ) obj;
			int length = child.getLength();

			switch (columnIndex) 
			{
			case 0:
				txt = AdvertiseManager.getAdTypeName(child.getAdType());
				break;
			case 1:
				if (length > 0)
				{
					txt = child.getByteData();
				}
				break;
			case 2:
				if (length > 0)
				{
					// The length column shows one more than getLength. For example, a length of 5
					// is shown as "6". A length of 0 leaves the cell empty.
					txt = String.valueOf(length + 1);
				}
				break;
			default:
				break;
			}
		}
		return txt;
	}

    @Override
    public void dispose()
    {
        super.dispose();
        // The null check and reset make a second dispose harmless.
        if ( errorIcon != null )
        {
            errorIcon.dispose();
            errorIcon = null;
        }
    }
}
