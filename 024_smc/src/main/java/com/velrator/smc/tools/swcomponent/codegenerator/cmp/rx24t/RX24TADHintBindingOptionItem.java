/*
 * Shows or hides a hint label for a comparator input selection and, when it is shown, fills the
 * text with S12AD0 or S12AD1. The choice depends on the selected option id and the level-0 channel
 * of the peer allocatable. refreshVisible recomputes this each time it runs and replaces the "xxx"
 * placeholder in the CMP_HINT message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.DAHintBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class RX24TADHintBindingOptionItem extends DAHintBindingOptionItem {

    public RX24TADHintBindingOptionItem(Label label, IOption item) {
        super(label, item);
    }

    /**
     * Example: channel "2" with CMPCn3 selected gives S12AD0, while channel "0" with CMPCn3 gives
     * S12AD1. A selection other than CMPCn1 or CMPCn3 hides the label, and a channel outside 0 to
     * 3 leaves the label as it was.
     */
    protected void refreshVisible() {
    	String option_id = option.getSelection().getId();
        String ad_chan = option.getPeers().getAllocatable()
                  .getChannel(ChannelLevel.Level0);
        if("0".equals(ad_chan)){
        	if(option_id.equals("CMPCn1")){
        		label.setVisible(true);
        		label.setText(Messages.CMP_HINT.replace("xxx","S12AD0") );
        	} else if(option_id.equals("CMPCn3")){
        		label.setVisible(true);
        		label.setText(Messages.CMP_HINT.replace("xxx","S12AD1") );
        	}else{
        		label.setVisible(false);
        	}
        }else if("1".equals(ad_chan)||"3".equals(ad_chan)){
        	if(option_id.equals("CMPCn1")||option_id.equals("CMPCn3")){
        		label.setVisible(true);
        		label.setText(Messages.CMP_HINT.replace("xxx","S12AD1") );
        	}else{
        		label.setVisible(false);
        	}
        }else if("2".equals(ad_chan)){
        	if(option_id.equals("CMPCn1")){
        		label.setVisible(true);
        		label.setText(Messages.CMP_HINT.replace("xxx","S12AD1") );
        	}else if(option_id.equals("CMPCn3")){
        		label.setVisible(true);
        		label.setText(Messages.CMP_HINT.replace("xxx","S12AD0") );
        	}else{
        		label.setVisible(false);
        	}
        }
    }

}
