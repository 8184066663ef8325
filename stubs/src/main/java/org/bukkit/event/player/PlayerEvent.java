// Stand-in for Bukkit's PlayerEvent (not Bukkit's own code): an event of one player, with the message that the
// stand-in server broadcasts once the event has passed (none when null).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
    public String message;
    private final Player player;

    PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }
}
