/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : Common definitions of the FAA configuration ${ConfigurationName}.
***********************************************************************************************************************/
#ifndef ${ConfigurationName}_COMMON_H
#define ${ConfigurationName}_COMMON_H

#include "r_cg_macrodriver.h"

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);

#endif
