/*
 * Models a selector device with four connection anchors, held in childrenMap under fixed keys: two
 * data inputs, a selector input and an output. It also keeps four negation flags. Construction
 * fills the map, and refreshChildrenAnchorName later renames each anchor from the device's current
 * number. The three input negation setters also push the new state to the diagram's option
 * services as "check" or "uncheck", while the output flag is only stored.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputOneAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputZeroAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.SelectorAnchorModel;

import java.util.Collection;

public class SelectorModel extends LogicDeviceModel 
{

    /**
     * Negation flags start false, and within this class only the setters below change them.
     */
    protected boolean inputZeroNeg = false;
    protected boolean inputOneNeg = false;
    protected boolean selectorNeg = false;
    protected boolean outputNeg = false;

    /**
     * Keys into childrenMap, also appended to the device number to form each anchor's number.
     */
    private String logiccellinputzeroAnchorString = "logiccellinputzeroAnchor";
    private String logiccellinputoneAnchorString = "logiccellinputoneAnchor";
    private String selectoranchorString="selectoranchor";
    private String logiccelloutputAnchorString="logiccelloutputAnchor";
    
    /**
     * Builds all four anchors already numbered; with a device number of "S1" the input-zero anchor
     * becomes "S1logiccellinputzeroAnchor". getNumber() is read after the implicit super
     * constructor has run.
     */
    public SelectorModel() 
    {
        childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel(getNumber()+logiccellinputzeroAnchorString));
        childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel(getNumber()+logiccellinputoneAnchorString));
        childrenMap.put(selectoranchorString, new SelectorAnchorModel(getNumber()+selectoranchorString));
        childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(getNumber()+logiccelloutputAnchorString));
    }
    
    /**
     * Builds the same four anchors without numbers; refreshChildrenAnchorName gives them numbers
     * once the device number is known.
     */
    public SelectorModel(DiagramModelService diagramModelService) 
    {
        super(diagramModelService);
        childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel());
        childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel());
        childrenMap.put(selectoranchorString, new SelectorAnchorModel());
        childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel());
    }

    /**
     * No anchors are added here, so refreshChildrenAnchorName has only what childrenMap already
     * holds to rename.
     */
    public SelectorModel(int x,int y) 
    {
        super(x,y);
    }

    /**
     * Stores the flag and, when a diagram service is attached, selects "check" or "uncheck" on the
     * option with id "input0neg"; the service is expected to supply that option. Without a service
     * only the field changes.
     */
    public void setInputZeroNeg(boolean inputZeroNeg) 
    {
        this.inputZeroNeg = inputZeroNeg;
        if(this.getDiagramModelService()!=null)
        {
            OptionService negOptionService=this.getDiagramModelService().getOptionService("input0neg");
            if(inputZeroNeg)
            {
                negOptionService.setSelect("check");
            }
            else
            {
                negOptionService.setSelect("uncheck");
            }
        }
    }

    /**
     * Same as setInputZeroNeg, mirrored onto option id "input1neg".
     */
    public void setInputOneNeg(boolean inputOneNeg) 
    {
        this.inputOneNeg = inputOneNeg;
        if(this.getDiagramModelService()!=null)
        {
            OptionService negOptionService=this.getDiagramModelService().getOptionService("input1neg");
            if(inputOneNeg)
            {
                negOptionService.setSelect("check");
            }
            else
            {
                negOptionService.setSelect("uncheck");
            }
        }
    }

    /**
     * Same pattern for option id "selectorneg".
     */
    public void setSelectorNeg(boolean selectorNeg) 
    {
        this.selectorNeg = selectorNeg;
        if(this.getDiagramModelService()!=null)
        {
            OptionService negOptionService=this.getDiagramModelService().getOptionService("selectorneg");
            if(selectorNeg)
            {
                negOptionService.setSelect("check");
            }
            else
            {
                negOptionService.setSelect("uncheck");
            }
        }
    }

    /**
     * Unlike the three input setters, this one updates no option service.
     */
    public void setOutputNeg(boolean outputNeg) 
    {
        this.outputNeg = outputNeg;
    }

    public boolean isInputZeroNeg() 
    {
        return inputZeroNeg;
    }

    public boolean isInputOneNeg() 
    {
        return inputOneNeg;
    }

    public boolean isSelectorNeg() 
    {
        return selectorNeg;
    }

    public boolean isOutputNeg() 
    {
        return outputNeg;
    }
    
    public Collection<AnchorModel> getChildren() 
    {
        return childrenMap.values();
    }
    
    /**
     * Renames each child by its runtime type, not its key, to the current number plus the matching
     * suffix; after the number changes to "S2", the output anchor becomes
     * "S2logiccelloutputAnchor". The four anchor classes each extend AnchorModel directly, so an
     * anchor matches at most one check, and anchors of any other type keep their number.
     */
    public void refreshChildrenAnchorName()
    {
        for(String anchorTypeString:childrenMap.keySet())
        {
            AnchorModel anchorModel=childrenMap.get(anchorTypeString);
            if(anchorModel instanceof LogicCellInputZeroAnchorModel)
            {
                anchorModel.setNumber(getNumber()+logiccellinputzeroAnchorString);
            }
            if(anchorModel instanceof LogicCellInputOneAnchorModel)
            {
                anchorModel.setNumber(getNumber()+logiccellinputoneAnchorString);
            }
            if(anchorModel instanceof SelectorAnchorModel)
            {
                anchorModel.setNumber(getNumber()+selectoranchorString);
            }
            if(anchorModel instanceof LogicCellOutputAnchorModel)
            {
                anchorModel.setNumber(getNumber()+logiccelloutputAnchorString);
            }
        }
    }
}
