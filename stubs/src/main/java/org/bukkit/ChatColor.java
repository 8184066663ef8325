// Stand-in for Bukkit's ChatColor (not Bukkit's own code): the one colour MVip names, and the translation of
// alternate colour codes such as &a into the section-sign codes that chat shows.
package org.bukkit;

public enum ChatColor {
    LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char alternate, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++)
            if (c[i] == alternate && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(c[i + 1]) >= 0) {
                c[i] = '§';
                c[i + 1] = Character.toLowerCase(c[i + 1]);
            }
        return new String(c);
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
