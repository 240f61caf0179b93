/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : Moving average of ${ConfigurationName} (FAA feature ${FeatureId}).
***********************************************************************************************************************/
#include "${ConfigurationName}_common.h"
#include "${ConfigurationName}_MovingAverage.h"

int16_t ${BUFFER_NAME}[${ConfigurationName}_SAMPLES];

void R_${ConfigurationName}_MovingAverage_Create(void)
{
    uint8_t i;

<#pinset("P42")/>

    for (i = 0U; i < ${ConfigurationName}_SAMPLES; i++)
    {
        ${BUFFER_NAME}[i] = 0;
    }
}

int16_t R_${ConfigurationName}_MovingAverage_Run(void)
{
    int32_t sum = 0;
    uint8_t i;

    for (i = 0U; i < ${ConfigurationName}_SAMPLES; i++)
    {
        sum += ${BUFFER_NAME}[i];
    }
    return (int16_t)(sum >> ${ConfigurationName}_SHIFT);
}
<#if INTERRUPT == "enable">

/* INTFAA handler (priority level ${INT_PRIORITY}): the FAA ended an operation */
void r_${ConfigurationName}_interrupt(void)
{
    (void)R_${ConfigurationName}_MovingAverage_Run();
}
</#if>
