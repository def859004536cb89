package io.zenlavia.infrastructure.type;

import java.io.Serializable;

/**
 * Base of all beans.
 */
public abstract class Bean implements Serializable {
    private static final long serialVersionUID = 1L;
}
