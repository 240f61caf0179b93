package com.velrator.smc.tools.pins.ui;

import javafx.scene.image.Image;

/**
 * Pin view constant class.
 */
public class PinViewConst
{
    /**
     * Default board image.
     */
    public static final Image DEFAULT_BOARD_IMAGE = new Image("res/defaultBoard.png"); //$NON-NLS-1$
    
    /**
     * Arrow icon.
     */
    public static final Image ARROW_RIGHT_IMAGE = new Image("res/arrow_right.gif"); //$NON-NLS-1$
    
    /**
     * Pencil icon.
     */
    public static final Image PENCIL_IMAGE = new Image("res/doc_co.png"); //$NON-NLS-1$
    
    /**
     * Category icon.
     */
    public static final Image CATEGORY_MENU_IMAGE = new Image("res/color-palette.png"); //$NON-NLS-1$
    
    /**
     * Pin number icon.
     */
    public static final Image MENU_IMAGE = new Image("res/label16.png"); //$NON-NLS-1$
    
    /**
     * Multi core image.
     */
    public static final String MULTICORE_IMAGE = "res/Icons_CPM_BSC.png"; //$NON-NLS-1$

    /**
     * Holds only constants. The JavaFX images load when this class is first initialized, while
     * MULTICORE_IMAGE stays a path that callers load themselves.
     */
    private PinViewConst()
    {

    }
}
