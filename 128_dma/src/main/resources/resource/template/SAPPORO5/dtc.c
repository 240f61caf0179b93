/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

/* Transfer information of ${ConfigurationName}, one entry per transfer of the chain */
r_dtc_transfer_info_t g_${ConfigurationName}_info[] =
{
<#foreach var_item in getSubTag()>
<#if DTC_MD>
    /* DTC${n1}: ${transferModeSetting}, ${transferDataSizeSetting}, source ${sourceAddressSequence}, destination ${destinationAddressSequence}, count ${transferCount}, total ${transferTotalSize} bytes */
    {
        0x0000U,
        0x${DTC_DM}U<#if DTC_CHNE> | 0x${DTC_CHNE}U</#if><#if DTC_CHNS> | 0x${DTC_CHNS}U</#if><#if DTC_DISEL> | 0x${DTC_DISEL}U</#if><#if DTC_DTS> | 0x${DTC_DTS}U</#if>,
        0x${DTC_MD}U | 0x${DTC_SZ}U | 0x${DTC_SM}U<#if DTC_WBDIS> | 0x${DTC_WBDIS}U</#if>,
        ${sourceAddress}U,
        ${destinationAddress}U,
        0x${transferCount1}U,
        0x${transferBlockSize1}U
    },
</#if>
</#foreach>
};

void R_${ConfigurationName}_Create(void)
{
    /* DTCCR = _${ConfigurationName}_DTCCR_VALUE, DTCVBR = _${ConfigurationName}_VECTOR_BASE_ADDRESS */
    /* The vector of ${dtcSourceVectName} points to the transfer information */
    *(uint32_t *)_${ConfigurationName}_VECTOR_ADDRESS = (uint32_t)&g_${ConfigurationName}_info[0];
    /* DTC_COMPLETE interrupt: vector ${DTC_VECT} (table entry ${DTC_VECT_19}), priority level ${DTC_PRIORITY} */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* enable the DTC activation by vector ${dtcSourceVecNum} (${dtcSourceVectName}) */
}

void R_${ConfigurationName}_Stop(void)
{
    /* disable the DTC activation by vector ${dtcSourceVecNum} (${dtcSourceVectName}) */
}
