package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class RamOffsetTagValue.
 */
public class RamOffsetTagValue extends AbstractTagValueCalculator {
    
    /** The count. */
    private int count;
    
    /**
     * Gets the value.
     *
     * @return the value
     */
    @Override
    public String getValue(){
        IAllocatableOptionSource vSetting = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optLength = vSetting.getOption("length"); //$NON-NLS-1$
        IDynamicItem verItem = (IDynamicItem)optLength.getItem("frame"); //$NON-NLS-1$

        IOption optFrameCount = vSetting.getOption("framecount"); //$NON-NLS-1$
        IDynamicItem cntItem = (IDynamicItem)optFrameCount.getItem("frame"); //$NON-NLS-1$
        // Stored in the field because both offset helpers read it, so it must be set before either
        // is called.
        count = (int)cntItem.getValue();
        // Lengths 1 to 8 use the 8-bit offset and 9 to 16 the 16-bit offset. Any length of 17 or
        // more falls through to "0U".
        if(9 > verItem.getValue()){
            return get8bitOffset();
        }else if(17 > verItem.getValue()){
            return get16bitOffset();
        }
        
        return "0U"; //$NON-NLS-1$
    }
    
    /**
     * Gets the 8bit offset.
     *
     * @return the 8bit offset
     */
    private String get8bitOffset() {
    	String result = ""; //$NON-NLS-1$
		// Picks the amount that makes count plus offset a multiple of four, e.g. count 5 gives 5 %
		// 4 = 1, so "3U" (5 + 3 = 8). A negative count leaves a negative remainder and returns "".
		switch(count % 4){
    	case 0:
    		result = "0U"; //$NON-NLS-1$
    		break;
    	case 1:
    		result = "3U"; //$NON-NLS-1$
    		break;
    	case 2:
    		result = "2U"; //$NON-NLS-1$
    		break;
    	case 3:
    		result = "1U"; //$NON-NLS-1$
    		break;
    	default:
    		result = ""; //$NON-NLS-1$
    	}
    	return result;
    }

	/**
	 * Gets the 16bit offset.
	 *
	 * @return the 16bit offset
	 */
	private String get16bitOffset() {
		String result = ""; //$NON-NLS-1$
		// Picks the amount that makes twice the count plus offset a multiple of four, e.g. count 3
		// gives 6 + 2 = 8. A negative odd count yields -1 here and returns "".
		if (0 == count % 2){
			// Even
			result = "0U"; //$NON-NLS-1$
		}else if(1 == count % 2){
			// Odd
			result = "2U"; //$NON-NLS-1$
		}
		return result;
	}
}
