/*
 * Abstract handle on one named entry of a Forge Configuration category. It keeps the name,
 * category, default and comment so that subclasses can read the current value with get and change
 * it with set. No value is cached: each get reads the Configuration again.
 */
package org.zalvetro.vkfeed.config;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.config.Configuration;

@SideOnly(Side.CLIENT)
public abstract class MutableProperty<T>
{

    private final Configuration config;
    private final String name, category, desc;
    private final T def;

    /**
     * Calls get once so the entry exists in the config. A subclass's get must therefore not depend
     * on its own fields, which are not yet assigned at that point.
     */
    public MutableProperty(Configuration config, String name, String category, T def, String desc)
    {
        this.config = config;
        this.name = name;
        this.category = category;
        this.def = def;
        this.desc = desc;
        get();
    }

    public String getName()
    {
        return name;
    }

    public String getCategory() {
        return category;
    }
    public String getDesc() {
        return desc;
    }


    public T getDef() {
        return def;
    }

    protected Configuration getConfig() {
        return config;
    }


    /**
     *  Получаем актуальное значение

     * @return Актуальное значение
     */


    public abstract T get();



    /**
     * Изменяет значение
     * @param value
     * @return Изменилось ли значение?
     */
    public abstract boolean set(T value);


}
