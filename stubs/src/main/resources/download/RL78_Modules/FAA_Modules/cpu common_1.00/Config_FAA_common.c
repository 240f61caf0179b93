/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : Common functions of the FAA configuration ${ConfigurationName}.
***********************************************************************************************************************/
#include "${ConfigurationName}_common.h"

static uint8_t g_${ConfigurationName}_running;

void R_${ConfigurationName}_Create(void)
{
    g_${ConfigurationName}_running = 0U;
}

void R_${ConfigurationName}_Start(void)
{
    g_${ConfigurationName}_running = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    g_${ConfigurationName}_running = 0U;
}
