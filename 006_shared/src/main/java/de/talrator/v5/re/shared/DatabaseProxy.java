package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;

/**
 * Base of the clients of a media database server.
 */
public abstract class DatabaseProxy extends Basic {
}
