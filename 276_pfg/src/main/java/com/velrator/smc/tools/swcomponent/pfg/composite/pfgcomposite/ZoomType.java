/*
 * Five zoom modes, each with a fixed code from 0 to 4, which getValue returns boxed.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite;

 public enum ZoomType{
    ORIGINAL(0),
    TOHEIGHT(1),
    TOWIDTH(2),
    ZOOMIN(3),
    ZOOMOUT(4);
    
    private int value;
    
    private ZoomType(int value) {
       this.value = value;
    }
    
    public Integer getValue(){
    	return this.value;
    }
}
