/*
 * Supplies icons and labels for a tree of hardware categories and components. The icon is chosen
 * by element type, and a component switches to a used icon when any of its functions has an
 * effective setting in the allocator. A status above the OK limit adds a warning overlay at the
 * bottom-left, and a status above the warning limit adds an error overlay instead. Created images
 * are cached per descriptor and variant so each is built once, and dispose releases them all. Any
 * other element type makes getImage and getText throw.
 */
package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.HwComponent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PinStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ComponentLabelProvider extends LabelProvider
{
    /**
     * The outer key is the base icon descriptor. The inner key is the variant: 0 plain, 1 error
     * overlay, 2 warning overlay. Every Image here is created by this class and freed only in
     * dispose. Whether two lookups share an entry depends on ImageDescriptor equality.
     */
    private Map<ImageDescriptor, Map<Integer, Image>> imageCache = new HashMap<ImageDescriptor, Map<Integer, Image>>(11);

    /**
     * Stays null until setPinAllocator is called, and while it is null no component is shown as
     * assigned.
     */
    private IPinAllocator allocator;

    public Image getImage(Object element)
    {
        String url = null;
        ImageDescriptor descriptor = null;
        int status;

        boolean isAssigned = false;
        if (element instanceof HwCategory)
        {
            // For Category Icon
            status = ((HwCategory) element).getStatus();
            url = ((HwCategory) element).getIconUrl();

            // 设置默认图标
            if(url == null) {
                // Categories without their own icon URL use this default.
                url = "res/Icons_CPM_Default.ico"; //$NON-NLS-1$
            }
            descriptor = Activator.getImageDescriptor(url);
        }
        else if (element instanceof HwComponent)
        {
            // For HwComponent Icon
            status = ((HwComponent) element).getStatus();

            isAssigned = checkFuncAssigned(element);

            url = "res/Icons_Component.ico"; //$NON-NLS-1$
            if (isAssigned)
            {
                url = "res/Icons_UsedMacro.ico"; //$NON-NLS-1$
            }
            descriptor = Activator.getImageDescriptor(url);
        }
        else
        {
            throw unknownElement(element);
        }

        Map<Integer, Image> images = imageCache.get(descriptor);
        if (images == null)
        {
            images = new HashMap<Integer, Image>();
            imageCache.put(descriptor, images);
        }

        Image image = null;
        // The plain image is created the first time it is needed and then reused as the base of
        // both overlay variants, so it must exist before any overlay is built.
        if (!images.containsKey(0))
        {
            image = descriptor.createImage();
            images.put(0, image);
        }
        else
        {
            image = images.get(0);
        }

        // A status above WARN_MAX returns the error variant, a status in (OK_MAX, WARN_MAX]
        // returns the warning variant, and a status at or below OK_MAX returns the plain image.
        if (status > PinStatus.WARN_MAX.value())
        {
            if (!images.containsKey(1))
            {
                String urlconflictIcon = "res/deco_error.gif"; //$NON-NLS-1$
                ImageDescriptor descriptorError = Activator.getImageDescriptor(urlconflictIcon);

                DecorationOverlayIcon overlayIcon = new DecorationOverlayIcon(image, descriptorError, IDecoration.BOTTOM_LEFT);
                // createImage makes a new Image that this provider owns, which is why it is stored
                // in the cache and freed later in dispose.
                image = overlayIcon.createImage();
                images.put(1, image);
            }
            else
            {
                image = images.get(1);
            }
        }
        
        else if (status > PinStatus.OK_MAX.value() && status <= PinStatus.WARN_MAX.value())
        {
            if (!images.containsKey(2))
            {
                String urlconflictIcon = "res/deco_warning.png"; //$NON-NLS-1$
                ImageDescriptor descriptorError = Activator.getImageDescriptor(urlconflictIcon);
                DecorationOverlayIcon overlayIcon = new DecorationOverlayIcon(image, descriptorError, IDecoration.BOTTOM_LEFT);
                image = overlayIcon.createImage();
                images.put(2, image);
            }
            else
            {
                image = images.get(2);
            }
        }

        return image;
    }

    public String getText(Object element)
    {
        if (element instanceof HwCategory)
        {
            if(((HwCategory) element).getName() == null){
                // A category with no name is shown with the generic peripheral label.
                return Messages.Pins_Peripheral;
            }else{
                return ((HwCategory) element).getName();
            }
        }
        else if (element instanceof HwComponent)
        {
            return ((HwComponent) element).getName();
        }
        else
        {
            throw unknownElement(element);
        }
    }

    @Override
    public void dispose()
    {
        // Frees every variant of every cached icon, then empties the cache so that a later
        // getImage would create fresh images.
        Iterator<Map<Integer, Image>> i = imageCache.values().iterator();
        while (i.hasNext())
        {
            Collection<Image> list = i.next().values();
            Iterator<Image> img = list.iterator();
            while (img.hasNext())
            {
                img.next().dispose();
            }
        }
        imageCache.clear();
    }

    public void setPinAllocator(IPinAllocator allocator)
    {
        this.allocator = allocator;
    }

    /**
     * Callers pass only HwComponent elements, and the cast relies on that. Null function entries
     * are skipped, and the loop stops at the first function whose setting exists and is effective.
     */
    private boolean checkFuncAssigned(Object element)
    {
        if (allocator == null)
        {
            return false;
        }

        boolean isAssigned = false;

        for (FunInfoBase funInfobase : ((HwComponent) element).getFuns())
        {
            if (funInfobase == null)
            {
                continue;
            }

            String funId = funInfobase.getId();
            FunSettingBase funSet = allocator.getFunSettingById(funId);

            if (funSet != null && funSet.getEffective())
            {
                isAssigned = true;
                break;
            }
        }

        return isAssigned;
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw unknownElement(...)
     * and the compiler sees that branch end. A null element fails here with a NullPointerException
     * from getClass.
     */
    protected RuntimeException unknownElement(Object element)
    {
        return new RuntimeException("Unknown type of element in tree of type " + element.getClass().getName());
    }

}
