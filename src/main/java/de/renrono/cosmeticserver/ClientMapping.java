package de.renrono.cosmeticserver;

import java.util.UUID;

/**
 * Represents a mapping between a client's UUID and a cape identifier.
 *
 * @param uuid The UUID of the client.
 * @param cape The identifier of the cape assigned to the client.
 */
public record ClientMapping(UUID uuid, String cape) {
}
