/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dtc_common.h"

/* DTC vector table (section .dtc_vectortable) and the upper address byte that DTCBAR holds */
#define _${ConfigurationName}_VECTOR_TABLE_ADDRESS    (0x${DTC_VECTOR_ADDRESS}UL)
#define _${ConfigurationName}_DTCBAR_VALUE            (0x${DTC_DTCBAR}U)
<#foreach var_dtcd in getSubTag()>
<#if DTCD_USED>

/* DTCD${DTCD_USED}: control data at 0x${DTC_CONTROLDATA_ADDRESS} (section .dtc_controldata_${DTCD_USED}) */
#define _${ConfigurationName}_DTCD${DTCD_USED}_DTCCR     (${DTC_SIZE} | ${DTC_RPTINT} | ${DTC_CHAIN} | ${DTC_DAMOD} | ${DTC_SAMOD} | ${DTC_RPTSEL} | ${DTC_MODE})
#define _${ConfigurationName}_DTCD${DTCD_USED}_DTBLS     (0x${DTC_BLOCK_SIZE}U)
#define _${ConfigurationName}_DTCD${DTCD_USED}_DTCCT     (0x${DTC_COUNT}U)
#define _${ConfigurationName}_DTCD${DTCD_USED}_DTSAR     (0x${DTC_SOURCE_ADDRESS}U)
#define _${ConfigurationName}_DTCD${DTCD_USED}_DTDAR     (0x${DTC_DESTINATION_ADDRESS}U)
<#if DTC_SOURCE_NUM>
/* activation source ${DTC_SOURCE_NUM}: vector table entry ${DTC_SOURCE_NUM} holds the lower address byte 0x${DTC_VECTOR_VALUE} */
#define _${ConfigurationName}_DTCD${DTCD_USED}_SOURCE    (${DTC_SOURCE_NUM}U)
#define _${ConfigurationName}_DTCD${DTCD_USED}_VECTOR    (0x${DTC_VECTOR_VALUE}U)
</#if>
</#if>
<#if DTCH_SIZE>

/* DTCH${n4}: high-speed control data */
#define _${ConfigurationName}_DTCH${n4}_DTCCR    (${DTCH_SIZE} | ${DTCH_RPTINT} | ${DTCH_CHAIN} | ${DTCH_DAMOD} | ${DTCH_SAMOD} | ${DTCH_RPTSEL} | ${DTCH_MODE})
#define _${ConfigurationName}_DTCH${n4}_DTBLS    (0x${DTCH_BLOCK_SIZE}U)
#define _${ConfigurationName}_DTCH${n4}_DTCCT    (0x${DTCH_COUNT}U)
#define _${ConfigurationName}_DTCH${n4}_DTSAR    (0x${DTCH_SOURCE_ADDRESS}U)
#define _${ConfigurationName}_DTCH${n4}_DTDAR    (0x${DTCH_DESTINATION_ADDRESS}U)
</#if>
</#foreach>

extern volatile uint8_t __near dtc_vectortable[48U];
<#foreach var_dtcd in getSubTag()>
<#if DTCD_USED>
extern volatile st_dtc_data_t __near dtc_controldata_${DTCD_USED};
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

${}<#usercode "function"/>

#endif
