/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    uint32_t ctrl1 = 0UL;
    uint32_t ctrl2 = 0UL;
    uint32_t ctrl3 = 0UL;

    GTM.CDTM${n0}_DTM${n1}_CTRL = _${ConfigurationName}_CTRL;
    GTM.CDTM${n0}_DTM${n1}_PS_CTRL = _${ConfigurationName}_PS_CTRL;
<#foreach var_channel in getSubTag()>
<#if DTM_CH>
    /* Channel ${DTM_CH}: input 1, output 1 function, shift input */
    ctrl1 |= ((uint32_t)(${DTM_O1SEL} | ${DTM_O1F}) << (_DTM_CH_CTRL1_CH_SHIFT * ${DTM_CH}U)) | ${DTM_I1SEL};
<#if DTM_SH_EN>
    ctrl1 |= (uint32_t)${DTM_SH_EN} << (_DTM_CH_CTRL1_CH_SHIFT * ${DTM_CH}U);
</#if>
<#if DTM_CH == "1">
    ctrl1 |= ${DTM_XDT};
</#if>
<#if DTM_CH == "3">
    ctrl1 |= ${DTM_XDT};
</#if>
    /* Channel ${DTM_CH}: OUT and OUT_N dead time path, constant level, polarity */
    ctrl2 |= (uint32_t)(${DTM_DT0} | ${DTM_OC0} | ${DTM_SL0} | ${DTM_POL0} | ${DTM_DT1} | ${DTM_OC1} | ${DTM_SL1} | ${DTM_POL1}) << (_DTM_CH_CTRL2_CH_SHIFT * ${DTM_CH}U);
    /* Channel ${DTM_CH}: input paths, combinational input, output swap */
    ctrl3 |= (uint32_t)(${DTM_COMB_PATH} | ${DTM_DT_PATH} | ${DTM_COMB_IN} | ${DTM_COMB_INV} | ${DTM_SWAP}) << (_DTM_CH_CTRL3_CH_SHIFT * ${DTM_CH}U);
    /* Channel ${DTM_CH}: rising edge (RELRISE) and falling edge (RELFALL) dead time */
    GTM.CDTM${n0}_DTM${n1}_CH${DTM_CH}_DTV = 0x${DTM_RELRISE}UL | 0x${DTM_RELFALL}UL;
</#if>
</#foreach>
    GTM.CDTM${n0}_DTM${n1}_CH_CTRL1 = ctrl1;
    GTM.CDTM${n0}_DTM${n1}_CH_CTRL2 = ctrl2;
    GTM.CDTM${n0}_DTM${n1}_CH_CTRL3 = ctrl3;
    R_${ConfigurationName}_Create_UserInit();
}
