/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_SetCRC(void)
{
    uint16_t prcr = SYSTEM.PRCR.WORD & _${ConfigurationName}_PRCR_MASK;

    /* Release the module stop state */
    SYSTEM.PRCR.WORD = 0xA502U | prcr;
    MSTP(CRC) = 0U;
    SYSTEM.PRCR.WORD = 0xA500U | prcr;

    /* Clear the result, select the polynomial and bit order, then set the initial value */
    CRC.CRCCR.BYTE = _${ConfigurationName}_CRCCR_VALUE;
    CRC.CRCDOR = _${ConfigurationName}_INITIAL_VALUE;
}

void R_${ConfigurationName}_Input_Data(uint8_t data)
{
    CRC.CRCDIR = data;
}
<#if CRC_POLY == "_01_CRC_8">

void R_${ConfigurationName}_Get_Result(uint8_t * const result)
{
<#if CRC_INVERT>
    *result = (uint8_t)~CRC.CRCDOR;
<#else/>
    *result = (uint8_t)CRC.CRCDOR;
</#if>
}
<#else/>

void R_${ConfigurationName}_Get_Result(uint16_t * const result)
{
<#if CRC_INVERT>
    *result = (uint16_t)~CRC.CRCDOR;
<#else/>
    *result = CRC.CRCDOR;
</#if>
}
</#if>

void R_${ConfigurationName}_Stop(void)
{
    uint16_t prcr = SYSTEM.PRCR.WORD & _${ConfigurationName}_PRCR_MASK;

    /* Set the module stop state */
    SYSTEM.PRCR.WORD = 0xA502U | prcr;
    MSTP(CRC) = 1U;
    SYSTEM.PRCR.WORD = 0xA500U | prcr;
}
