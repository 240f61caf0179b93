/*
 * Names the two kinds of trigger request, each tied to the lowercase word that stands for it in
 * text.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public enum TriggerRequesterType
{
    INCLUDE("include"), EXCLUDE("exclude");

    private String typeName;

    private TriggerRequesterType(String typeName)
    {
        this.typeName = typeName;
    }

    /**
     * Looks a type up by its lowercase name through toString, with case-sensitive matching. Null
     * or an unknown name, such as "Include", gives null.
     */
    public static TriggerRequesterType getType(String typeName)
    {
        if (typeName == null)
            return null;

        for (TriggerRequesterType type : TriggerRequesterType.values())
        {
            if (type.toString().equals(typeName))
            {
                return type;
            }
        }

        return null;
    }

    @Override
    public String toString()
    {
        return this.typeName;
    }
}
