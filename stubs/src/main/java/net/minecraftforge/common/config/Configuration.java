// Stand-in for Forge's Configuration: keeps the file's lines, and adds the keys that are missing.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final List<String> lines = new ArrayList<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() throws IOException {
        lines.addAll(file.exists() ? Files.readAllLines(file.toPath()) : Arrays.asList("# Configuration file"));
    }

    public String[] getStringList(String name, String category, String[] defaults, String comment) {
        List<String> entry = new ArrayList<>(Arrays.asList("S:" + name + " <"));
        for (String value : defaults) {
            entry.add("    " + value);
        }
        entry.add(" >");
        List<String> values = new ArrayList<>();
        for (int at = find(category, entry.get(0), comment, entry) + 1; !lines.get(at).trim().equals(">"); at++) {
            values.add(lines.get(at).trim());
        }
        return values.toArray(new String[0]);
    }

    /** The value, or the default when it is unreadable, kept within min and max. */
    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        String key = "I:" + name + "=";
        // Forge adds the range and default to a new key's comment; here the comment is written as
        // given.
        String line = lines.get(find(category, key, comment, Arrays.asList(key + defaultValue))).trim();
        int value = defaultValue;
        try {
            value = Integer.parseInt(line.substring(key.length()));
        } catch (NumberFormatException e) {
            // the default stands
        }
        return Math.max(min, Math.min(max, value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        // Forge rewrites the file from its parsed categories; this writes back the kept lines.
        Files.write(file.toPath(), lines);
    }

    /** The category's line that starts with the key, after adding the entry when there is none. */
    private int find(String category, String key, String comment, List<String> entry) {
        int end = 0;
        while (end < lines.size() && !lines.get(end).trim().equals(category + " {")) {
            end++;
        }
        if (end == lines.size()) {
            lines.addAll(Arrays.asList("", category + " {", "}"));
            end = lines.size() - 2;
        }
        while (++end < lines.size() && !lines.get(end).trim().equals("}")) {
            if (lines.get(end).trim().startsWith(key)) {
                return end;
            }
        }
        if (!lines.get(end - 1).endsWith("{")) {
            lines.add(end++, "");
        }
        lines.add(end++, "    # " + comment);
        for (int i = entry.size() - 1; i >= 0; i--) {
            lines.add(end, "    " + entry.get(i));
        }
        changed = true;
        return end;
    }
}
