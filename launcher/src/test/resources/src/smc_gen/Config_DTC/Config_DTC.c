/***********************************************************************************************************************
* File Name        : Config_DTC.c
* Description      : This file implements device driver for Config_DTC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_DTC.h"

/* Transfer information of Config_DTC, one entry per transfer of the chain */
r_dtc_transfer_info_t g_Config_DTC_info[] =
{
    /* DTC0: transferModeBlock, 16bits, source sourceAddressIncremented, destination destinationAddressIncremented, count 10, total 80 bytes */
    {
        0x0000U,
        0x08U | 0x80U | 0x10U,
        0x80U | 0x10U | 0x08U,
        0x20001000U,
        0x20002000U,
        0x000AU,
        0x0404U
    },
    /* DTC1: transferModeNormal, 8bits, source sourceAddressFixed, destination destinationAddressIncremented, count 300, total 300 bytes */
    {
        0x0000U,
        0x08U | 0x20U,
        0x00U | 0x00U | 0x00U | 0x01U,
        0x20001100U,
        0x20002100U,
        0x0000U,
        0x012CU
    },
};

void R_Config_DTC_Create(void)
{
    /* DTCCR = _Config_DTC_DTCCR_VALUE, DTCVBR = _Config_DTC_VECTOR_BASE_ADDRESS */
    /* The vector of TAU0(TAU0_ENDI1) points to the transfer information */
    *(uint32_t *)_Config_DTC_VECTOR_ADDRESS = (uint32_t)&g_Config_DTC_info[0];
    /* DTC_COMPLETE interrupt: vector 17 (table entry 36), priority level 3 */
    R_Config_DTC_Create_UserInit();
}

void R_Config_DTC_Start(void)
{
    /* enable the DTC activation by vector 1 (TAU0(TAU0_ENDI1)) */
}

void R_Config_DTC_Stop(void)
{
    /* disable the DTC activation by vector 1 (TAU0(TAU0_ENDI1)) */
}
