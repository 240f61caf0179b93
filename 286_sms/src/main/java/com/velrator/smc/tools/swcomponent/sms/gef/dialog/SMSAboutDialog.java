/*
 * Shows a resizable modal dialog listing the version of each data file behind the current
 * diagram's model. The dialog area holds a two-column tree, name and version, fed by a content
 * provider that turns the diagram into a single model root whose children are the device file, the
 * category file, the block-file map, the sequence collection and, when present, the support file.
 * The label provider picks an icon and the column text for each node by its runtime type. The
 * initial size is derived from text extents measured in the parent shell's font when the dialog is
 * constructed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfoSource;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * introduce basic information about SMS its self.
 * 
 */
public class SMSAboutDialog extends TrayDialog {

    /**
     * configuration.
     */
    private SMSConfiguration configuration;

    /**
     * Sample strings measured only for their rendered extent; the measurements become the dialog's
     * initial size.
     */
    private static final String DEFAULT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String DEFAULT_HIGHT_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    /**
     * Created and disposed inside the constructor; it is not used afterwards.
     */
    private GC gc;
    /**
     * Starting values that the constructor overwrites; being static, each new dialog replaces them
     * for all instances.
     */
    private static int defaultWidth = 336;
    private static int defaultHeight = 256;

    public SMSAboutDialog(Shell parentShell, SMSConfiguration configuration) {
        super(parentShell);
        // Help is enabled, and the style gives an application-modal shell with title, close,
        // maximize and resize trimmings.
        setHelpAvailable(true);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE | SWT.MAX | SWT.RESIZE);

        // initialize gc
        this.gc = new GC(parentShell);
        // The measured pixel width of the sample string replaces the static default.
        defaultWidth = this.gc.textExtent(DEFAULT_WIDTH_STR).x;
        defaultHeight = this.gc.textExtent(DEFAULT_HIGHT_STR).x;
        // The GC is released at once because it is needed only for these two measurements.
        this.gc.dispose();

        this.configuration = configuration;
    }

    @Override
    protected Point getInitialSize() {
        // The stored values go through the dialog-unit conversions, so the final size scales with
        // the average character size of the dialog font.
        return new Point(convertHorizontalDLUsToPixels(defaultWidth), convertVerticalDLUsToPixels(defaultHeight));
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.SMSAboutDialog_DialogText);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // The base area uses a GridLayout, which is why the child composite is given GridData.
        Composite area = (Composite) super.createDialogArea(parent);
        createBlockFilesComposite(area);
        return area;
    }

    private Composite createBlockFilesComposite(Composite parent) {
        Composite blockFilesComposite = new Composite(parent, SWT.NONE);
        // Fills and grabs space in both directions so the tree grows when the dialog is resized.
        blockFilesComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
        blockFilesComposite.setLayout(new GridLayout(1, false));

        // FULL_SELECTION highlights the whole row across both columns.
        TreeViewer blockFilesTreeViewer = new TreeViewer(blockFilesComposite, SWT.FULL_SELECTION);
        Tree blockFilesTree = blockFilesTreeViewer.getTree();
        GridData gdTree = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
        blockFilesTree.setLayoutData(gdTree);
        blockFilesTree.setHeaderVisible(true);

        // Column 0 holds the name and column 1 the version, matching the columnIndex switches in
        // the label provider.
        createTreeHeader(blockFilesTree);

        blockFilesTreeViewer.setContentProvider(new BlockFilesContentProvider());
        blockFilesTreeViewer.setLabelProvider(new BlockFilesLabelProvider());
        // The input is the diagram; getElements turns it into the single data model root.
        blockFilesTreeViewer.setInput(configuration.getDiagram());
        return blockFilesComposite;
    }

    private void createTreeHeader(Tree blockFilesTree) {
        TreeColumn column = new TreeColumn(blockFilesTree, SWT.LEFT);
        column.setText(Messages.SMSAboutDialog_SMSModulesTreeColumnName);

        // Column widths are fixed pixel values, 300 for the name and 150 for the version.
        column.setWidth(300);

        column = new TreeColumn(blockFilesTree, SWT.LEFT);
        column.setText(Messages.SMSAboutDialog_SMSModulesTreeColumnVersion);

        column.setWidth(150);
    }

    private class BlockFilesContentProvider implements ITreeContentProvider {

        /**
         * Remembered from the last getElements call so getParent can map nodes back to the model
         * and its containers.
         */
        private SMSDataModel dataModel;

        public Object[] getElements(Object inputElement) {
            // Any input other than a Diagram yields an empty tree.
            if (!(inputElement instanceof Diagram)) {
                return new Object[0];
            }

            Diagram diagram = (Diagram) inputElement;
            dataModel = diagram.getModel();
            return new Object[] { dataModel };
        }

        public Object[] getChildren(Object parentElement) {
            if (parentElement instanceof SMSDataModel) {
                // Children appear in this fixed order; the support info source is added only when
                // non-null, so the model node has four or five children.
                List<Object> elements = new LinkedList<Object>();
                SMSDataModel dataModel = (SMSDataModel) parentElement;
                elements.add(dataModel.getDeviceInfo());
                elements.add(dataModel.getDrawerCategory());
                elements.add(dataModel.getDrawerEntryInfos());
                elements.add(dataModel.getSequences());
                if (dataModel.getSupportInfoSource() != null) {
                    elements.add(dataModel.getSupportInfoSource());
                }
                return elements.toArray();
            }
            else if ((parentElement instanceof ISMSDeviceInfo) || (parentElement instanceof IDrawerCategory)
                    || (parentElement instanceof ISupportInfoSource)) {
                return new Object[0];
            }
            else if (parentElement instanceof Map) {
                // The map groups data files by key; every list is flattened into one child list,
                // so the keys never appear as nodes. For example, a map with a to [f1, f2] and b
                // to [f3] yields f1, f2 and f3, grouped in the map's iteration order.
                List<IDataFile> dataFiles = new LinkedList<IDataFile>();
                // The cast is unchecked because the node arrives as a plain Object.
                @SuppressWarnings("unchecked")
                Map<String, List<IDataFile>> drawerEntryInfos = (Map<String, List<IDataFile>>) parentElement;
                Iterator<Entry<String, List<IDataFile>>> iterator = drawerEntryInfos.entrySet().iterator();
                while (iterator.hasNext()) {
                    dataFiles.addAll(iterator.next().getValue());
                }
                return dataFiles.toArray();
            }
            else if (parentElement instanceof Collection) {
                // Any other Collection, here the sequence list, contributes its elements directly
                // as children.
                Collection<?> sequences = (Collection<?>) parentElement;
                return sequences.toArray();
            }
            else {
                return new Object[0];
            }
        }

        /**
         * Mirrors getChildren: device, category and support nodes sit under the model, data files
         * under the entry-info map, and sequences under the sequence collection; anything else,
         * the model included, has no parent.
         */
        public Object getParent(Object element) {
            if ((element instanceof ISMSDeviceInfo) || (element instanceof IDrawerCategory)
                    || (element instanceof ISupportInfoSource)) {
                return dataModel;
            }
            else if (element instanceof IDataFile) {
                return dataModel.getDrawerEntryInfos();
            }
            else if (element instanceof ISequence) {
                return dataModel.getSequences();
            }
            else {
                return null;
            }
        }

        /**
         * Only the known leaf types report false; the model, the map and any collection report
         * true even when empty, so they can show an expand arrow that opens to nothing.
         */
        public boolean hasChildren(Object element) {
            if ((element instanceof ISMSDeviceInfo) || (element instanceof IDrawerCategory)
                    || (element instanceof ISupportInfoSource) || (element instanceof IDataFile)
                    || (element instanceof ISequence)) {
                return false;
            }
            else {
                return true;
            }
        }

    }

    /**
     * Supplies an image and a text for each column index; both icons and text are chosen by the
     * node's runtime type.
     */
    private class BlockFilesLabelProvider extends ColumnLabelProvider implements ITableLabelProvider {

        /**
         * The three icons are created once per provider and released in dispose together with the
         * base provider's resources.
         */
        private final Image folderImage = SMSPlugin.getImageDescriptor("resources/icons/Icon_PackageFolder.gif").createImage(); //$NON-NLS-1$
        private final Image productFileImage = SMSPlugin.getImageDescriptor("resources/icons/Icon_ProductFile.gif").createImage(); //$NON-NLS-1$
        private final Image fileXmlImage = SMSPlugin.getImageDescriptor("resources/icons/Icon_FileXML.gif").createImage(); //$NON-NLS-1$

        @Override
        public void dispose() {
            folderImage.dispose();
            productFileImage.dispose();
            fileXmlImage.dispose();
            super.dispose();
        }

        public Image getColumnImage(Object element, int columnIndex) {
            // Icons appear only in the name column.
            if (columnIndex != 0) {
                return null;
            }

            // Container nodes, the model, the map and the collection, get the folder icon;
            // sequences get the product icon; the remaining file nodes get the XML icon.
            if ((element instanceof SMSDataModel) || (element instanceof Map) || (element instanceof Collection)) {
                return folderImage;
            }
            else if (element instanceof ISequence) {
                return productFileImage;
            }
            else if ((element instanceof ISMSDeviceInfo) || (element instanceof IDrawerCategory)
                    || (element instanceof ISupportInfoSource) || (element instanceof IDataFile)
                    || (element instanceof ISequence)) {
                return fileXmlImage;
            }
            else {
                return null;
            }
        }

        public String getColumnText(Object element, int columnIndex) {
            // Dispatches on the node type to a per-type helper; an unknown type yields null text.
            if (element instanceof SMSDataModel) {
                SMSDataModel dataModel = (SMSDataModel) element;
                return getDataModelColumnText(dataModel, columnIndex);
            }
            else if (element instanceof ISMSDeviceInfo) {
                ISMSDeviceInfo deviceInfo = (ISMSDeviceInfo) element;
                return getDeviceInfoColumnText(deviceInfo, columnIndex);
            }
            else if (element instanceof IDrawerCategory) {
                IDrawerCategory drawerCategory = (IDrawerCategory) element;
                return getDrawerCategoryColumnText(drawerCategory, columnIndex);
            }
            else if (element instanceof Map) {
                return getDrawerEntryInfosColumnText(columnIndex);
            }
            else if (element instanceof IDataFile) {
                IDataFile dataFile = (IDataFile) element;
                return getDrawerEntryInfoColumnText(dataFile, columnIndex);
            }
            else if (element instanceof Collection) {
                return getSequencesColumnText(columnIndex);
            }
            else if (element instanceof ISequence) {
                ISequence sequence = (ISequence) element;
                return getSequenceColumnText(sequence, columnIndex);
            }
            else if (element instanceof ISupportInfoSource) {
                ISupportInfoSource supportInfoSource = (ISupportInfoSource) element;
                return getSupportInfoSourceColumnText(supportInfoSource, columnIndex);
            }
            else {
                return null;
            }
        }

        private String getDataModelColumnText(SMSDataModel dataModel, int columnIndex) {
            switch (columnIndex) {
                // Column 0 is the fixed package label and column 1 the package version read from
                // the model.
                case 0:
                    return Messages.SMSAboutDialog_SMSDataFilePackage;
                case 1:
                    return dataModel.getPackageVersion();
                case 2:
                    return "";
                default:
                    return null;
            }
        }

        private String getDeviceInfoColumnText(ISMSDeviceInfo deviceInfo, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return Messages.SMSAboutDialog_SMSDeviceFile;
                case 1:
                    return deviceInfo.getFileVersion();
                default:
                    return null;
            }
        }

        private String getDrawerCategoryColumnText(IDrawerCategory drawerCategory, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return Messages.SMSAboutDialog_SMSCategoryFile;
                case 1:
                    return drawerCategory.getFileVersion();
                default:
                    return null;
            }
        }

        private String getDrawerEntryInfosColumnText(int columnIndex) {
            // Group nodes show a label in column 0 and leave the version column empty.
            return columnIndex == 0 ? Messages.SMSAboutDialog_SMSBlockFiles : "";
        }

        private String getDrawerEntryInfoColumnText(IDataFile dataFile, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    // The name and the version are both read from the data file's configuration
                    // element through the parser.
                    return SMSElementsParser.getDrawerEntryName(dataFile.getConfigElement());
                case 1:
                    return SMSElementsParser.getConfigElementVersion(dataFile.getConfigElement());
                default:
                    return null;
            }
        }

        private String getSequencesColumnText(int columnIndex) {
            return columnIndex == 0 ? Messages.SMSAboutDialog_SMSSequenceFiles : "";
        }

        private String getSequenceColumnText(ISequence sequence, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    // A sequence shows its own name and version rather than a fixed label.
                    return sequence.getName();
                case 1:
                    return sequence.getVersion();
                default:
                    return null;
            }
        }

        private String getSupportInfoSourceColumnText(ISupportInfoSource supportInfoSource, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    // Column 0 is a fixed label, and column 1 is the version reported by the
                    // support info source.
                    return Messages.SMSAboutDialog_SMSSupportFile;
                case 1:
                    return supportInfoSource.getVersion();
                default:
                    return null;
            }
        }
    }

}
