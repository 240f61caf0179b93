/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#foreach var_channel in getSubTag()>
<#if DTS_CH>
    /* DTS channel ${DTS_CH} */
    DTS.DTSCTL1_${DTS_CH} = _DTS_CHANNEL_DISABLE;
    DTS.DTFSC_${DTS_CH} = _DTS_STATUS_CLEAR;
    /* Channel master: SPID and CPU operation mode */
    DTS.DTMP_${DTS_CH} = 0x${SPID}UL | ${DTS_CPU_MODE};
    /* Source and destination address, address reload count and transfer count */
    DTS.DTSA_${DTS_CH} = 0x${sourceAddressTxt}UL;
    DTS.DTDA_${DTS_CH} = 0x${destinationAddressTxt}UL;
    DTS.DTTC_${DTS_CH} = 0x${addressReloadCountTxt}UL | 0x${transferCountTxt}UL;
<#if DTS_RELOAD1 != "_DTS_RELOAD1_DISABLE">
    /* Reload function 1 */
    DTS.DTRSA_${DTS_CH} = 0x${reloadSourceAddressTxt}UL;
    DTS.DTRDA_${DTS_CH} = 0x${reloadDestinationAddressTxt}UL;
    DTS.DTRTC_${DTS_CH} = 0x${reloadTransferCountTxt}UL;
</#if>
<#if DTS_RELOAD2 != "_DTS_RELOAD2_DISABLE">
    /* Reload function 2 */
    DTS.DTRTC_${DTS_CH} |= 0x${reloadAddressReloadCountTxt}UL;
</#if>
<#if DTS_MATCH_INT == "_DTS_MATCH_INT_ENABLE">
    /* Transfer count compare value */
    DTS.DTTCC_${DTS_CH} = 0x${CompareValue}UL;
</#if>
    /* Transfer control: mode, data size, address count directions, reload, chain, interrupts */
<#if DTS_CHAIN != "_DTS_CHAIN_DISABLE">
    DTS.DTTCT_${DTS_CH} = ${DTS_TRANSFER_MODE} | ${DTS_DATA_SIZE} | ${DTS_SRC_DIR} | ${DTS_DST_DIR} | ${DTS_RELOAD1} | ${DTS_RELOAD2} |
                          ${DTS_CHAIN} | 0x${chainChannel}UL | ${DTS_ABORT} | ${DTS_COMPLETE_INT} | ${DTS_MATCH_INT};
<#else/>
    DTS.DTTCT_${DTS_CH} = ${DTS_TRANSFER_MODE} | ${DTS_DATA_SIZE} | ${DTS_SRC_DIR} | ${DTS_DST_DIR} | ${DTS_RELOAD1} | ${DTS_RELOAD2} |
                          ${DTS_CHAIN} | ${DTS_ABORT} | ${DTS_COMPLETE_INT} | ${DTS_MATCH_INT};
</#if>
</#if>
</#foreach>
    /* Channel priority (DTSPRn, 16 channels each) and transfer request group (DTRQGn, 8 channels each) */
<#if DTS_PRIORITY_REG0>
    DTS.DTSPR0 = (DTS.DTSPR0 & ${DTS_PRIORITY_CLEAR0}) | ${DTS_PRIORITY_REG0};
</#if>
<#if DTS_PRIORITY_REG1>
    DTS.DTSPR1 = (DTS.DTSPR1 & ${DTS_PRIORITY_CLEAR1}) | ${DTS_PRIORITY_REG1};
</#if>
<#if DTS_PRIORITY_REG2>
    DTS.DTSPR2 = (DTS.DTSPR2 & ${DTS_PRIORITY_CLEAR2}) | ${DTS_PRIORITY_REG2};
</#if>
<#if DTS_PRIORITY_REG3>
    DTS.DTSPR3 = (DTS.DTSPR3 & ${DTS_PRIORITY_CLEAR3}) | ${DTS_PRIORITY_REG3};
</#if>
<#if DTS_PRIORITY_REG4>
    DTS.DTSPR4 = (DTS.DTSPR4 & ${DTS_PRIORITY_CLEAR4}) | ${DTS_PRIORITY_REG4};
</#if>
<#if DTS_PRIORITY_REG5>
    DTS.DTSPR5 = (DTS.DTSPR5 & ${DTS_PRIORITY_CLEAR5}) | ${DTS_PRIORITY_REG5};
</#if>
<#if DTS_PRIORITY_REG6>
    DTS.DTSPR6 = (DTS.DTSPR6 & ${DTS_PRIORITY_CLEAR6}) | ${DTS_PRIORITY_REG6};
</#if>
<#if DTS_PRIORITY_REG7>
    DTS.DTSPR7 = (DTS.DTSPR7 & ${DTS_PRIORITY_CLEAR7}) | ${DTS_PRIORITY_REG7};
</#if>
<#if DTS_GROUP_REG0>
    DTS.DTRQG0 = (DTS.DTRQG0 & ${DTS_GROUP_CLEAR0}) | ${DTS_GROUP_REG0};
</#if>
<#if DTS_GROUP_REG1>
    DTS.DTRQG1 = (DTS.DTRQG1 & ${DTS_GROUP_CLEAR1}) | ${DTS_GROUP_REG1};
</#if>
<#if DTS_GROUP_REG2>
    DTS.DTRQG2 = (DTS.DTRQG2 & ${DTS_GROUP_CLEAR2}) | ${DTS_GROUP_REG2};
</#if>
<#if DTS_GROUP_REG3>
    DTS.DTRQG3 = (DTS.DTRQG3 & ${DTS_GROUP_CLEAR3}) | ${DTS_GROUP_REG3};
</#if>
<#if DTS_GROUP_REG4>
    DTS.DTRQG4 = (DTS.DTRQG4 & ${DTS_GROUP_CLEAR4}) | ${DTS_GROUP_REG4};
</#if>
<#if DTS_GROUP_REG5>
    DTS.DTRQG5 = (DTS.DTRQG5 & ${DTS_GROUP_CLEAR5}) | ${DTS_GROUP_REG5};
</#if>
<#if DTS_GROUP_REG6>
    DTS.DTRQG6 = (DTS.DTRQG6 & ${DTS_GROUP_CLEAR6}) | ${DTS_GROUP_REG6};
</#if>
<#if DTS_GROUP_REG7>
    DTS.DTRQG7 = (DTS.DTRQG7 & ${DTS_GROUP_CLEAR7}) | ${DTS_GROUP_REG7};
</#if>
<#if DTS_GROUP_REG8>
    DTS.DTRQG8 = (DTS.DTRQG8 & ${DTS_GROUP_CLEAR8}) | ${DTS_GROUP_REG8};
</#if>
<#if DTS_GROUP_REG9>
    DTS.DTRQG9 = (DTS.DTRQG9 & ${DTS_GROUP_CLEAR9}) | ${DTS_GROUP_REG9};
</#if>
<#if DTS_GROUP_REG10>
    DTS.DTRQG10 = (DTS.DTRQG10 & ${DTS_GROUP_CLEAR10}) | ${DTS_GROUP_REG10};
</#if>
<#if DTS_GROUP_REG11>
    DTS.DTRQG11 = (DTS.DTRQG11 & ${DTS_GROUP_CLEAR11}) | ${DTS_GROUP_REG11};
</#if>
<#if DTS_GROUP_REG12>
    DTS.DTRQG12 = (DTS.DTRQG12 & ${DTS_GROUP_CLEAR12}) | ${DTS_GROUP_REG12};
</#if>
<#if DTS_GROUP_REG13>
    DTS.DTRQG13 = (DTS.DTRQG13 & ${DTS_GROUP_CLEAR13}) | ${DTS_GROUP_REG13};
</#if>
<#if DTS_GROUP_REG14>
    DTS.DTRQG14 = (DTS.DTRQG14 & ${DTS_GROUP_CLEAR14}) | ${DTS_GROUP_REG14};
</#if>
<#if DTS_GROUP_REG15>
    DTS.DTRQG15 = (DTS.DTRQG15 & ${DTS_GROUP_CLEAR15}) | ${DTS_GROUP_REG15};
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_channel in getSubTag()>
<#if DTS_CH>
    DTS.DTSCTL1_${DTS_CH} = _DTS_CHANNEL_ENABLE;
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_channel in getSubTag()>
<#if DTS_CH>
    DTS.DTSCTL1_${DTS_CH} = _DTS_CHANNEL_DISABLE;
</#if>
</#foreach>
}

void R_${ConfigurationName}_Set_SoftwareTrigger(void)
{
<#foreach var_channel in getSubTag()>
<#if DTS_CH>
<#if n0 == n1>
    /* The chain header, channel ${DTS_CH} */
    DTS.DTSCTL1_${DTS_CH} = _DTS_CHANNEL_ENABLE | _DTS_SOFTWARE_TRIGGER;
</#if>
</#if>
</#foreach>
}
${}<#usercode "function"/>
