/*
 * Supplies table text and icons for component elements: four text columns, an icon only in the
 * first column, and default colours. Icons are created lazily from each component's icon URL and
 * kept in a cache that this provider owns, so they are freed when the provider is disposed.
 * Non-component elements get no image and empty text.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Label Provider
 * 
 */
public class ModelLabelProvider extends LabelProvider implements ITableLabelProvider,
    ITableColorProvider {

    // At the moment return always null indicating that we are not changing the color.
    private boolean changeColor;

    /**
     * Keyed by descriptor, so components whose descriptors are created from equal icon URLs share
     * one Image rather than creating one per row.
     */
    private Map<ImageDescriptor, Image> imageCache = new HashMap<>(11);

    /**
     * Constructor
     */
    public ModelLabelProvider() {
        // Nothing to do
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        if (!(element instanceof IComponent)) {
            return null;
        }
        IComponent model = (IComponent) element;
        ImageDescriptor descriptor;
        Image image;

        // The descriptor is built for every column, but only column 0 uses it.
        descriptor = ImageDescriptor.createFromURL(model.getIcon());

        switch (columnIndex) {
        case 0:
            image = imageCache.get(descriptor);
            if (image == null) {
                image = descriptor.createImage();
                imageCache.put(descriptor, image);
            }
            return image;
        default:
            return null;
        }
    }

    /**
     * Frees each cached Image before clearing the map; images handed out earlier are invalid
     * afterwards.
     */
    @Override
    public void dispose() {
        Iterator<Image> i = imageCache.values().iterator();
        while (i.hasNext()) {
            (i.next()).dispose();
        }
        imageCache.clear();
        super.dispose();
    }

    /**
     * Resolves the display name of a component's source through the component service; the result
     * when the service is unavailable depends on ServiceReader.
     */
    private String getComponentType(String sourceId) {

        ServiceReader<IComponentService, String> reader =
                new ServiceReader<IComponentService, String>(IComponentService.class) {

                    @Override
                    protected String operation(IComponentService service) {
                        return service.getSource(sourceId).getDisplay();
                    }
                };
        return reader.run();
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        if (!(element instanceof IComponent)) {
            return ""; //$NON-NLS-1$
        }

        IComponent model = (IComponent) element;

        // Columns are 0 full name, 1 short name, 2 source type name and 3 version; any other index
        // gives empty text.
        switch (columnIndex) {
        case 0:
            return model.getFullDisplay();
        case 1:
            return model.getShortDisplay();
        case 2:
            return getComponentType(model.getSource());
        case 3:
            return model.getVersion();
        default:
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Null keeps the viewer's default colour.
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {
        if (!changeColor) {
            return null;
        }

        return null;
    }
}
