/*
 * Boolean Configuration entry: get reads it with getBoolean, and set writes through the entry's
 * property only when the value differs, returning whether it changed.
 */
package org.zalvetro.vkfeed.config;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.config.Configuration;

@SideOnly(Side.CLIENT)
public class MutablePropertyBoolean extends MutableProperty<Boolean>
{

    public MutablePropertyBoolean(Configuration config, String name, String category, Boolean def, String desc)
    {
        super(config, name, category, def, desc);
    }


    @Override
    public Boolean get()
    {
        return getConfig().getBoolean(getName(), getCategory(), getDef(), getDesc());
    }

    @Override
    public boolean set(Boolean value)
    {
        // A null value is rejected and returns false, leaving the stored value as it was.
        if (value != null && value != get())
        {
            getConfig().get(getCategory(), getName(), getDef(), getDesc()).set(value);
            return true;
        }

        return false;
    }

}
