/*
 * String Configuration entry: get reads it with getString, and set writes a new value only when it
 * differs by equals from the current one.
 */
package org.zalvetro.vkfeed.config;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.config.Configuration;

@SideOnly(Side.CLIENT)
public class MutablePropertyString extends MutableProperty<String>
{

    public MutablePropertyString(Configuration config, String name, String category, String def, String desc)
    {
        super(config, name, category, def, desc);
    }


    @Override
    public String get()
    {
        return getConfig().getString(getName(), getCategory(), getDef(), getDesc());
    }

    @Override
    public boolean set(String value)
    {
        // Null is rejected; setting "a" while "a" is stored returns false and writes nothing.
        if (value != null && !value.equals(get()))
        {
            getConfig().get(getCategory(), getName(), getDef(), getDesc()).set(value);
            return true;
        }

        return false;
    }

}
