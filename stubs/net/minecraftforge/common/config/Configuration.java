// Stand-in for the game (Forge 1.7.10), which cannot be had here: only what the mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Forge's config file in its text format, so that a user can edit it:
 * <pre>
 * main {
 *     B:ignore-feed=false
 *     S:tags &lt;
 *         minecraft
 *      &gt;
 * }
 * </pre>
 * A getter adds a missing entry with its default and returns the stored value.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

    /**
     * Nothing is read here until load is called, whereas Forge's constructor loads the file at
     * once.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            Property list = null;
            List<String> items = new ArrayList<String>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (list != null) {
                    if (line.equals(">")) {
                        list.list = items.toArray(new String[0]);
                        list = null;
                    } else {
                        items.add(line);
                    }
                } else if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    if (line.endsWith("<")) {
                        list = new Property(line.charAt(0), null, null);
                        items = new ArrayList<String>();
                        category(category).put(line.substring(2, line.length() - 1).trim(), list);
                    } else if (line.indexOf('=') > 0) {
                        int equals = line.indexOf('=');
                        category(category).put(line.substring(2, equals).trim(), new Property(line.charAt(0), line.substring(equals + 1), null));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    /**
     * Only the fixed header line is written as a comment here, with no category or property
     * comments as Forge writes.
     */
    public void save() {
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            PrintWriter out = new PrintWriter(file, "UTF-8");
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
                out.println();
                out.println(category.getKey() + " {");
                for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                    Property property = entry.getValue();
                    if (property.list == null) {
                        out.println("    " + property.type + ":" + entry.getKey() + "=" + property.value);
                    } else {
                        out.println("    " + property.type + ":" + entry.getKey() + " <");
                        for (String item : property.list) {
                            out.println("        " + item);
                        }
                        out.println("     >");
                    }
                }
                out.println("}");
            }
            out.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    /**
     * The comment argument is ignored here, as in every getter; Forge keeps it on the property,
     * and save writes it above the entry.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(category, name, defaultValue, comment).value);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment).value;
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment) {
        Property property = category(category).get(name);
        if (property == null || property.list == null) {
            property = new Property('S', null, defaultValue);
            category(category).put(name, property);
        }
        return property.list;
    }

    public Property get(String category, String name, boolean defaultValue, String comment) {
        return get(category, name, 'B', String.valueOf(defaultValue));
    }

    public Property get(String category, String name, String defaultValue, String comment) {
        return get(category, name, 'S', defaultValue);
    }

    private Property get(String category, String name, char type, String defaultValue) {
        Property property = category(category).get(name);
        if (property == null || property.value == null) {
            property = new Property(type, defaultValue, null);
            category(category).put(name, property);
        }
        return property;
    }

    private Map<String, Property> category(String name) {
        Map<String, Property> category = categories.get(name);
        if (category == null) {
            category = new TreeMap<String, Property>();
            categories.put(name, category);
        }
        return category;
    }
}
