/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

/* DTC vector table at 0x${DTC_VECTOR_ADDRESS}: entry n holds the lower address byte of the control data that source n starts */
volatile uint8_t __near dtc_vectortable[48U];
<#foreach var_dtcd in getSubTag()>
<#if DTCD_USED>
/* control data DTCD${DTCD_USED} at 0x${DTC_CONTROLDATA_ADDRESS} */
volatile st_dtc_data_t __near dtc_controldata_${DTCD_USED};
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void)
{
    R_DTC_Create();
    DTCBAR = _${ConfigurationName}_DTCBAR_VALUE;
<#foreach var_dtcd in getSubTag()>
<#if DTCD_USED>

    /* DTCD${DTCD_USED} */
<#if DTC_STOP>
    ${DTC_STOP};
    dtc_vectortable[_${ConfigurationName}_DTCD${DTCD_USED}_SOURCE] = _${ConfigurationName}_DTCD${DTCD_USED}_VECTOR;
</#if>
    dtc_controldata_${DTCD_USED}.dtccr = _${ConfigurationName}_DTCD${DTCD_USED}_DTCCR;
    dtc_controldata_${DTCD_USED}.dtbls = _${ConfigurationName}_DTCD${DTCD_USED}_DTBLS;
    dtc_controldata_${DTCD_USED}.dtcct = _${ConfigurationName}_DTCD${DTCD_USED}_DTCCT;
    dtc_controldata_${DTCD_USED}.dtrld = _${ConfigurationName}_DTCD${DTCD_USED}_DTCCT;
    dtc_controldata_${DTCD_USED}.dtsar = _${ConfigurationName}_DTCD${DTCD_USED}_DTSAR;
    dtc_controldata_${DTCD_USED}.dtdar = _${ConfigurationName}_DTCD${DTCD_USED}_DTDAR;
</#if>
<#if DTCH_STOP>

    /* high-speed control data, activation source ${DTCH_SOURCE_NUM} */
    ${DTCH_STOP};
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_dtcd in getSubTag()>
<#if DTC_START>
    ${DTC_START};
</#if>
<#if DTCH_START>
    ${DTCH_START};
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_dtcd in getSubTag()>
<#if DTC_STOP>
    ${DTC_STOP};
</#if>
<#if DTCH_STOP>
    ${DTCH_STOP};
</#if>
</#foreach>
}
