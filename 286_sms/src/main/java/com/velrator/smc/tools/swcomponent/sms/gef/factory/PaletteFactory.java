package com.velrator.smc.tools.swcomponent.sms.gef.factory;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementType;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Condition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.EndCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Loop;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Processes;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.w3c.dom.Element;

/**
 * This final class is in charge of palette for the editor
 * It provides palette content.
 *
 */
public final class PaletteFactory {

    /**
     * Built lazily and then kept, so a refresh fills the same root instance instead of replacing
     * it.
     */
    private PaletteRoot paletteRoot;

    private IConfiguration configuration;

    /**
     * Constructor
     *
     * @param configuration configuration from which current information are set
     */
    public PaletteFactory(IConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * This method is used to refresh palette root
     *
     */
    public void refreshPalette() {
        PaletteRoot root = getPaletteRoot();
        // Old drawers are removed before rebuilding; otherwise every refresh would append a second
        // copy.
        root.getChildren().clear();
        createChildrenParts(root);
    }

    /**
     * @return the paletteRoot
     */
    public PaletteRoot getPaletteRoot() {
        if (paletteRoot == null) {
            paletteRoot = new PaletteRoot();
            createChildrenParts(paletteRoot);
        }
        return paletteRoot;
    }

    /**
     * This function creates children parts for palette root editpart
     *
     * @param paletteRoot a palette root editpart
     */
    private void createChildrenParts(PaletteRoot paletteRoot) {
        paletteRoot.addAll(createComponentDrawers());
    }

    /**
     * This function creates all component drawers
     *
     * @return List of the created drawers
     */
    private List<PaletteEntry> createComponentDrawers() {
        List<PaletteEntry> drawers = new LinkedList<PaletteEntry>();
        // Without a group name the palette stays empty.
        String groupName = SMSUtility.getGroupName(configuration.getProject());
        if (null == groupName) {
            return drawers;
        }

        // These casts assume the configuration is an SMSConfiguration; any other type throws
        // ClassCastException.
        IDrawerCategory drawerCategory = ((SMSConfiguration) configuration).getDiagram().getModel().getDrawerCategory();
        Collection<String> ids = ((SMSConfiguration) configuration).getDiagram().getModel().getCategoryIds();
        if (drawerCategory == null || ids == null || ids.isEmpty()) {
            return drawers;
        }

        Map<String, List<IDataFile>> drawerEntriesInfos = ((SMSConfiguration) configuration).getDiagram().getModel()
                .getDrawerEntryInfos();
        // With no entry information, no drawer is built.
        if (drawerEntriesInfos == null || drawerEntriesInfos.isEmpty()) {
            return drawers;
        }

        // idx counts only drawers actually created, so an id with no drawer does not use up an
        // open slot. With an open size of 2 and ids A, B, C where B has no drawer, A and C are
        // pinned open.
        int idx = 0;
        int drawerOpenSize = getDrawerOpenSize();
        for (String id : ids) {
            PaletteDrawer drawer = createComponentDrawer(
                    drawerCategory.getDrawer(id), drawerEntriesInfos.get(id),
                    drawerCategory.getFolderPath());
            if (drawer != null) {
                drawer.setId(id);
                // The post-increment pins the first drawerOpenSize drawers open and closes the
                // rest.
                drawer.setInitialState(idx++ < drawerOpenSize ? PaletteDrawer.INITIAL_STATE_PINNED_OPEN
                        : PaletteDrawer.INITIAL_STATE_CLOSED);
                drawers.add(drawer);
                // A separator follows every drawer, the last one included.
                drawers.add(new PaletteSeparator());
            }
        }

        return drawers;
    }

    /**
     * This function finds out number of drawer opened
     *
     * @return Number of drawer opened
     */
    private int getDrawerOpenSize() {
        SMSConfiguration smsConfiguration = (SMSConfiguration) configuration;
        IConfigInfo generalInfo = smsConfiguration.getDiagram().getModel().getGeneralConfigInfo();
        IConfigInfo modelInfo = smsConfiguration.getDiagram().getModel().getConfigInfo();

        // A model value of 0 counts as unset and falls back to the general value, so generalInfo
        // must be non-null whenever the model value is missing or 0.
        return modelInfo != null && modelInfo.getDrawerOpenSize() != 0 ? modelInfo.getDrawerOpenSize() : generalInfo
                .getDrawerOpenSize();
    }

    /**
     * This function creates a drawer
     *
     * @param drawerInfo drawer information
     * @param drawerEntriesInfos a list of drawer entries information
     * @param folderPath Path to the component
     * @return the created component drawer
     */
    private PaletteDrawer createComponentDrawer(IDrawer drawerInfo, List<IDataFile> drawerEntriesInfos,
            String folderPath) {
        // Returning null makes the caller skip this id.
        if (drawerInfo == null || drawerEntriesInfos == null || folderPath == null) {
            return null;
        }

        // get drawer's icon
        ImageDescriptor icon = SMSUtility.getImageDescriptor(folderPath, drawerInfo.getIconPath());
        PaletteDrawer drawer = new PaletteDrawer(drawerInfo.getName(), icon);

        // Add an entry for each data file
        for (IDataFile fileInfo : drawerEntriesInfos) {
            drawer.add(createDrawerEntry(fileInfo));
        }

        return drawer;
    }

    /**
     * This method returns a palette entry for drawer entry
     *
     * @param fileInfo data file information
     * @return created palette entry
     */
    private ToolEntry createDrawerEntry(IDataFile fileInfo) {
        Element configElement = fileInfo.getConfigElement();
        String name = SMSElementsParser.getDrawerEntryName(configElement);
        ImageDescriptor icon = ((SMSConfiguration) configuration).getDiagram().getModel().getBlockImage(fileInfo);
        // Each use of the tool asks the factory for a new model object, which is initialised from
        // this config element. The class can be null when the element's type is not one of the
        // four mapped below.
        return new CombinedTemplateCreationEntry(name, null, new SMSElementFactory(getClassType(configElement),
                configElement), icon, null);
    }

    /**
     * This method returns a class type corresponding to a type represented by its configuration element
     *
     * @param configElement a configuration element
     * @return a class type
     */
    private Class getClassType(Element configElement) {
        // Both an unreadable type and an unmapped type yield null.
        SMSElementType type = SMSElementsParser.getConfigElementType(configElement);
        if (type == null) {
            return null;
        }

        switch (type) {
        case PROCESS:
            return Processes.class;
        case CONDITION:
            return Condition.class;
        case LOOP:
            return Loop.class;
        case END_CONDITION:
            return EndCondition.class;
        default:
            return null;
        }
    }
}
