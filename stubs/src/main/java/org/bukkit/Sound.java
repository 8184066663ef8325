// Stand-in for Bukkit's Sound (not Bukkit's own code): the sound that MVip plays.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_PLACE
}
